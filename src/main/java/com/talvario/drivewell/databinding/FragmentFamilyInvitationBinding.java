/*
 * Maps the seven views with IDs in the fragment_family_invitation layout to typed fields under a
 * RelativeLayout root; one of them is a RoundedImageView from the widgets package. inflate creates
 * the tree from that layout and passes its root to bind. bind searches for each ID in turn, stops
 * at the first one missing and reports its resource name; otherwise it passes every view to the
 * private constructor. Fields are final and set once, so the binding stays tied to the tree it was
 * built from.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.RoundedImageView;

public final class FragmentFamilyInvitationBinding {
  @NonNull
  public final Button butJoinGroup;

  /**
   * Declared as TextView, so any TextView subclass, a Button included, passes the cast under this
   * ID.
   */
  @NonNull
  public final TextView butTxtIgnoreInvitation;

  /**
   * Found separately from rimgProfilePhoto, so bind does not check that this frame contains the
   * photo view.
   */
  @NonNull
  public final FrameLayout frmInviterPictureFrm;

  /**
   * bind requires the view under this ID to be a RoundedImageView or a subclass of it; another
   * image class fails the cast.
   */
  @NonNull
  public final RoundedImageView rimgProfilePhoto;

  @NonNull
  public final TextView txtInvitationDescription;

  @NonNull
  public final TextView txtInvitationGreeting;

  @NonNull
  public final TextView txtMemberNameAbv;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentFamilyInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button butJoinGroup, @NonNull TextView butTxtIgnoreInvitation,
      @NonNull FrameLayout frmInviterPictureFrm, @NonNull RoundedImageView rimgProfilePhoto,
      @NonNull TextView txtInvitationDescription, @NonNull TextView txtInvitationGreeting,
      @NonNull TextView txtMemberNameAbv) {
    this.rootView = rootView;
    this.butJoinGroup = butJoinGroup;
    this.butTxtIgnoreInvitation = butTxtIgnoreInvitation;
    this.frmInviterPictureFrm = frmInviterPictureFrm;
    this.rimgProfilePhoto = rimgProfilePhoto;
    this.txtInvitationDescription = txtInvitationDescription;
    this.txtInvitationGreeting = txtInvitationGreeting;
    this.txtMemberNameAbv = txtMemberNameAbv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted; parent only supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_family_invitation, parent, false);
    // Attaching is done here by hand, so a true attachToParent with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyInvitationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, the code after the block can report
    // the view that failed.
    missingId: {
      id = R.id.butJoinGroup;
      Button butJoinGroup = ViewBindings.findChildViewById(rootView, R.id.butJoinGroup);
      if (butJoinGroup == null) {
        break missingId;
      }

      id = R.id.butTxtIgnoreInvitation;
      TextView butTxtIgnoreInvitation = ViewBindings.findChildViewById(rootView, R.id.butTxtIgnoreInvitation);
      if (butTxtIgnoreInvitation == null) {
        break missingId;
      }

      id = R.id.frmInviterPictureFrm;
      FrameLayout frmInviterPictureFrm = ViewBindings.findChildViewById(rootView, R.id.frmInviterPictureFrm);
      if (frmInviterPictureFrm == null) {
        break missingId;
      }

      id = R.id.rimgProfilePhoto;
      // The found view is cast to RoundedImageView on assignment, so a view of another class under
      // this ID throws ClassCastException rather than leaving through the break.
      RoundedImageView rimgProfilePhoto = ViewBindings.findChildViewById(rootView, R.id.rimgProfilePhoto);
      if (rimgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.txtInvitationDescription;
      TextView txtInvitationDescription = ViewBindings.findChildViewById(rootView, R.id.txtInvitationDescription);
      if (txtInvitationDescription == null) {
        break missingId;
      }

      id = R.id.txtInvitationGreeting;
      TextView txtInvitationGreeting = ViewBindings.findChildViewById(rootView, R.id.txtInvitationGreeting);
      if (txtInvitationGreeting == null) {
        break missingId;
      }

      id = R.id.txtMemberNameAbv;
      TextView txtMemberNameAbv = ViewBindings.findChildViewById(rootView, R.id.txtMemberNameAbv);
      if (txtMemberNameAbv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; only now is the root cast to
      // RelativeLayout.
      return new FragmentFamilyInvitationBinding((RelativeLayout) rootView, butJoinGroup,
          butTxtIgnoreInvitation, frmInviterPictureFrm, rimgProfilePhoto, txtInvitationDescription,
          txtInvitationGreeting, txtMemberNameAbv);
    }
    // The ID is turned into its package:type/entry name; if txtMemberNameAbv were absent, for
    // example, the message would end in id/txtMemberNameAbv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
