/*
 * Shows a fleet name read from the profile's raw JSON body under the key held in the
 * FLEET_NAME_KEY string. setToProfile does nothing, so the field is display-only.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;

import org.json.JSONObject;

public class FleetNameProfileItem extends ProfileItem {
   public static final Parcelable.Creator<FleetNameProfileItem> CREATOR = new Parcelable.Creator<FleetNameProfileItem>() {
      @Override
      public FleetNameProfileItem createFromParcel(Parcel source) {
         return new FleetNameProfileItem(source);
      }

      @Override
      public FleetNameProfileItem[] newArray(int size) {
         return new FleetNameProfileItem[size];
      }
   };

   public FleetNameProfileItem(Parcel in) {
      super(in);
   }

   public FleetNameProfileItem(Fragment frag, int position, int titleResId, boolean isViewable, String key, ViewGroup root, TextWatcher textWatcher, DwApp activity) {
      super(frag, position, titleResId, isViewable, key, root, textWatcher, activity);
   }

   @Override
   public String getFromProfile(Profile profile) {
      String fleetNameKey = this.fragment.getResources().getString(R.string.FLEET_NAME_KEY);

      String fleetName;
      // Any failure, such as a null or malformed rawBody or a missing key (getString throws for
      // that), is logged and shown as an empty string instead of breaking the screen.
      try {
         fleetName = (new JSONObject(profile.rawBody)).getString(fleetNameKey);
      } catch (Exception e) {
         CLog.e("ProfileFleetNameItem", "Unable to deserialize the profile rawBody", e);
         fleetName = "";
      }

      return fleetName;
   }

   @Override
   public void logChange() {
   }

   @Override
   public void setToProfile(Profile profile) {
   }
}
