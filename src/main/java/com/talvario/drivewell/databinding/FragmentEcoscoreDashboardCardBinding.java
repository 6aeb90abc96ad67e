/*
 * Holds typed references to the views with IDs in the fragment_ecoscore_dashboard_card layout, so
 * callers read fields instead of looking views up by ID. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind finds each child by ID and stops at the
 * first one that is absent; otherwise it passes all of them to the private constructor. Instances
 * come only from bind, and every field is final, so a binding always refers to one fixed tree. The
 * root itself is stored twice, as rootView and as ecoScoreDashboardCardParent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;

/**
 * Each public field is non-null once an instance exists, because bind refuses to build one when
 * any lookup returns null.
 */
public final class FragmentEcoscoreDashboardCardBinding {
  /**
   * This is the same object as rootView, since bind passes the cast root for both constructor
   * arguments, so changes made through either reference affect the one layout.
   */
  @NonNull
  public final ConstraintLayout ecoScoreDashboardCardParent;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardDesc;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardDrivingQualityAverageTv;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardDrivingQualityGreatTv;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardDrivingQualityPoorTv;

  @NonNull
  public final Guideline ecoScoreDashboardGuidelineOne;

  @NonNull
  public final Guideline ecoScoreDashboardGuidelineTwo;

  @NonNull
  public final View ecoScoreDashboardHeaderSplitter;

  @NonNull
  public final View ecoScoreDashboardHeaderSplitterTwo;

  @NonNull
  public final AppCompatImageView ecoScoreDashboardProgressImage;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardScore;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardTitle;

  @NonNull
  public final AppCompatTextView ecoScoreDashboardViewAll;

  @NonNull
  public final View ecoScoreProgressDividerOne;

  @NonNull
  public final View ecoScoreProgressDividerTwo;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility on this one field can show or hide several views together.
   */
  @NonNull
  public final Group ecoScoreProgressGroup;

  @NonNull
  public final AppCompatSeekBar ecoScoreSeekBar;

