/*
 * Shows a dialog that asks for an email address and saves it into the user's profile on the
 * server. onCreateDialog builds the view and buttons and asks the account manager to load the
 * profile. onStart runs after the dialog is shown and replaces the positive button's click
 * handling, so the dialog stays open until the input passes validation. A valid tap takes the
 * cached current profile, sets its email and sends it through UserManager. Success shows a toast,
 * calls the optional onSuccess consumer and dismisses; a server error puts a message on the email
 * field instead.
 */
package com.talvario.drivewell.widgets;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppModelActivity;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.RX;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.Profile;

public class EmailDialog extends DialogFragment {
    public static final String TAG = "EmailDialog";
    public static final String PREF_USERNAME_DIALOG_SHOWN = "PREF_USERNAME_DIALOG_SHOWN";
    private TextView mEmailPrompt;
    private EditText mEmailView;
    private String mEmailPromptText;
    private String mPositiveButtonText;
    private String mNegativeButtonText;
    private AppModelActivity app;
    /**
     * Receives the same profile object whose email field was just changed, after the server
     * answers with a result; may be null.
     */
    private RX.Consumer<Profile> onSuccess;

    public EmailDialog() {

    }

    /**
     * Only the activity is set here. The prompt and button texts fall back to defaults, and
     * onSuccess stays null, so no callback is made after a successful update.
     */
    public static EmailDialog newInstance(AppModelActivity app) {
        EmailDialog f = new EmailDialog();
        f.app = app;
        return f;
    }

    /**
     * Any of the three texts may be null: the prompt then keeps the layout's own text, and the
     * buttons use txt_accept and txt_cancel.
     */
    public static EmailDialog newInstance(

            AppModelActivity app,
            String emailPromptText,
            String positiveButtonText,
            String negativeButtonText,
            RX.Consumer<Profile> onSuccess) {
        EmailDialog f = new EmailDialog();
        f.app = app;
        f.mEmailPromptText = emailPromptText;
        f.mPositiveButtonText = positiveButtonText;
        f.mNegativeButtonText = negativeButtonText;
        f.onSuccess = onSuccess;

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_email, null);
        mEmailPrompt = (TextView) v.findViewById(R.id.textView_emailPrompt);
        mEmailView = (EditText) v.findViewById(R.id.editText_email);

        if (mEmailPromptText != null) {
            mEmailPrompt.setText(mEmailPromptText);
        }

        // The app field is only set through newInstance; otherwise the hosting activity is used,
        // and this cast throws if it is not an AppModelActivity. onStart reads this field for the
        // button colors, so it must be set here first.
        if (app == null) {
            app = (AppModelActivity) getActivity();
        }

        // get the latest profile, then show the dialog
        app.getModel().getAccountManager().loadProfile();

        builder.setView(v);

        // The null listener is replaced in onStart by a listener set on the Button itself, which
        // does not close the dialog on its own, so invalid input leaves it open.
        if (mPositiveButtonText != null) {
            builder.setPositiveButton(mPositiveButtonText, null); // override listener
        } else {
            builder.setPositiveButton(R.string.txt_accept, null);
        }
        // Shared by both negative-button variants; cancel() closes the dialog as cancelled rather
        // than plainly dismissed.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };

        if (mNegativeButtonText != null) {
            builder.setNegativeButton(mNegativeButtonText, cancelListener);
        } else {
            builder.setNegativeButton(R.string.txt_cancel, cancelListener);
        }
        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.v(TAG, "onPause");
        // Bus registration lasts only while the fragment is resumed, so each onResume register is
        // paired with this unregister.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.v(TAG, "onResume");
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so getDialog and getButton below only return usable
        // buttons after this call.
        super.onStart();

        // Here's how to add a new behavior without subclassing.
        AlertDialog dialog = (AlertDialog) getDialog();
        TextView positiveButton = (TextView) dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        TextView negativeButton = (TextView) dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(ContextCompat.getColor(app, R.color.accent_color));
        negativeButton.setTextColor(ContextCompat.getColor(app, R.color.accent_color));

        // change the button's behavior
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String newEmail = mEmailView.getText().toString().trim();

                if (!Utils.isValidEmail(newEmail)) {
                    // Invalid input only marks the field with an error; nothing is sent and the
                    // dialog stays open.
                    mEmailView.setError(getApp(EmailDialog.this).getString(R.string.txt_invalid_email));
                } else {
                    // The observer is attached on every valid tap; currentProfile hands it one
                    // profile and then removes it, so each tap sends one update.
                    DataCache.get().currentProfile.observe(getApp(EmailDialog.this), profile -> {

                        // The cached profile object is changed in place, and that same object is
                        // later passed to onSuccess.
                        profile.email = newEmail;

                        // Only onNext closes the dialog, so after an error the user can correct
                        // the address and tap again.
                        UserManager.get(getContext()).setProfile(profile, new Observer<CoreProfile>() {
                            private Disposable disposable = null;

                            @Override
                            public void onNext(CoreProfile coreProfile) {
                                Toast.makeText(getApp(EmailDialog.this), R.string.txt_Profile_Updated, Toast.LENGTH_SHORT).show();
                                if (EmailDialog.getOnSuccess(EmailDialog.this) != null) {
                                    EmailDialog.getOnSuccess(EmailDialog.this).accept(profile);
                                }
                                EmailDialog.this.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                // Releases the disposable kept in onSubscribe once the update
                                // stream ends.
                                disposable.dispose();
                                disposable = null;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only AppServerResponseException reaches the field: HTTP 400
                                // shows the invalid-email text and any other code the generic
                                // error text. Other exception types leave the field unchanged.
                                if (e instanceof AppServerResponseException) {
                                    AppServerResponseException ase = (AppServerResponseException) e;
                                    CLog.e(TAG, "SetProfileError " + ase);
                                    if (ase.httpCode == 400) {
                                        EmailDialog.getEmailView(EmailDialog.this).setError(getApp(EmailDialog.this).getString(R.string.txt_invalid_email));
                                    } else {
                                        EmailDialog.getEmailView(EmailDialog.this).setError(getApp(EmailDialog.this).getString(R.string.txt_error_setting_info));
                                    }
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                this.disposable = disposable;
                            }
                        });
                    });
                }
            }
        });
    }


    /**
     * These static accessors let the anonymous listeners above reach the dialog's fields through
     * EmailDialog.this.
     */
    public static AppModelActivity getApp(EmailDialog self) {
        return self.app;
    }

    public static EditText getEmailView(EmailDialog self) {
        return self.mEmailView;
    }

    public static RX.Consumer getOnSuccess(EmailDialog self) {
        return self.onSuccess;
    }
}
