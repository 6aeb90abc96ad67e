/*
 * Turns app server error responses into user-visible text, shown either in a banner (a parent view
 * and two text views) or in an alert dialog. Every path sends the error through
 * convertErrorCodeToErrorMessage, which picks an index into a string-array resource from the error
 * code and any conflict fields. When no entry matches, a single default string resource is used
 * instead. Dialogs come from createErrorDialog, whose only button cancels the dialog.
 */
package com.talvario.drivewell.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseException;

import java.util.List;

/**
 * Maps app server error codes to localized messages and shows them in dialogs or banners.
 *
 * @param <T> the response type
 */
public class ErrorCodeToErrorMessage<T extends AppServerResponse> {
    public final String TAG;

    public ErrorCodeToErrorMessage(String tag) {
        TAG = tag;
    }

    /**
     * The primary and secondary arrays are indexed by the same resolved code, so their entries
     * must line up slot by slot. When the primary lookup yields no text, only the default string
     * is shown and the secondary view is hidden.
     */
    public void showError(Context context, T errorResp, ViewGroup parent,
                          final TextView errorTextSecondary, final TextView errorText, int arrayId, int errorString, int arrayIdSecondary, boolean isSignUp) {
        CLog.v(TAG, "ErrorReq " + errorResp);

        // An httpCode of -1 skips the code lookup entirely.
        if (errorResp.httpCode == -1) {
            final String errorMsg = context.getString(errorString);
            errorText.setText(errorMsg);
            parent.setVisibility(View.VISIBLE);
            errorTextSecondary.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else {
            Spanned errorSpanned = convertErrorCodeToErrorMessage(TAG, errorResp.errorResult, context.getResources().getStringArray(arrayId));
            String errorMsg = errorSpanned == null ? null : errorSpanned.toString();
            Spanned errorSpannedSecondary = convertErrorCodeToErrorMessage(TAG, errorResp.errorResult, context.getResources().getStringArray(arrayIdSecondary));
            // A missing secondary entry becomes empty text, while a missing primary entry leads to
            // the default branch below.
            String errorMsgSecondary = errorSpannedSecondary == null ? "" : errorSpannedSecondary.toString();
            // During sign-up, ACCOUNT_NOT_FOUND replaces both lines with the same sign-up message,
            // whatever the arrays gave.
            if (errorResp.errorResult != null
                    && errorResp.errorResult.errorCode.equals(AppServerErrorCode.ACCOUNT_NOT_FOUND) && isSignUp) {
                errorMsg = context.getString(R.string.signUpAccountNotFoundError);
                errorMsgSecondary = context.getString(R.string.signUpAccountNotFoundError);
            }
            if (errorMsg != null && !errorMsg.isEmpty()) {
                errorText.setText(errorMsg);
                parent.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.VISIBLE);
                errorTextSecondary.setVisibility(View.VISIBLE);
                errorTextSecondary.setText(errorMsgSecondary);
            } else {
                final String errorMsgDefault = context.getString(errorString);
                errorText.setText(errorMsgDefault);
                parent.setVisibility(View.VISIBLE);
                errorTextSecondary.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dialog form of showError: the array is consulted unless httpCode is -1, and the default
     * string, parsed as HTML, covers both that case and an unmatched code.
     */
    public void showErrorInDialog(Context context, T errorReq, int msgArailId, int okButton, int title, int errorString) {
        CLog.v(TAG, "ErrorReq " + errorReq);

        Spanned errorMessage = null;
        if (errorReq.httpCode == -1) {
            errorMessage = Html.fromHtml(context.getString(errorString));
        } else {
            errorMessage = convertErrorCodeToErrorMessage(TAG, errorReq.errorResult, context.getResources().getStringArray(msgArailId));
            if (errorMessage == null) {
                errorMessage = Html.fromHtml(context.getString(errorString));
            }
        }

        createErrorDialog(context, errorMessage, okButton, title)
                .show();
    }

    /**
     * Accepts any Throwable, but only an AppServerResponseException is looked up; any other type
     * is logged and shown with the default string.
     */
    public static void showErrorInDialog(Context context, Throwable throwable,
                                         String tag, int msgArailId, int okButton, int title, int errorString) {
        Spanned errorMessage = null;
        if (throwable instanceof AppServerResponseException) {
            AppServerResponseException errorReq = (AppServerResponseException) throwable;
            CLog.v(tag, "ErrorReq " + errorReq);

            errorMessage = convertErrorCodeToErrorMessage(tag, errorReq, context.getResources().getStringArray(msgArailId));
            if (errorMessage == null) {
                errorMessage = Html.fromHtml(context.getString(errorString));
            }
        } else {
            CLog.i(tag, "Expected AppServerResponseException but got " + throwable.getClass());
            errorMessage = Html.fromHtml(context.getString(errorString));
        }

        createErrorDialog(context, errorMessage, okButton, title)
                .show();
    }

    /**
     * Has the dialog-listener signature so callers can attach it to their own dialogs; it only
     * cancels the dialog.
     */
    public static void onCancelClicked(DialogInterface dialog, int id) {
        cancelDialog(dialog, id);
    }

    /**
     * Returns the HTML-parsed entry at the resolved index, or null for a null error or an index
     * outside 1 to errors.length - 1. Index 0 is never returned, so slot 0 of an array is never
     * shown.
     */
    private static Spanned convertErrorCodeToErrorMessage(String tag, AppServerResponseException errorResult, String[] errors) {
        int errorCode = -1;
        if (errorResult != null) {
            errorResult.errorCode.getKey();
            CLog.v(tag, "errorResult=" + errorResult);

            errorCode = errorResult.errorCode.getKey();
            // Codes 1 and 7 are refined from the conflict fields, and inside the loop the last
            // matching field wins. For example, conflictFields ["email", "username"] ends on
            // UNIQUENESS_FAILURE.
            if ((errorCode == 1 || errorCode == 7)
                    && errorResult.errorInfo != null && errorResult.errorInfo.conflictFields != null) {
                List<String> conflictFields = errorResult.errorInfo.conflictFields;
                for (String conflictField : conflictFields) {
                    CLog.v(tag, "conflictField=" + conflictField);
                    if ("username".equals(conflictField))
                        errorCode = AppServerErrorCode.UNIQUENESS_FAILURE.getKey();
                    if ("email".equals(conflictField))
                        errorCode = AppServerErrorCode.ALREADY_REGISTERED.getKey();
                    if ("mobile".equals(conflictField))
                        errorCode = 31;
                }
                // These checks run after the loop and override it. opaque_user_id is tested last,
                // so it beats the policy_number and policy_index pair.
                if (conflictFields.contains("policy_number") && conflictFields.contains("policy_index")) {
                    errorCode = AppServerErrorCode.POLICY_NOT_UNIQUE.getKey();
                }
                if (conflictFields.contains("opaque_user_id")) {
                    errorCode = AppServerErrorCode.ALREADY_ACTIVATED.getKey();
                }

            } else if ((errorCode == 7 || errorCode == 1) && errorResult.errorInfo == null) {
                // With a ten-entry array, code 7 without errorInfo resolves to index 9, the last
                // slot.
                errorCode = errors.length - 1; // set default (unknown) error
            }

            if (errors != null && errorCode > 0 && errorCode < errors.length) {
                return (Html.fromHtml(errors[errorCode]));
            }
        }
        return (null);
    }

    /**
     * Builds the dialog but does not show it; setCancelable(true) lets the back key dismiss it,
     * and the positive button labelled from okButton cancels it.
     */
    private static AlertDialog createErrorDialog(Context context, Spanned errorMessage, int okButton, int title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(errorMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(
                context.getString(okButton), (dialog, id) -> cancelDialog(dialog, id));

        return builder.create();
    }

    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Puts the banner in the same state as the default branch of showError, without needing a
     * response object.
     */
    public static void showDefaultErrorBanner(Context context, ViewGroup parent,
                                              final TextView errorTextSecondary,
                                              final TextView errorText, int errorString) {
        final String errorMsgDefault = context.getString(errorString);
        errorText.setText(errorMsgDefault);
        parent.setVisibility(View.VISIBLE);
        errorTextSecondary.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows an already-built message, bypassing any code lookup.
     */
    public static void showDefaultErrorDialog(Context context, Spanned errorMessage, int okButton, int title) {
        createErrorDialog(context, errorMessage, okButton, title)
                .show();
    }
}
