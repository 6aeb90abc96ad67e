/*
 * Shows either a support web page or an email form for contacting support, chosen in onCreate from
 * the feedback-source argument and from whether the "SUPPORT_PAGE" marketing material has HTML.
 * onActivityCreated then loads that page, or sets mSupportPage to null and wires the form's
 * listeners. From then on, mSupportPage == null means form mode for onPause, onResume and the menu
 * callbacks. The single done menu item either hides the keyboard or sends the message, depending
 * on editTextFocused, which isKeyboardVisible maintains. Sending posts an EmailSupportRequest
 * through PassThruRequester; a missing email, when validation is required, is first collected with
 * EmailDialog.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.drivewell.widgets.EmailDialog;
import com.talvario.drivewell.widgets.PreImeEditText;
import com.talvario.sdk.CLog;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.EmailSupportRequest;
import com.talvario.sdk.types.EmailSupportResponse;
import com.talvario.sdk.types.Profile;

public class ContactUsByEmailFragment extends DwFragment {
    public static final String TAG = "ContactUsByEmailFragment";
    /**
     * Bundle key under which newInstance stores the FeedbackSource; it is read back in onCreate
     * and again in sendEmailToSupport.
     */
    static final String ARG_SOURCE = "source";
    /**
     * True while the body field is assumed to have the keyboard up; onOptionsItemSelected uses it
     * to choose between hiding the keyboard and sending.
     */
    boolean editTextFocused = false;
    /**
     * Captured in onPrepareOptionsMenu and null until then, which is why isKeyboardVisible checks
     * it before swapping the icon.
     */
    MenuItem sendDoneItem;
    PreImeEditText emailBodyTextView;
    /**
     * After onActivityCreated this is non-null only while the web support page is displayed; null
     * means the email form is in use.
     */
    MarketingMaterial mSupportPage;
    /**
     * Loaded from R.bool.contact_us_send_email_enabled in onCreate; when false the form gets no
     * listeners and no menu.
     */
    boolean isSendingEnabled = true;
    private FeedbackSource mFeedbackSource;
    /**
     * Both analytics events stay null in the web help branch, so no screen or send analytics are
     * logged there.
     */
    private AppAnalyticsScreenDw viewAnalyticsEvent;
    private AppAnalyticsScreenDw actionAnalyticsEvent;

    public static ContactUsByEmailFragment newInstance(FeedbackSource source) {
        ContactUsByEmailFragment fragment = new ContactUsByEmailFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable argument so the source survives fragment recreation.
        args.putSerializable(ARG_SOURCE, source);
        fragment.setArguments(args);
        CLog.v(TAG, "ContactUsByEmailFragment newInstance");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the inherited mMarketing so the support page can be resolved; the layout choice
        // below depends on the result.
        mMarketing = MarketingMaterialsManager.get(mActivity);
        mSupportPage = mMarketing.resolve("SUPPORT_PAGE");
        mTitleResId = R.string.action_bar_title_contact_us;

        mFeedbackSource = (FeedbackSource) getArgumentValue(ARG_SOURCE);
        // Layout rules: FEEDBACK_POPUP uses the feedback layout; TRIAL_EXPIRED, or no usable
        // support HTML, uses the contact form; anything else uses the help web page. For example,
        // TRIAL_EXPIRED with valid HTML still gets the form.
        if (mFeedbackSource == FeedbackSource.FEEDBACK_POPUP) {
            mLayoutResId = R.layout.fragment_feedback;
            mTitleResId = R.string.feedback_title;
            viewAnalyticsEvent = AppAnalyticsScreenDw.CONTACT_US_FEEDBACK;
            actionAnalyticsEvent = AppAnalyticsScreenDw.CONTACT_US_FEEDBACK_SEND;
        } else if (mFeedbackSource == FeedbackSource.TRIAL_EXPIRED
                || mSupportPage == null || TextUtils.isEmpty(mSupportPage.getHtml())) {
            mLayoutResId = R.layout.fragment_contact_us;
            viewAnalyticsEvent = AppAnalyticsScreenDw.CONTACT_US_HELP;
            actionAnalyticsEvent = AppAnalyticsScreenDw.CONTACT_US_HELP_SEND;
        } else {
            mLayoutResId = R.layout.fragment_help;
        }
        // Read for every layout, but it only matters in form mode, because onActivityCreated
        // returns early when the web page is shown.
        isSendingEnabled = getResources().getBoolean(R.bool.contact_us_send_email_enabled);
    }

    @Override
    public void onPause() {
        super.onPause();
        // hide the keyboard only when the email form is shown
        if (mSupportPage == null) {
            hideSoftKeyboard();
        }
        // Paired with the true call in onResume, so visibility is logged as on and off around the
        // pause.
        if (viewAnalyticsEvent != null) {
            analyticsLogger.logAnalytics(viewAnalyticsEvent, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSupportPage == null) {
            // The keyboard was hidden in onPause, so on resume the tracked state and the done icon
            // are reset to match.
            isKeyboardVisible(false);
        }
        if (viewAnalyticsEvent != null) {
            analyticsLogger.logAnalytics(viewAnalyticsEvent, true);
        }
    }

    /**
     * Records keyboard state rather than querying it: it sets editTextFocused and switches the
     * done item's icon between keyboard-hide and done.
     */
    private void isKeyboardVisible(boolean isVisible) {
        if (isVisible) {
            CLog.v(TAG, "Keyboard detected");
            editTextFocused = true;
            if (sendDoneItem != null) {
                sendDoneItem.setIcon(R.drawable.ic_keyboard_hide_white_24dp);
            }
        } else {
            CLog.v(TAG, "Keyboard hidden");
            editTextFocused = false;
            if (sendDoneItem != null) {
                sendDoneItem.setIcon(R.drawable.ic_menu_done);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Repeats onCreate's test with FEEDBACK_POPUP added, so a feedback popup also ends in form
        // mode even when support HTML exists; nulling mSupportPage here is what switches the rest
        // of the fragment to form mode.
        if (mFeedbackSource == FeedbackSource.TRIAL_EXPIRED
                || mFeedbackSource == FeedbackSource.FEEDBACK_POPUP
                || mSupportPage == null || TextUtils.isEmpty(mSupportPage.getHtml())) {
            mSupportPage = null;
        } else {
            DwWebView webView = mFragmentView.findViewById(R.id.supportWebview);
            String data = mSupportPage.getHtml();
            // The HTML is loaded inline as UTF-8 with an empty base URL.
            webView.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
        }

        if (mSupportPage != null) {
            // the support page is shown instead of the email form
            return;
        }

        if (!isSendingEnabled) {
            // sending is disabled, so the email form stays inactive
            return;
        }

        // The field is only looked up once form mode and sending are both confirmed; otherwise
        // emailBodyTextView stays null.
        emailBodyTextView = mFragmentView.findViewById(R.id.user_contact_body);
        emailBodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the body assumes the keyboard opens and turns the done item into a keyboard-hide
        // button.
        emailBodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isKeyboardVisible(true);
            }
        });
        // the keyboard's Done action marks the keyboard as hidden
        emailBodyTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isKeyboardVisible(false);
                }
                return false;
            }
        });
        emailBodyTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // tap to close keyboard
        final ViewGroup contactUs = mFragmentView.findViewById(R.id.user_contact_root);
        contactUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                hideSoftKeyboard();
                isKeyboardVisible(false);
            }
        });

    }

    /**
     * Invoked through the Otto bus when a KeyEvent is posted; it only resets the tracked keyboard
     * state.
     */
    @Subscribe
    public void onBackPressed(@SuppressWarnings("unused") final KeyEvent event) {
        // reset the keyboard state
        isKeyboardVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only form mode gets a menu.
        if (mSupportPage == null) {
            if (!isSendingEnabled) {
                // see onActivityCreated()
                return;
            }
            // A body field with input type TYPE_NULL is not editable, so no send menu is inflated;
            // this relies on onActivityCreated having assigned emailBodyTextView first.
            if (emailBodyTextView.getInputType() != InputType.TYPE_NULL) {
                inflater.inflate(R.menu.fragment_contact_us, menu);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (mSupportPage == null) {
            // Cached so isKeyboardVisible can later swap its icon.
            sendDoneItem = menu.findItem(R.id.action_done);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item acts as two buttons. While the keyboard is tracked as up, it only hides it;
        // otherwise it logs the send event and sends using the stored user email.
        if (item.getItemId() == R.id.action_done) {
            if (editTextFocused) {
                hideSoftKeyboard();
                isKeyboardVisible(false);
            } else {
                if (actionAnalyticsEvent != null && viewAnalyticsEvent != null) {
                    analyticsLogger.logEvent(viewAnalyticsEvent, actionAnalyticsEvent);
                }
                sendEmailToSupport(UserManager.get(mActivity).getUserEmail());
            }
        }
        // Delegates to super even when the item was handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in order (body exists, body non-empty, email present when required), and each
     * failure returns before any network call.
     */
    private void sendEmailToSupport(String email) {
        Editable user_contact_body = emailBodyTextView.getText();
        if (user_contact_body == null) {
            // not ready yet
            CLog.e(TAG, "emailBodyTextView is not set yet");
            return;
        }
        int msgLength = user_contact_body.length();
        if (msgLength == 0) {
            // need a message
            CLog.e(TAG, "email body is empty");
            Toast.makeText(mActivity, getString(R.string.contact_us_message_invalid), Toast.LENGTH_SHORT).show();
            return;
        }
        // With a null email and ConfigUtils requiring one, EmailDialog collects it and calls back
        // into this method with the profile's email.
        if (((String) null) == email && ConfigUtils.shouldValidateEmailToSendSupport(mActivity)) {
            // missing email
            CLog.e(TAG, "User doesn't have an email. Requesting to set an email");
            showEmailDialog();
            return;
        }
        String msgBody = user_contact_body.toString();
        // Tags the message with its origin; for example, body "Hi" with a source gives "Hi
        // \n\nsource=" followed by the source's string form.
        FeedbackSource source = (FeedbackSource) getArgumentValue(ARG_SOURCE);
        if (source != null) {
            msgBody += " \n\nsource=" + source;
        }
        EmailSupportRequest req = new EmailSupportRequest(msgBody, UserManager.get(requireContext()).getUserEmail());

        PassThruRequester passThruRequester = PassThruRequester.get(mActivity);
        // onNext shows the confirmation and onError shows an error dialog built from the listed
        // strings; onComplete and onSubscribe do nothing, so the Disposable is not kept.
        passThruRequester.post("/mobile/v3/email_support", req, EmailSupportRequest.class, EmailSupportResponse.class, new Observer<EmailSupportResponse>() {
            @Override
            public void onNext(EmailSupportResponse emailSupportResponse) {
                onEmailSupportResponse(emailSupportResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorCodeToErrorMessage.showErrorInDialog(mActivity, throwable, TAG,
                        2130903044,
                        R.string.email_updated_fail_authentication_title,
                        R.string.email_updated_fail_authentication_message,
                        R.string.email_updated_fail_authentication_positive
                );
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * The dialog's callback receives a Profile; a non-null email retries the send, and a null one
     * is only logged.
     */
    private void showEmailDialog() {
        String title = getString(R.string.ph_enter_your_email);
        EmailDialog.newInstance(mActivity, title, null,
                getString(R.string.cancel_text), (Profile profile) -> {
                    if (profile.email != null) {
                        sendEmailToSupport(profile.email);
                    } else {
                        CLog.e(TAG, "Email is null");
                    }
                }).show(mActivity.getFragmentManager(), TAG);
    }

    /**
     * Success handler: the OK button pops the back stack, leaving the screen, and the popup's
     * appearance is logged under the view event when there is one.
     */
    public void onEmailSupportResponse(EmailSupportResponse response) {
        CLog.v(TAG, "onEmailSupportResponse " + response);
        // Show a dialog to confirm the result
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.contact_us_valid_title).setMessage(R.string.contact_us_valid_message)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> mActivity.popBackStack(false));
        AlertDialog dialog = builder.create();
        dialog.show();
        if (viewAnalyticsEvent != null) {
            mActivity.getAnalyticsLogger().logCustomEvent(viewAnalyticsEvent,
                    "popup_appear", AppAnalyticsScreenDw.APP_FEEDBACK_SUCCESS_POPUP, null);
        }
    }

    /**
     * Static form of the EmailDialog callback, applying the same null-email check to a given
     * fragment.
     */
    static void onProfileLoaded(ContactUsByEmailFragment fragment, Profile profile) {
        if (profile.email != null) {
            fragment.sendEmailToSupport(profile.email);
        } else {
            CLog.e(TAG, "Email is null");
        }
    }

    // Static entry point used by DialogClickDispatcher
    static void onSupportDialogClick(ContactUsByEmailFragment fragment, android.content.DialogInterface dialog, int which) {
        // The dialog and button index are ignored; any click just pops the back stack.
        fragment.mActivity.popBackStack(false);
    }
}
