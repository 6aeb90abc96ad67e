/*
 * Handles an auto-login link. The Uri is passed in as an argument, and onActivityCreated reads the
 * email and auth code from its query string and sends them to UserManager.authenticatePin. A
 * missing argument, missing Uri, missing parameter or an auth error each show ErrorDialogFragment,
 * and closing that dialog switches the activity to WelcomeFragment. The action bar is hidden while
 * this screen is resumed and shown again when it pauses.
 */
package com.talvario.drivewell.app;

import androidx.appcompat.app.AlertDialog;
import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.CoreProfile;

import java.net.HttpURLConnection;

public class AutoLoginFragment extends DwFragment {

    public static final String TAG = "AutoLoginFragment";
    public static final String DATA = "data";
    public static final String EMAIL="email";
    public static final String AUTH_CODE="auth_code";


    @Override
    public void onPause() {
        super.onPause();
        // Restores the action bar that onResume hid.
        mActivity.getSupportActionBar().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.getSupportActionBar().hide();
    }

    // default constructor required for recreating lost fragments
    public AutoLoginFragment() {
        // Set in the no-argument constructor so a fragment recreated by the system gets the same
        // layout as one from newInstance.
        mLayoutResId = R.layout.fragment_autologin;
    }

    public static AutoLoginFragment newInstance(Uri data) {

        AutoLoginFragment fragment = new AutoLoginFragment();

        Bundle args = new Bundle();
        // Kept in the arguments so the link survives fragment recreation.
        args.putParcelable(DATA, data);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static so the framework can recreate it with its no-argument constructor.
     */
    public static class ErrorDialogFragment extends DialogFragment {

        public static final String TAG = "ErrorDialogFragment";

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.error_auto_login);
            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dismiss();
                        }
                    });
            // Create the dialog and return it
            return builder.create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // On dismissal, for example after OK, the host activity is cast to DwApp and sent to
            // the welcome screen, so this dialog must be shown from a DwApp activity.
            super.onDismiss(dialog);
            ((DwApp) getActivity()).showFragment("WelcomeFragment");
        }
    }

    private void showErrorMessage() {
        DialogFragment error = new ErrorDialogFragment();
        // Uses getFragmentManager, which is the fragment's parent manager.
        error.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Bundle args = getArguments();

        if (args != null) {
            Uri data = args.getParcelable(DATA);

            if (data != null) {
                // Each parameter is looked up under its lower-case name first, then under the
                // upper-case form ("EMAIL", "AUTH_CODE").
                String email = data.getQueryParameter(EMAIL);
                if (email == null)
                    email = data.getQueryParameter(EMAIL.toUpperCase());
                String code = data.getQueryParameter(AUTH_CODE);
                if (code == null)
                    code = data.getQueryParameter(AUTH_CODE.toUpperCase());
                if (email != null && code != null) {
                    CLog.i(TAG, "Auto login");
                    // Only the error path has a visible effect here; onNext ignores the response.
                    UserManager.get(requireContext()).authenticatePin(new AuthPinRequest(code).withEmail(email),
                            new Observer<AuthPinResponse<CoreProfile>>() {
                        private Disposable disposable = null;
                        @Override
                        public void onNext(AuthPinResponse<CoreProfile> DwCoreProfileAuthPinResponse) {
                        }

                        @Override
                        public void onError(Throwable error) {
                            showErrorMessage();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }
                        // Disposes the subscription once the call completes.
                        @Override
                        public void onComplete() {
                            disposable.dispose();
                            disposable = null;
                        }
                    });
                }
                else {
                    showErrorMessage();
                    CLog.w(TAG, "Auto login: missing parameters");
                }
            }
            else {
                CLog.w(TAG, "Auto login: missing data");
                showErrorMessage();
            }
        }
        else {
            CLog.w(TAG, "Auto login: null arguments");
            showErrorMessage();
        }
    }

    @Subscribe
    public void onAuthPinResponse(AuthPinResponse response) {
        CLog.w(TAG, "onAuthPinResponse " + response);
        // Any status other than HTTP_OK shows the error dialog; a success response only gets
        // logged.
        if (response.httpCode != HttpURLConnection.HTTP_OK) {
            showErrorMessage();
        }
    }
}
