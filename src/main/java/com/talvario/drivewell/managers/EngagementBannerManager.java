/*
 * Builds promotional banners from JSON configurations stored under client-configuration keys. The
 * constructor parses each given key once, fills unset fields from resource defaults and keeps the
 * results in a map, with null for keys that are missing or fail to parse. getFragmentBanners picks
 * the configurations that list a given screen, ordered by priority. getBannerView then inflates a
 * layout and applies colors, alignment, line limits, text and an icon to it. Text and icon
 * addresses come from marketing material looked up by key, and HTML text is rendered at a
 * configured size.
 */
package com.talvario.drivewell.managers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.managers.models.EngagementBannerConfiguration;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngagementBannerManager {

    public static String TAG = "EngagementBannerManager";

    /**
     * Keyed by the string resource id that was passed in, not by the resolved key text; values may
     * be null.
     */
    private final Map<Integer, EngagementBannerConfiguration> bannerConfigurations;

    public EngagementBannerManager(DwApp dwApp, List<Integer> configKeyIds) {
        bannerConfigurations = readConfiguration(dwApp, configKeyIds);
    }

    /**
     * Sorts in ascending priority, so a lower number comes first: priorities 3, 1, 2 sort to 1, 2,
     * 3. readConfiguration gives every parsed configuration a priority, using the default when
     * none is set.
     */
    public static class BannerComparator implements Comparator<EngagementBannerConfiguration> {
        @Override
        public int compare(EngagementBannerConfiguration lhs, EngagementBannerConfiguration rhs) {
            return lhs.getPriority().compareTo(rhs.getPriority());
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read; the default
     * color is then returned after logging.
     */
    private int getColor(String hexColor, int defaultColor){
        int color = defaultColor;

        try {
            color = Color.parseColor(hexColor);
        } catch (IllegalArgumentException e) {
            CLog.e(TAG, "Encountered exception attempting to parse color string " + hexColor, e);
        }

        return color;
    }

    /**
     * Any value other than center or right, including left, maps to START. START and END follow
     * layout direction, so right-to-left layouts mirror them.
     */
    private int getGravityFromString(String textAlignment){
        int gravity;

        switch (textAlignment) {
            case "center":
                gravity = Gravity.CENTER;
                break;
            case "right":
                gravity = Gravity.END;
                break;
            case "left":
            default:
                gravity = Gravity.START;
                break;
        }

        return gravity;
    }

    /**
     * Returns an empty string when there is no material or no URL; getBannerView uses that to skip
     * loading an icon.
     */
    private String getImageUrl(Context context, String marketingKey) {
        MarketingMaterial marketingMaterial = getMarketingMaterial(context, marketingKey);

        if (marketingMaterial != null && marketingMaterial.getUrl() != null) {
            return marketingMaterial.getUrl();
        } else {
            return "";
        }
    }

    private MarketingMaterial getMarketingMaterial(Context context, String marketingKey) {
        final MarketingMaterialsManager marketingMaterialsManager = MarketingMaterialsManager
                .get(context);

        MarketingMaterial marketingMaterial = marketingMaterialsManager.resolve(marketingKey);
        return marketingMaterial;
    }

    private Map<Integer, EngagementBannerConfiguration> readConfiguration(Context context, List<Integer> configKeyIds) {
        Map<Integer, EngagementBannerConfiguration> configurations = new HashMap<Integer, EngagementBannerConfiguration>();
        Resources resources = context.getResources();

        // Get defaults.
        String[] screens = resources.getStringArray(R.array.engagement_banner_screen_values);
        String backgroundColor = resources.getString(R.string.banner_configuration_background_color_default_hex);
        String textColor = resources.getString(R.string.banner_configuration_text_color_default_hex);
        String textAlignment = resources.getString(R.string.banner_configuration_text_alignment_default);
        int textSize = resources.getInteger(R.integer.banner_configuration_text_size_default);
        int minLines = resources.getInteger(R.integer.banner_configuration_min_lines_default);
        int maxLines = resources.getInteger(R.integer.banner_configuration_max_lines_default);
        int priority = resources.getInteger(R.integer.banner_configuration_priority_default);

        int titleTextSize = resources.getInteger(R.integer.banner_configuration_text_title_size_default);

        // Each key is read and parsed on its own, so one bad configuration leaves only its own
        // entry null.
        for (Integer configKeyId : configKeyIds) {
            String configKey = context.getString(configKeyId);
            String bannerConfiguration = ConfigUtils.getConfigValue(configKey, "");

            EngagementBannerConfiguration engagementBannerConfiguration = null;
            try {
                // Gson returns null for empty input and throws on malformed JSON; either way the
                // entry becomes null below.
                engagementBannerConfiguration = new Gson().fromJson(bannerConfiguration,
                        new TypeToken<EngagementBannerConfiguration>() {}.getType());
            } catch (Exception e) {
                CLog.e(TAG, "Unable to parse banner configuration for key " + configKey, e);
            }

            if(engagementBannerConfiguration == null) {
                // The null is still stored, so the key stays in the map; getFragmentBanners skips
                // such entries.
                configurations.put(configKeyId, engagementBannerConfiguration);
            } else {

                // Set defaults for unspecified parameters.
                if (engagementBannerConfiguration.getScreens().length == 0) {
                    // A configuration with an empty screen list takes the default screen list from
                    // resources.
                    engagementBannerConfiguration.setScreens(screens);
                }
                if (TextUtils.isEmpty(engagementBannerConfiguration.getBackgroundColor())) {
                    engagementBannerConfiguration.setBackgroundColor(backgroundColor);
                }
                if (TextUtils.isEmpty(engagementBannerConfiguration.getTextColor())) {
                    engagementBannerConfiguration.setTextColor(textColor);
                }
                if (TextUtils.isEmpty(engagementBannerConfiguration.getTextAlignment())) {
                    engagementBannerConfiguration.setTextAlignment(textAlignment);
                }
                // Numeric fields are boxed, so null means unset; string fields count as unset when
                // empty.
                if (engagementBannerConfiguration.getTextSize() == null) {
                    engagementBannerConfiguration.setTextSize(textSize);
                }
                if (engagementBannerConfiguration.getMinLines() == null) {
                    engagementBannerConfiguration.setMinLines(minLines);
                }
                if (engagementBannerConfiguration.getMaxLines() == null) {
                    engagementBannerConfiguration.setMaxLines(maxLines);
                }
                if (engagementBannerConfiguration.getPriority() == null) {
                    engagementBannerConfiguration.setPriority(priority);
                }
                if (engagementBannerConfiguration.getTitleTextSize() == null) {
                    engagementBannerConfiguration.setTitleTextSize(titleTextSize);
                }

                // Clamping runs after defaults are filled in. Min lines becomes at least 1 and max
                // lines never falls below min: min 0 and max 0 become 1 and 1, and min 3 with max
                // 2 gives max 3.
                if (engagementBannerConfiguration.getMinLines() < 1) {
                    engagementBannerConfiguration.setMinLines(1);
                }
                if (engagementBannerConfiguration.getMaxLines() < engagementBannerConfiguration.getMinLines()) {
                    engagementBannerConfiguration.setMaxLines(engagementBannerConfiguration.getMinLines());
                }

                engagementBannerConfiguration.setConfigKey(context.getString(configKeyId));

                configurations.put(configKeyId, engagementBannerConfiguration);
            }

        }

        return configurations;
    }

    /**
     * The HTML is rendered, then sized across its whole length; the true flag makes the size
     * density-independent pixels. An empty string leaves the view's existing text.
     */
    private void setText(Context context, String key,  Integer textSize, TextView textView) {
        String text = getMarketingString(context, key);
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannable = new SpannableString(Html.fromHtml(text));
            spannable.setSpan(new AbsoluteSizeSpan(textSize, true), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }

    public Map<Integer, EngagementBannerConfiguration> getBannerConfigurations(){
        return bannerConfigurations;
    }

    /**
     * The view is inflated without a parent, so the caller must attach it. Each step checks that
     * its target view exists, so a layout may omit the title, icon or main text; the title and
     * icon are made visible only when their content is set.
     */
    public View getBannerView(Context context, EngagementBannerConfiguration engagementBannerConfiguration, int layoutId) {
        View banner = View.inflate(context, layoutId, null);

        ImageView iconImageView = (ImageView) banner.findViewById(R.id.Banner_ImageView);
        TextView titleTextView = (TextView) banner.findViewById(R.id.Banner_TitleTextView);
        TextView mainTextView = (TextView) banner.findViewById(R.id.Banner_MainTextView);

        if (!TextUtils.isEmpty(engagementBannerConfiguration.getTitleTextKey()) && titleTextView != null) {
            setText(context, engagementBannerConfiguration.getTitleTextKey(), engagementBannerConfiguration.getTitleTextSize(), titleTextView);
            titleTextView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(engagementBannerConfiguration.getIconKey()) && iconImageView != null) {
            String iconUrl = getImageUrl(context, engagementBannerConfiguration.getIconKey());
            if (!iconUrl.equals("")) {
                // fit() with centerInside scales the image to the view's bounds without cropping
                // it.
                Picasso picasso = Picasso.with(context);
                picasso.setIndicatorsEnabled(false);
                RequestCreator requestCreator = picasso.load(iconUrl);
                requestCreator.fit();
                requestCreator.centerInside();
                requestCreator.into(iconImageView);

                iconImageView.setVisibility(View.VISIBLE);
            }
        }

        // The resource colors are used only when the configured string fails to parse.
        if (!TextUtils.isEmpty(engagementBannerConfiguration.getBackgroundColor())) {
            banner.setBackgroundColor(getColor(engagementBannerConfiguration.getBackgroundColor(),
                    context.getResources().getColor(R.color.categoryA_black)));
        }

        if (!TextUtils.isEmpty(engagementBannerConfiguration.getTextColor()) && mainTextView != null) {
            mainTextView.setTextColor(getColor(engagementBannerConfiguration.getTextColor(),
                    context.getResources().getColor(R.color.categoryA_white)));
        }

        // The title uses the same configured text color as the main text.
        if (!TextUtils.isEmpty(engagementBannerConfiguration.getTextColor()) && titleTextView != null) {
            titleTextView.setTextColor(getColor(engagementBannerConfiguration.getTextColor(),
                    context.getResources().getColor(R.color.categoryA_white)));
        }

        if (!TextUtils.isEmpty(engagementBannerConfiguration.getTextAlignment()) && mainTextView != null) {
            // The configured horizontal alignment is combined with vertical centering.
            mainTextView.setGravity(getGravityFromString(engagementBannerConfiguration.getTextAlignment()) | Gravity.CENTER_VERTICAL);
        }

        if (!TextUtils.isEmpty(engagementBannerConfiguration.getTextAlignment()) && titleTextView != null) {
            titleTextView.setGravity(getGravityFromString(engagementBannerConfiguration.getTextAlignment()) | Gravity.CENTER_VERTICAL);
        }

        if (engagementBannerConfiguration.getMinLines() != null && mainTextView != null) {
            mainTextView.setMinLines(engagementBannerConfiguration.getMinLines());
        }

        // Text beyond the maximum line count is cut with an ellipsis at the end.
        if (engagementBannerConfiguration.getMaxLines() != null && mainTextView != null) {
            mainTextView.setMaxLines(engagementBannerConfiguration.getMaxLines());
            mainTextView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Let textKeyAndroid override textKey.
        String textKey = engagementBannerConfiguration.getTextKeyAndroid();
        // An empty Android-specific key falls back to the shared textKey; this call needs the
        // value to be non-null.
        if (textKey.isEmpty()) {
            textKey = engagementBannerConfiguration.getTextKey();
        }

        if (!TextUtils.isEmpty(textKey) && mainTextView != null) {
            setText(context, textKey, engagementBannerConfiguration.getTextSize(), mainTextView);
        }

        return banner;
    }

    /**
     * Returns an empty list for an empty screen name. Otherwise it gathers non-null configurations
     * whose screens contain the name exactly, then sorts them by priority. The map is a HashMap,
     * so banners with equal priority come out in no fixed order.
     */
    public List<EngagementBannerConfiguration> getFragmentBanners(String fragment) {
        ArrayList<EngagementBannerConfiguration> fragmentBanners = new ArrayList<>();

        if (fragment.isEmpty()) {
            return fragmentBanners;
        }

        for (EngagementBannerConfiguration banner : bannerConfigurations.values()) {
            if (banner != null && banner.getScreens() != null && Arrays.asList(banner.getScreens()).contains(fragment)) {
                fragmentBanners.add(banner);
            }
        }

        Collections.sort(fragmentBanners, new EngagementBannerManager.BannerComparator());

        return fragmentBanners;
    }

    /**
     * Returns the material's HTML, or an empty string when the key resolves to nothing; setText
     * then leaves the view unchanged.
     */
    public String getMarketingString(Context context, String marketingKey) {
        MarketingMaterial marketingMaterial = getMarketingMaterial(context, marketingKey);

        if (marketingMaterial != null && marketingMaterial.getHtml() != null) {
            return marketingMaterial.getHtml();
        } else {
            return "";
        }
    }
}
