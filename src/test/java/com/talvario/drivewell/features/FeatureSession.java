package com.talvario.drivewell.features;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import backend.BackendCalls;
import backend.BackendServer;

import com.google.gson.reflect.TypeToken;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.DwApplication_HiltComponents;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RequestPinRequest;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper for the feature tests: the app (its DwApplication) signed in at the backend stand-in
 * the way the sign-in screens do it, and view models taken from the app's own Hilt graph.
 */
public final class FeatureSession {
    private FeatureSession() {
    }

    /** login_step1 and login_step2 through the SDK's UserManager, then the profile into DataCache as DwApp posts it. */
    public static Profile signIn(BackendServer backend, String mobile) throws Exception {
        DwApplication app = (DwApplication) RuntimeEnvironment.getApplication();
        if (UserManager.get(app).isAuthenticated()) {
            // a sign-in left from an earlier test class (the SDK's state outlives the Application)
            UserManager.get(app).deauthorizeLocal();
            await(() -> !UserManager.get(app).isAuthenticated());
        }
        AtomicReference<Object> pin = new AtomicReference<>();
        UserManager.get(app).requestPin(RequestPinRequest.withMobile(mobile), observer(pin));
        await(pin::get);
        AtomicReference<Object> auth = new AtomicReference<>();
        UserManager.get(app).authenticatePin(new AuthPinRequest(backend.pinFor(mobile)).withMobile(mobile), observer(auth));
        Object answer = await(auth::get);
        // UserManager mirrors the session state on the main thread: wait for the mirror
        assertTrue("not signed in: " + answer, BackendCalls.awaitAuthenticated(UserManager.get(app), true));
        AtomicReference<Object> profile = new AtomicReference<>();
        UserManager.get(app).getProfile(new TypeToken<Profile>() {
        }.getType(), observer(profile));
        Profile p = (Profile) await(profile::get);
        DataCache.get().post(p);
        return p;
    }

    /** A view model as a screen of the app gets it: from the ViewModel component of the app's Hilt graph. */
    public static <T extends ViewModel> T viewModel(Class<T> type) {
        DwApplication app = (DwApplication) RuntimeEnvironment.getApplication();
        DwApplication_HiltComponents.SingletonC singleton = (DwApplication_HiltComponents.SingletonC) app.generatedComponent();
        Activity host = Robolectric.buildActivity(Activity.class).get();
        DwApplication_HiltComponents.ActivityC activityC = (DwApplication_HiltComponents.ActivityC)
                ((DwApplication_HiltComponents.ActivityRetainedC) singleton.retainedComponentBuilder()
                        .savedStateHandleHolder(new SavedStateHandleHolder(null)).build())
                        .activityComponentBuilder().activity(host).build();
        HiltViewModelFactory.ViewModelFactoriesEntryPoint viewModels = (HiltViewModelFactory.ViewModelFactoriesEntryPoint)
                activityC.getViewModelComponentBuilder().savedStateHandle(new SavedStateHandle())
                        .viewModelLifecycle(new RetainedLifecycleImpl()).build();
        return type.cast(viewModels.getHiltViewModelMap().get(type).get());
    }

    /** Runs the main looper until the condition gives a value (not null, not false), at most 40 s. */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static Observer<Object> observer(AtomicReference<Object> out) {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                out.set(value);
            }

            @Override
            public void onError(Throwable e) {
                out.set(e);
            }

            @Override
            public void onComplete() {
                out.compareAndSet(null, "complete");
            }
        };
    }
}
