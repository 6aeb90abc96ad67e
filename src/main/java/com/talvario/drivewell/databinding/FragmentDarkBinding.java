/*
 * Binds the fragment_dark layout: a RelativeLayout root with two buttons and a terms TextView.
 * inflate builds the tree and bind resolves the three children by ID. Callers get either typed
 * references or a NullPointerException naming the first absent view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentDarkBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button darkEmailUs;

  @NonNull
  public final Button darkSignOut;

  @NonNull
  public final TextView termsLink;

  /**
   * Private; bind is the only caller and passes the views in its lookup order.
   */
  private FragmentDarkBinding(@NonNull RelativeLayout rootView, @NonNull Button darkEmailUs,
      @NonNull Button darkSignOut, @NonNull TextView termsLink) {
    this.rootView = rootView;
    this.darkEmailUs = darkEmailUs;
    this.darkSignOut = darkSignOut;
    this.termsLink = termsLink;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so root is the layout's own view, then attaches by hand only when
   * asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookup order is dark_email_us, dark_sign_out, terms_link. If both buttons are missing, only
    // dark_email_us appears in the message.
    missingId: {
      id = R.id.dark_email_us;
      Button darkEmailUs = (Button) ViewBindings.findChildViewById(rootView, id);
      if (darkEmailUs == null) {
        break missingId;
      }

      id = R.id.dark_sign_out;
      Button darkSignOut = (Button) ViewBindings.findChildViewById(rootView, id);
      if (darkSignOut == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, whatever its children.
      return new FragmentDarkBinding((RelativeLayout) rootView, darkEmailUs, darkSignOut,
          termsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
