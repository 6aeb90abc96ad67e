/*
 * Builds a profile screen from resource flags and keeps it in step with the user's profile. On
 * activity creation it reads the badge setting and builds the view: an optional photo header, an
 * optional achievements card, then one row per configured key. Each resume fetches the profile
 * through UserManager and registers a bus subscriber, and each pause unregisters it and disposes
 * any fetch still pending. Profiles from the fetch and from the bus both go through
 * processProfileChanges, which posts a successful profile to DataCache and pushes it into every
 * row. The photo handler is made in onCreate and keeps its own state through the instance-state
 * bundle.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talvario.drivewell.adapters.BadgeAdapter;
import com.talvario.drivewell.app.profileItems.ActivationCodeProfileItem;
import com.talvario.drivewell.app.profileItems.BirthdayProfileItem;
import com.talvario.drivewell.app.profileItems.CustomerKeyProfileItem;
import com.talvario.drivewell.app.profileItems.EmailProfileItem;
import com.talvario.drivewell.app.profileItems.FirstNameProfileItem;
import com.talvario.drivewell.app.profileItems.FleetNameProfileItem;
import com.talvario.drivewell.app.profileItems.GroupIdProfileItem;
import com.talvario.drivewell.app.profileItems.IDProfileItem;
import com.talvario.drivewell.app.profileItems.InternationalPhoneNumberProfileItem;
import com.talvario.drivewell.app.profileItems.LastNameProfileItem;
import com.talvario.drivewell.app.profileItems.LocalChapterProfileItem;
import com.talvario.drivewell.app.profileItems.MobileProfileItem;
import com.talvario.drivewell.app.profileItems.NamePrimaryProfileItem;
import com.talvario.drivewell.app.profileItems.NameSecondaryProfileItem;
import com.talvario.drivewell.app.profileItems.PolicyNumberProfileItem;
import com.talvario.drivewell.app.profileItems.ProfileItem;
import com.talvario.drivewell.app.profileItems.RegTokenProfileItem;
import com.talvario.drivewell.app.profileItems.USFormattedMobileProfileItem;
import com.talvario.drivewell.app.profileItems.UsernameProfileItem;
import com.talvario.drivewell.app.profileItems.ZipCodeProfileItem;
import com.talvario.drivewell.cards.AchievementsCardManager;
import com.talvario.drivewell.types.PermissionGranted;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.widgets.ProfilePhotoHandler;
import com.talvario.drivewell.widgets.RoundedImageView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.ProfilePhotoResponse;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays profile
 */
public class ProfileFragment extends DwFragment {

    /**
     * Serves as the log tag, the toast tag and the Picasso request tag used when loading the
     * photo.
     */
    public static final String TAG = "ProfileFragment";

    /**
     * One instance is kept so that the same object can be passed to the bus in both register and
     * unregister.
     */
    BaseSubscriber mBaseSubscriber = new BaseSubscriber();

    protected LinearLayout mProfileRowsLayout;

    protected RoundedImageView mProfilePic;

    protected ViewGroup profileHeaderLayout;

    /**
     * Rows in display order; configureUI replaces the list, addProfileItems fills it, and
     * processProfileChanges walks it.
     */
    protected List<ProfileItem> mProfileItems;

    protected BadgeAdapter mAdapter;

    protected View mHeader;

    protected ProfilePhotoHandler mPhotoHandler;

    /**
     * Ordered row keys read in onCreate; addProfileItems turns each key that matches one of the
     * event_profile strings into a row and skips any other key.
     */
    protected String[] profileItems;

    protected boolean mIsPhotoEnabled;

    public View mBadgesLayout;

    /**
     * Starts true and is overwritten in onActivityCreated; onPause and onResume use it to decide
     * whether achievementsCardManager is called.
     */
    private boolean mBadgesEnabled = true;

    /**
     * Self reference handed to every profile row and to the photo handler.
     */
    protected ProfileFragment mFragment;

    /**
     * Subscription from the latest fetchProfile call; set in onSubscribe and cleared when the
     * fetch completes or the fragment pauses.
     */
    private Disposable profileChangeDisposable = null;

    /**
     * Created in configureUI, so it exists only after onActivityCreated; onResume and onPause call
     * it whenever badges are enabled.
     */
    protected AchievementsCardManager achievementsCardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_profile;
        mTitleResId = R.string.profile_label;

