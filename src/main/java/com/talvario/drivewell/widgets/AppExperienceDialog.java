/*
 * Shows a rating popup with close, positive, neutral and negative buttons, and logs each tap to
 * analytics. Button images come from marketing materials when all three rating image URLs resolve,
 * and from bundled drawables otherwise. A config flag can swap which layout button acts as
 * positive and which as negative. Negative and neutral taps open FeedbackDialog, a positive tap
 * opens RatingInviteDialog, and every button dismisses this dialog. onCreate sets the screen and
 * popup names the listeners log with, while the inherited BaseDialog members supply mActivity, the
 * logger and the layout helper.
 */
package com.talvario.drivewell.widgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppExperienceDialog extends BaseDialog {

    public static final String TAG = "AppExperienceDialog";
    /**
     * Marketing material ids resolved through getImageUrl.
     */
    public static final String HAPPY_RATING_IMAGE_LINK = "HAPPY_RATING_IMAGE_LINK";
    public static final String NEUTRAL_RATING_IMAGE_LINK = "NEUTRAL_RATING_IMAGE_LINK";
    public static final String UNHAPPY_RATING_IMAGE_LINK = "UNHAPPY_RATING_IMAGE_LINK";

    public static AppExperienceDialog newInstance() {
        return new AppExperienceDialog();
    }

    /**
     * Returns null when the id has no material. onCreateDialog treats any null as a reason to fall
     * back to the bundled images.
     */
    public String getImageUrl(String id) {
        MarketingMaterial material = MarketingMaterialsManager.get(mActivity).resolve(id);
        if (material != null) {
            return material.getUrl();
        }
        return null;
    }

    /**
     * Parses the feature config value as a JSON object. It returns null when the value is empty,
     * and also when the value is not valid JSON, in which case the raw value is logged along with
     * the error.
     */
    public JSONObject getSubConfig(DwApp mActivity) {
        JSONObject subConfig = null;
        String appExperienceFeature = ConfigUtils.getConfigValue(mActivity.getResources().getString(R.string.drivewell_config_feature), "");
        if (!appExperienceFeature.isEmpty()) {
            try {
                subConfig = new JSONObject(appExperienceFeature);
            } catch (JSONException e) {
                CLog.e(TAG, "Unexpected error while reading the config: " + appExperienceFeature, e);
            }
        }
        return subConfig;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateDialog runs because every click listener below reads these when
        // logging.
        POPUP_DISPLAY = AppAnalyticsScreenDw.APP_EXPERIENCE_POPUP;
        SCREEN = AppAnalyticsScreenDefault.OVERVIEW;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assigned here because getImageUrl below needs mActivity to reach
        // MarketingMaterialsManager.
        mActivity = (DwApp)getActivity();
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.dialog_app_experience);
        dialog.setCanceledOnTouchOutside(false);

        float width = 0.8f;
        // The params built from the 0.8 factor replace the window's attributes.
        WindowManager.LayoutParams params = getLayoutWidth(dialog, width);
        dialog.getWindow().setAttributes(params);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // When this sub-config is on (default taken from resources), the positive and negative
        // roles swap. The view with id btnPositiveRating then gets the negative image and
        // listener, and btnUnhappyRating gets the positive ones.
        boolean shouldSwapButtons = ConfigUtils.isSubConfigEnabled(
                getString(R.string.drivewell_config_feature),
                getString(R.string.drivewell_config_app_experience_map),
                getResources().getBoolean(R.bool.default_app_experience_map)
        );

        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        ImageButton btnNeutralRating = dialog.findViewById(R.id.btnNeutralRating);
        ImageButton btnUnhappyRating = shouldSwapButtons
                ? dialog.findViewById(R.id.btnPositiveRating)
                : dialog.findViewById(R.id.btnUnhappyRating);
        ImageButton btnPositiveRating = shouldSwapButtons
                ? dialog.findViewById(R.id.btnUnhappyRating)
                : dialog.findViewById(R.id.btnPositiveRating);

        Picasso picasso = Picasso.with(getActivity());
        picasso.setIndicatorsEnabled(false);

        String happyRatingImageLink = getImageUrl(HAPPY_RATING_IMAGE_LINK);
        String neutralRatingImageLink = getImageUrl(NEUTRAL_RATING_IMAGE_LINK);
        String unhappyRatingImageLink = getImageUrl(UNHAPPY_RATING_IMAGE_LINK);

        // All three URLs must resolve. If any one is missing, all three buttons use bundled
        // drawables, so remote and local images are never mixed.
        if (happyRatingImageLink != null && neutralRatingImageLink != null && unhappyRatingImageLink != null) {
            // fit() defers resizing until the button is measured, and centerInside scales the
            // image to fit inside it while keeping its aspect ratio.
            RequestCreator happyRequest = Picasso.with(mActivity).load(happyRatingImageLink);
            happyRequest.fit();
            happyRequest.centerInside();
            happyRequest.into(btnPositiveRating);
            RequestCreator neutralRequest = Picasso.with(mActivity).load(neutralRatingImageLink);
            neutralRequest.fit();
            neutralRequest.centerInside();
            neutralRequest.into(btnNeutralRating);
            RequestCreator unhappyRequest = Picasso.with(mActivity).load(unhappyRatingImageLink);
            unhappyRequest.fit();
            unhappyRequest.centerInside();
            unhappyRequest.into(btnUnhappyRating);
        } else {
            picasso.load(R.drawable.happy).into(btnPositiveRating);
            picasso.load(R.drawable.neutral).into(btnNeutralRating);
            picasso.load(R.drawable.sad).into(btnUnhappyRating);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close logs with the screen as the first argument, while the rating taps log with
                // the popup as the first argument.
                analyticsLogger.logCustomEvent(SCREEN, "popup_dismiss", POPUP_DISPLAY, null);
                dismiss();
            }
        });

        btnUnhappyRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY, "button_tap", AppAnalyticsScreenDw.TAPPED_NEGATIVE_RATING, null);
                // The follow-up dialog is shown on the activity's fragment manager before this one
                // dismisses itself, so it does not depend on this fragment staying alive.
                FeedbackDialog.newInstance().show(mActivity.getSupportFragmentManager(), "FeedbackDialog");
                dismiss();
            }
        });

        btnNeutralRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY, "button_tap", AppAnalyticsScreenDw.TAPPED_NEUTRAL_RATING, null);
                FeedbackDialog.newInstance().show(mActivity.getSupportFragmentManager(), "FeedbackDialog");
                dismiss();
            }
        });

        btnPositiveRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY, "button_tap", AppAnalyticsScreenDw.TAPPED_POSITIVE_RATING, null);
                // Only the positive role leads to the rating invite. With swapped buttons, this is
                // the view with id btnUnhappyRating.
                RatingInviteDialog.newInstance().show(mActivity.getSupportFragmentManager(), "RatingInviteDialog");
                dismiss();
            }
        });

        return dialog;
    }
}
