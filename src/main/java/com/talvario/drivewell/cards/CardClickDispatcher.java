/*
 * Routes a view click to a static handler chosen by the integer kind fixed at construction, so one
 * listener class serves the latest-trip card, the invite send button and two member-map actions.
 * Target and payload are stored untyped and cast only in onClick, so a pair that does not match
 * its kind fails with a ClassCastException at click time.
 */
package com.talvario.drivewell.cards;

import android.view.View;

import com.talvario.drivewell.features.familysharing.data.model.DriveObj;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberMapFragment;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CardClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object data;

  public CardClickDispatcher(int kind, Object target, Object data) {
    this.kind = kind;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    Object data = this.data;
    Object target = this.target;
    switch (kind) {
      case 0:
        LatestTripCardManager.onTripCardClick(
            (LatestTripCardManager) target, (ProcessedTripSummary) data, v);
        break;
      case 1:
        FamilyInviteNewMembersFragment.onSendClick((FamilyInviteNewMembersFragment) target, (String) data, v);
        break;
      case 2:
        FSMemberMapFragment.centerMapClick((FSMemberMapFragment) target, (LatLngBounds) data, v);
        break;
      // Every kind other than 0, 1 or 2 lands here.
      default:
        FSMemberMapFragment.transparentOverlayClick((FSMemberMapFragment) target, (DriveObj) data, v);
        break;
    }
  }
}
