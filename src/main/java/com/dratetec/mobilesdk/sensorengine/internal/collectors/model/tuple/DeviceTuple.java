/*
 * Describes a device: manufacturer, model, product, id, radio, brand, four OS version strings, and
 * two optional integer service versions. Nine of the strings are required and checked in the
 * constructor, while radio and the Play services version may be null. The constructor always
 * leaves versionHuaweiMobileServices null. Gson serializes all twelve fields under snake_case
 * keys, and equals, hashCode and toString cover all of them.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


/**
 * Data class that represents a section of {@link ConfigTuple}
 */
public final class DeviceTuple {
    @SerializedName("manufacturer")
    private final String manufacturer;
    @SerializedName("model")
    private final String model;
    @SerializedName("product")
    private final String product;
    @SerializedName("id")
    private final String id;
    /**
     * The only String field that the constructor does not null-check; hashCode maps null to 0, and
     * equals uses Intrinsics.areEqual.
     */
    @SerializedName("radio")
    private final String radio;
    @SerializedName("brand")
    private final String brand;
    @SerializedName("version_release")
    private final String versionRelease;
    @SerializedName("version_sdk_int")
    private final String versionSdkInt;
    @SerializedName("version_codename")
    private final String versionCodename;
    @SerializedName("version_incremental")
    private final String versionIncremental;
    /**
     * Boxed Integer so it can be null; the caller passes it in, unlike the field below.
     */
    @SerializedName("version_google_play_services")
    private final Integer versionGooglePlayServices;
    /**
     * Not a constructor parameter: the constructor always stores null here, so for instances built
     * through it the last hash step adds 0.
     */
    @SerializedName("version_huawei_mobile_services")
    private final Integer versionHuaweiMobileServices;

    /**
     * Eleven parameters fill twelve fields; the required strings are checked first, so a null
     * among them throws from Intrinsics.checkNotNull before any field is assigned.
     */
    public DeviceTuple(
            String manufacturer,
            String model,
            String product,
            String id,
            String radio,
            String brand,
            String versionRelease,
            String versionSdkInt,
            String versionCodename,
            String versionIncremental,
            Integer versionGooglePlayServices
    ) {
        // The nine required strings are manufacturer, model, product, id, brand and the four
        // version strings; hashCode calls hashCode on each of them directly and depends on these
        // checks.
        Intrinsics.checkNotNull(manufacturer, "manufacturer");
        Intrinsics.checkNotNull(model, "model");
        Intrinsics.checkNotNull(product, "product");
        Intrinsics.checkNotNull(id, "id");
        Intrinsics.checkNotNull(brand, "brand");
        Intrinsics.checkNotNull(versionRelease, "versionRelease");
        Intrinsics.checkNotNull(versionSdkInt, "versionSdkInt");
        Intrinsics.checkNotNull(versionCodename, "versionCodename");
        Intrinsics.checkNotNull(versionIncremental, "versionIncremental");
        this.manufacturer = manufacturer;
        this.model = model;
        this.product = product;
        this.id = id;
        this.radio = radio;
        this.brand = brand;
        this.versionRelease = versionRelease;
        this.versionSdkInt = versionSdkInt;
        this.versionCodename = versionCodename;
        this.versionIncremental = versionIncremental;
        this.versionGooglePlayServices = versionGooglePlayServices;
        this.versionHuaweiMobileServices = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceTuple)) return false;

        DeviceTuple that = (DeviceTuple) other;

        if (!Intrinsics.areEqual(this.manufacturer, that.manufacturer)) return false;
        if (!Intrinsics.areEqual(this.model, that.model)) return false;
        if (!Intrinsics.areEqual(this.product, that.product)) return false;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.radio, that.radio)) return false;
        if (!Intrinsics.areEqual(this.brand, that.brand)) return false;
        if (!Intrinsics.areEqual(this.versionRelease, that.versionRelease)) return false;
        if (!Intrinsics.areEqual(this.versionSdkInt, that.versionSdkInt)) return false;
        if (!Intrinsics.areEqual(this.versionCodename, that.versionCodename)) return false;
        if (!Intrinsics.areEqual(this.versionIncremental, that.versionIncremental)) return false;
        if (!Intrinsics.areEqual(this.versionGooglePlayServices, that.versionGooglePlayServices))
            return false;
        if (!Intrinsics.areEqual(this.versionHuaweiMobileServices, that.versionHuaweiMobileServices))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = manufacturer.hashCode();
        result = 31 * result + model.hashCode();
        result = 31 * result + product.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + (radio == null ? 0 : radio.hashCode());
        result = 31 * result + brand.hashCode();
        result = 31 * result + versionRelease.hashCode();
        result = 31 * result + versionSdkInt.hashCode();
        result = 31 * result + versionCodename.hashCode();
        result = 31 * result + versionIncremental.hashCode();
        result = 31 * result + (versionGooglePlayServices == null ? 0 : versionGooglePlayServices.hashCode());
        result = 31 * result + (versionHuaweiMobileServices == null ? 0 : versionHuaweiMobileServices.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DeviceTuple(manufacturer=" +
                manufacturer +
                ", model=" +
                model +
                ", product=" +
                product +
                ", id=" +
                id +
                ", radio=" +
                radio +
                ", brand=" +
                brand +
                ", versionRelease=" +
                versionRelease +
                ", versionSdkInt=" +
                versionSdkInt +
                ", versionCodename=" +
                versionCodename +
                ", versionIncremental=" +
                versionIncremental +
                ", versionGooglePlayServices=" +
                versionGooglePlayServices +
                ", versionHuaweiMobileServices=" +
                versionHuaweiMobileServices + ')';
    }
}
