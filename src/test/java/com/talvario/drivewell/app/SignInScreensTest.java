/*
 * Walks a signed-out phone through the welcome screen into sign-in and registration under
 * Robolectric, against one BackendServer started once for the class. The first test creates a
 * driver through FeatureSession and adds her e-mail at the backend, then signs the phone out and
 * signs in again through the screens: first with a PIN chosen to differ from the issued one, then
 * with the issued one. The second test registers an e-mail through UserManager, then fills the
 * registration form with the same address and checks the banner the server's refusal brings. Each
 * test finds its next screen through MainScreen.fragment after a click, and the activity is torn
 * down after every test.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendCalls;
import backend.BackendServer;

import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.CoreProfile;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The sign-in screens as a returning driver runs them: welcome → sign in → identifier → a wrong PIN,
 * then the right one → signed in on the main activity, against the backend stand-in. The app's configuration
 * (config_login_identifier 0) asks for the e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {
    /**
     * Shared by both tests and started and stopped by the class hooks.
     */
    private static final BackendServer backend = new BackendServer();
    private ActivityController<DwApp> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // Gives the server a marketing-materials document with sequence 1 and no materials, so the
        // app gets a valid, empty answer from it.
        backend.store().marketingMaterials = JsonParser.parseString("{\"sequence\":1,\"materials\":{}}").getAsJsonObject();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreen() {
        // Null when a test failed before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void returningDriverSignsInWithThePin() throws Exception {
        // a driver registered earlier (with an e-mail address), signed out on this phone
        String email = "returning.driver@example.org";
        // The sign-in creates the backend user, and its short id is used to find that record.
        long shortId = FeatureSession.signIn(backend, "+15552801").shortUserId;
        backend.store().users.values().stream().filter(u -> u.shortUserId == shortId).findFirst().get()
                .profile.addProperty("email", email);
        UserManager users = UserManager.get(RuntimeEnvironment.getApplication());
        BackendCalls.signOut(users);
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        // Bluetooth is turned on and the listed permissions are granted before the activity
        // starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        controller = Robolectric.buildActivity(DwApp.class).setup();
        DwApp main = controller.get();

        MainScreen.fragment(main, WelcomeFragment.class).requireView().findViewById(R.id.login).performClick();
        LoginRequestPinFragment request = MainScreen.fragment(main, LoginRequestPinFragment.class);
        request.mIdEditText.setText(email);
        // Ticks the terms checkbox before the PIN is requested.
        request.mTosCheckBox.performClick();
        // Sends the request that has the server issue a PIN for this e-mail.
        request.requireView().findViewById(R.id.layout_button).performClick();

        LoginAuthPinFragment pin = MainScreen.fragment(main, LoginAuthPinFragment.class);
        EditText pinCode = pin.requireView().findViewById(R.id.pincode);
        View next = pin.requireView().findViewById(R.id.btnContinue);
        // a mistyped PIN: the screen says the code is not correct (not that it expired) and stays
        String issued = backend.pinFor(email);
        // Always different from the issued PIN: "1111" if the server issued "0000", otherwise
        // "0000".
        pinCode.setText(issued.equals("0000") ? "1111" : "0000");
        next.performClick();
        TextView error = pin.requireView().findViewById(R.id.error_message);
        // The expected text is the entry of pin_screen_errors at the index given by
        // WRONG_AUTH_CODE's key, and not the message for an expired code.
        String wrong = main.getResources().getStringArray(R.array.pin_screen_errors)[AppServerErrorCode.WRONG_AUTH_CODE.getKey()];
        FeatureSession.await(() -> error.isShown() && wrong.contentEquals(error.getText()));

        pinCode.setText(issued);
        // Next is enabled again once the issued PIN is in the field.
        assertTrue(next.isEnabled());
        next.performClick();

        // UserManager and the activity must both report the driver as signed in, and the current
        // screen must be neither a login screen nor welcome.
        FeatureSession.await(() -> users.isAuthenticated() && main.isAuthenticated()
                && !main.getCurrentFragmentTag().startsWith("Login") && !"WelcomeFragment".equals(main.getCurrentFragmentTag()));
        // the profile the sign-in brought is the returning driver's (the e-mail was added after the first sign-in)
        assertEquals(email, users.getUserEmail());
    }

    @Test
    public void signUpWithAnEmailAlreadyRegisteredShowsTheBanner() throws Exception {
        // the e-mail address was registered earlier; this phone is signed out
        String email = "taken.driver@example.org";
        UserManager users = UserManager.get(RuntimeEnvironment.getApplication());
        BackendCalls.signOut(users);
        // A profile with only an e-mail, registered directly through UserManager.
        CoreProfile earlier = new CoreProfile();
        earlier.email = email;
        BackendCalls.await(o -> users.register(earlier, o));
        // Signs out again, so the phone starts signed out while the address stays registered at
        // the backend.
        BackendCalls.signOut(users);
        controller = Robolectric.buildActivity(DwApp.class).setup();
        DwApp main = controller.get();

        MainScreen.fragment(main, WelcomeFragment.class).requireView().findViewById(R.id.register).performClick();
        RegistrationFragment form = MainScreen.fragment(main, RegistrationFragment.class);
        // Form fields are looked up by name through the registration helper.
        form.registrationHelper.getRegFieldFromName("firstName").getEditText().setText("Alex");
        form.registrationHelper.getRegFieldFromName("email").getEditText().setText(email);
        form.requireView().findViewById(R.id.reg_submit_button).performClick();

        // the server refuses (400, already registered): the banner says so and Next has its word again
        FeatureSession.await(() -> form.mErrorLayout.isShown());
        // The exact text the banner shows for this refusal.
        assertEquals("This email address is already registered.", form.mErrorMessage.getText().toString());
        TextView next = form.requireView().findViewById(R.id.reg_submit_button_text);
        assertTrue(next.isShown());
        // The label reads Next again after the refusal, so the form can be sent once more.
        assertEquals(main.getString(R.string.next), next.getText().toString());
    }
}
