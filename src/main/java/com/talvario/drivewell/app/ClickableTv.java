/*
 * Builds one text row for the registration screen from the v_clickable_tv layout and gives it
 * text, a style and a tap behavior selected by a link type name. All of the work happens in the
 * constructor: it inflates the row, sets the text, applies the branch for the FieldType, and adds
 * the row to one of two lists in the given view. After construction, getTv only exposes the
 * TextView.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.app.registrationFields.EmailField;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.sdk.types.Profile;

public class ClickableTv {
    public enum FieldType {
        whyEmail, webLink, nonClickable, returningUser, termsAndConditions
    }

    Context mContext;
    RegistrationFragment mRegistrationFragment;
    EmailField mEmailField;
    String mUrl;
    private TextView mTv;
    Profile profile;
    MarketingMaterial mWhyEmailMaterial;
    Typeface mDefaultTypeface;
    private boolean mShouldHideWithFaceook = false;



    /**
     * The link string must match a FieldType constant name exactly, case included, or valueOf
     * throws IllegalArgumentException. A nonzero textId takes precedence over the plain text.
     */
    public ClickableTv(String link, int textId, String text, String url, boolean facebookPresent, Context context, RegistrationFragment mRegistrationFragment, EmailField mEmailField, LayoutInflater inflater, View view){
        mContext = context;
        this.mRegistrationFragment = mRegistrationFragment;
        this.mEmailField = mEmailField;
        mUrl = url;
        // The registration fragment must already hold a helper with a profile, because it is read
        // here before any branch runs.
        profile = mRegistrationFragment.registrationHelper.profile;
        // The material is resolved for every row, although only the whyEmail branch uses it.
        mWhyEmailMaterial = MarketingMaterialsManager.get(mContext).resolve("REGISTER_EMAIL_INFO_POPUP");
        mDefaultTypeface =  Typeface.createFromAsset(mContext.getAssets(),mContext.getString(R.string.gotham_rounded_book));


        // Inflating with a null root leaves the row detached until addView below places it in a
        // list.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.v_clickable_tv, null, false);
        mTv = relativeLayout.findViewById(R.id.tv);

        if(textId != 0){
            mTv.setText(textId);
        }else{
            mTv.setText(text);
        }

        // Exactly one branch applies style and behavior; each one sets the typeface after the text
        // appearance so that the style's font does not override it.
        switch (ClickableTv.FieldType.valueOf(link)) {
            case whyEmail:
                whyEmailClick();
                break;

            case returningUser:
                returningUserClick();;
                break;

            case webLink:
                webLinkClick();
                break;

            case nonClickable:
                nonClickableLink();
                break;

            case termsAndConditions:
                termsAndConditionsClick();
                break;
        }

        LinearLayout listRoot = view.findViewById(R.id.v_aq_v_r_e_root);
        LinearLayout listRootFbHidden = view.findViewById(R.id.v_aq_v_r_e_root_fb_hidden);

        if(!mShouldHideWithFaceook){
            //versions of list without FB button
            if(facebookPresent){
                // When a Facebook button is present, the row goes into the alternate list rather
                // than the default one.
                listRootFbHidden.addView(relativeLayout);
            }else{
                listRoot.addView(relativeLayout);
            }
        }
    }

    /**
     * default non clickable
     */
    private void nonClickableLink() {
        mTv.setTextAppearance(R.style.v_aq_v_r_e_tv_not_clickable);
        if(mDefaultTypeface !=null)
            mTv.setTypeface(mDefaultTypeface);

    }

    private void returningUserClick() {
        mTv.setTextAppearance(R.style.v_aq_v_r_e_tv_already_a_user_clickable);
        if(mDefaultTypeface !=null)
            mTv.setTypeface(mDefaultTypeface);
        mTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Without an email field, the login screen opens empty; otherwise it receives the
                // trimmed address typed so far.
                if(mEmailField == null){
                    mRegistrationFragment.mActivity.showFragment("LoginRequestPinFragment", LoginRequestPinFragment.newInstance());
                }else{
                    mRegistrationFragment.mActivity.showFragment("LoginRequestPinFragment", LoginRequestPinFragment.newInstance(mEmailField.mEmailEditText.getText().toString().trim()));
                }
            }
        });
    }

    private void termsAndConditionsClick() {
        mTv.setTextAppearance(R.style.v_aq_v_r_e_tv_t_c_clickable);
        if(mDefaultTypeface !=null)
            mTv.setTypeface(mDefaultTypeface);
        // No click listener is set; only link spans already in the text become tappable through
        // LinkMovementMethod.
        mTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void webLinkClick() {
        mTv.setTextAppearance(R.style.v_aq_v_r_e_tv_privacy_policy_clickable);
        if(mDefaultTypeface !=null)
            mTv.setTypeface(mDefaultTypeface);
        mTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null or empty URL makes a tap do nothing; otherwise the URL opens through an
                // ACTION_VIEW intent.
                if(mUrl != null && !mUrl.equals("")){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mUrl));
                    mContext.startActivity(i);
                }
            }
        });
    }


    private void whyEmailClick() {
        mTv.setTextAppearance(R.style.v_aq_v_r_e_tv_why_clickable);
        if(mDefaultTypeface !=null)
            mTv.setTypeface(mDefaultTypeface);
        // A listener is attached only when the material and its text both exist; otherwise the row
        // is styled as clickable but does nothing when tapped.
        if(mWhyEmailMaterial != null){
            if(mWhyEmailMaterial.getText() != null){
                mTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mRegistrationFragment.mActivity.showDialog(mRegistrationFragment.getString(R.string.i_like_that_you_ask), mWhyEmailMaterial.getText(), true, false);
                    }
                });
            }
        }
    }

    /**
     * Returns the same TextView the constructor configured and added to the layout.
     */
    public TextView getTv(){
        return mTv;
    }

}
