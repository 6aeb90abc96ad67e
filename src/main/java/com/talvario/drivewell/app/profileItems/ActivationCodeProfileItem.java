/*
 * Shows the profile's activation code as a read-only field. The edit text takes no key input and
 * no focus, a tap only shows a toast, and setToProfile leaves the profile untouched, so the value
 * is never written back.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

public class ActivationCodeProfileItem extends ProfileItem {
   public static final String TAG = "ActivationCodeProfileItem";
   public static final Parcelable.Creator<ActivationCodeProfileItem> CREATOR = new Parcelable.Creator<ActivationCodeProfileItem>() {
      @Override
      public ActivationCodeProfileItem createFromParcel(Parcel source) {
         return new ActivationCodeProfileItem(source);
      }

      @Override
      public ActivationCodeProfileItem[] newArray(int size) {
         return new ActivationCodeProfileItem[size];
      }
   };

   public ActivationCodeProfileItem(Parcel in) {
      super(in);
   }

   public ActivationCodeProfileItem(Fragment frag, int position, int titleResId, boolean isViewable, String key, ViewGroup root, TextWatcher textWatcher, DwApp activity) {
      super(frag, position, titleResId, isViewable, key, root, textWatcher, activity);
   }

   @Override
   public String getFromProfile(Profile profile) {
      String activationCode = profile.activationCode;
      // A null code stays null; any other value is returned as it is.
      return activationCode == null ? null : activationCode;
   }

   @Override
   public void logChange() {
   }

   @Override
   public void setEditText(ViewGroup group, TextWatcher afterTextChangedListener, Fragment fragment, String text) {
      super.setEditText(group, afterTextChangedListener, fragment, text);
      // Removing the key listener stops typing, and making the view unfocusable keeps the keyboard
      // away, while the click listener below still fires on a tap.
      this.editText.setKeyListener(null);
      this.editText.setFocusable(false);
      this.editText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The toast text is resolved from the fragment passed to setEditText, so that fragment
            // must still be attached when the field is tapped.
            ActivationCodeProfileItem.this.mActivity.toast("ActivationCodeProfileItem", fragment.getResources().getString(R.string.cancel_account_option_toast), Toast.LENGTH_SHORT);
         }
      });
   }

   @Override
   public void setToProfile(Profile profile) {
   }
}
