/*
 * Edits the profile e-mail, with validation that depends on whether an e-mail is required.
 * setEditText stores the fragment, computes isEmailRequired from resource flags through
 * requireEmail, and sets up scrubbing, length, input type and help text. validate and setToProfile
 * both rely on that flag, and an empty value is accepted, clearing the e-mail, only when it is not
 * required.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.LoginIdentifier;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.EmailScrubbingTextWatcher;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;

public class EmailProfileItem extends ProfileItem {
   public static final String TAG = "EmailProfileItem";
   public static final Parcelable.Creator<EmailProfileItem> CREATOR = new Parcelable.Creator<EmailProfileItem>() {
      @Override
      public EmailProfileItem createFromParcel(Parcel source) {
         return new EmailProfileItem(source);
      }

      @Override
      public EmailProfileItem[] newArray(int size) {
         return new EmailProfileItem[size];
      }
   };
   protected Fragment frag;
   /**
    * Starts as true and is recomputed in setEditText, so until then validate treats the e-mail as
    * required.
    */
   boolean isEmailRequired = true;

   public EmailProfileItem(Parcel in) {
      super(in);
   }

   public EmailProfileItem(Fragment frag, int position, int titleResId, boolean isViewable, String key, ViewGroup root, TextWatcher textWatcher, DwApp activity) {
      super(frag, position, titleResId, isViewable, key, root, textWatcher, activity);
      this.frag = frag;
   }

   /**
    * Required unless resources say otherwise. No fragment or a detached one gives true, and
    * anonymous registration gives false. With the single login field shown it stays true;
    * otherwise a login identifier type of -1 or any non-SMS type gives true, and SMS gives false.
    */
   private boolean requireEmail() {
      Fragment currentFrag = this.frag;
      boolean required = true;
      if (currentFrag != null) {
         if (!currentFrag.isAdded()) {
            return true;
         }

         int identifierType;
         if (this.frag.getResources().getBoolean(R.bool.allow_anonymous_registration)) {
            CLog.d("EmailProfileItem", "Email not required because anonymous registration is enabled");
            required = false;
         } else if (!this.frag.getResources().getBoolean(R.bool.show_single_login_field)) {
            identifierType = this.frag.getResources().getInteger(R.integer.login_identifier_type_key);
            if (identifierType == -1) {
               return true;
            }

            if (LoginIdentifier.identifierFrom(identifierType) == LoginIdentifier.SMS) {
               CLog.d("EmailProfileItem", "Email not required because the login identifier type is SMS");
               required = false;
            } else {
               CLog.d("EmailProfileItem", "Email field required");
            }
         }
      }

      return required;
   }

   @Override
   public String getFromProfile(Profile profile) {
      return profile.email;
   }

   @Override
   public void logChange() {
   }

   @Override
   public void setEditText(ViewGroup group, TextWatcher afterTextChangedListener, Fragment fragment, String text) {
      super.setEditText(group, afterTextChangedListener, fragment, text);
      this.frag = fragment;
      this.maxLength = fragment.getResources().getInteger(R.integer.field_max_length_short);
      // Must come after frag is set above, so that requireEmail reads the fragment now showing the
      // field.
      this.isEmailRequired = this.requireEmail();
      this.editText.addTextChangedListener(new EmailScrubbingTextWatcher(this.editText));
      this.setMaxLength(this.maxLength);
      this.setInputType(fragment.getResources().getInteger(R.integer.input_type_email) | fragment.getResources().getInteger(R.integer.input_type_capitalize));
      this.setAdditionalMessage(fragment.getResources().getString(R.string.username_description_full));
   }

   @Override
   public void setToProfile(Profile profile) {
      String value = this.getValue();
      // Three outcomes: empty and optional clears the e-mail, and a valid address replaces it.
      // Anything else, such as an invalid address or an empty value while required, leaves
      // profile.email as it was.
      if (value.isEmpty() && !this.isEmailRequired) {
         if (profile.email != null) {
            CLog.i("EmailProfileItem", "User has disassociated e-mail from their account");
         }

         profile.email = null;
      } else if (Utils.isValidEmail(value)) {
         profile.email = value;
         CLog.d("EmailProfileItem", "User has updated their e-mail address");
      }
   }

   @Override
   public boolean validate(String text) {
      // Reads as (!required && empty) || a valid e-mail. With the e-mail optional, empty text
      // passes; when it is required, empty text passes only if Utils.isValidEmail accepts it.
      boolean valid = !this.isEmailRequired && TextUtils.isEmpty(text) || Utils.isValidEmail(text);
      this.setValid(valid);
      return valid;
   }
}
