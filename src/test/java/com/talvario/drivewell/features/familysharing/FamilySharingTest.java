/*
 * Exercises family sharing against one BackendServer that is started for the whole class and set
 * as the app's endpoint. Tests sign drivers in, then either call the screens' view models or open
 * DwApp screens, and check what the process-wide FamilySharingRepo LiveData holds or what the
 * server answers. The repo's values outlive each test and each driver, so freshProcess clears them
 * before every test and again whenever a test switches drivers. The helpers build on each other:
 * loadDashboard fills the repo, createFamily needs that load and reads the new group back from it,
 * and inviteCode loads again and asks the server for the family's code. Tests run in method-name
 * order.
 */
package com.talvario.drivewell.features.familysharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.common.result.CommonResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.familysharing.data.model.FamilyDecisionResult;
import com.talvario.drivewell.features.familysharing.data.model.Groups;
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile;
import com.talvario.drivewell.features.familysharing.data.model.MembershipStatus;
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistoryResponse;
import com.talvario.drivewell.features.familysharing.data.model.UserGroups;
import com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService;
import com.talvario.drivewell.features.familysharing.di.FamilySharingModule;
import com.talvario.drivewell.features.familysharing.domain.ScoreHistoryCollector;
import com.talvario.drivewell.features.familysharing.domain.SharedProfileCollector;
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo;
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionViewModel;
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingDashboardViewModel;
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel;
import com.talvario.drivewell.features.familysharing.data.model.DriveObj;
import com.talvario.drivewell.features.familysharing.ui.profile.FSDetailedViewModel;
import com.talvario.drivewell.features.familysharing.ui.profile.FSScoreBreakdownAdapter;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberMapFragment;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersViewModel;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinViewModel;
import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.Profile;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Family sharing through the screens' view models (the app's Hilt graph) against the backend
 * stand-in: the dashboard finds no family, a driver creates one, another joins by code, an
 * invitation is accepted. One server for the class (the app starts against it); the first test is
 * the first driver there.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FamilySharingTest {
    /**
     * Shared by every test. Each test signs in its own phone numbers, so families left on the
     * server by earlier tests belong to other drivers.
     */
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test; useAsAppEndpoint then routes the app's requests here, so
        // view models and the PassThruRequester calls below reach this server.
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs after the last test.
        backend.stop();
    }

    @Before
    public void setUp() {
        // Every test starts with the repo cleared, including tests that never call freshProcess
        // themselves.
        freshProcess();
    }

    /** The repo is process-wide; each test starts as a fresh process does. */
    private static void freshProcess() {
        // Members go back to an empty list, while the group and memberships go to null. A later
        // wait on mGroupObj, as in f_, therefore needs a new load and never sees the previous
        // driver's family.
        FamilySharingRepo.mMemberProfile.setValue(Collections.emptyList());
        FamilySharingRepo.mGroupObj.setValue(null);
        FamilySharingRepo.mUserGroupsObj.setValue(null);
        // This flag sits in the FamilyUtils singleton and so also survives between tests.
        // inviteCode and f_ both expect a new family's invite screen to start with no code.
        FamilyUtils.INSTANCE.setInviteCodeAPICalled(false);
    }

    private static <T> T first(Flow<T> flow) throws Exception {
        // Blocks the test thread until the flow emits, and returns that first value. Kotlin's
        // first throws if the flow completes without emitting, so callers get a value or an
        // exception, never a silent null. The lambda's two arguments are the coroutine scope and
        // the continuation of the suspend call.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, c));
    }

    /** The dashboard card's load: the groups, then each group's members. */
    private static void loadDashboard() throws Exception {
        FamilySharingDashboardViewModel dashboard = FeatureSession.viewModel(FamilySharingDashboardViewModel.class);
        // Cleared first so that, once loading ends, mGroupObj holds only what this fetch produced.
        // a_ relies on this to see the count go from 0 to 1 between two loads.
        FamilySharingRepo.mGroupObj.setValue(null);
        dashboard.fetchFamilySharingDetails();
        // IsLoading(false), matched with equals, is what this helper takes as the end of the
        // groups-then-members load. It does not tell success from failure, so callers check the
        // repo themselves.
        FeatureSession.await(() -> new FamilySharingUiState.IsLoading(false).equals(dashboard.getMState().getValue()));
    }

    private static Groups.Group createFamily() throws Exception {
        loadDashboard();
        // buildActivity(...).get() returns the activity without running its lifecycle; it only
        // supplies the context and resources that createGroup takes.
        DwApp activity = Robolectric.buildActivity(DwApp.class).get();
        FamilyDecisionResult result = first(FeatureSession.viewModel(FamilyDecisionViewModel.class).createGroup(activity));
        assertEquals(FamilyDecisionResult.CREATED, result);
        // The new group is read from the repo's first result, not from the server. This relies on
        // createGroup having stored it there before answering CREATED.
        return FamilySharingRepo.mGroupObj.getValue().getResults().get(0);
    }

    @Test
    public void a_driverWithoutFamilyCreatesOne() throws Exception {
        FeatureSession.signIn(backend, "+15550301");
        loadDashboard();
        // A driver without a family gets a count of 0 and an empty result list rather than null,
        // and the member list stays empty.
        assertEquals(0, FamilySharingRepo.mGroupObj.getValue().getCount());
        assertTrue(FamilySharingRepo.mGroupObj.getValue().getResults().isEmpty());
        assertTrue(FamilySharingRepo.mMemberProfile.getValue().isEmpty());

        Groups.Group created = createFamily();
        DwApp activity = Robolectric.buildActivity(DwApp.class).get();
        // The family's name is the app's family_addfamily_caps string, taken from the activity's
        // resources at creation.
        assertEquals(activity.getString(R.string.family_addfamily_caps), created.getGroupName());

        // the next dashboard load finds the new family on the server
        loadDashboard();
        // loadDashboard cleared mGroupObj first, so this count of 1, with the same id, comes from
        // the server and not from the value createFamily left behind.
        assertEquals(1, FamilySharingRepo.mGroupObj.getValue().getCount());
        assertEquals(created.getId(), FamilySharingRepo.mGroupObj.getValue().getResults().get(0).getId());
    }

    /** The admin's invite screen: the family has no code yet, so the screen asks one of the server. */
    private static String inviteCode() throws Exception {
        loadDashboard();
        FamilyInviteNewMembersViewModel invite = FeatureSession.viewModel(FamilyInviteNewMembersViewModel.class);
        // firstOrNull returns null when the flow either emits nothing or emits null; both mean the
        // new family has no code yet. This collection must come before the wait below, because
        // nothing else in this helper asks for a code.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.firstOrNull(invite.getInviteCode(), c)));
        // Polls the repo's first group until the server's code appears in it.
        String code = FeatureSession.await(() -> FamilySharingRepo.mGroupObj.getValue().getResults().get(0).getInvitationCode());
        // Collected again, the same view model's flow now yields the code stored in the repo.
        assertEquals(code, first(invite.getInviteCode()));
        return code;
    }

    @Test
    public void c_secondDriverJoinsWithTheInvitationCode() throws Exception {
        FeatureSession.signIn(backend, "+15550302");
        createFamily();
        String code = inviteCode();

        // The first driver's family must leave the repo before the joiner signs in; otherwise the
        // joiner's screens would start from a family they are not in.
        freshProcess();
        Profile joiner = FeatureSession.signIn(backend, "+15550303");
        FamilyJoinViewModel join = FeatureSession.viewModel(FamilyJoinViewModel.class);
        // A code with a prefix added is refused with ERROR and adds no membership. The correct
        // code right after it still answers JOINED.
        assertEquals(FamilyDecisionResult.ERROR, first(join.joinGroup("NO" + code)));
        assertEquals(FamilyDecisionResult.JOINED, first(join.joinGroup(code)));
        // A successful join stores the joiner's membership as the repo's first user-group,
        // carrying the joiner's own user id.
        UserGroups.UserGroup membership = FamilySharingRepo.mUserGroupsObj.getValue().getResults().get(0);
        assertEquals(joiner.shortUserId, membership.getUserId());
    }

    /** A live-tracking point of the signed-in driver, as the SDK reports it while driving. */
    private static void drivingAt(double lat, double lon) {
        // Posts one location with the current time in epoch seconds to the live-tracking path as
        // the signed-in driver. d_ later reads these coordinates back as each member's last place.
        // Anything other than HTTP 200 fails the test here.
        PassThruRequester.SynchronousResponse sent = PassThroughManager.get().getPassThruRequester().synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/mobile/v3/live_tracking", null, null, "{\"location\":{\"lat\":" + lat
                        + ",\"lon\":" + lon + ",\"epoch\":" + System.currentTimeMillis() / 1000 + "}}", true);
        assertEquals(200, sent.httpCode);
    }

    @Test
    public void d_familyShowsEachMembersProfileTripsStreaksTrendsAndPlace() throws Exception {
        Profile parent = FeatureSession.signIn(backend, "+15550307");
        drivingAt(42.36, -71.06);
        createFamily();
        String code = inviteCode();
        freshProcess();
        Profile teen = FeatureSession.signIn(backend, "+15550308");
        drivingAt(42.35, -71.10);
        // The teen joins while still signed in, right after reporting a location of their own.
        assertEquals(FamilyDecisionResult.JOINED, first(FeatureSession.viewModel(FamilyJoinViewModel.class).joinGroup(code)));

        // Back as the parent, after clearing the teen's repo values, so the dashboard load shows
        // the family from the admin's side.
        freshProcess();
        FeatureSession.signIn(backend, "+15550307");
        loadDashboard();
        List<MemberProfile> family = FamilySharingRepo.mMemberProfile.getValue();
        // Index 0 is the parent who created the family and index 1 is the teen who joined. The
        // member calls below pass 1 to mean the teen.
        assertEquals(2, family.size());
        assertEquals(parent.shortUserId, family.get(0).getAppUsersObj().getId());
        assertEquals(teen.shortUserId, family.get(1).getAppUsersObj().getId());

        // the teen's profile screens: trips, streaks, trends
        FSDetailedViewModel member = FeatureSession.viewModel(FSDetailedViewModel.class);
        member.getFSMemberDriveDetailed(1);
        FeatureSession.await(() -> member.getMMemberProfileDetails().getValue().getAppUsersObj().getId() == teen.shortUserId);
        // The teen only sent live-tracking points and uploaded no trip, so the detailed drives
        // come back empty.
        assertTrue(member.getMMemberProfileDetails().getValue().getDriveObj().isEmpty());
        // A blank MemberProfile is set before each of the next two requests. Without it, the wait
        // would already pass on the teen id left by the previous response.
        member.getMMemberProfileDetails().setValue(new MemberProfile());
        member.getFamilySharingStreaks(1);
        FeatureSession.await(() -> member.getMMemberProfileDetails().getValue().getAppUsersObj().getId() == teen.shortUserId);
        member.getMMemberProfileDetails().setValue(new MemberProfile());
        // The trends request for the same member takes this query string as given; P14D is an
        // ISO-8601 period of 14 days.
        member.getFamilySharingTrends(1, "?page_size=P14D&max_age=P14D");
        FeatureSession.await(() -> member.getMMemberProfileDetails().getValue().getAppUsersObj().getId() == teen.shortUserId);

        // the family map: every member with the place last seen
        FamilySharingDetailsViewModel details = FeatureSession.viewModel(FamilySharingDetailsViewModel.class);
        // The family map's sync takes an activity only built, as in createFamily, and fills its
        // own member list that is awaited below.
        details.syncFamily(Robolectric.buildActivity(DwApp.class).get());
        List<MemberProfile> onMap = FeatureSession.await(() -> details.getMMemberProfileInfo().getValue().isEmpty() ? null
                : details.getMMemberProfileInfo().getValue());
        // Each line checks a coordinate in which the two members differ: the parent's latitude
        // 42.36 against the teen's 42.35, then the teen's longitude -71.10 against the parent's
        // -71.06. This shows each member carries their own last location, compared within 1e-6.
        assertEquals(42.36, onMap.get(0).getLastLocation().getLat(), 1e-6);
        assertEquals(-71.10, onMap.get(1).getLastLocation().getLon(), 1e-6);
    }

    @Test
    public void b_invitedDriverAcceptsTheInvitation() throws Exception {
        // The invited driver signs in first so their account and shortUserId exist; the admin then
        // signs in and creates the family.
        Profile invited = FeatureSession.signIn(backend, "+15550305");
        FeatureSession.signIn(backend, "+15550304");
        int groupId = createFamily().getId();
        // the family's invitation of the other driver, as the server holds it
        PassThruRequester.SynchronousResponse invitation = PassThroughManager.get().getPassThruRequester().synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/api/v1/usergroups/", null, null, "{\"group_id\":" + groupId
                        + ",\"user_id\":" + invited.shortUserId + ",\"membership_status\":\"INVITE_PENDING\"}", true);
        assertEquals(200, invitation.httpCode);

        freshProcess();
        FeatureSession.signIn(backend, "+15550305");
        // The Hilt module is constructed directly to get the service outside the app's graph, so
        // the test can read memberships with no view model involved.
        FamliySharingSDKService service = new FamilySharingModule().provideFamilySharingService();
        String mine = "/api/v1/usergroups/?user_id=" + invited.shortUserId;
        MemberProfile member = new MemberProfile();
        // The cast assumes a Success result; an error result would throw ClassCastException here
        // and fail the test.
        member.setUserGroups(((CommonResult.Success<UserGroups>) first(service.getUserGroups(mine))).getData().getResults().get(0));
        assertEquals(MembershipStatus.INVITE_PENDING, member.getUserGroups().getMembershipStatus());

        FamilyInviteNewMembersViewModel invite = FeatureSession.viewModel(FamilyInviteNewMembersViewModel.class);
        // Accepting answers the string "Success", and the server then reports the same membership
        // as MEMBER.
        assertEquals("Success", first(invite.acceptInvitations(member)));
        UserGroups now = ((CommonResult.Success<UserGroups>) first(service.getUserGroups(mine))).getData();
        assertEquals(MembershipStatus.MEMBER, now.getResults().get(0).getMembershipStatus());
    }

    @Test
    public void e_invitedDriverIgnoresTheInvitation() throws Exception {
        Profile invited = FeatureSession.signIn(backend, "+15550310");
        FeatureSession.signIn(backend, "+15550309");
        int groupId = createFamily().getId();
        PassThruRequester.SynchronousResponse invitation = PassThroughManager.get().getPassThruRequester().synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/api/v1/usergroups/", null, null, "{\"group_id\":" + groupId
                        + ",\"user_id\":" + invited.shortUserId + ",\"membership_status\":\"INVITE_PENDING\"}", true);
        assertEquals(200, invitation.httpCode);

        freshProcess();
        FeatureSession.signIn(backend, "+15550310");
        FamliySharingSDKService service = new FamilySharingModule().provideFamilySharingService();
        String mine = "/api/v1/usergroups/?user_id=" + invited.shortUserId;
        MemberProfile member = new MemberProfile();
        member.setUserGroups(((CommonResult.Success<UserGroups>) first(service.getUserGroups(mine))).getData().getResults().get(0));

        FamilyInviteNewMembersViewModel invite = FeatureSession.viewModel(FamilyInviteNewMembersViewModel.class);
        assertEquals("Success", first(invite.rejectInvitations(member)));
        // Rejecting removes the membership row entirely, rather than leaving it with another
        // status.
        assertTrue(((CommonResult.Success<UserGroups>) first(service.getUserGroups(mine))).getData().getResults().isEmpty());
    }

    /** The invited driver taps join on the invitation dialog: the toast says they joined, not that they declined. */
    @Test
    public void e_invitedDriverJoinsFromTheInvitationDialog() throws Exception {
        Profile invited = FeatureSession.signIn(backend, "+15550315");
        FeatureSession.signIn(backend, "+15550314");
        createFamily();
        // The admin's family is kept from the repo now, because freshProcess below clears it
        // before the invited driver opens the dialog.
        Groups family = FamilySharingRepo.mGroupObj.getValue();
        post("/api/v1/usergroups/", "{\"group_id\":" + family.getResults().get(0).getId() + ",\"user_id\":" + invited.shortUserId
                + ",\"membership_status\":\"INVITE_PENDING\"}");

        freshProcess();
        // Opens the app's tab screen with the invited driver signed in.
        DwApp main = MainScreen.show(backend, "+15550315", "TabFragment");
        MemberProfile member = new MemberProfile();
        member.setUserGroups(((CommonResult.Success<UserGroups>) first(new FamilySharingModule().provideFamilySharingService()
                .getUserGroups("/api/v1/usergroups/?user_id=" + invited.shortUserId))).getData().getResults().get(0));
        // The dialog is shown with the repo set up by hand: the pending invitation as the only
        // member and the admin's family as the group.
        FamilySharingRepo.mMemberProfile.setValue(List.of(member));
        FamilySharingRepo.mGroupObj.setValue(family);
        main.showFragment("FSInvitationDialogFragment");
        android.view.View join = FeatureSession.await(() -> {
            androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("FSInvitationDialogFragment");
            return f != null && f.getView() != null ? f.getView().findViewById(R.id.butJoinGroup) : null;
        });
        // Clearing earlier toasts makes the latest toast the one caused by the click below.
        org.robolectric.shadows.ShadowToast.reset();
        join.performClick();
        String toast = FeatureSession.await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast);
        // The expected text is invite_accept_toast formatted with the family's name, so a decline
        // message would not match.
        assertEquals(main.getString(R.string.invite_accept_toast, family.getResults().get(0).getGroupName()), toast);
        // Closes the screens this test opened so they do not keep running into later tests.
        MainScreen.closeAll();
    }

    private static void post(String path, String body) {
        PassThruRequester.SynchronousResponse sent = PassThroughManager.get().getPassThruRequester().synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, path, null, null, body, true);
        // On a non-200 answer the server's response body becomes the assertion message.
        assertEquals(sent.response, 200, sent.httpCode);
    }

    /** The admin opens a member's map (the first member's, their own): it shows that member's last trip. */
    @Test
    public void e_memberMapShowsTheMembersLastTrip() throws Exception {
        freshProcess();
        FeatureSession.signIn(backend, "+15550313");
        // Epoch seconds. The two points below are 900 s (15 min) apart, both tagged with the same
        // drive id, and the upload then marks that drive as a trip.
        long now = System.currentTimeMillis() / 1000;
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"fm-1\",\"location\":{\"lat\":42.36,\"lon\":-71.06,\"epoch\":" + (now - 900) + "}}");
        post("/mobile/v3/live_tracking", "{\"drive_id\":\"fm-1\",\"location\":{\"lat\":42.40,\"lon\":-71.10,\"epoch\":" + now + "}}");
        post("/mobile/v3/trip_files_uploaded", "{\"trips\":[{\"drive_id\":\"fm-1\",\"file\":\"fm-1.bz2\"}]}");
        createFamily();
        loadDashboard();
        // Member 0 is the admin themselves, the family's only member, whose drive list this call
        // loads into the repo.
        FeatureSession.viewModel(FSDetailedViewModel.class).getFSMemberDriveDetailed(0);
        FeatureSession.await(() -> !FamilySharingRepo.mMemberProfile.getValue().get(0).getDriveObj().isEmpty());

        DwApp main = MainScreen.show(backend, "+15550313", "FSMemberMapFragment");
        FSMemberMapFragment map = MainScreen.fragment(main, FSMemberMapFragment.class);
        // Waits until the map exists and has drawn at least one polyline.
        GoogleMap shown = FeatureSession.await(() -> map.getMMap() != null && !map.getMMap().getPolylines().isEmpty() ? map.getMMap() : null);
        List<LatLng> route = shown.getPolylines().get(0).getPoints();
        // containsAll rather than equals, so the route may carry more points than the two
        // reported; the full route is the failure message.
        assertTrue(route.toString(), route.containsAll(List.of(new LatLng(42.36, -71.06), new LatLng(42.40, -71.10))));
        // Exactly two markers, with the start-of-trip title before the end-of-trip title.
        assertEquals(List.of(main.getString(R.string.start_of_trip), main.getString(R.string.end_of_trip)),
                shown.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toList()));
    }

    /** The four family-sharing switches on in the configuration, and no eco score (its one-time vehicle-class prompt would come over the dashboard). */
    private static void familyConfiguration() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Each of these keys is stored as the string "true" in the server's mobile configuration
        // that the app reads.
        for (int key : new int[]{R.string.ln_feature_career_group, R.string.family_sharing_enabled_key,
                R.string.key_familysharing, R.string.config_key_family_mode_enabled}) {
            backend.store().mobileConfiguration.put(app.getString(key), "true");
        }
        // The eco score is switched off through its own JSON configuration.
        backend.store().mobileConfiguration.put(app.getString(R.string.eco_score_mobile_config), "{\"enabled\":false}");
    }

    /** Taps the family screen's add-member button once the family's list shows it; gives the invite screen. */
    private static com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment addMember(DwApp main) throws Exception {
        FeatureSession.await(() -> {
            android.view.View add = com.talvario.drivewell.features.MainScreen.fragment(main,
                    com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment.class).requireView().findViewById(R.id.img_add_member);
            // Waits until the add button is actually shown, not merely inflated, before clicking
            // it.
            return add.isShown() ? add : null;
        }).performClick();
        return com.talvario.drivewell.features.MainScreen.fragment(main,
                com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment.class);
    }

    /** Taps the More row for family sharing (create or join, while the driver has no family). */
    private static com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionFragment familyFromMore(DwApp main) throws Exception {
        // MainScreen.fromMore is handed both the fragment's tag and its class, and returns the
        // decision screen that offers create and join.
        return com.talvario.drivewell.features.MainScreen.fromMore(main, "FamilyDecisionFragment",
                com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionFragment.class);
    }

    @Test
    public void f_familyCreatedAndJoinedByCodeFromMore() throws Exception {
        // the parent creates the family from More
        familyConfiguration();
        DwApp main = com.talvario.drivewell.features.MainScreen.show(backend, "+15550311", "TabFragment");
        // The location is sent after MainScreen.show, which has signed the parent in.
        drivingAt(42.36, -71.06);
        // the dashboard's family card loads the driver's family (none yet) and offers to create or join one
        FeatureSession.await(() -> FamilySharingRepo.mGroupObj.getValue());
        FeatureSession.await(() -> {
            android.view.View b = main.findViewById(R.id.but_family_more);
            return b != null && b.isShown() ? b : null;
        });
        // The screenshot takes the card content's parent so that the whole card is captured.
        com.talvario.drivewell.features.MainScreen.screenshot((android.view.View) main.findViewById(R.id.frmFamilyCardContent).getParent(), "family-card");
        familyFromMore(main).requireView().findViewById(R.id.butCreateFamily).performClick();
        // the family's list shows; the admin's add button opens the invite screen, which asks the server for
        // the family's code; opened again, it shows the code
        addMember(main);
        String code = FeatureSession.await(() -> FamilySharingRepo.mGroupObj.getValue().getResults().get(0).getInvitationCode());
        main.onBackPressed();
        com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment invite = addMember(main);
        FeatureSession.await(() -> com.talvario.drivewell.features.MainScreen.texts(invite.requireView()).contains("[" + code + "]"));
        // The parent's activity is finished before the teen's session starts.
        main.finish();

        // the teen joins from More with the code, once mistyped
        freshProcess();
        DwApp teen = com.talvario.drivewell.features.MainScreen.show(backend, "+15550312", "TabFragment");
        drivingAt(42.35, -71.10);
        familyFromMore(teen).requireView().findViewById(R.id.butJoinGroup).performClick();
        com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment join =
                com.talvario.drivewell.features.MainScreen.fragment(teen, com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment.class);
        // Dialogs from earlier steps are cleared so that getLatestDialog only sees those shown
        // from here on.
        org.robolectric.shadows.ShadowAlertDialog.reset();
        ((android.widget.EditText) join.requireView().findViewById(R.id.editInvitationCode)).setText("NO" + code);
        join.requireView().findViewById(R.id.butJoinGroup).performClick();
        // the server refuses the code: the screen says so
        String invalid = teen.getString(R.string.FSErrorInvalidInvitationCodeTitle);
        // Polls until the latest dialog is an AlertDialog with the invalid-code title, since
        // another dialog can be the latest at first.
        android.app.AlertDialog wrong = FeatureSession.await(() -> {
            // (the parent's sign-out notice may come last)
            android.app.Dialog latest = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
            android.app.AlertDialog d = latest instanceof android.app.AlertDialog ? (android.app.AlertDialog) latest : null;
            return d != null && invalid.contentEquals(org.robolectric.Shadows.shadowOf(d).getTitle()) ? d : null;
        });
        // The positive button dismisses the error so the corrected code can be entered into the
        // same screen.
        wrong.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ((android.widget.EditText) join.requireView().findViewById(R.id.editInvitationCode)).setText(code);
        join.requireView().findViewById(R.id.butJoinGroup).performClick();
        // Successful join lands on the family details screen, whose members list is checked next.
        com.talvario.drivewell.features.MainScreen.fragment(teen, com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment.class);
        // the family the teen now sees: the parent and the teen
        FeatureSession.await(() -> FamilySharingRepo.mMemberProfile.getValue().size() == 2);

        // the teen opens a member's profile from the family's list: trips, streaks and trends
        androidx.recyclerview.widget.RecyclerView members = com.talvario.drivewell.features.MainScreen.fragment(teen,
                com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment.class).requireView().findViewById(R.id.vgv_family_members);
        // Clicks the container of the first row once the RecyclerView has laid out any children.
        FeatureSession.await(() -> members.getChildCount() > 0 ? members : null).getChildAt(0).findViewById(R.id.rel_user_item_container).performClick();
        com.talvario.drivewell.features.familysharing.ui.profile.FSMemberProfileFragment profile = com.talvario.drivewell.features.MainScreen.fragment(teen,
                com.talvario.drivewell.features.familysharing.ui.profile.FSMemberProfileFragment.class);
        com.google.android.material.tabs.TabLayout tabs = FeatureSession.await(() -> {
            com.google.android.material.tabs.TabLayout t = profile.requireView().findViewById(R.id.tbl_family_profile_tabs);
            // Waits for the profile screen to build all three tabs before selecting them.
            return t.getTabCount() == 3 ? t : null;
        });
        Class<?>[] pages = {com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTripsFragment.class,
                com.talvario.drivewell.features.familysharing.ui.profile.FSMemberStreaksFragment.class,
                com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTrendsFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // Trips, streaks and trends are selected in that order; each page must be resumed with
            // a view before the next tab is selected.
            tabs.getTabAt(i).select();
            Class<?> page = pages[i];
            FeatureSession.await(() -> profile.getChildFragmentManager().getFragments().stream()
                    .anyMatch(f -> page.isInstance(f) && f.isResumed() && f.getView() != null));
        }
    }

    @Test
    public void g_tripTimesOfAHalfHourZoneKeepTheirMinutes() {
        // a member's trip recorded at UTC+05:30 is shown in that zone, not at +05:00
        assertEquals(19_800_000, FamilyUtils.INSTANCE.getTimeZomeFromOffset("05:30").getRawOffset());
    }

    /** A member whose account the server does not find is left out, and the family's list still loads. */
    @Test
    public void h_aMemberTheServerCannotFindIsLeftOut() throws Exception {
        Profile parent = FeatureSession.signIn(backend, "+15550317");
        post("/api/v1/usergroups/", "{\"group_id\":" + createFamily().getId() + ",\"user_id\":999999,\"membership_status\":\"MEMBER\"}");
        loadDashboard();
        List<MemberProfile> family = FamilySharingRepo.mMemberProfile.getValue();
        assertEquals(1, family.size());
        assertEquals(parent.shortUserId, family.get(0).getAppUsersObj().getId());
    }

    /** A failed score-history request releases whoever awaits the list. */
    @Test
    public void h_aFailedScoreHistoryReleasesItsWaiters() throws Exception {
        // A deferred with no parent job that the collector is meant to complete.
        CompletableDeferred<ScoreHistoryResponse> scores = CompletableDeferredKt.CompletableDeferred(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) ->
                new ScoreHistoryCollector<>(scores).emit(new CommonResult.Error<>(new AppServerResponse()), c));
        // isCompleted holds whether the error completed it with a value or exceptionally; either
        // way, awaiters are released.
        assertTrue(scores.isCompleted());
    }

    /** A failed shared-profile request fails whoever awaits the profile, rather than leaving it waiting. */
    @Test
    public void h_aFailedSharedProfileRequestFailsItsWaiters() throws Exception {
        CompletableDeferred<UserGroups.UserGroup> shared = CompletableDeferredKt.CompletableDeferred(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) ->
                new SharedProfileCollector<>(shared).emit(new CommonResult.Error<>(new AppServerResponse()), c));
        // Here the error must cancel the deferred, so awaiters get a cancellation rather than a
        // value.
        assertTrue(shared.isCancelled());
    }

    @Test
    public void h_memberMapShowsATopCategoryScoreInTheGreenBar() {
        // a trip's 5-star braking, above the medium band, in the member map's score breakdown
        DwApp activity = Robolectric.buildActivity(DwApp.class).get();
        // The row is inflated with no parent and filled directly, without a RecyclerView.
        android.view.View row = android.view.LayoutInflater.from(activity).inflate(R.layout.fs_score_item, null);
        DriveObj trip = new DriveObj();
        // The trip is marked as driven by the member before its scores are filled.
        trip.setTransportationMode("DRIVER");
        new FSScoreBreakdownAdapter(trip, activity).fillView(row, R.string.score_category_braking, 5f);
        // A braking score of 5 makes the green rating icon visible in the row.
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.icon_rating_green).getVisibility());
    }
}
