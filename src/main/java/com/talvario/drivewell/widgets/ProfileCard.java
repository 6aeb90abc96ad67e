/*
 * Builds a profile header card from the widget_profile_card layout and controls how the host
 * activity's toolbar looks around it. showBackground builds a banner URL from marketing materials
 * and the profile's brand image path, then loads it with Picasso into a Target. That Target cuts
 * the bitmap into a lower slice for the card's background image and a slice above it for the
 * toolbar image. It then samples one pixel to set isDarkBackground and tints the toolbar and
 * divider white or accent. hideBackground undoes this by hiding the app bar and restoring the
 * default colors, and a failed load calls it too.
 */
package com.talvario.drivewell.widgets;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppModelActivity;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.types.Profile;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ProfileCard extends ConstraintLayout {

    private static final String TAG = "ProfileCard";
    /**
     * Key resolved through MarketingMaterialsManager; the URL of the result is the prefix that
     * getBackgroundUrl puts before the banner image name.
     */
    private static final String BRAND_IMAGE_KEY = "brand_image_root";
    /**
     * Starts as true and changes only when a banner bitmap finishes loading, so it means nothing
     * until then.
     */
    private boolean isDarkBackground = true;

    private Picasso picasso;

    public ProfileCard(Context context) {
        super(context);
        init();
    }

    public ProfileCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here; inflation has to come first because setupViews looks up the
     * inflated children.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_profile_card, this);
        picasso = Picasso.with(getContext());
        picasso.setIndicatorsEnabled(false);
        setupViews();
    }

    /**
     * Visibility only ever goes to GONE here: avatar and live tab are hidden together when avatar
     * rendering is off, and the star view when star balance is off.
     */
    private void setupViews() {
        if (!ConfigUtils.isBrandingFeatureEnabled(getContext(), BrandingFeatures.AVATAR_RENDERING)) {
            findViewById(R.id.profile_avatar).setVisibility(GONE);
            findViewById(R.id.profile_live_tab).setVisibility(GONE);
        }
        if (!ConfigUtils.isBrandingFeatureEnabled(getContext(), BrandingFeatures.STAR_BALANCE)) {
            findViewById(R.id.profile_star_view).setVisibility(GONE);
        }
    }

    public void hideBackground(@NonNull AppModelActivity activity) {
        ImageView toolbarImage = activity.findViewById(R.id.toolbar_background_image);
        if (toolbarImage != null) {
            toolbarImage.setVisibility(GONE);
            picasso.cancelRequest(toolbarImage);
        }

        // This looks up background_image in the activity, while showBackground uses the one inside
        // this card.
        ImageView backgroundImage = activity.findViewById(R.id.background_image);
        if (backgroundImage != null) {
            picasso.cancelRequest(backgroundImage);
        }

        AppBarLayout toolbar = activity.findViewById(R.id.profile_toolbar);
        FrameLayout homeFragment = activity.findViewById(R.id.home_fragment);
        if (toolbar != null && homeFragment != null) {
            // Assumes the home fragment sits directly in a CoordinatorLayout; clearing its
            // behavior stops it from tracking the app bar before the bar is collapsed and hidden.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)homeFragment.getLayoutParams();
            params.setBehavior(null);

            toolbar.setExpanded(false);
            toolbar.setVisibility(GONE);
        }
        // Runs even when the app bar or home fragment was not found, so colors are reset in every
        // case.
        resetToolbarColor(activity);
    }

    public boolean isDarkBackground() {
        return this.isDarkBackground;
    }

    /**
     * Does nothing if the activity has no toolbar, and the divider is then left as it was.
     */
    public void resetToolbarColor(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            setToolbarColors(activity, toolbar, R.color.tabTextColor);
            setDividerColor(activity, R.color.tabTextColor);
        }
    }

    /**
     * The activity must contain toolbar_background_image, because it is used below without a null
     * check.
     */
    public void showBackground(@NonNull AppModelActivity activity, @NonNull Profile profile) {
        String backgroundUrl = getBackgroundUrl(activity, profile);
        // Without a usable URL the method returns before touching the toolbar, the images or
        // isDarkBackground.
        if (backgroundUrl == null || backgroundUrl.isEmpty()) {
            return;
        }

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorUserProfileToolbarPrimary));
        }

        ImageView toolbarBackgroundImage = activity.findViewById(R.id.toolbar_background_image);
        toolbarBackgroundImage.setVisibility(VISIBLE);
        ImageView backgroundImage = findViewById(R.id.background_image);

        Target imageLoadedCallback = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Intentionally left blank
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // These defaults apply while the views are still unmeasured (height 0): each slice
                // is half the bitmap, the lower one starting at the midpoint and the upper one at
                // row 0.
                int bottomHeight = (bitmap.getHeight()) / (2);
                int bottomY = bitmap.getHeight() / 2;
                if (backgroundImage.getHeight() > 0) {
                    // Example: a 1000-pixel-high bitmap with a 300-pixel background view gives
                    // bottomHeight 300 and bottomY 700, so the card shows rows 700 to 999.
                    bottomHeight = Math.min(backgroundImage.getHeight(), bitmap.getHeight());
                    bottomY = bitmap.getHeight() - bottomHeight;
                }

                Bitmap bottomHalf = Bitmap.createBitmap(bitmap, 0, bottomY, bitmap.getWidth(), bottomHeight);
                backgroundImage.setImageBitmap(bottomHalf);
                int toolbarImageHeight = bitmap.getHeight() / 2;
                int topY = 0;
                if (toolbarBackgroundImage.getHeight() > 0) {
                    toolbarImageHeight = Math.min(toolbarBackgroundImage.getHeight(), bitmap.getHeight());
                    // Continuing the example, a 200-pixel toolbar image gives topY 500, rows 500
                    // to 699, just above the card's slice; max(...,0) keeps short bitmaps in
                    // range, and then the slices may overlap.
                    topY = Math.max(bottomY - toolbarImageHeight, 0);
                }
                Bitmap topHalf = Bitmap.createBitmap(bitmap, 0, topY, bitmap.getWidth(), toolbarImageHeight);
                toolbarBackgroundImage.setImageBitmap(topHalf);

                // Samples the pixel at (1,1), so the bitmap must be at least 2 by 2 or getPixel
                // throws.
                int bottomColor = bitmap.getPixel(1, 1);

                int red = Color.red(bottomColor);
                int green = Color.green(bottomColor);
                int blue = Color.blue(bottomColor);

                double[] xyzValues = new double[3];
                ColorUtils.RGBToXYZ(red, green, blue, xyzValues);
                // The Y component of XYZ is relative luminance on a 0 to 100 scale.
                double lightness = xyzValues[1];

                // Example: mid-gray 128,128,128 gives Y of about 21.6, which is dark, so the icons
                // and title turn white; a gray needs to be about 188 or above to count as light.
                isDarkBackground = (lightness / 100.00) < 0.5;
                if (toolbar != null) {
                    setToolbarColors(activity, toolbar, isDarkBackground ? R.color.colorWhite : R.color.accentColor);
                }
                setDividerColor(activity, isDarkBackground ? R.color.colorWhite : R.color.accentColor);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load hides the whole background and restores the default toolbar
                // colors.
                hideBackground(activity);
            }
        };

        // The target is also held by both image views through their tags
        backgroundImage.setTag(imageLoadedCallback);
        // Picasso keeps only a weak reference to a Target, so these tags stop the callback from
        // being collected before the load finishes.
        toolbarBackgroundImage.setTag(imageLoadedCallback);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        if (!backgroundUrl.isEmpty()) {
            // A height of 0 in resize keeps the aspect ratio while scaling to the screen width.
            picasso.load(backgroundUrl).noFade().noPlaceholder().resize(width, 0).into(imageLoadedCallback);
        } else {
            picasso.load(R.drawable.user_profile_banner_default).noFade().noPlaceholder().resize(width, 0).into(imageLoadedCallback);
        }
    }

    /**
     * Returns null when there is no brand image name, when the name contains the default banner
     * name (unless that name is empty), or when the directory or its URL is missing.
     */
    private String getBackgroundUrl(AppModelActivity activity, Profile profile) {
        MarketingMaterial bannerImageDirectory = MarketingMaterialsManager.get(activity).resolve(BRAND_IMAGE_KEY);
        String bannerImageName = ConfigUtils.getBrandImagePath(activity, profile);
        String defaultBannerName = activity.getString(R.string.default_banner_image);

        if (!TextUtils.isEmpty(bannerImageName) &&
                (TextUtils.isEmpty(defaultBannerName) ||
                        !bannerImageName.contains(defaultBannerName))
                && bannerImageDirectory != null &&
                !TextUtils.isEmpty(bannerImageDirectory.getUrl())) {
            // Plain concatenation with no separator: a directory URL ending in "/" and the name
            // "a.png" give ".../a.png".
            return bannerImageDirectory.getUrl() + bannerImageName;
        }
        return null;
    }

    private void setDividerColor(Activity activity, @ColorRes int colorResId) {
        View dividerView = activity.findViewById(R.id.toolbar_divider);
        if (dividerView != null) {
            // Uses the deprecated getColor(int), which ignores the theme.
            dividerView.setBackgroundColor(activity.getResources().getColor(colorResId));
        }
    }

    /**
     * Tints the overflow icon, the toolbar_title text and the drawable of each direct ImageButton
     * child with one color resource.
     */
    private void setToolbarColors(Activity activity, Toolbar toolbar, @ColorRes int primaryColorRes) {
        Drawable overflowDrawable = toolbar.getOverflowIcon();
        if (overflowDrawable != null) {
            overflowDrawable.setTint(ContextCompat.getColor(activity, primaryColorRes));
        }
        int color = activity.getResources().getColor(primaryColorRes);

        TextView titleTextView = toolbar.findViewById(R.id.toolbar_title);
        if (titleTextView != null) {
            titleTextView.setTextColor(color);
        }

        // MULTIPLY scales each channel of the icon by the chosen color rather than replacing it.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                ((ImageButton)child).getDrawable().setColorFilter(filter);
            }
        }
    }
}