  /**
   * Kept private and exposed only through getRoot; it is the tree bind was given, not a child
   * found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaches it as null.
   */
  private FragmentEcoscoreDashboardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ecoScoreDashboardCardParent,
      @NonNull AppCompatTextView ecoScoreDashboardDesc,
      @NonNull AppCompatTextView ecoScoreDashboardDrivingQualityAverageTv,
      @NonNull AppCompatTextView ecoScoreDashboardDrivingQualityGreatTv,
      @NonNull AppCompatTextView ecoScoreDashboardDrivingQualityPoorTv,
      @NonNull Guideline ecoScoreDashboardGuidelineOne,
      @NonNull Guideline ecoScoreDashboardGuidelineTwo,
      @NonNull View ecoScoreDashboardHeaderSplitter,
      @NonNull View ecoScoreDashboardHeaderSplitterTwo,
      @NonNull AppCompatImageView ecoScoreDashboardProgressImage,
      @NonNull AppCompatTextView ecoScoreDashboardScore,
      @NonNull AppCompatTextView ecoScoreDashboardTitle,
      @NonNull AppCompatTextView ecoScoreDashboardViewAll,
      @NonNull View ecoScoreProgressDividerOne, @NonNull View ecoScoreProgressDividerTwo,
      @NonNull Group ecoScoreProgressGroup, @NonNull AppCompatSeekBar ecoScoreSeekBar) {
    this.rootView = rootView;
    this.ecoScoreDashboardCardParent = ecoScoreDashboardCardParent;
    this.ecoScoreDashboardDesc = ecoScoreDashboardDesc;
    this.ecoScoreDashboardDrivingQualityAverageTv = ecoScoreDashboardDrivingQualityAverageTv;
    this.ecoScoreDashboardDrivingQualityGreatTv = ecoScoreDashboardDrivingQualityGreatTv;
    this.ecoScoreDashboardDrivingQualityPoorTv = ecoScoreDashboardDrivingQualityPoorTv;
    this.ecoScoreDashboardGuidelineOne = ecoScoreDashboardGuidelineOne;
    this.ecoScoreDashboardGuidelineTwo = ecoScoreDashboardGuidelineTwo;
    this.ecoScoreDashboardHeaderSplitter = ecoScoreDashboardHeaderSplitter;
    this.ecoScoreDashboardHeaderSplitterTwo = ecoScoreDashboardHeaderSplitterTwo;
    this.ecoScoreDashboardProgressImage = ecoScoreDashboardProgressImage;
    this.ecoScoreDashboardScore = ecoScoreDashboardScore;
    this.ecoScoreDashboardTitle = ecoScoreDashboardTitle;
    this.ecoScoreDashboardViewAll = ecoScoreDashboardViewAll;
    this.ecoScoreProgressDividerOne = ecoScoreProgressDividerOne;
    this.ecoScoreProgressDividerTwo = ecoScoreProgressDividerTwo;
    this.ecoScoreProgressGroup = ecoScoreProgressGroup;
    this.ecoScoreSeekBar = ecoScoreSeekBar;
  }

  /**
   * Returns the top of the inflated tree; every other field is a view below it, except
   * ecoScoreDashboardCardParent, which is this same root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
   * is left unattached.
   */
  @NonNull
  public static FragmentEcoscoreDashboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcoscoreDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout parameters for the root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ecoscore_dashboard_card, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree, such as the one the inflate overloads produce; rootView must
   * be a ConstraintLayout holding every ID looked up below, or no binding is returned.
   */
  @NonNull
  public static FragmentEcoscoreDashboardCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class fails with ClassCastException
    // before a missing child can be reported.
    ConstraintLayout view = (ConstraintLayout) rootView;

    // id always holds the ID of the lookup in progress, so when a break leaves the block it names
    // exactly the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; reaching
    // the return at its end means every lookup succeeded.
    missingId: {
      id = R.id.ecoScoreDashboardDesc;
      // findChildViewById searches the views beneath rootView, and its result is cast to the type
      // of the variable it is assigned to, so a view of a non-matching class fails with
      // ClassCastException rather than with a null.
      AppCompatTextView ecoScoreDashboardDesc = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardDesc);
      // Lookups run in the order written, so when several views are missing, only the first one in
      // this order is reported.
      if (ecoScoreDashboardDesc == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardDrivingQualityAverageTv;
      AppCompatTextView ecoScoreDashboardDrivingQualityAverageTv = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardDrivingQualityAverageTv);
      if (ecoScoreDashboardDrivingQualityAverageTv == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardDrivingQualityGreatTv;
      AppCompatTextView ecoScoreDashboardDrivingQualityGreatTv = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardDrivingQualityGreatTv);
      if (ecoScoreDashboardDrivingQualityGreatTv == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardDrivingQualityPoorTv;
      AppCompatTextView ecoScoreDashboardDrivingQualityPoorTv = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardDrivingQualityPoorTv);
      if (ecoScoreDashboardDrivingQualityPoorTv == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardGuidelineOne;
      // Guidelines draw nothing, yet they are required like every other view here: a null aborts
      // the whole bind.
      Guideline ecoScoreDashboardGuidelineOne = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardGuidelineOne);
      if (ecoScoreDashboardGuidelineOne == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardGuidelineTwo;
      Guideline ecoScoreDashboardGuidelineTwo = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardGuidelineTwo);
      if (ecoScoreDashboardGuidelineTwo == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardHeaderSplitter;
      View ecoScoreDashboardHeaderSplitter = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardHeaderSplitter);
      if (ecoScoreDashboardHeaderSplitter == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardHeaderSplitterTwo;
      View ecoScoreDashboardHeaderSplitterTwo = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardHeaderSplitterTwo);
      if (ecoScoreDashboardHeaderSplitterTwo == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardProgressImage;
      AppCompatImageView ecoScoreDashboardProgressImage = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardProgressImage);
      if (ecoScoreDashboardProgressImage == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardScore;
      AppCompatTextView ecoScoreDashboardScore = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardScore);
      if (ecoScoreDashboardScore == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardTitle;
      AppCompatTextView ecoScoreDashboardTitle = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardTitle);
      if (ecoScoreDashboardTitle == null) {
        break missingId;
      }

      id = R.id.ecoScoreDashboardViewAll;
      AppCompatTextView ecoScoreDashboardViewAll = ViewBindings.findChildViewById(rootView, R.id.ecoScoreDashboardViewAll);
      if (ecoScoreDashboardViewAll == null) {
        break missingId;
      }

      id = R.id.ecoScoreProgressDividerOne;
      View ecoScoreProgressDividerOne = ViewBindings.findChildViewById(rootView, R.id.ecoScoreProgressDividerOne);
      if (ecoScoreProgressDividerOne == null) {
        break missingId;
      }

      id = R.id.ecoScoreProgressDividerTwo;
      View ecoScoreProgressDividerTwo = ViewBindings.findChildViewById(rootView, R.id.ecoScoreProgressDividerTwo);
      if (ecoScoreProgressDividerTwo == null) {
        break missingId;
      }

      id = R.id.ecoScoreProgressGroup;
      // The Group is required too; without it bind throws even if every view the group would
      // control is present.
      Group ecoScoreProgressGroup = ViewBindings.findChildViewById(rootView, R.id.ecoScoreProgressGroup);
      if (ecoScoreProgressGroup == null) {
        break missingId;
      }

      id = R.id.ecoScoreSeekBar;
      AppCompatSeekBar ecoScoreSeekBar = ViewBindings.findChildViewById(rootView, R.id.ecoScoreSeekBar);
      if (ecoScoreSeekBar == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as ecoScoreDashboardCardParent, so both
      // fields refer to the same ConstraintLayout.
      return new FragmentEcoscoreDashboardCardBinding((ConstraintLayout) rootView, view,
          ecoScoreDashboardDesc, ecoScoreDashboardDrivingQualityAverageTv,
          ecoScoreDashboardDrivingQualityGreatTv, ecoScoreDashboardDrivingQualityPoorTv,
          ecoScoreDashboardGuidelineOne, ecoScoreDashboardGuidelineTwo,
          ecoScoreDashboardHeaderSplitter, ecoScoreDashboardHeaderSplitterTwo,
          ecoScoreDashboardProgressImage, ecoScoreDashboardScore, ecoScoreDashboardTitle,
          ecoScoreDashboardViewAll, ecoScoreProgressDividerOne, ecoScoreProgressDividerTwo,
          ecoScoreProgressGroup, ecoScoreSeekBar);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry; if
    // the seek bar were the absent view, for example, the name would end in id/ecoScoreSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, so code that catches
    // errors from bind sees this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
