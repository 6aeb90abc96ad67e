/*
 * Relays a Google Maps ready callback to the static map-ready handler of the object it was built
 * for, chosen by the type code, so the crash assist card and two family sharing fragments share
 * one callback class; the target is cast only when the map arrives.
 */
package com.talvario.drivewell.cards;

import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberMapFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTripsFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyDispatcher implements OnMapReadyCallback {
  public final int type;
  public final Object target;

  public MapReadyDispatcher(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onMapReady(GoogleMap it) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 0:
        CrashAssistCardManager.onCrashAssistMapReady((CrashAssistCardManager) obj, it);
        break;
      case 1:
        FSMemberMapFragment.onGoogleMapReady((FSMemberMapFragment) obj, it);
        break;
      default:
        FSMemberTripsFragment.handleMapReady((FSMemberTripsFragment) obj, it);
        break;
    }
  }
}
