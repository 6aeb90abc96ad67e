/*
 * Holds a rewards catalog as read from JSON: a catalog name and a list of brands. Each brand
 * carries its descriptive fields, an image URL map and a list of reward items. Every field is
 * final and is set only by a constructor, so the objects cannot be changed once built. The
 * toString methods nest, so printing the response prints every brand and item, then the inherited
 * status and body.
 */
package com.talvario.drivewell.types.v2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class GetRewardsSpecV2Response extends AppServerResponseV2
{
    /**
     * The annotation pins the JSON key to the field name even if the Gson instance uses another
     * naming policy.
     */
    @SerializedName("catalogName")
    public final String catalogName;
    /**
     * No annotation here, so the JSON key comes from the field naming policy of the Gson instance,
     * which by default is the field name itself.
     */
    public final List<Brand> brands;

    public GetRewardsSpecV2Response(String catalogName, List<Brand> brands)
    {
        this.catalogName = catalogName;
        this.brands = brands;
    }

    @Override
    public String toString()
    {
        // Appends the base toString, so logs show the HTTP code and raw body even though those
        // fields are transient.
        return "GetRewardsSpecV2Response{" +
                "catalogName='" + catalogName + '\'' +
                ", brands=" + brands +
                "} " + super.toString();
    }

    /**
     * A non-static inner class: each instance keeps a reference to an enclosing response, and
     * direct construction needs one, as in response.new BrandItem(...).
     */
    public class BrandItem
    {
        public final List<String> countries;
        /**
         * How the JSON text becomes a Date depends on the date format set on the Gson instance in
         * use.
         */
        @SerializedName("createdDate")
        public final Date createdDate;
        @SerializedName("currencyCode")
        public final String currencyCode;
        @SerializedName("exchangeRateRule")
        public final String exchangeRateRule;
        /**
         * faceValue, maxValue and minValue are primitive floats, so unlike the String and Date
         * fields they can never be null.
         */
        @SerializedName("faceValue")
        public final float faceValue;
        @SerializedName("lastUpdateDate")
        public final Date lastUpdateDate;
        @SerializedName("maxValue")
        public final float maxValue;
        @SerializedName("minValue")
        public final float minValue;
        @SerializedName("rewardName")
        public final String rewardName;
        @SerializedName("rewardType")
        public final String rewardType;
        public final String status;
        public final String utid;
        @SerializedName("valueType")
        public final String valueType;

        /**
         * Stores every argument as given, so the countries list is shared with the caller rather
         * than copied.
         */
        public BrandItem(List<String> countries, Date createdDate, String currencyCode, String exchangeRateRule, float faceValue, Date lastUpdateDate, float maxValue, float minValue, String rewardName, String rewardType, String status, String utid, String valueType)
        {
            this.countries = countries;
            this.createdDate = createdDate;
            this.currencyCode = currencyCode;
            this.exchangeRateRule = exchangeRateRule;
            this.faceValue = faceValue;
            this.lastUpdateDate = lastUpdateDate;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.rewardName = rewardName;
            this.rewardType = rewardType;
            this.status = status;
            this.utid = utid;
            this.valueType = valueType;
        }

        @Override
        public String toString()
        {
            return "BrandItem{" +
                    "countries=" + countries +
                    ", createdDate=" + createdDate +
                    ", currencyCode='" + currencyCode + '\'' +
                    ", exchangeRateRule='" + exchangeRateRule + '\'' +
                    ", faceValue=" + faceValue +
                    ", lastUpdateDate=" + lastUpdateDate +
                    ", maxValue=" + maxValue +
                    ", minValue=" + minValue +
                    ", rewardName='" + rewardName + '\'' +
                    ", rewardType='" + rewardType + '\'' +
                    ", status='" + status + '\'' +
                    ", utid='" + utid + '\'' +
                    ", valueType='" + valueType + '\'' +
                    '}';
        }
    }

    /**
     * One brand with its texts, images and the reward items listed under it; it is also
     * non-static, so it needs an enclosing response.
     */
    public class Brand
    {
        @SerializedName("brandKey")
        public final String brandKey;
        @SerializedName("brandName")
        public final String brandName;
        @SerializedName("createdDate")
        public final Date createdDate;
        public final String description;
        public final String disclaimer;
        /**
         * Maps string keys to image URL strings; this class does not fix which keys are present.
         */
        @SerializedName("imageUrls")
        public final Map<String, String> imageUrls;
        @SerializedName("lastUpdateDate")
        public final Date lastUpdateDate;
        @SerializedName("shortDescription")
        public final String shortDescription;
        public final String status;
        public final String terms;
        /**
         * toString prints every item in full, so a large catalog gives a long log line.
         */
        public final List<BrandItem> items;

        public Brand(String brandKey, String brandName, Date createdDate, String description, String disclaimer, Map<String, String> imageUrls, Date lastUpdateDate, String shortDescription, String status, String terms, List<BrandItem> items)
        {
            this.brandKey = brandKey;
            this.brandName = brandName;
            this.createdDate = createdDate;
            this.description = description;
            this.disclaimer = disclaimer;
            this.imageUrls = imageUrls;
            this.lastUpdateDate = lastUpdateDate;
            this.shortDescription = shortDescription;
            this.status = status;
            this.terms = terms;
            this.items = items;
        }

        @Override
        public String toString()
        {
            // imageUrls is wrapped in quotes like the string fields, although it prints as a map.
            return "Brand{" +
                    "brandKey='" + brandKey + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", createdDate=" + createdDate +
                    ", description='" + description + '\'' +
                    ", disclaimer='" + disclaimer + '\'' +
                    ", imageUrls='" + imageUrls + '\'' +
                    ", lastUpdateDate=" + lastUpdateDate +
                    ", shortDescription='" + shortDescription + '\'' +
                    ", status='" + status + '\'' +
                    ", terms='" + terms + '\'' +
                    ", items=" + items +
                    '}';
        }
    }

}
