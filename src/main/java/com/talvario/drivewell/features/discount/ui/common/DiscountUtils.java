/*
 * Gathers the discount card's helper logic around the shared state in DiscountRepo and a set of
 * static sync flags. loadDiscountConfig parses the discount config JSON from client config, falls
 * back to resource defaults, and publishes the result to the repo; several methods then read that
 * config value, so it has to be loaded first. enableDiscountCard validates the config before the
 * card is shown. The unit, conversion and message helpers turn a Discount into display text, using
 * marketing material with local string resources as fallbacks. The interval getters prefer client
 * configuration over integer resources, and clearDiscountCache resets the repo and flags.
 */
package com.talvario.drivewell.features.discount.ui.common;



import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.features.discount.data.model.Discount;
import com.talvario.drivewell.features.discount.data.model.DiscountConfig;
import com.talvario.drivewell.features.discount.data.model.DiscountJsonFormatter;
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import kotlin.math.MathKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.joda.time.DateTime;

public final class DiscountUtils {
    /**
     * Starts as an empty Discount and its setter rejects null, so getCacheDiscountData never
     * yields null.
     */
    private static Discount cacheDiscountData;
    /**
     * The four boolean flags start false and are reset together by clearDiscountCache; the
     * timestamps and cacheDiscountData are not touched there.
     */
    private static boolean discountAppOpenSync;
    /**
     * Both sync timestamps start at class-load time rather than null, and their setters reject
     * null.
     */
    private static DateTime discountErrorSync;
    private static boolean discountFetchHappened;
    private static DateTime discountLastSync;
    public static final DiscountUtils INSTANCE = new DiscountUtils();
    private static final String TAG = "DiscountUtils";
    private static boolean isStaleEnable;
    private static boolean isErrorDiscount;

    static {
        discountLastSync = new DateTime();
        discountErrorSync = new DateTime();
        cacheDiscountData = new Discount();
    }

    private DiscountUtils() {
    }

    /**
     * Prefers the non-empty unit on the repo's current Discount. With no Discount or an empty unit
     * it takes the config's unit, so a loaded config with a unit conversion section is needed, or
     * the null check below throws NullPointerException.
     */
    private final String getCurrentDiscountUnit() {
        DiscountRepo repo = DiscountRepo.INSTANCE;
        Discount value = repo.getMDiscountObj().getValue();
        if (value != null) {
            String discountUnit = value.getDiscountUnit();
            if (discountUnit != null && discountUnit.length() > 0) {
                return discountUnit;
            }
        }
        // Fall back to the unit from the configuration
        DiscountConfig config = repo.getMDiscountConfig().getValue();
        DiscountConfig.UnitConversionConfig unitConversion = config != null ? config.getUnitConversion() : null;
        Intrinsics.checkNotNull(unitConversion);
        return unitConversion.getDiscountUnit();
    }

