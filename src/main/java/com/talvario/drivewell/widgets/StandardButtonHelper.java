package com.talvario.drivewell.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Drives a button made of a clickable view, its label and a progress spinner. The three ids may
 * come in any order: the spinner is the ProgressBar, the clickable view is the container of the
 * label or, if none contains the other, the first of the two.
 */
public class StandardButtonHelper {
    private View mButton;
    private View mText;
    private ProgressBar mSpinner;
    private boolean mLoading = false;

    public StandardButtonHelper(View root, int firstId, int secondId, int thirdId) {
        View[] views = {root.findViewById(firstId), root.findViewById(secondId), root.findViewById(thirdId)};
        View first = null;
        View second = null;
        for (View v : views) {
            if (v instanceof ProgressBar && mSpinner == null) {
                mSpinner = (ProgressBar) v;
            } else if (first == null) {
                first = v;
            } else {
                second = v;
            }
        }
        if (second instanceof ViewGroup && first != null && isAncestor((ViewGroup) second, first)) {
            mButton = second;
            mText = first;
        } else {
            mButton = first;
            mText = second;
        }
        if (mSpinner != null) {
            mSpinner.setVisibility(View.GONE);
        }
    }

    private static boolean isAncestor(ViewGroup parent, View child) {
        for (Object p = child.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) return true;
        }
        return false;
    }

    /**
     * While loading, the label is hidden, the spinner shown and the button takes no clicks.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
        if (mSpinner != null) mSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (mText != null) mText.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        if (mButton != null) mButton.setClickable(!loading);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setEnabled(boolean enabled) {
        if (mButton != null) {
            mButton.setEnabled(enabled);
            mButton.setAlpha(enabled ? 1f : 0.5f);
        }
        if (mText != null) mText.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return mButton != null && mButton.isEnabled();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (mButton != null) mButton.setOnClickListener(listener);
    }

    public boolean performClick() {
        return mButton != null && mButton.performClick();
    }

    public void setVisibility(int visibility) {
        if (mButton != null) mButton.setVisibility(visibility);
        if (mText != null && mText.getParent() != mButton) mText.setVisibility(visibility);
        if (visibility != View.VISIBLE && mSpinner != null) mSpinner.setVisibility(visibility);
    }
}
