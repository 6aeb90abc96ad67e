/*
 * Holds references to the views of the dash_card_family_sharing layout: a content frame, a
 * progress bar and two text views under a LinearLayout root. The root is not looked up by ID. bind
 * casts the passed view to LinearLayout and uses it both as the root and as
 * dashCardFamilyParentLayout. The three-argument inflate inflates the layout, optionally attaches
 * it to a parent, and hands the root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DashCardFamilySharingBinding
  implements ViewBinding
{
  /**
   * The same object as rootView, because bind passes the root for both constructor parameters.
   */
  @NonNull
  public final LinearLayout dashCardFamilyParentLayout;
  
  @NonNull
  public final FrameLayout frmFamilyCardContent;
  
  @NonNull
  public final ProgressBar loadingProgressBar;
  
  @NonNull
  public final TextView navigateArrow;
  
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView txtFamilyCardTitle;
  
  /**
   * Private, so only bind creates instances, and every instance holds all four child views.
   */
  private DashCardFamilySharingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dashCardFamilyParentLayout, @NonNull FrameLayout frmFamilyCardContent, @NonNull ProgressBar loadingProgressBar, @NonNull TextView navigateArrow, @NonNull TextView txtFamilyCardTitle)
  {
    this.rootView = rootView;
    this.dashCardFamilyParentLayout = dashCardFamilyParentLayout;
    this.frmFamilyCardContent = frmFamilyCardContent;
    this.loadingProgressBar = loadingProgressBar;
    this.navigateArrow = navigateArrow;
    this.txtFamilyCardTitle = txtFamilyCardTitle;
  }
  
  @NonNull
  public static DashCardFamilySharingBinding bind(@NonNull View view)
  {
    // The root view itself serves as the parent layout.
    LinearLayout dashCardFamilyParentLayout = (LinearLayout)view;
    // The root cast just above throws ClassCastException before any lookup if view is not a
    // LinearLayout. The four child lookups then run in order, with id naming the one in progress.
    int id = R.id.frmFamilyCardContent;
    FrameLayout frmFamilyCardContent = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frmFamilyCardContent);
    if(frmFamilyCardContent != null)
    {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
      if(loadingProgressBar != null)
      {
        id = R.id.navigateArrow;
        TextView navigateArrow = (TextView)ViewBindings.findChildViewById(view, R.id.navigateArrow);
        if(navigateArrow != null)
        {
          id = R.id.txtFamilyCardTitle;
          TextView txtFamilyCardTitle = (TextView)ViewBindings.findChildViewById(view, R.id.txtFamilyCardTitle);
          if(txtFamilyCardTitle != null) {
            // Reached only when all four child lookups succeed.
            return new DashCardFamilySharingBinding(dashCardFamilyParentLayout, dashCardFamilyParentLayout, frmFamilyCardContent, loadingProgressBar, navigateArrow, txtFamilyCardTitle);
          }
        }
      }
    }
    // For example, if frmFamilyCardContent and loadingProgressBar are found but navigateArrow is
    // not, id still holds R.id.navigateArrow, and the message ends with that resource's name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static DashCardFamilySharingBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DashCardFamilySharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false, so the inflated root is returned while parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View view = inflater.inflate(R.layout.dash_card_family_sharing, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional attach, so a missing view throws with the root already inside
    // parent.
    return bind(view);
  }
  
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