        // Row order comes from this array, so reordering the resource reorders the rows; a key
        // listed twice gives two rows.
        this.profileItems = getResources().getStringArray(R.array.arr_profile_items_for_rows);
        mIsPhotoEnabled = getResources().getBoolean(R.bool.profile_enable_photo);

        mFragment = this;
        // The handler is built here so it already exists when the saved bundle is handed over to
        // it below; on first creation that bundle is null.
        mPhotoHandler = new ProfilePhotoHandler(mFragment);
        mPhotoHandler.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {

        // Unregistering first stops bus events from reaching rows while the fragment is paused.
        BusProvider.getInstance().unregister(mBaseSubscriber);
        if (mBadgesEnabled) {
            achievementsCardManager.onProfileAchievementPaused();
        }

        // Disposing the pending fetch keeps a late result from updating a paused screen; clearing
        // the field lets the next resume start a new fetch.
        if (profileChangeDisposable != null) {
            profileChangeDisposable.dispose();
            profileChangeDisposable = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // A fetch on every resume refreshes the rows after returning from another screen; bus
        // registration then covers changes that arrive while the fragment is visible.
        fetchProfile();
        BusProvider.getInstance().register(mBaseSubscriber);
        if (mBadgesEnabled) {
            achievementsCardManager.onProfileAchievementResumed();
        }
    }

    /**
     * Starts one profile fetch. onSubscribe stores the disposable so onPause can cancel it, each
     * delivered profile goes to processProfileChanges, and completion disposes and clears the
     * field. An error is only logged, so the rows keep whatever values they showed before.
     */
    private void fetchProfile() {
        final Observer<Profile> profileSubscriber = new Observer<Profile>() {
            @Override
            public void onNext(Profile profile) {
                processProfileChanges(profile);
            }

            @Override
            public void onComplete() {
                profileChangeDisposable.dispose();
                profileChangeDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "GetProfileResponse" + e.toString());
            }

            @Override
            public void onSubscribe(Disposable d) {
                profileChangeDisposable = d;
            }
        };
        // requireContext throws if the fragment is not attached, so this call relies on being made
        // from onResume.
        UserManager.get(requireContext()).getProfile(Profile.class, profileSubscriber);
    }

