/*
 * Converts fuel figures between litre/kilometre and gallon/mile units with two-decimal rounding,
 * maps fuel type keys to display texts and back, and loads the eco score config and vehicle class
 * list from JSON. loadEcoScoreConfig publishes its result to the shared flow in VehicleRepo.
 * getVehicleList reads that flow to pick the marketing material holding the vehicle JSON, so
 * calling it before the config is loaded uses the fallback key.
 */
package com.talvario.drivewell.features.ecoscore.data.utils;

import android.content.Context;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.features.ecoscore.data.VehicleJsonFormatter;
import com.talvario.drivewell.features.ecoscore.data.VehicleType;
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreConfig;
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EcoScoreUtils {

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final EcoScoreUtils INSTANCE = new EcoScoreUtils();

    private EcoScoreUtils() {
    }

    /**
     * Divides by 3.785 litres per gallon, so 10 litres gives 2.642..., rounded to 2.64.
     */
    public final double convertFuelConsumedToGallons(double litres) {
        double gallon = litres / 3.785;
        return getFormattedTwoDigitDecimalNumber(gallon);
    }

    /**
     * Multiplies rather than divides because a price per litre grows per gallon: 100 per litre
     * gives 378.5 per gallon.
     */
    public final double convertFuelPriceToGallons(double rupeesPerLitre) {
        double gallonPrice = rupeesPerLitre * 3.785;
        return getFormattedTwoDigitDecimalNumber(gallonPrice);
    }

    /**
     * Returns miles per gallon from kilometres and litres: 100 km and 10 litres give 62.1371 miles
     * over 2.64172 gallons, about 23.52. Zero litres gives Infinity, or NaN when kms is also zero,
     * and both pass through the rounding unchanged.
     */
    public final double convertLitreToMiles(double kms, double litres) {
        double miles = kms * 0.621371;
        double gallons = litres * 0.264172;
        return getFormattedTwoDigitDecimalNumber(miles / gallons);
    }

    /**
     * Rounds by formatting to two decimals and parsing back; Locale.ENGLISH keeps the dot as
     * separator so parseDouble accepts the text in any device locale, e.g. 2.6417 becomes "2.64"
     * then 2.64.
     */
    public final double getFormattedTwoDigitDecimalNumber(double value) {
        String formattedString = String.format(Locale.ENGLISH, "%.2f", value);
        return Double.parseDouble(formattedString);
    }

    /**
     * Maps "ice" to the petrol text, "hybrid" to the hybrid text and any other value, null
     * included, to the diesel text; all three texts are resolved before the choice is made.
     */
    public final String getFuelTypeDisplayValue(String fuelType, Context context) {
        // Display texts come from marketing materials, falling back to string resources
        MarketingMaterialsManager marketingManager = MarketingMaterialsManager.get(context);
        MarketingMaterial mPetrol = marketingManager.resolve("FUEL_PETROL");

        String eco = mPetrol != null ? mPetrol.getText() : null;
        // A material that exists but has no text also falls back to the resource string.
        if (eco == null) {
            eco = context.getResources().getString(R.string.ecoscore_fuel_petrol);
        }

        MarketingMaterial mHybrid = marketingManager.resolve("FUEL_HYBRID");

        String hybrid = mHybrid != null ? mHybrid.getText() : null;
        if (hybrid == null) {
            hybrid = context.getResources().getString(R.string.ecoscore_fuel_hybrid);
        }

        MarketingMaterial mDiesel = marketingManager.resolve("FUEL_DIESEL");

        String diesel = mDiesel != null ? mDiesel.getText() : null;
        if (diesel == null) {
            diesel = context.getResources().getString(R.string.ecoscore_fuel_diesel);
        }

        if (Objects.equals(fuelType, "ice")) {
            return eco;
        } else if (Objects.equals(fuelType, "hybrid")) {
            return hybrid;
        } else {
            return diesel;
        }
    }

    /**
     * Inverse of getFuelTypeDisplayValue: compares the given text with the petrol and hybrid
     * texts, resolved the same way, and returns "diesel" for anything else, so the diesel text is
     * never looked up. If both texts were equal, "ice" would win because it is tested first.
     */
    public final String getFuelTypeKey(String fuelType, Context context) {
        // Maps a display text back to its fuel type key
        MarketingMaterialsManager marketingManager = MarketingMaterialsManager.get(context);
        MarketingMaterial mPetrol = marketingManager.resolve("FUEL_PETROL");

        String eco = mPetrol != null ? mPetrol.getText() : null;
        if (eco == null) {
            eco = context.getResources().getString(R.string.ecoscore_fuel_petrol);
        }

        MarketingMaterial mHybrid = marketingManager.resolve("FUEL_HYBRID");

        String hybrid = mHybrid != null ? mHybrid.getText() : null;
        if (hybrid == null) {
            hybrid = context.getResources().getString(R.string.ecoscore_fuel_hybrid);
        }

        if (Objects.equals(fuelType, eco)) {
            return "ice";
        } else if (Objects.equals(fuelType, hybrid)) {
            return "hybrid";
        } else {
            return "diesel";
        }
    }

    /**
     * Returns the parsed vehicle classes, or null when the material is missing, its text is null
     * or the JSON cannot be parsed.
     */
    public final List<VehicleType> getVehicleList(Context context) {
        MarketingMaterialsManager marketingManager = MarketingMaterialsManager.get(context);
        MarketingMaterial jsonMarketingData = null;
        if (marketingManager != null) {
            // Before loadEcoScoreConfig runs the flow holds null, and a loaded config whose
            // vehicle class is null behaves the same: both use the fallback key below.
            EcoScoreConfig config = (EcoScoreConfig) ((MutableStateFlow) VehicleRepo.INSTANCE.getMEcoScoreConfig()).getValue();
            String key = config != null ? config.getVehicleClass() : null;
            if (key == null) {
                key = "VEHICLE_CLASS_JSON_STRING";
            }
            jsonMarketingData = marketingManager.resolve(key);
        }

        List<VehicleType> vehicleClassList = null;
        try {
            Gson gson = new Gson();
            String jsonString = jsonMarketingData != null ? jsonMarketingData.getText() : null;
            Type type = new TypeToken<VehicleJsonFormatter>() {}.getType();
            VehicleJsonFormatter vehicleClasses = (VehicleJsonFormatter) gson.fromJson(jsonString, type);
            // A missing text gives null here, which also ends in the catch
            vehicleClassList = vehicleClasses.getVehicles();
        } catch (Exception e) {
            CLog.e("EcoScoreUtils", "Unable to deserialize eco score mobile config", e);
        }

        return vehicleClassList;
    }

    /**
     * Builds a default from resource flags and strings, then parses the JSON obtained through
     * ConfigUtils. A parsed config is handed the default through
     * setDefaultsValueForMissingConfigs; otherwise the default itself is used. The chosen config
     * is published to VehicleRepo's flow before return, so later getVehicleList calls see it.
     */
    public final EcoScoreConfig loadEcoScoreConfig(Context context) {
        boolean is24TrendEnable = context.getResources().getBoolean(R.bool.is_24_hrs_trend_enable);
        boolean emissionEnable = context.getResources().getBoolean(R.bool.emissions_enabled);
        boolean fuelEnable = context.getResources().getBoolean(R.bool.fuel_enable);

        // The last argument is the same key that getVehicleList falls back to.
        EcoScoreConfig defaultConfig = new EcoScoreConfig(
                new EcoScoreConfig.EmissionsSummary(null, null, Boolean.valueOf(emissionEnable), null),
                Boolean.valueOf(is24TrendEnable),
                new EcoScoreConfig.FuelSummary(
                        Boolean.valueOf(fuelEnable),
                        null,
                        new EcoScoreConfig.FuelSummaryUnitInfo(
                                context.getResources().getString(R.string.ecoscore_fuel_consumption_value_default),
                                context.getResources().getString(R.string.ecoscore_fuel_consumption_unit_liter),
                                context.getResources().getString(R.string.ecoscore_fuel_price_liter)
                        )
                ),
                null,
                "VEHICLE_CLASS_JSON_STRING"
        );

        String jsonEcoScoreMobileConfigDefault = "";
        String jsonEcoScoreMobileConfig = ConfigUtils.getConfigValue(context.getResources().getString(R.string.eco_score_mobile_config), jsonEcoScoreMobileConfigDefault);
        EcoScoreConfig ecoScoreConfig = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<EcoScoreConfig>() {}.getType();
            // Malformed JSON throws and is logged, leaving ecoScoreConfig null so the default
            // branch below takes over.
            ecoScoreConfig = (EcoScoreConfig) gson.fromJson(jsonEcoScoreMobileConfig, type);
        } catch (Exception e) {
            CLog.e("EcoScoreUtils", "Unable to deserialize eco score mobile config", e);
        }

        if (ecoScoreConfig != null) {
            ecoScoreConfig.setDefaultsValueForMissingConfigs(defaultConfig);
            ((MutableStateFlow) VehicleRepo.INSTANCE.getMEcoScoreConfig()).setValue(ecoScoreConfig);
        } else {
            ecoScoreConfig = defaultConfig;
            ((MutableStateFlow) VehicleRepo.INSTANCE.getMEcoScoreConfig()).setValue(defaultConfig);
        }

        // The returned object is the very instance now held in VehicleRepo's flow.
        return ecoScoreConfig;
    }
}
