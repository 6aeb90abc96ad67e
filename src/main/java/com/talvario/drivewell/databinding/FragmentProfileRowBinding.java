/*
 * Binds an editable profile row: a RelativeLayout root also held as profileRow, an EditText and
 * two TextViews. Callers use inflate to build and bind the layout, or call bind on an existing
 * tree. Either way, bind finds the three children by id and throws a NullPointerException naming
 * the first one absent. Each looked-up field of a returned instance is therefore non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentProfileRowBinding implements ViewBinding {
  @NonNull
  public final TextView profileAddInfo;

  @NonNull
  public final RelativeLayout profileRow;

  /**
   * Typed as EditText; a view of another class under this id fails the assignment cast inside
   * bind.
   */
  @NonNull
  public final EditText profileRowEditText;

  @NonNull
  public final TextView profileRowHeader;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentProfileRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView profileAddInfo, @NonNull RelativeLayout profileRow,
      @NonNull EditText profileRowEditText, @NonNull TextView profileRowHeader) {
    this.rootView = rootView;
    this.profileAddInfo = profileAddInfo;
    this.profileRow = profileRow;
    this.profileRowEditText = profileRowEditText;
    this.profileRowHeader = profileRowHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflated root, not parent, is returned and bound; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.profile_add_info;
      TextView profileAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileAddInfo == null) {
        break missingId;
      }

      // Assigned straight from the root, so it is never the cause of a missing-id error, but it
      // needs rootView to be a RelativeLayout.
      RelativeLayout profileRow = (RelativeLayout) rootView;

      id = R.id.profile_row_edit_text;
      EditText profileRowEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileRowEditText == null) {
        break missingId;
      }

      id = R.id.profile_row_header;
      TextView profileRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileRowHeader == null) {
        break missingId;
      }

      // Reached only after the three lookups succeed; the rootView and profileRow passed here are
      // the same object.
      return new FragmentProfileRowBinding((RelativeLayout) rootView, profileAddInfo, profileRow,
          profileRowEditText, profileRowHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
