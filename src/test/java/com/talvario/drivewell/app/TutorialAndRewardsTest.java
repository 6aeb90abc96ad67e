/*
 * Robolectric tests that run the app against one in-process backend server, shared by every test
 * in the class. Each test first writes mobile configuration values, reward brands, drives, alerts
 * or materials into the server's store. It then signs in or opens a screen through MainScreen. It
 * then polls with FeatureSession.await until the screen or the store reaches the expected state.
 * Keys and brands a test writes stay in the shared store for any test JUnit runs after it, so
 * later tests see them unless they overwrite them.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.BackendStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.types.v2.GetRewardsSpecV2Response;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.util.TutorialUtils;
import com.talvario.sdk.types.Profile;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tutorial a driver opens from the app, and the rewards screen with the backend stand-in's balance and claim. */
@RunWith(RobolectricTestRunner.class)
public class TutorialAndRewardsTest {
    /**
     * Started once in startBackend and stopped once in stopBackend, so every test reads and writes
     * the same store.
     */
    private static final BackendServer backend = new BackendServer();
    /** A gift card brand of the stand-in's catalogue, worth 1. */
    private static final String ACME = "{\"brandKey\":\"B1\",\"brandName\":\"Acme\",\"imageUrls\":{\"1200w\":\"https://example.org/a.png\"},"
            + "\"disclaimer\":\"\",\"description\":\"\",\"items\":[{\"valueType\":\"FIXED_VALUE\",\"faceValue\":1,\"utid\":\"U1\",\"rewardType\":\"gift card\",\"rewardName\":\"Acme 1\"}]}";

