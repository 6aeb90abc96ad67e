/*
 * Binds the safety_reminder_screen layout, a LinearLayout root holding a progress bar, a continue
 * button and a DwWebView. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the three views by id in order and throws on the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class SafetyReminderScreenBinding implements ViewBinding {
    @NonNull
    public final ProgressBar loading;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button safetyReminderContinueButton;
    @NonNull
    public final DwWebView safetyReminderWebView;

    @NonNull
    public static SafetyReminderScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafetyReminderScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the LinearLayout root for bind; parent only lends layout
        // parameters and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.safety_reminder_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private SafetyReminderScreenBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading, @NonNull Button safetyReminderContinueButton, @NonNull DwWebView safetyReminderWebView) {
        this.rootView = rootView;
        this.loading = loading;
        this.safetyReminderContinueButton = safetyReminderContinueButton;
        this.safetyReminderWebView = safetyReminderWebView;
    }

    @NonNull
    public static SafetyReminderScreenBinding bind(@NonNull View rootView) {
        // Tried in the order loading, continue button, web view; if the progress bar is present
        // but the button is not, the exception names safety_reminder_continue_button and the web
        // view is never looked up.
        int id = R.id.loading;
        ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading != null) {
            id = R.id.safety_reminder_continue_button;
            Button safetyReminderContinueButton = (Button) ViewBindings.findChildViewById(rootView, R.id.safety_reminder_continue_button);
            if (safetyReminderContinueButton != null) {
                id = R.id.safety_reminder_web_view;
                // The cast requires the view with this id to be a DwWebView or a subclass of it;
                // anything else throws ClassCastException.
                DwWebView safetyReminderWebView = (DwWebView) ViewBindings.findChildViewById(rootView, R.id.safety_reminder_web_view);
                if (safetyReminderWebView != null) {
                    return new SafetyReminderScreenBinding((LinearLayout) rootView, loading, safetyReminderContinueButton, safetyReminderWebView);
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
