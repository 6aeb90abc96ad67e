/*
 * Shows the profile's customer key straight from Profile.customerKey. setToProfile and logChange
 * do nothing, so edits in the field never reach the profile.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

public class CustomerKeyProfileItem extends ProfileItem {
   /**
    * Parcelable requires this public static CREATOR; it rebuilds the item through the Parcel
    * constructor.
    */
   public static final Parcelable.Creator<CustomerKeyProfileItem> CREATOR = new Parcelable.Creator<CustomerKeyProfileItem>() {
      @Override
      public CustomerKeyProfileItem createFromParcel(Parcel source) {
         return new CustomerKeyProfileItem(source);
      }

      @Override
      public CustomerKeyProfileItem[] newArray(int size) {
         return new CustomerKeyProfileItem[size];
      }
   };

   public CustomerKeyProfileItem(Parcel in) {
      super(in);
   }

   public CustomerKeyProfileItem(Fragment frag, int position, int titleResId, boolean isViewable, String key, ViewGroup root, TextWatcher textWatcher, DwApp activity) {
      super(frag, position, titleResId, isViewable, key, root, textWatcher, activity);
   }

   @Override
   public String getFromProfile(Profile profile) {
      return profile.customerKey;
   }

   @Override
   public void logChange() {
   }

   @Override
   public void setToProfile(Profile profile) {
   }
}
