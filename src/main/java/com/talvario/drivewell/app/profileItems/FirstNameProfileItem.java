/*
 * Edits the first-name field. It reads Profile.firstName, or, when the
 * replace_firstname_with_lastname_firstname flag is on, the activity's lastname-firstname form of
 * the current user name; setToProfile writes the field's text back to firstName.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

public class FirstNameProfileItem extends ProfileItem {
   public static final Parcelable.Creator<FirstNameProfileItem> CREATOR = new Parcelable.Creator<FirstNameProfileItem>() {
      @Override
      public FirstNameProfileItem createFromParcel(Parcel source) {
         return new FirstNameProfileItem(source);
      }

      @Override
      public FirstNameProfileItem[] newArray(int size) {
         return new FirstNameProfileItem[size];
      }
   };

   public FirstNameProfileItem(Parcel in) {
      super(in);
   }

   public FirstNameProfileItem(Fragment frag, int position, int titleResId, boolean isViewable, String key, ViewGroup root, TextWatcher textWatcher, DwApp activity) {
      super(frag, position, titleResId, isViewable, key, root, textWatcher, activity);
   }

   @Override
   public String getFromProfile(Profile profile) {
      return this.fragment.getResources().getBoolean(R.bool.replace_firstname_with_lastname_firstname) ? this.mActivity.getCurrentUserNameAsLastnameFirstname() : profile.firstName;
   }

   @Override
   public void logChange() {
   }

   @Override
   public void setEditText(ViewGroup group, TextWatcher afterTextChangedListener, Fragment fragment, String text) {
      super.setEditText(group, afterTextChangedListener, fragment, text);
      // Set after super.setEditText, so this minimum length is the one in effect once setEditText
      // returns.
      this.minLength = fragment.getResources().getInteger(R.integer.field_min_length_long);
      // Requesting focus makes this the field that receives input when the form is shown.
      this.editText.requestFocus();
   }

   @Override
   public void setToProfile(Profile profile) {
      // The field text is written without any check here.
      profile.firstName = this.getValue();
   }
}