    /**
     * Checks the risk categories in order and returns false at the first invalid one. An empty
     * list passes, while a null list fails the null check with NullPointerException.
     */
    private final boolean isValidRiskCategory(DiscountConfig discountConfig) {
        List<DiscountConfig.DiscountRiskCategoryConfig> discountRiskCategories = discountConfig.getDiscountRiskCategories();
        Intrinsics.checkNotNull(discountRiskCategories);
        for (DiscountConfig.DiscountRiskCategoryConfig discountRiskCategoryConfig : discountRiskCategories) {
            String name = discountRiskCategoryConfig.getName();
            // A missing or empty name on any one category rejects the whole config.
            if (name == null || name.length() == 0) {
                return false;
            }
            DiscountConfig.ScaleConfig riskScale = discountRiskCategoryConfig.getRiskScale();
            List<Integer> range;
            String label;
            // A complete scale means a range of exactly two values plus a non-empty label, so a
            // three-value range counts as incomplete even when it has a label.
            boolean hasValidScale = riskScale != null && (range = riskScale.getRange()) != null && range.size() == 2
                    && (label = discountRiskCategoryConfig.getRiskScale().getLabel()) != null && label.length() > 0;
            String description = discountRiskCategoryConfig.getDescription();
            boolean hasDescription = description != null && description.length() > 0;
            // A category needs either a complete risk scale or a description
            if (!hasValidScale && !hasDescription) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets both repo flows to null and clears the four flags, which makes enableDiscountCard false
     * until a config is loaded again.
     */
    public final void clearDiscountCache() {
        DiscountRepo.INSTANCE.getMDiscountConfig().setValue(null);
        DiscountRepo.INSTANCE.getMDiscountObj().setValue(null);
        isErrorDiscount = false;
        isStaleEnable = false;
        discountAppOpenSync = false;
        discountFetchHappened = false;
    }

    /**
     * Multiplies by 100 only when a config exists, its unit conversion flag is TRUE, and
     * currentDiscountObjUnit equals the unit string resource; for example, 0.15 becomes 15.0. In
     * every other case, including a null or FALSE flag, the value comes back unchanged.
     */
    public final double discountUnitConversion(DwApp dwApp, double discount, String currentDiscountObjUnit) {
        Intrinsics.checkNotNullParameter(dwApp, "mActivity");
        DiscountConfig value = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
        if (value != null) {
            DiscountConfig.UnitConversionConfig unitConversion = value.getUnitConversion();
            if (Intrinsics.areEqual(unitConversion != null ? unitConversion.getUnitConvert() : null, Boolean.TRUE)) {
                String string = dwApp.getResources().getString(2131887961);
                if (Intrinsics.areEqual(currentDiscountObjUnit, string)) {
                    discount *= 100;
                }
            }
        }
        return discount;
    }

    /**
     * Returns true only when a config is loaded, enable is TRUE, and every piece the card renders
     * is present. That means a unit conversion flag, non-empty primary and secondary units, a
     * discount scale with at least two range values and a label, a message section with a discount
     * range and a non-empty message list key, and a non-empty list of risk categories that all
     * pass isValidRiskCategory.
     */
    public final boolean enableDiscountCard() {
        DiscountConfig value = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
        if (value != null) {
            if (Intrinsics.areEqual(value.getEnable(), Boolean.TRUE)) {
                DiscountConfig.UnitConversionConfig unitConversion = value.getUnitConversion();
                // Only the flag's presence is tested here, so a FALSE conversion flag still lets
                // the card show; the flag's value matters only to the conversion helpers.
                if ((unitConversion != null ? unitConversion.getUnitConvert() : null) == null) {
                    return false;
                }
                String discountUnit = value.getUnitConversion().getDiscountUnit();
                if (discountUnit == null || discountUnit.length() == 0) {
                    return false;
                }
                String secondaryDiscountUnit = value.getUnitConversion().getSecondaryDiscountUnit();
                if (secondaryDiscountUnit == null || secondaryDiscountUnit.length() == 0 || value.getDiscountScale() == null) {
                    return false;
                }
                List<Integer> range = value.getDiscountScale().getRange();
                // Unlike a risk scale, which needs exactly two values, the discount scale accepts
                // two or more.
                if (range == null || range.size() < 2) {
                    return false;
                }
                String label = value.getDiscountScale().getLabel();
                if (label == null || label.length() == 0) {
                    return false;
                }
                DiscountConfig.DiscountMessageConfig discountMessage = value.getDiscountMessage();
                if ((discountMessage != null ? discountMessage.getDiscountRange() : null) == null) {
                    return false;
                }
                String messageList = value.getDiscountMessage().getMessageList();
                if (messageList == null || messageList.length() == 0) {
                    return false;
                }
                List<DiscountConfig.DiscountRiskCategoryConfig> discountRiskCategories = value.getDiscountRiskCategories();
                if (discountRiskCategories == null || discountRiskCategories.isEmpty()) {
                    return false;
                }
                return discountRiskCategories.size() >= 1 && INSTANCE.isValidRiskCategory(value);
            }
            return false;
        }
        return false;
    }

    public final Discount getCacheDiscountData() {
        return cacheDiscountData;
    }

    public final boolean getDiscountAppOpenSync() {
        return discountAppOpenSync;
    }

    public final DateTime getDiscountErrorSync() {
        return discountErrorSync;
    }

    public final boolean getDiscountFetchHappened() {
        return discountFetchHappened;
    }

    public final DateTime getDiscountLastSync() {
        return discountLastSync;
    }

    /**
     * Picks the label at the index of the first bound not below discount. With range [10, 20, 30] and discount =
     * 15 the index is 1; if discount exceeds every bound the index equals range.size(), so the labels
     * list needs one more entry than the range.
     */
    public final String getDiscountStateMessage(List<Integer> range, double discount, DwApp context) {
        DiscountConfig.DiscountMessageConfig discountMessage;
        String messageList;
        DiscountConfig.DiscountMessageConfig configMessage;
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(context, "context");
        int size = range.size();
        int count = range.size();
        // Index of the first range bound that is not below the value
        for (int i = 0; i < count; i++) {
            // The comparison is inclusive and made against the int bound. With range [10, 20, 30],
            // 20.0 picks index 1 and 20.5 picks index 2.
            if (discount <= range.get(i).intValue()) {
                size = i;
                break;
            }
        }
        // The labels come from the marketing material whose key is the config's message list;
        // without a manager the material stays null.
        MarketingMaterialsManager manager = MarketingMaterialsManager.get(context);
        MarketingMaterial marketingMaterial = null;
        if (manager != null) {
            DiscountConfig value = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
            if (value == null || (configMessage = value.getDiscountMessage()) == null) {
                messageList = null;
            } else {
                messageList = configMessage.getMessageList();
            }
            marketingMaterial = manager.resolve(messageList);
        }
        try {
            TypeToken<DiscountJsonFormatter> typeToken = new TypeToken<DiscountJsonFormatter>() {};
            Gson gson = new Gson();
            // Null material text gives Gson null input, which yields null and then a
            // NullPointerException on getLabels. That case, malformed JSON, and a labels list too
            // short for the index all land in the catch below.
            return ((DiscountJsonFormatter) gson.fromJson(marketingMaterial != null ? marketingMaterial.getText() : null, typeToken.getType())).getLabels().get(size);
        } catch (Exception e) {
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to parse the key: ");
            DiscountConfig value2 = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
            if (value2 != null && (discountMessage = value2.getDiscountMessage()) != null) {
                messageList = discountMessage.getMessageList();
            } else {
                messageList = null;
            }
            sb.append(messageList);
            sb.append(" from server content");
            CLog.e(tag, sb.toString());
            String string = context.getString(2131887944);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
    }

    /**
     * Reads the client configuration key name from a string resource. If the client config manager
     * exists and holds that key, its integer wins; otherwise the integer resource serves as the
     * default.
     */
    public final int getErrorRetryMins(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(2131887634);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int integer = context.getResources().getInteger(2131492908);
        ClientConfigurationManager mClientConfigManager = DwApplication.mClientConfigManager;
        if (mClientConfigManager != null && mClientConfigManager.hasKey(string)) {
            Number configuredMins = DwApplication.mClientConfigManager.getInteger(string);
            Intrinsics.checkNotNullExpressionValue(configuredMins, "getInteger(...)");
            return configuredMins.intValue();
        }
        return integer;
    }

    /**
     * Returns the resolved marketing text for key, or localKey when nothing resolves. key is not
     * null-checked here, and callers pass config labels that can be null.
     */
    public final String getMarketingMaterialString(String key, String localKey, DwApp mActivity) {
        Intrinsics.checkNotNullParameter(localKey, "localKey");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        MarketingMaterialsManager manager = MarketingMaterialsManager.get(mActivity);
        return manager.resolve(key) != null ? manager.resolve(key).getText() : localKey;
    }

    /**
     * Mirrors getCurrentDiscountUnit for the secondary unit: the repo Discount's non-empty value
     * comes first, then the config's. It throws the same NullPointerException when the config or
     * its unit conversion section is missing.
     */
    public final String getProjectedDiscountUnit() {
        DiscountRepo repo = DiscountRepo.INSTANCE;
        Discount value = repo.getMDiscountObj().getValue();
        if (value != null) {
            String discountSecondaryUnit = value.getDiscountSecondaryUnit();
            if (discountSecondaryUnit != null && discountSecondaryUnit.length() > 0) {
                return discountSecondaryUnit;
            }
        }
        // Fall back to the secondary unit from the configuration
        DiscountConfig config = repo.getMDiscountConfig().getValue();
        DiscountConfig.UnitConversionConfig unitConversion = config != null ? config.getUnitConversion() : null;
        Intrinsics.checkNotNull(unitConversion);
        return unitConversion.getSecondaryDiscountUnit();
    }

    /**
     * Maps "$" to one string resource, and every other unit, including "%" and null, to another.
     */
    public final String getProjectedDiscountUnitLabel(DwApp context, String projectedDiscountunit) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Intrinsics.areEqual(projectedDiscountunit, "%")) {
            return context.getString(2131887962);
        } else if (Intrinsics.areEqual(projectedDiscountunit, "$")) {
            return context.getString(2131886821);
        } else {
            return context.getString(2131887962);
        }
    }

    /**
     * Same lookup as getErrorRetryMins, with its own key and default resources.
     */
    public final int getStaleRetryMins(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(2131887635);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int integer = context.getResources().getInteger(2131492909);
        ClientConfigurationManager mClientConfigManager = DwApplication.mClientConfigManager;
        if (mClientConfigManager != null && mClientConfigManager.hasKey(string)) {
            Number configuredMins = DwApplication.mClientConfigManager.getInteger(string);
            Intrinsics.checkNotNullExpressionValue(configuredMins, "getInteger(...)");
            return configuredMins.intValue();
        }
        return integer;
    }

    /**
     * Same lookup as getErrorRetryMins, for the update interval key and its default resource.
     */
    public final int getUpdateIntervalMins(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(2131887637);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int integer = context.getResources().getInteger(2131492910);
        ClientConfigurationManager mClientConfigManager = DwApplication.mClientConfigManager;
        if (mClientConfigManager != null && mClientConfigManager.hasKey(string)) {
            Number configuredMins = DwApplication.mClientConfigManager.getInteger(string);
            Intrinsics.checkNotNullExpressionValue(configuredMins, "getInteger(...)");
            return configuredMins.intValue();
        }
        return integer;
    }

    public final boolean isErrorDiscount() {
        return isErrorDiscount;
    }

    public final boolean isStaleEnable() {
        return isStaleEnable;
    }

    /**
     * Builds a default config from two boolean resources (enable, and current-discount enable with
     * an empty label) and uses it whole if the client config JSON cannot be parsed. A parsed
     * config instead has these defaults passed in for its missing parts. Either way, the result is
     * published to the repo before returning, so later readers see it.
     */
    public final DiscountConfig loadDiscountConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean enabled = context.getResources().getBoolean(2131034183);
        boolean currentEnabled = context.getResources().getBoolean(2131034184);
        DiscountConfig discountConfig = new DiscountConfig(null, enabled, null, null, null, new DiscountConfig.DiscountCurrentConfig(currentEnabled, ""));
        // The JSON text is read through ConfigUtils under a key name held in a string resource.
        String configValue = ConfigUtils.getConfigValue(context.getResources().getString(2131887684), "");
        DiscountConfig discountConfig2 = null;
        try {
            TypeToken<DiscountConfig> typeToken = new TypeToken<DiscountConfig>() {};
            Gson gson = new Gson();
            discountConfig2 = (DiscountConfig) gson.fromJson(configValue, typeToken.getType());
        } catch (Exception e) {
            CLog.e(TAG, "Unable to deserialize discount config", e);
        }
        if (discountConfig2 != null) {
            discountConfig2.setDefaultsValueForSomeMissingConfigs(discountConfig);
            discountConfig = discountConfig2;
        }
        DiscountRepo.INSTANCE.getMDiscountConfig().setValue(discountConfig);
        return discountConfig;
    }

