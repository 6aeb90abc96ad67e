/*
 * Drives the driver's profile, edit-profile, e-mail prompt, vehicle list, detail and edit,
 * add-vehicle form, contact-us and account-deletion screens under Robolectric, against one
 * BackendServer started once for the whole class. Most tests go through show. It signs a new
 * driver in, gives her backend record a first name and one car, builds DwApp and opens the
 * requested screen. The tests then work the views and assert both on what the screen shows and on
 * what the backend store now holds. Several tests take the user out of the store so that the
 * server refuses a save, then put her back and check that trying again works.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendCalls;
import backend.BackendServer;
import backend.BackendStore;

import com.google.gson.JsonObject;
import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionBrickWallFragment;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionRequestFragment;
import com.talvario.drivewell.app.profileItems.LocationProfileItem;
import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.drivewell.widgets.EmailDialog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.Vehicle;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The profile, edit-profile, vehicle-detail and contact-us screens (part F) for a signed-in driver
 * (Ann, with one car and its tag at the backend), on DwApp against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Shared by every test in the class. The class-level hooks start it before the first test and
     * stop it after the last.
     */
    private static final BackendServer backend = new BackendServer();
    /**
     * Appended to the phone number, so each sign-in uses a new number and gets its own backend
     * user: the first call signs in "+15550720" and the second "+15550721". It is static because
     * JUnit builds a new test instance for each test, and a per-instance field would restart at 0
     * every time.
     */
    private static int driver;
    private ActivityController<DwApp> controller;
    /**
     * The backend's record for the driver the current test signed in. Tests seed it, change it and
     * read it back to check what a screen saved.
     */
    private BackendStore.User user;
    private DwApp main;

    /**
     * Runs once before any test. It starts the server and makes it the app's endpoint, so every
     * activity built in this class talks to it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Ends the activity after each test so the next test builds a fresh one.
     */
    @After
    public void closeScreen() {
        // The controller is still null when a test fails before any activity was built, and there
        // is then nothing to close.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Ann, signed in, with her car at the backend, on DwApp showing the screen. */
    private <T extends DwFragment> T show(String tag, DwFragment fragment, Class<T> type) throws Exception {
        // Ends any session an earlier test left behind, so the sign-in below starts clean.
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
        // With e-mail collection marked as skipped, the app does not put ProvideEmailFragment in
        // front of the requested screen. The e-mail-screen test below sets this to false to get
        // that screen.
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        Profile p = FeatureSession.signIn(backend, "+1555072" + driver++);
        // Finds the store record whose short id matches the profile the sign-in returned. get()
        // throws if no such user exists.
        user = backend.store().users.values().stream().filter(u -> u.shortUserId == p.shortUserId).findFirst().get();
        // The name and car are added before the activity is built, so the app can load them from
        // the backend when it starts.
        user.profile.addProperty("first_name", "Ann");
        JsonObject car = new JsonObject();
        car.addProperty("short_vehicle_id", 1);
        // Made from the short user id with "-1" appended, so a short id of 42 gives "42-1".
        car.addProperty("vehicle_id", user.shortUserId + "-1");
        car.addProperty("make", "Volvo");
        car.addProperty("model", "V70");
        car.addProperty("registration", "AB12CDE");
        car.addProperty("tag_mac_address", "00:11:22:33:44:55");
        user.vehicles.add(car);
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(DwApp.class).setup();
        main = controller.get();
        // Waits for the app's own first screen, so the requested screen is shown after it rather
        // than underneath it.
        FeatureSession.await(() -> main.getCurrentFragmentTag() != null);
        // A null fragment lets the app build the screen from its tag alone. Otherwise the given
        // instance is shown together with the arguments it already carries.
        if (fragment == null) {
            main.showFragment(tag);
        } else {
            main.showFragment(tag, fragment);
        }
        // Gives back the screen of the requested type that MainScreen finds on the activity.
        return MainScreen.fragment(main, type);
    }

    /** Waits until the screen shows the text, and gives what it shows. */
    private static String awaitShown(DwFragment screen, String text) throws Exception {
        // Polls until the lambda returns something other than null. Returning null keeps the wait
        // going.
        return FeatureSession.await(() -> {
            // A screen whose view is not built yet counts as showing nothing, so the wait simply
            // goes on.
            String shown = screen.getView() == null ? "" : MainScreen.texts(screen.getView());
            // MainScreen.texts puts each text in square brackets. Searching for "[Ann]" therefore
            // matches only a whole text and not, for example, "Anna".
            return shown.contains("[" + text + "]") ? shown : null;
        });
    }

    /** On the profile, taps the field's row and types the value on the edit screen that opens. */
    private EditProfileFragment type(ProfileFragment profile, int field, String value) throws Exception {
        ViewGroup rows = profile.requireView().findViewById(R.id.profile_rows_layout);
        // The row is found by its title, the string the given resource resolves to.
        String title = profile.getString(field);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowTitle = rows.getChildAt(i).findViewById(R.id.profile_item_title);
            // contentEquals compares the String with the CharSequence that getText returns.
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                // The loop does not stop at the first match, so every row with this title gets
                // clicked.
                rows.getChildAt(i).findViewById(R.id.edit_profile_layout).performClick();
            }
        }
        // This is the edit screen that the row click opened.
        EditProfileFragment edit = MainScreen.fragment(main, EditProfileFragment.class);
        ((EditText) edit.requireView().findViewById(R.id.edit_field)).setText(value);
        // The value is typed but not saved, so callers can check the Save button before anything
        // is sent.
        return edit;
    }

    /** Types the value into the field as {@link #type} does, saves it and goes back to the profile. */
    private void edit(ProfileFragment profile, int field, String value) throws Exception {
        EditProfileFragment edit = type(profile, field, value);
        edit.requireView().findViewById(R.id.save_button_container).performClick();
        // The success message appears only once the save has come back from the server. Checks of
        // the backend record made after this call therefore see the new value.
        FeatureSession.await(() -> edit.requireView().findViewById(R.id.edit_profile_success_message).isShown());
        // Goes back to the profile. Callers look the profile up again through MainScreen.fragment
        // rather than reuse the instance they passed in.
        main.onBackPressed();
    }

    @Test
    public void profileShowsTheDriversNameFromTheBackend() throws Exception {
        ProfileFragment profile = show("ProfileFragment", null, ProfileFragment.class);
        String shown = awaitShown(profile, "Ann");
        // Besides the name itself, the row's label must be shown as a separate text.
        assertTrue(shown, shown.contains("[" + profile.getString(R.string.event_profile_first_name) + "]"));
    }

    @Test
    public void editedFirstNameAndEmailAreSavedAtTheBackendAndShownOnTheProfile() throws Exception {
        ProfileFragment profile = show("ProfileFragment", null, ProfileFragment.class);
        awaitShown(profile, "Ann");
        edit(profile, R.string.event_profile_first_name, "Bea");
        // user.profile is the record the store holds, so this reads what the server saved.
        assertEquals("Bea", user.profile.get("first_name").getAsString());
        awaitShown(MainScreen.fragment(main, ProfileFragment.class), "Bea");
        // The second edit starts from the profile that going back after the first edit returned
        // to.
        edit(MainScreen.fragment(main, ProfileFragment.class), R.string.event_profile_email, "bea@example.org");
        assertEquals("bea@example.org", user.profile.get("email").getAsString());
        awaitShown(MainScreen.fragment(main, ProfileFragment.class), "bea@example.org");
    }

    @Test
    public void anInvalidEmailCannotBeSaved() throws Exception {
        ProfileFragment profile = show("ProfileFragment", null, ProfileFragment.class);
        awaitShown(profile, "Ann");
        EditProfileFragment edit = type(profile, R.string.event_profile_email, "ann@example");
        // "ann@example" has no dot after the @, and Save stays disabled. Changing the text to a
        // full address enables it, so the check runs as the text changes.
        assertFalse(edit.requireView().findViewById(R.id.save_button_container).isEnabled());
        ((EditText) edit.requireView().findViewById(R.id.edit_field)).setText("ann@example.org");
        assertTrue(edit.requireView().findViewById(R.id.save_button_container).isEnabled());
    }

    @Test
    public void theLocationEditScreenRebuiltFromItsSavedStateShowsThePlaceholder() throws Exception {
        // the field as the system gives it back from the screen's saved arguments
        Parcel saved = Parcel.obtain();
        // A location item is written to a parcel and then read back, which is how the system
        // rebuilds a screen's arguments from saved state.
        new LocationProfileItem(null, R.string.current_location_label, 0, true, null, null, null, null).writeToParcel(saved, 0);
        // Rewinds the parcel. Without this, createFromParcel would start reading at the end of
        // what was written.
        saved.setDataPosition(0);
        Bundle args = new Bundle();
        // The rebuilt item goes under the key EditProfileFragment reads for the item being edited.
        args.putParcelable(EditProfileFragment.EDIT_PROFILE_ITEM_SELECTED, LocationProfileItem.CREATOR.createFromParcel(saved));
        EditProfileFragment edit = new EditProfileFragment();
        edit.setArguments(args);
        show("EditProfileFragment", edit, EditProfileFragment.class);
        EditText field = edit.requireView().findViewById(R.id.edit_field);
        // The placeholder is the select_location string shown in the edit field.
        FeatureSession.await(() -> edit.getString(R.string.select_location).contentEquals(field.getText()));
    }

    @Test
    public void aDriverWithoutAnEmailGivesOneOnTheEmailScreenAndTriesAgainAfterARefusal() throws Exception {
        // a signed-in driver with no e-mail who has not skipped the step: the app shows the e-mail screen
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
        // Unlike show, this leaves the e-mail step not skipped and adds no name or car, so the
        // driver has no e-mail and the app opens the e-mail screen.
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, false).commit();
        Profile p = FeatureSession.signIn(backend, "+1555072" + driver++);
        user = backend.store().users.values().stream().filter(u -> u.shortUserId == p.shortUserId).findFirst().get();
        controller = Robolectric.buildActivity(DwApp.class).setup();
        main = controller.get();
        // The e-mail screen is what the app opened on start, so no call to showFragment is needed.
        ProvideEmailFragment screen = MainScreen.fragment(main, ProvideEmailFragment.class);
        ((EditText) screen.requireView().findViewById(R.id.fragment_provide_contact_info_input)).setText("ann@example.org");
        View next = screen.requireView().findViewById(R.id.fragment_black_button_background);
        TextView nextText = screen.requireView().findViewById(R.id.fragment_black_button_text);
        // Records Next's label before the tap, to compare with it after the refused save.
        assertEquals(main.getString(R.string.next), nextText.getText().toString());

        // the server refuses once (it no longer knows the session): the banner says so and Next has its word again
        synchronized (backend.store()) {
            // With the user gone, the server no longer matches the session to anyone and refuses
            // the save.
            backend.store().users.remove(user.userId);
        }
        next.performClick();
        TextView banner = screen.requireView().findViewById(R.id.fragment_manage_vehicles_edit_error_message);
        FeatureSession.await(banner::isShown);
        // The exact text shown in the banner for the refusal.
        assertEquals("You are not authorized to do this.", banner.getText().toString());
        // Next's label is visible again, which means the screen has left its loading state.
        assertTrue(nextText.isShown());
        synchronized (backend.store()) {
            // The same record object goes back under the same id, so the checks below read what
            // the server writes into it.
            backend.store().users.put(user.userId, user);
        }

        // tried again, the e-mail is saved at the backend and the app goes on
        next.performClick();
        // has() is checked first because get() returns null until the e-mail is saved, and calling
        // getAsString on that would throw inside the wait.
        FeatureSession.await(() -> user.profile.has("email") && "ann@example.org".equals(user.profile.get("email").getAsString()));
        // Any screen other than the e-mail screen means the app went on.
        FeatureSession.await(() -> !"ProvideEmailFragment".equals(main.getCurrentFragmentTag()));
    }

    @Test
    public void theVehicleFromTheBackendOpensItsDetailFromTheListWhereItsMakeIsEdited() throws Exception {
        VehiclesFragment vehicles = show("VehiclesFragment", null, VehiclesFragment.class);
        ListView rows = vehicles.requireView().findViewById(R.id.vehicles_list);
        // Waits for the list to load the one car seeded by show.
        FeatureSession.await(() -> rows.getAdapter().getCount() == 1);
        // getView builds a new row view from the adapter, and clicking it opens the car's detail.
        rows.getAdapter().getView(0, null, rows).performClick();
        VehicleDetailFragment detail = MainScreen.fragment(main, VehicleDetailFragment.class);
        // The car's registration, which is waited for before the label/value pairs are checked.
        String shown = awaitShown(detail, "AB12CDE");
        // "][" in the match requires the label and its value to be adjacent texts.
        assertTrue(shown, shown.contains("[" + detail.getString(R.string.vehicle_make) + "][Volvo]"));
        assertTrue(shown, shown.contains("[" + detail.getString(R.string.vehicle_model) + "][V70]"));
        // its tag: the MAC address, and the button offers to remove it
        assertTrue(shown, shown.contains("[" + detail.getString(R.string.tag_mac) + "][00:11:22:33:44:55]"));
        // The remove-tag row is shown because the seeded car has a tag MAC address.
        assertTrue(shown, shown.contains("[" + detail.getString(R.string.row_remove_tag) + "]"));

        // its make's row opens the edit screen; refused once (the server no longer knows the session), the error
        // shows and Save has its word again; saved again, the new make is at the backend
        detail.requireView().findViewById(R.id.row_make).findViewById(R.id.layout_row_value).performClick();
        EditVehicleFragment edit = MainScreen.fragment(main, EditVehicleFragment.class);
        // The edit screen's field name tells which field it edits, here the make.
        assertEquals(detail.getString(R.string.edit_vehicle_make), ((TextView) edit.requireView().findViewById(R.id.edit_vehicle_field_name)).getText().toString());
        ((EditText) edit.requireView().findViewById(R.id.edit_vehicle_field_value)).setText("Saab");
        // Makes the server refuse this save.
        backend.store().users.remove(user.userId);
        edit.requireView().findViewById(R.id.edit_vehicle_save_button_root).performClick();
        // The error text is searched for across the activity's whole window, not only inside the
        // edit screen's view.
        FeatureSession.await(() -> MainScreen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.generic_error_message)));
        String saveShown = MainScreen.texts(edit.requireView());
        assertTrue(saveShown, saveShown.contains("[" + main.getString(R.string.save) + "]"));
        // After the refusal the button has left its loading state, which is what lets Save be
        // tapped again.
        assertFalse(edit.mButton.isLoading());
        backend.store().users.put(user.userId, user);
        edit.requireView().findViewById(R.id.edit_vehicle_save_button_root).performClick();
        // The second save, made after the user was restored, changes the make stored at the
        // backend.
        FeatureSession.await(() -> "Saab".equals(user.vehicles.get(0).get("make").getAsString()));
    }

    @Test
    public void theVehicleFormOpenedWithHerCarUpdatesItRatherThanAddingAnother() throws Exception {
        // Has the same registration, make, model and tag MAC address as the car that show seeds.
        Vehicle car = new Vehicle(1, null, "AB12CDE", null, "Volvo", "V70", null, 0f, null, false, 0, 0, null, null,
                "00:11:22:33:44:55", null, false, null, null, null);
        AddVehicleFragment form = show("AddVehicleFragment", AddVehicleFragment.newInstance(car), AddVehicleFragment.class);
        ViewGroup fields = form.requireView().findViewById(R.id.layout_addvehicle_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.text)).setText("Saab");
        ((EditText) fields.getChildAt(1).findViewById(R.id.text)).setText("9-5");
        form.mButton.performClick();
        // The wait ends whether the form added a second car or updated the first one. The size
        // assertion that follows tells which of the two happened.
        FeatureSession.await(() -> user.vehicles.size() > 1 || "Saab".equals(user.vehicles.get(0).get("make").getAsString()));
        assertEquals(1, user.vehicles.size());
        assertEquals("9-5", user.vehicles.get(0).get("model").getAsString());
        // A field the form did not change keeps its value at the backend.
        assertEquals("AB12CDE", user.vehicles.get(0).get("registration").getAsString());
    }

    @Test
    public void theVehicleDetailOpenedByItsTagWithoutAVehicleShowsAnEmptyPage() throws Exception {
        // Opened by tag with no vehicle argument. The page must only reach resumed without
        // failing.
        VehicleDetailFragment detail = show("VehicleDetailFragment", null, VehicleDetailFragment.class);
        assertTrue(detail.isResumed());
    }

    @Test
    public void editingAVehiclesRegistrationSavesItAtTheBackendOrShowsItsRefusal() throws Exception {
        VehiclesFragment vehicles = show("VehiclesFragment", null, VehiclesFragment.class);
        ListView rows = vehicles.requireView().findViewById(R.id.vehicles_list);
        FeatureSession.await(() -> rows.getAdapter().getCount() == 1);
        // refused (the server no longer knows the session): the error shows
        backend.store().users.remove(user.userId);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.edit_button).performClick();
        // The cast null stays null, so the wait goes on until the row's edit dialog exists.
        AlertDialog dialog = FeatureSession.await(() -> (AlertDialog) ShadowAlertDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.edittext)).setText("XY99ZZZ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FeatureSession.await(() -> MainScreen.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.generic_error_message)));
        backend.store().users.put(user.userId, user);

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.edit_button).performClick();
        // getLatestDialog still returns the first dialog until the new one is shown, so the wait
        // asks for a different instance.
        AlertDialog again = FeatureSession.await(() -> ShadowAlertDialog.getLatestDialog() != dialog ? (AlertDialog) ShadowAlertDialog.getLatestDialog() : null);
        ((EditText) again.findViewById(R.id.edittext)).setText("XY99ZZZ");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FeatureSession.await(() -> "XY99ZZZ".equals(user.vehicles.get(0).get("registration").getAsString()));
    }

    @Test
    public void contactUsSendsTheMessageToSupport() throws Exception {
        // Opened from help, given as the feedback source.
        ContactUsByEmailFragment contact = show("ContactUsByEmailFragment",
                ContactUsByEmailFragment.newInstance(FeedbackSource.HELP), ContactUsByEmailFragment.class);
        // Gives the signed-in user an e-mail address through UserManager, so the screen sends the
        // message at once instead of asking for an address as in the next test.
        Profile withEmail = new Profile();
        withEmail.email = "ann@example.org";
        BackendCalls.await(o -> UserManager.get(main).setProfile(withEmail, o));
        ((EditText) contact.requireView().findViewById(R.id.user_contact_body)).setText("My trip is missing");
        // Sends through the done item of the activity's options menu.
        shadowOf(main).clickMenuItem(R.id.action_done);
        // supportMails on the backend record collects what the server received.
        FeatureSession.await(() -> !user.supportMails.isEmpty());
        assertTrue(user.supportMails.toString(), user.supportMails.get(0).toString().contains("My trip is missing"));
        // A dialog titled with contact_us_valid_title confirms the sending.
        String sent = contact.getString(R.string.contact_us_valid_title);
        FeatureSession.await(() -> ShadowAlertDialog.getLatestDialog() != null
                && sent.contentEquals(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle()));
    }

    @Test
    public void contactUsAsksADriverWithoutAnEmailForOneFirst() throws Exception {
        ContactUsByEmailFragment contact = show("ContactUsByEmailFragment",
                ContactUsByEmailFragment.newInstance(FeedbackSource.HELP), ContactUsByEmailFragment.class);
        ((EditText) contact.requireView().findViewById(R.id.user_contact_body)).setText("My trip is missing");
        shadowOf(main).clickMenuItem(R.id.action_done);
        // Without an e-mail, the prompt is an EmailDialog added to the platform fragment manager
        // under the contact screen's tag.
        FeatureSession.await(() -> main.getFragmentManager().findFragmentByTag(ContactUsByEmailFragment.TAG) instanceof EmailDialog);
        // Nothing reaches support before the driver gives an address.
        assertTrue(user.supportMails.isEmpty());
        // the phone is turned: the system builds the prompt anew, and it still shows
        controller.recreate();
        // recreate() builds a new activity instance, so main has to be fetched again before the
        // prompt is looked up.
        main = controller.get();
        assertTrue(((EmailDialog) main.getFragmentManager().findFragmentByTag(ContactUsByEmailFragment.TAG)).getDialog().isShowing());
    }

    @Test
    public void requestingAccountDeletionReachesSupportAndShowsTheBrickWall() throws Exception {
        AccountDeletionRequestFragment request = show("AccountDeletionRequestFragment", null, AccountDeletionRequestFragment.class);
        request.requireView().findViewById(R.id.btn_request_delete).performClick();
        // Waits for the confirmation dialog that the request button opens.
        AlertDialog confirm = FeatureSession.await(() -> (AlertDialog) ShadowAlertDialog.getLatestDialog());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The deletion request reaches the backend as a support mail.
        FeatureSession.await(() -> !user.supportMails.isEmpty());
        // After the request, the brick wall screen is what the driver sees.
        assertTrue(MainScreen.fragment(main, AccountDeletionBrickWallFragment.class).isVisible());
    }
}