    /**
     * Runs once before any test: starts the server, points the app at it, and installs the
     * tutorial content that tutorialPagesLeadOnAndItsLastButtonEndsIt reads through the content
     * key TUT.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // a tutorial of two screens, each with a button: the first leads on to the second, which ends it
        String button = "{\"type\":\"primary_button\",\"value\":\"TUT_GO\",\"action\":%s}";
        // String.format puts each action object into the %s of the button template, so both
        // buttons carry the value TUT_GO and differ only in their action.
        String screens = "{\"all_images\":[],\"screens\":{"
                + "\"one\":{\"anchored_bottom_section\":[" + String.format(button, "{\"type\":\"next_step\",\"value\":\"two\"}") + "]},"
                + "\"two\":{\"anchored_bottom_section\":[" + String.format(button, "{\"type\":\"dismiss\"}") + "]}}}";
        // added to the stand-in's materials (which hold the vehicle classes of the dashboard's prompt)
        JsonObject materials = backend.store().marketingMaterials.getAsJsonObject("materials");
        // Gson.toJson turns the screens document into a quoted JSON string, so the TUT material's
        // text is the serialized tutorial rather than a nested object.
        materials.add("TUT", JsonParser.parseString("{\"text\":" + new Gson().toJson(screens) + "}"));
        // This text is the label that goOn searches for, so it must match the "Go on" string
        // there.
        materials.add("TUT_GO", JsonParser.parseString("{\"text\":\"Go on\"}"));
        backend.store().marketingMaterials.addProperty("sequence", 1);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Turns a string resource id into its text in the current test application; the tests use
     * these texts as the configuration keys they write into the store.
     */
    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void tutorialPagesLeadOnAndItsLastButtonEndsIt() throws Exception {
        // The tutorial key lists one tutorial id, and that id's entry enables it, starts it on
        // screen "one" and takes its screens from the TUT material.
        backend.store().mobileConfiguration.put(key(R.string.tutorial_config_key), "[\"tut_intro\"]");
        backend.store().mobileConfiguration.put("tut_intro", "{\"enabled\":true,\"start_screen_id\":\"one\",\"content_key\":\"TUT\"}");
        DwApp main = MainScreen.show(backend, "+15553001", "MoreFragment");

        // the materials manager outlives each test's application: fetch the stand-in's materials again
        MarketingMaterialsManager.get(main).fetchOnBackgroundThread();
        // Robolectric records a started activity instead of running it, so the launch is read back
        // below as an intent.
        TutorialUtils.showTutorial(main, true, new Profile());
        // getNextStartedActivity removes each intent it returns, so intents for other activities
        // are dropped while polling until the tutorial's launch appears.
        Intent launch = FeatureSession.await(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            return i != null && TutorialActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        // setup drives the activity through its lifecycle so its first screen fragment is added.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, launch).setup().get();
        // The order matters: tapping screen one's button runs its next_step action, which shows
        // the fragment tagged "two"; tapping that one runs dismiss and finishes the activity.
        goOn(tutorial, "one");
        goOn(tutorial, "two");
        FeatureSession.await(tutorial::isFinishing);
    }

    /** Taps the button of the screen shown under that id. */
    private static void goOn(TutorialActivity tutorial, String screenId) throws Exception {
        // Idling the main looper inside the poll runs pending fragment transactions; the lambda
        // returns null until a fragment tagged with the screen id exists, so await keeps polling.
        TutorialScreenFragment page = FeatureSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return (TutorialScreenFragment) tutorial.getSupportFragmentManager().findFragmentByTag(screenId);
        });
        // The fragment's view may not exist yet, so the search waits for it before looking for the
        // button labelled with the TUT_GO text.
        Button go = FeatureSession.await(() -> page.getView() == null ? null : find(page.requireView(), Button.class, "Go on"));
        go.performClick();
    }

    /**
     * Depth-first search. It returns v when v is of the given type and its text equals text
     * exactly; otherwise it searches the children in order and returns the first match. It returns
     * null for a leaf that does not match, or when no match is found.
     */
    private static <T extends TextView> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && text.contentEquals(((TextView) v).getText())) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aDriverWhoBrakedHardSeesTheBrakingTip() throws Exception {
        backend.store().tipTexts.put("2", "Brake early and gently.");
        String mobile = "+15553003";
        FeatureSession.signIn(backend, mobile);
        // get throws if no user in the store has this mobile number in its profile, which would
        // mean the sign-in above created none.
        BackendStore.User user = backend.store().users.values().stream()
                .filter(u -> u.profile.has("mobile") && mobile.equals(u.profile.get("mobile").getAsString())).findFirst().get();
        user.drives.put("tp-1", JsonParser.parseString("{\"drive_id\":\"tp-1\",\"score\":90}").getAsJsonObject());
        // the drive's hard brake (the stand-in's impact alert)
        user.impactAlerts.add(JsonParser.parseString("{\"drive_id\":\"tp-1\"}").getAsJsonObject());
        DwApp main = MainScreen.show(backend, mobile, "MoreFragment");
        // Opens the tips pager from the More screen and returns the fragment once it is shown.
        TipsViewPagerFragment tips = MainScreen.fromMore(main, "TipsViewPagerFragment", TipsViewPagerFragment.class);
        // MainScreen.texts wraps each text in brackets, so this waits for the braking title to be
        // immediately followed by the tip text written above.
        FeatureSession.await(() -> MainScreen.texts(tips.requireView()).contains("[Braking][Brake early and gently.]"));
        MainScreen.screenshot(main, "tips");
    }

    @Test
    public void rewardsShowTheBalanceAndAClaimReachesTheBackend() throws Exception {
        // Three switches are set to "true": the rewards key, the rewards-enabled key and the
        // dashboard rewards card.
        for (int k : new int[] {R.string.key_rewards, R.string.config_key_rewards_enabled, R.string.dash_is_rewards_card_enabled}) {
            backend.store().mobileConfiguration.put(key(k), "true");
        }
        backend.store().mobileConfiguration.put(key(R.string.app_feature_show_rewards_bottom_static_text), "false");
        // Only gift cards can be redeemed, and balances are shown as points with a multiplier of
        // 30: the 1.8 earned below shows as 54, and after a claim of 1, the 0.8 left shows as 24,
        // the number checked at the end.
        backend.store().mobileConfiguration.put(key(R.string.config_key_rewards_card), "{\"redeemable_reward_types\":[\""
                + key(R.string.rewards_gift_card) + "\"],\"redeem_rewards_after_effective_date\":false,\"show_rewards_as_points\":true,"
                + "\"currency_to_points_multiplier\":30,\"round_reward_to_whole\":false}");
        // The allowed amounts are 1 and 10; the Acme brand's only item has a face value of 1.
        backend.store().mobileConfiguration.put(key(R.string.config_key_reward_settings), "{\"allowed_reward_amounts\":[\"1\",\"10\"]}");
        // The brand stays in the shared catalogue, and
        // theTabLeftShowsItsBrandsAndKeepsThemOnBackFromItsValues adds it again.
        backend.store().rewardBrands.add(JsonParser.parseString(ACME));
        String mobile = "+15553002";
        FeatureSession.signIn(backend, mobile);
        BackendStore.User user = backend.store().users.values().stream()
                .filter(u -> u.profile.has("mobile") && mobile.equals(u.profile.get("mobile").getAsString())).findFirst().get();
        user.drives.put("rw-1", JsonParser.parseString("{\"drive_id\":\"rw-1\",\"score\":180}").getAsJsonObject());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // from the start: the dashboard (after its vehicle-class prompt), then a tap on its rewards card
        DwApp main = MainScreen.show(backend, mobile, "DashboardFragment");
        // The dashboard's vehicle-class prompt has to be answered before the dashboard's own cards
        // can be reached.
        MainScreen.chooseVehicleClass(main);
        DashboardFragment dash = MainScreen.fragment(main, DashboardFragment.class);
        // The rewards_details view is inside the job status card, so the poll first waits for that
        // card to be present.
        View card = FeatureSession.await(() -> dash.isCardPresent(R.string.job_status_card_name)
                ? dash.getCardManager(R.string.job_status_card_name).getView().findViewById(R.id.rewards_details) : null);
        FeatureSession.await(card::isShown);
        card.performClick();
        RewardsFragment rewards = MainScreen.fragment(main, RewardsFragment.class);
        TextView balance = rewards.requireView().findViewById(R.id.text_reward_balance);
        // a drive scored 180 earns the driver 1.8 in the stand-in, shown the way the app shows a balance
        FeatureSession.await(() -> FrontendUtilities.getRewardBalanceAsPoints(1.8f, main).contentEquals(balance.getText()));

        RecyclerView list = rewards.requireView().findViewById(R.id.reward_list_recyclerview);
        // the driver's balance covers the brand's 1, so its card opens its values
        FeatureSession.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.brand_image).hasOnClickListeners()
                && list.getChildAt(0).findViewById(R.id.brand_image).getHeight() > 0);
        MainScreen.screenshot(main, "rewards");
        // Tapping the brand image replaces the list's adapter with a BrandAdapter of the brand's
        // values; the poll idles the looper until that replacement has happened.
        list.getChildAt(0).findViewById(R.id.brand_image).performClick();
        FeatureSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter() instanceof RewardsFragment.BrandAdapter && list.getChildCount() > 0;
        });
        // the value row says in words what a tap claims
        String row = MainScreen.texts(list.getChildAt(0));
        assertTrue(row, row.contains("[Claim ") && row.contains(" from your balance]"));
        list.getChildAt(0).findViewById(R.id.button_value).performClick();
        // The value button shows a RewardsDialog under its TAG; idling inside the poll commits the
        // dialog fragment's transaction.
        DialogFragment dialog = FeatureSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(RewardsFragment.RewardsDialog.TAG);
        });
        FeatureSession.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        // The balance-after text is read before confirming, so it can later be compared with the
        // balance the screen finally shows.
        String after = ((TextView) dialog.getDialog().findViewById(R.id.text_balance_after_transaction)).getText().toString();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the driver goes back before the answer comes, and the claim still lands
        dialog.getDialog().cancel();
        // the stand-in takes the claimed value off the balance it computes from the drives: 24 points, as the dialog said
        FeatureSession.await(() -> FrontendUtilities.getRewardBalanceAsPoints(0.8f, main).contentEquals(balance.getText()));
        // The message is the dialog's text; the check passes only when the dialog predicted the
        // final balance and that balance is 24 points (0.8 times 30).
        assertTrue(after, after.contains(balance.getText()) && balance.getText().toString().startsWith("24"));
    }

    @Test
    public void theTabLeftShowsItsBrandsAndKeepsThemOnBackFromItsValues() throws Exception {
        backend.store().mobileConfiguration.put(key(R.string.config_key_rewards_enabled), "true");
        backend.store().mobileConfiguration.put(key(R.string.app_feature_show_rewards_bottom_static_text), "false");
        // donations, gift cards and cash: only gift cards have a brand, so the empty tabs around it are hidden
        backend.store().mobileConfiguration.put(key(R.string.config_key_rewards_card), "{\"redeemable_reward_types\":[\""
                + key(R.string.rewards_donation) + "\",\"" + key(R.string.rewards_gift_card) + "\",\"cash\"],\"redeem_rewards_after_effective_date\":false}");
        backend.store().mobileConfiguration.put(key(R.string.config_key_reward_settings), "{\"allowed_reward_amounts\":[\"1\"]}");
        backend.store().rewardBrands.add(JsonParser.parseString(ACME));
        String mobile = "+15553004";
        FeatureSession.signIn(backend, mobile);
        backend.store().users.values().stream().filter(u -> u.profile.has("mobile") && mobile.equals(u.profile.get("mobile").getAsString()))
                .findFirst().get().drives.put("rw-2", JsonParser.parseString("{\"drive_id\":\"rw-2\",\"score\":180}").getAsJsonObject());
        // Opens the rewards screen directly, without going through the dashboard.
        DwApp main = MainScreen.show(backend, mobile, "RewardsFragment");
        RewardsFragment rewards = MainScreen.fragment(main, RewardsFragment.class);
        RecyclerView list = rewards.requireView().findViewById(R.id.reward_list_recyclerview);
        // the one tab left, gift cards, shows its brand, and back from the brand's values shows it again
        FeatureSession.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.brand_image).hasOnClickListeners());
        list.getChildAt(0).findViewById(R.id.brand_image).performClick();
        // The adapter is checked right after onBackPressed, without polling, so going back must
        // restore the brand list within that call.
        main.onBackPressed();
        assertTrue(list.getAdapter() instanceof RewardsFragment.RewardsAdapter);
    }

    @Test
    public void leavingTheRewardsBeforeTheyComeShowsNoError() throws Exception {
        backend.store().mobileConfiguration.put(key(R.string.config_key_rewards_enabled), "true");
        backend.store().mobileConfiguration.put(key(R.string.app_feature_show_rewards_bottom_static_text), "false");
        DwApp main = MainScreen.show(backend, "+15553006", "RewardsFragment");
        // the driver leaves the screen before the brands it asked for come
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        // Asks for the same rewards data separately and waits for its answer, so the toast check
        // runs only after rewards data has come back.
        TestObserver<Object> later = new TestObserver<>();
        PassThroughManager.get().requestAppServerData(GetRewardsSpecV2Response.class, later);
        FeatureSession.await(() -> later.valueCount() > 0);
        // showedToast compares the whole text, including the two spaces inside it.
        assertFalse(ShadowToast.showedToast("There was an error showing your rewards.  Please try again later"));
    }

    @Test
    public void theRewardDialogsThatARotationRecreatesAreClosed() throws Exception {
        backend.store().mobileConfiguration.put(key(R.string.config_key_rewards_enabled), "true");
        DwApp main = MainScreen.show(backend, "+15553005", "RewardsFragment");
        RewardsFragment rewards = MainScreen.fragment(main, RewardsFragment.class);
        // The brand comes from the ACME JSON, and the value token uses its face value 1 and utid
        // U1.
        GetRewardsSpecV2Response.Brand brand = new Gson().fromJson(ACME, GetRewardsSpecV2Response.Brand.class);
        // ValueToken is an inner class, so it is created on the fragment instance.
        DialogFragment claim = RewardsFragment.RewardsDialog.newInstance(rewards, rewards.new ValueToken(1f, "U1"), brand);
        claim.show(main.getSupportFragmentManager(), RewardsFragment.RewardsDialog.TAG);
        DialogFragment email = RewardsFragment.RewardsSaveEmailDialog.newInstance(rewards);
        email.show(main.getSupportFragmentManager(), RewardsFragment.RewardsSaveEmailDialog.TAG);
        // Both dialogs must be showing before the activity is recreated, otherwise the check after
        // recreate would pass without testing anything.
        FeatureSession.await(() -> claim.getDialog() != null && claim.getDialog().isShowing() && email.getDialog() != null && email.getDialog().isShowing());
        // the phone is turned: the system builds both anew without the brand, value and screen they were shown for
        main.recreate();
        // Passes when no showing dialog contains the claim dialog's amount view or the email
        // dialog's input.
        FeatureSession.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && (d.findViewById(R.id.text_confirm_amount) != null || d.findViewById(R.id.saveemail_email) != null)));
    }

    @Test
    public void theSaveEmailDialogsButtonSavesTheEmail() throws Exception {
        backend.store().mobileConfiguration.put(key(R.string.config_key_rewards_enabled), "true");
        // The same number as aDriverWhoBrakedHardSeesTheBrakingTip, so the store may already hold
        // this user if that test ran first.
        String mobile = "+15553003";
        DwApp main = MainScreen.show(backend, mobile, "RewardsFragment");
        RewardsFragment rewards = MainScreen.fragment(main, RewardsFragment.class);
        // The private mProfile field is read by reflection; the poll waits until it is non-null,
        // so the fragment has loaded the profile before the dialog is opened.
        Field profile = RewardsFragment.class.getDeclaredField("mProfile");
        profile.setAccessible(true);
        FeatureSession.await(() -> profile.get(rewards));
        // the dialog an SMS driver without an e-mail gets before a claim
        DialogFragment dialog = RewardsFragment.RewardsSaveEmailDialog.newInstance(rewards);
        dialog.show(main.getSupportFragmentManager(), RewardsFragment.RewardsSaveEmailDialog.TAG);
        // Idling runs the show transaction so that getDialog returns the built dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        ((EditText) shown.findViewById(R.id.saveemail_email)).setText("driver@example.org");
        // Clicks each of the positive and neutral buttons that is shown; if both are shown, both
        // are clicked.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (shown.getButton(which).isShown()) {
                shown.getButton(which).performClick();
            }
        }
        BackendStore.User user = backend.store().users.values().stream()
                .filter(u -> u.profile.has("mobile") && mobile.equals(u.profile.get("mobile").getAsString())).findFirst().get();
        // Polls the server's stored profile, so the test passes only once the save request has
        // reached the backend.
        FeatureSession.await(() -> user.profile.has("email") && "driver@example.org".equals(user.profile.get("email").getAsString()));
    }
}