    public final void setCacheDiscountData(Discount discount) {
        Intrinsics.checkNotNullParameter(discount, "<set-?>");
        cacheDiscountData = discount;
    }

    /**
     * Builds the current-saving line. With a usable value, it formats the configured label
     * template (or a local string) with the discount as an int and appends the current unit.
     * Otherwise it returns the template's text before its first "%", a no-value text and the unit,
     * joined by spaces.
     */
    public final String setCurrentSaving(DwApp mActivity, Discount discountObj) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(discountObj, "discountObj");
        DiscountConfig value = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
        DiscountConfig.DiscountCurrentConfig discountCurrent;
        String messageLabel;
        if (value != null && (discountCurrent = value.getDiscountCurrent()) != null) {
            messageLabel = discountCurrent.getLabel();
        } else {
            messageLabel = null;
        }
        // Splitting on "%" keeps the text before the first placeholder; for example, "Save %d"
        // gives "Save ", and a template without "%" is kept whole.
        Object prefix = StringsKt.split(getMarketingMaterialString(messageLabel, mActivity.getString(2131886624), mActivity), new String[]{"%"}, false, 0).get(0);
        String marketingMaterialString = getMarketingMaterialString("DISCOUNT_CARD_NOVALUE_TEXT_ANDROID", mActivity.getString(2131887926), mActivity);
        // The unit comes from the repo's Discount or the config, not from discountObj, and it
        // throws NullPointerException when neither supplies one, even before the value is checked.
        String currentDiscountUnit = getCurrentDiscountUnit();
        String savingText = prefix + " " + marketingMaterialString + " " + currentDiscountUnit;
        Double discount = discountObj.getDiscount();
        Number displayDiscount;
        if (discount != null) {
            // Without conversion the value is rounded half up, so 12.5 becomes 13.0.
            displayDiscount = Double.valueOf((double) MathKt.roundToInt(discount));
        } else {
            displayDiscount = null;
        }
        DiscountConfig value1 = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
        if (value1 != null) {
            DiscountConfig.UnitConversionConfig unitConversion = value1.getUnitConversion();
            // With conversion on, the raw unrounded value replaces the rounded one. So 0.126 in
            // the matching unit becomes 12.6 and is later truncated to 12, and 12.6 in another
            // unit also ends as 12.
            if (unitConversion != null && Intrinsics.areEqual(unitConversion.getUnitConvert(), Boolean.TRUE)) {
                Double convertedDiscount = discountObj.getDiscount();
                if (convertedDiscount != null) {
                    DiscountUtils discountUtils = INSTANCE;
                    displayDiscount = Double.valueOf(discountUtils.discountUnitConversion(mActivity, convertedDiscount.doubleValue(), discountUtils.getCurrentDiscountUnit()));
                }
            }
        }
        if (displayDiscount != null) {
            double doubleValue = displayDiscount.doubleValue();
            // Only values from 0 to 100 inclusive are formatted; a null, negative or above-100
            // value keeps the no-value fallback built above.
            if (!(doubleValue > 100.0d) && !(doubleValue < 0.0d)) {
                Locale locale = Locale.ENGLISH;
                DiscountUtils discountUtils = INSTANCE;
                String label = null;
                DiscountConfig value2 = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
                if (value2 != null) {
                    DiscountConfig.DiscountCurrentConfig currentConfig = value2.getDiscountCurrent();
                    if (currentConfig != null) {
                        label = currentConfig.getLabel();
                    }
                }
                // Locale.ENGLISH keeps the digits ASCII. The template receives one Integer
                // argument, and the unit is appended with no space.
                savingText = Intrinsics.stringPlus(String.format(locale, discountUtils.getMarketingMaterialString(label, mActivity.getString(2131886624), mActivity), Arrays.copyOf(new Object[]{Integer.valueOf((int) doubleValue)}, 1)), discountUtils.getCurrentDiscountUnit());
            }
        }
        return savingText;
    }

    public final void setDiscountAppOpenSync(boolean discountAppOpenSync) {
        DiscountUtils.discountAppOpenSync = discountAppOpenSync;
    }

    /**
     * Rejects null so the sync timestamps, like cacheDiscountData, never become null.
     */
    public final void setDiscountErrorSync(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<set-?>");
        discountErrorSync = dateTime;
    }

    public final void setDiscountFetchHappened(boolean discountFetchHappened) {
        DiscountUtils.discountFetchHappened = discountFetchHappened;
    }

    public final void setDiscountLastSync(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<set-?>");
        discountLastSync = dateTime;
    }

    public final void setErrorDiscount(boolean isErrorDiscount) {
        DiscountUtils.isErrorDiscount = isErrorDiscount;
    }

    public final void setStaleEnable(boolean isStaleEnable) {
        DiscountUtils.isStaleEnable = isStaleEnable;
    }
}
