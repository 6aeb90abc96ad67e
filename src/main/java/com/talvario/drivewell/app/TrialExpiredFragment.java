/*
 * Shows the trial-expired screen with a contact-us button and an optional call-to-action button
 * that subclasses can fill in. While resumed and authenticated, it listens for profile events on
 * the bus and also fetches the profile once through UserManager. When a profile arrives and the
 * activity reports zero or more days remaining, it pops the back stack and shows the tab screen.
 * onPause undoes the resume work by disposing any pending profile request and unregistering from
 * the bus.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.view.View;

import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.Profile;

public class TrialExpiredFragment extends DwFragment {

    public static final String TAG = "TrialExpiredFragment";
    /**
     * Bus listener created once in onCreate, so the same instance is registered in onResume and
     * unregistered in onPause.
     */
    private Subscriber mSubscriber;
    /**
     * Subscription of the profile request in flight; it is set in onSubscribe and cleared on
     * completion or pause.
     */
    private Disposable profileChangeDisposable = null;

    public class Subscriber {
        @Subscribe
        public void onProfileLoaded(Profile profile) {
            // Only successful or cached profiles are checked; a day count of 0 still counts as an
            // active trial.
            if (profile.isSuccess || profile.isCached()) {
                int daysRemainingInTrial = mActivity.getDaysRemainingInTrial();
                if (daysRemainingInTrial >= 0) {
                    CLog.i(TAG, "Trial no longer expired");
                    mActivity.popBackStack(true);
                    mActivity.showFragment("TabFragment");
                }
                else {
                    CLog.d(TAG, "Trial still expired");
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_trial_expired;
        mTitleResId = R.string.title_trial_expired;
        mSubscriber = new Subscriber();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause does nothing for unauthenticated users, matching onResume, which registered
        // nothing in that case.
        if (!mModel.isAuthenticated()) {
            CLog.v(TAG, "not authenticated");
            return;
        }

        if (profileChangeDisposable != null) {
            profileChangeDisposable.dispose();
            profileChangeDisposable = null;
        }

        BusProvider.getInstance().unregister(mSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mModel.isAuthenticated()) {
            CLog.v(TAG, "not authenticated");
            return;
        }

        BusProvider.getInstance().register(mSubscriber);

        fetchProfile();
    }

    private void fetchProfile() {
        Observer profileObserver = new Observer<Profile>() {

            @Override
            public void onNext(Profile profile) {
                    // Unlike the bus handler, this observer checks the days remaining for every
                    // emitted profile without looking at its success or cache flags.
                    int daysRemainingInTrial = mActivity.getDaysRemainingInTrial();
                    if (daysRemainingInTrial >= 0) {
                        CLog.i(TAG, "Trial no longer expired");
                        mActivity.popBackStack(true);
                        mActivity.showFragment("TabFragment");
                    } else {
                        CLog.d(TAG, "Trial still expired");
                    }
            }
            @Override
            public void onComplete() {
                    getProfileChangeDisposable(TrialExpiredFragment.this).dispose();
                    setProfileChangeDisposable(TrialExpiredFragment.this, null);
            }

            @Override
            public void onError(Throwable e) {
                    CLog.e(TAG, "GetProfileResponse " + e.toString());
            }
            @Override
            public void onSubscribe(Disposable disposable) {
                    setProfileChangeDisposable(TrialExpiredFragment.this, disposable);
            }
        };

        UserManager userManager = UserManager.get(requireContext());
        userManager.getProfile(Profile.class, profileObserver);
    }

    public static TrialExpiredFragment newInstance() {
        TrialExpiredFragment fragment = new TrialExpiredFragment();
        CLog.v(TAG, "TrialExpiredFragment newInstance");
        return fragment;
    }

    public static Disposable getProfileChangeDisposable(TrialExpiredFragment mFragment) {
        return mFragment.profileChangeDisposable;
    }

    public static void setProfileChangeDisposable(TrialExpiredFragment mFragment, Disposable profileChangeDisposable) {
        mFragment.profileChangeDisposable = profileChangeDisposable;
    }

    /**
     * The default call to action only logs an error when a subclass has not overridden it.
     */
    public void callToAction() {
        CLog.e(TAG, "callToAction not overridden");
    }

    public void configureUI() {
        View supportButton = mFragmentView.findViewById(R.id.button_contact_us);
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.showFragment("ContactUsByEmailFragment", ContactUsByEmailFragment.newInstance(FeedbackSource.TRIAL_EXPIRED));
            }
        });

        // The learn-more button is optional in the layout; setupCallToAction runs and the click
        // handler is attached only when the button exists.
        View callToActionButton = mFragmentView.findViewById(R.id.button_learn_more);
        if (callToActionButton != null) {
            setupCallToAction();
            callToActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callToAction();
                }
            });
        }
    }

    // Hook for subclasses; does nothing by default
    public void setupCallToAction() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        configureUI();
    }
}
