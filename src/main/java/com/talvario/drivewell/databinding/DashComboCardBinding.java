/*
 * Holds the two LinearLayout content areas of the dash_combo_card layout, both found by ID beneath
 * a LinearLayout root. bind looks up cardOneContent and then cardTwoContent, and throws a
 * NullPointerException naming the first one missing. inflate inflates the layout and passes its
 * root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DashComboCardBinding
  implements ViewBinding
{
  @NonNull
  public final LinearLayout cardOneContent;
  
  @NonNull
  public final LinearLayout cardTwoContent;
  
  @NonNull
  private final LinearLayout rootView;
  
  private DashComboCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardOneContent, @NonNull LinearLayout cardTwoContent)
  {
    this.rootView = rootView;
    this.cardOneContent = cardOneContent;
    this.cardTwoContent = cardTwoContent;
  }
  
  @NonNull
  public static DashComboCardBinding bind(@NonNull View view)
  {
    // id holds the ID being checked, so the exception at the end names whichever of the two
    // lookups failed first.
    int id = R.id.cardOneContent;
    LinearLayout cardOneContent = (LinearLayout)ViewBindings.findChildViewById(view, R.id.cardOneContent);
    if(cardOneContent != null)
    {
      id = R.id.cardTwoContent;
      LinearLayout cardTwoContent = (LinearLayout)ViewBindings.findChildViewById(view, R.id.cardTwoContent);
      if(cardTwoContent != null) {
        // The root cast throws ClassCastException if view is not a LinearLayout.
        return new DashComboCardBinding((LinearLayout) view, cardOneContent, cardTwoContent);
      }
    }
    // If cardOneContent is found but cardTwoContent is not, id is R.id.cardTwoContent here.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static DashComboCardBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DashComboCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so the root itself is returned. Attaching is done by hand, which
    // requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.dash_combo_card, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
