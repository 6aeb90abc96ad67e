/*
 * Binds a layout with a ConstraintLayout root to two image buttons, a Barrier, a frame container
 * and the root itself. inflate builds the tree and calls bind. bind finds the four children by id
 * in order, takes the fifth field straight from the root, and throws a NullPointerException naming
 * the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class ActivityTutorialBinding {
    private final ConstraintLayout rootView;

    public final ImageButton backButton;

    public final ImageButton skipButton;

    /**
     * A ConstraintLayout Barrier only positions other views and draws nothing, yet it is still
     * required here, so leaving it out of the layout makes bind throw.
     */
    public final Barrier topGuideLine;

    public final FrameLayout tutorialContainer;

    /**
     * The same object as rootView; bind assigns it without a lookup.
     */
    public final ConstraintLayout tutorialRootLayout;

    private ActivityTutorialBinding(ConstraintLayout rootView, ImageButton backButton,
                                    ImageButton skipButton, Barrier topGuideLine, FrameLayout tutorialContainer,
                                    ConstraintLayout tutorialRootLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.skipButton = skipButton;
        this.topGuideLine = topGuideLine;
        this.tutorialContainer = tutorialContainer;
        this.tutorialRootLayout = tutorialRootLayout;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ActivityTutorialBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true throws at parent.addView.
     */
    public static ActivityTutorialBinding inflate(final LayoutInflater inflater,
                                                  final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root rather than parent.
        View root = inflater.inflate(2131623972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks four lookups; any null result breaks out with id naming that view.
     */
    public static ActivityTutorialBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.skipButton;
            ImageButton skipButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.topGuideLine;
            Barrier topGuideLine = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (topGuideLine == null) {
                break missingId;
            }

            id = R.id.tutorial_container;
            FrameLayout tutorialContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tutorialContainer == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById searches only below it; there is
            // nothing to null-check.
            ConstraintLayout tutorialRootLayout = (ConstraintLayout) rootView;

            return new ActivityTutorialBinding((ConstraintLayout) rootView, backButton, skipButton,
                    topGuideLine, tutorialContainer, tutorialRootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
