/*
 * Binds the eco score tutorial layout, a ConstraintLayout root with four guidelines, a drag icon,
 * and a title, description and icon. Both inflate overloads build the tree and hand its root to
 * bind, which looks up all eight children in order and throws NullPointerException naming the
 * first one absent. The four guidelines are required just like the visible views, so a layout that
 * drops one fails bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;

public final class FragmentEcoScoreTutorialBinding {
  private final ConstraintLayout rootView;

  /**
   * Each default margin guideline is bound as a Guideline view and checked like any other child.
   */
  public final Guideline defaultMarginBottom;

  public final Guideline defaultMarginEnd;

  public final Guideline defaultMarginStart;

  public final Guideline defaultMarginTop;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for the drag icon.
   */
  public final View ecoScoreDragIcon;

  public final AppCompatTextView ecoScoreTutorialsDesc;

  public final AppCompatImageView ecoScoreTutorialsIcon;

  public final AppCompatTextView ecoScoreTutorialsTitle;

  private FragmentEcoScoreTutorialBinding(ConstraintLayout rootView,
      Guideline defaultMarginBottom, Guideline defaultMarginEnd,
      Guideline defaultMarginStart, Guideline defaultMarginTop,
      View ecoScoreDragIcon, AppCompatTextView ecoScoreTutorialsDesc,
      AppCompatImageView ecoScoreTutorialsIcon,
      AppCompatTextView ecoScoreTutorialsTitle) {
    this.rootView = rootView;
    this.defaultMarginBottom = defaultMarginBottom;
    this.defaultMarginEnd = defaultMarginEnd;
    this.defaultMarginStart = defaultMarginStart;
    this.defaultMarginTop = defaultMarginTop;
    this.ecoScoreDragIcon = ecoScoreDragIcon;
    this.ecoScoreTutorialsDesc = ecoScoreTutorialsDesc;
    this.ecoScoreTutorialsIcon = ecoScoreTutorialsIcon;
    this.ecoScoreTutorialsTitle = ecoScoreTutorialsTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEcoScoreTutorialBinding inflate(LayoutInflater inflater) {
    // No parent is given, so root is left unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentEcoScoreTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so root takes layout params from parent; attaching is done next, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eco_score_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEcoScoreTutorialBinding bind(View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.default_margin_bottom;
      Guideline defaultMarginBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (defaultMarginBottom == null) {
        break missingId;
      }

      id = R.id.default_margin_end;
      Guideline defaultMarginEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (defaultMarginEnd == null) {
        break missingId;
      }

      id = R.id.default_margin_start;
      Guideline defaultMarginStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (defaultMarginStart == null) {
        break missingId;
      }

      id = R.id.default_margin_top;
      Guideline defaultMarginTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (defaultMarginTop == null) {
        break missingId;
      }

      // These ids use camel case, unlike the guideline ids above, and the field names follow them
      // as written.
      id = R.id.ecoScoreDragIcon;
      View ecoScoreDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecoScoreDragIcon == null) {
        break missingId;
      }

      id = R.id.ecoScoreTutorialsDesc;
      // The casts expect the AppCompat types; a plain TextView or ImageView under these ids throws
      // ClassCastException.
      AppCompatTextView ecoScoreTutorialsDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ecoScoreTutorialsDesc == null) {
        break missingId;
      }

      id = R.id.ecoScoreTutorialsIcon;
      AppCompatImageView ecoScoreTutorialsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ecoScoreTutorialsIcon == null) {
        break missingId;
      }

      id = R.id.ecoScoreTutorialsTitle;
      AppCompatTextView ecoScoreTutorialsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ecoScoreTutorialsTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentEcoScoreTutorialBinding((ConstraintLayout) rootView, defaultMarginBottom,
          defaultMarginEnd, defaultMarginStart, defaultMarginTop, ecoScoreDragIcon,
          ecoScoreTutorialsDesc, ecoScoreTutorialsIcon, ecoScoreTutorialsTitle);
    }
    // Reached only through a break, so id holds the first missing view's resource id, named
    // through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