    /**
     * Passes the profile's photo URL to the handler as it is, including when it is null.
     */
    private void updateProfilePhoto(Profile profile) {
        mPhotoHandler.setProfilePhotoImage(profile.photoUrl);
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Otto picks the handler by parameter type: Profile, PermissionGranted or
     * ProfilePhotoResponse. Each method forwards to the matching fragment method. The class is an
     * inner class so that it can reach those methods.
     */
    public class BaseSubscriber {
        @Subscribe
        public void onProfileChanged(Profile profile) {
            processProfileChanges(profile);
        }
        @Subscribe
        public void onPermissionGranted(PermissionGranted event) {
            handlePermissionGranted(event);
        }
        @Subscribe
        public void onProfilePhotoChanged(ProfilePhotoResponse profilePhotoResponse) {
            handleProfilePhotoChanged(profilePhotoResponse);
        }
    }

    /* removes the item divider for the last item */
    private void removeItemDividerForLastProfileItem() {
        // Without this guard an empty list, for example when no key in the array matched, would
        // make get throw on index -1.
        if (mProfileItems.size() > 0) {
            ProfileItem lastProfileItem = mProfileItems.get(mProfileItems.size() - 1);
            lastProfileItem.removeItemDivider();
        }
    }

    /**
     * Compares each configured key with the resource strings in turn; the first branch that
     * matches builds the row, and a key with no match adds nothing. Most rows take their
     * editability from enable_edit, but several use their own flag or are read-only.
     */
    public void addProfileItems() {
        for (String item : profileItems) {
            if (item.equals(mActivity.getResources().getString(R.string.event_profile_first_name))) {
                // When first and last name must be the same, the first-name row is read-only
                // whatever enable_edit says; the last-name row below still follows enable_edit.
                if (!getResources().getBoolean(R.bool.first_and_last_name_must_be_same)) {
                    mProfileItems.add(new FirstNameProfileItem(
                            mFragment,
                            R.string.event_profile_first_name,
                            R.string.profile_item_first_name_name,
                            getResources().getBoolean(R.bool.enable_edit),
                            null,
                            mProfileRowsLayout,
                            null,
                            mActivity));
                } else {
                    mProfileItems.add(new FirstNameProfileItem(
                            mFragment,
                            R.string.event_profile_first_name,
                            R.string.profile_item_first_name_name,
                            false,
                            null,
                            mProfileRowsLayout,
                            null,
                            mActivity));
                }
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_last_name))) {
                mProfileItems.add(new LastNameProfileItem(
                        mFragment,
                        R.string.event_profile_last_name,
                        R.string.profile_item_last_name_name,
                        getResources().getBoolean(R.bool.enable_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_name_primary))) {
                mProfileItems.add(new NamePrimaryProfileItem(
                        mFragment,
                        R.string.event_profile_name_primary,
                        R.string.profile_item_name_primary,
                        getResources().getBoolean(R.bool.enable_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_name_secondary))) {
                mProfileItems.add(new NameSecondaryProfileItem(
                        mFragment,
                        R.string.event_profile_name_secondary,
                        R.string.profile_item_name_secondary,
                        getResources().getBoolean(R.bool.enable_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_username))) {
                // Editability of the username row comes from enabled_studylink_buttons, not from
                // enable_edit.
                mProfileItems.add(new UsernameProfileItem(
                        mFragment,
                        R.string.event_profile_username,
                        R.string.profile_item_username_name,
                        getResources().getBoolean(R.bool.enabled_studylink_buttons),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_mobile_phone))) {
                //configure the mobile profile item that will be displayed. (International, US, Custom)
                if (getResources().getBoolean(R.bool.use_international_numbers)) {
                    //International
                    mProfileItems.add(new InternationalPhoneNumberProfileItem(
                            mFragment,
                            R.string.event_profile_mobile_phone,
                            R.string.profile_item_mobileNumber_name,
                            getResources().getBoolean(R.bool.edit_mobile_phone),
                            null,
                            mProfileRowsLayout,
                            null,
                            mActivity));

                } else {
                    // This branch runs only when international numbers are off, so with both flags
                    // true the international row is used and US formatting is ignored.
                    if (getResources().getBoolean(R.bool.use_us_built_mobile_phone_formatting)) {
                        //US
                        mProfileItems.add(getUSFormattedMobileProfileItem());
                    } else {
                        //custom/other
                        mProfileItems.add(getMobileProfileItem());
                    }
                }
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_email))) {
                mProfileItems.add(new EmailProfileItem(
                        mFragment,
                        R.string.event_profile_email,
                        R.string.profile_item_email_name,
                        getResources().getBoolean(R.bool.enable_email_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_birthday))) {
                mProfileItems.add(new BirthdayProfileItem(
                        mFragment,
                        R.string.event_profile_birthday,
                        R.string.profile_item_birthday_name,
                        getResources().getBoolean(R.bool.enable_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_id))) {
                mProfileItems.add(new IDProfileItem(
                        mFragment,
                        R.string.event_profile_id,
                        R.string.profile_item_id_name,
                        getResources().getBoolean(R.bool.enable_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_token))) {
                mProfileItems.add(getTokenProfileItem());
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_zip_code))) {
                mProfileItems.add(getZipCodeProfileItem());
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_group_id))) {

                // editable Group ID row
                if (mActivity.getResources().getBoolean(2131034320)) {
                    // The two flag checks are independent: with both set this key adds two Group
                    // ID rows, and with neither set it adds none.
                    mProfileItems.add(
                            new GroupIdProfileItem(mFragment,
                                    R.string.event_profile_group_id,
                                    R.string.profile_item_groupid_name,
                                    getResources().getBoolean(R.bool.enable_edit),
                                    null,
                                    mProfileRowsLayout,
                                    null,
                                    mActivity));
                }
                // read-only Group ID row
                if (mActivity.getResources().getBoolean(2131034321)){
                    mProfileItems.add(
                            new GroupIdProfileItem(mFragment,
                                    R.string.event_profile_group_id,
                                    R.string.profile_item_groupid_name,
                                    false,
                                    null,
                                    mProfileRowsLayout,
                                    null,
                                    mActivity));

                }
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_policyNumber))) {
                // The same pattern as Group ID: the pay-by-mile row is editable according to
                // enable_group_id_edit, the pay-as-you-drive row is read-only, and both rows
                // appear when both flags are set.
                if (mActivity.getResources().getBoolean(R.bool.use_pay_by_mile_for_policy_number)) {
                    mProfileItems.add(
                            new PolicyNumberProfileItem(mFragment,
                                    R.string.event_profile_policyNumber,
                                    R.string.profile_item_policyNumber_name,
                                    getResources().getBoolean(R.bool.enable_group_id_edit),
                                    null,
                                    mProfileRowsLayout,
                                    null,
                                    mActivity));
                }
                if (mActivity.getResources().getBoolean(R.bool.use_pay_as_you_drive_for_policy_number)) {
                    mProfileItems.add(
                            new PolicyNumberProfileItem(mFragment,
                                    R.string.event_profile_policyNumber,
                                    R.string.profile_item_policyNumber_name,
                                    false,
                                    null,
                                    mProfileRowsLayout,
                                    null,
                                    mActivity));
                }
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_localChapter))) {
                mProfileItems.add(new LocalChapterProfileItem(
                        mFragment,
                        R.string.event_profile_localChapter,
                        R.string.profile_item_local_chapter_name,
                        getResources().getBoolean(R.bool.enable_edit),
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_customer_Key))) {
                // Customer key, activation code and fleet name rows are built with editing
                // switched off.
                mProfileItems.add(new CustomerKeyProfileItem(
                        mFragment,
                        R.string.event_profile_customer_Key,
                        R.string.profile_item_customer_key,
                        false,
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_activation_code))) {
                // The same string resource is passed both as the key and as the label.
                mProfileItems.add(new ActivationCodeProfileItem(
                        mFragment,
                        R.string.event_profile_activation_code,
                        R.string.event_profile_activation_code,
                        false,
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            } else if (item.equals(mActivity.getResources().getString(R.string.event_profile_fleet_name))) {
                mProfileItems.add(new FleetNameProfileItem(
                        mFragment,
                        R.string.event_profile_fleet_name,
                        R.string.event_profile_fleet_name,
                        false,
                        null,
                        mProfileRowsLayout,
                        null,
                        mActivity));
            }
        }
    }

    /**
     * Rebuilds the whole view; it clears the row container and makes a new item list so that a
     * repeated call does not append duplicate rows. The header and achievements card are set up
     * first, then the rows, and the divider is removed last because it needs the finished list.
     */
    public void configureUI() {

        mProfileRowsLayout = mFragmentView.findViewById(R.id.profile_rows_layout);
        mProfileRowsLayout.removeAllViews();
        mProfileItems = new ArrayList<ProfileItem>();

        // A new manager is created on each call, so the pause and resume calls go to the card
        // built here.
        achievementsCardManager = new AchievementsCardManager(true);
        profileHeaderLayout = mFragmentView.findViewById(R.id.profile_header);
        mHeader = mFragmentView.findViewById(R.id.header_profile);

        mProfilePic = mFragmentView.findViewById(R.id.photo_imageview);

        // Profile photo
        if (mIsPhotoEnabled) {

            final ImageView recyclePhotoButton = mFragmentView.findViewById(R.id.recycle_photo);
            // Whether the recycle button for deleting the photo is offered comes from
            // ConfigUtils.isConfigEnabled, given a config key and a boolean resource.
            mPhotoHandler.photoInit(mProfilePic, recyclePhotoButton,
                    ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.config_profile_photo_recycle_bin), R.bool.profile_photo_delete_enabled));
            mPhotoHandler.setDefaultPhoto(R.drawable.profile_pic_dw);
            // Tied to the view's lifecycle owner, so each profile that DataCache publishes here
            // updates the photo while the view exists.
            DataCache.get().currentProfile.observe(mFragment.getViewLifecycleOwner(),
                    (profile) -> {
                        updateProfilePhoto(profile);
                    });

        } else {
            // With photos disabled the whole header view is hidden, not just the image.
            mHeader.setVisibility(View.GONE);
        }

        if (!mBadgesEnabled) {
            CLog.v(TAG, "Hiding achievements in semi-live mode");
        } else {
            // The manager inflates the card into the header; its content gets a white-grey
            // background before it is added.
            View achievementItem = achievementsCardManager.onActivityCreated(this, profileHeaderLayout);
            LinearLayout achievementsContent = achievementItem.findViewById(R.id.achievements_content);
            achievementsContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white_grey));
            profileHeaderLayout.addView(achievementItem);
        }

        // Rows are added only after the header, and the last-row divider can only be removed once
        // every row exists.
        addProfileItems();
        removeItemDividerForLastProfileItem();
    }

    /**
     * Plain mobile row; it shares the edit_mobile_phone flag with the US-formatted and
     * international variants.
     */
    public MobileProfileItem getMobileProfileItem() {
        return new MobileProfileItem(mFragment,
                R.string.event_profile_mobile_phone,
                R.string.profile_item_mobileNumber_name,
                getResources().getBoolean(R.bool.edit_mobile_phone),
                null,
                mProfileRowsLayout,
                null,
                mActivity);
    }

    /**
     * Token row, read-only, labelled with the customer-key string.
     */
    public RegTokenProfileItem getTokenProfileItem() {
        return new RegTokenProfileItem(
                mFragment,
                2131888034,
                R.string.profile_item_customer_key,
                false,
                null,
                mProfileRowsLayout,
                null,
                mActivity);
    }

    public USFormattedMobileProfileItem getUSFormattedMobileProfileItem() {
        return new USFormattedMobileProfileItem(
                mFragment,
                R.string.event_profile_mobile_phone,
                R.string.profile_item_mobileNumber_name,
                getResources().getBoolean(R.bool.edit_mobile_phone),
                null,
                mProfileRowsLayout,
                null,
                mActivity);
    }

    /**
     * Editability of the zip code row comes from its own flag, enable_zip_code_edit.
     */
    public ZipCodeProfileItem getZipCodeProfileItem() {
        return new ZipCodeProfileItem(mFragment,
                R.string.event_profile_zip_code,
                R.string.profile_item_zip_code_name,
                getResources().getBoolean(R.bool.enable_zip_code_edit),
                null,
                mProfileRowsLayout,
                null,
                mActivity);
    }

    /**
     * The event's content is only logged; any PermissionGranted event opens the photo handler's
     * image-choice dialog.
     */
    public void handlePermissionGranted(PermissionGranted event){
        CLog.v(TAG, "onPermissionGranted " + event);
        if (mPhotoHandler != null) {
            mPhotoHandler.showImageIntentDialog();
        }
    }

    /**
     * Cached responses are skipped. A 200 with a null URL means the photo was deleted: a success
     * toast is shown and the handler gets null. A 200 with a URL shows the new photo. Any other
     * code shows a failure toast and leaves the image as it was.
     */
    public void handleProfilePhotoChanged(ProfilePhotoResponse response) {
        CLog.v(TAG, "onProfilePhotoChanged " + response);
        if (response.isCached()) {
            CLog.e(TAG, "onProfilePhotoChanged: not loading cached");
        } else if (response.httpCode == 200) {
            if (response.photoUrl == null) {
                mActivity.toast(TAG, getString(R.string.profile_photo_delete_success), Toast.LENGTH_LONG);
            }
            mPhotoHandler.setProfilePhotoImage(response.photoUrl);
        } else {
            toast(TAG, getString(R.string.profile_photo_failed_to_update), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The badge flag has to be set before configureUI, which branches on it and creates the
        // manager that onResume then uses.
        mBadgesEnabled = ConfigUtils.shouldEnableBadges(mActivity);
        configureUI();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the handler's state so that the restore in onCreate can recover it after
        // recreation.
        mPhotoHandler.onSaveInstanceState(outState);
    }

    /**
     * A profile without isSuccess is ignored entirely, leaving the cache, rows and photo
     * unchanged. A successful profile is posted to DataCache and set on every row. Then, if photos
     * are enabled, a non-null URL is loaded with Picasso and fitted to the image view's size. A
     * null URL keeps the current image, but the view is still made visible.
     */
    public void processProfileChanges(Profile pr) {
        CLog.d(TAG, "onProfileChanged: " + pr);

        if (pr.isSuccess) {
            DataCache.get().post(pr);
            for (ProfileItem ri : mProfileItems) {
                ri.set(pr);

            }
            if (mIsPhotoEnabled) {
                if (pr.photoUrl != null) {
                    RequestCreator req = Picasso.with(mActivity).load(pr.photoUrl);
                    // The TAG tag groups these requests so Picasso can pause or cancel them
                    // together by tag.
                    req.tag(TAG);
                    req.fit();
                    req.into(mProfilePic);
                }
                mProfilePic.setVisibility(View.VISIBLE);
            } else {
                mProfilePic.setVisibility(View.GONE);
            }
        }
    }

    // Static entry point used by FragmentObserver
    static void onProfileLoaded(ProfileFragment fragment, Profile profile) {
        // Gives package-level callers access to the private updateProfilePhoto.
        fragment.updateProfilePhoto(profile);
    }
}
