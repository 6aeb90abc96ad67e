/*
 * Gson model of one discount record. Gson fills each field from the JSON key named in its
 * SerializedName. Getters expose the primary and secondary discount values and units, and the
 * Boolean-taking overloads choose between those two pairs. toString prints the fields for logging.
 */
package com.talvario.drivewell.discount;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Deprecated
public class Discount {

    @SerializedName("id")
    private long id;

    @SerializedName("custom_discount_key")
    private String customDiscountKey;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("last_modified_date")
    private String lastModifiedDate;

    /**
     * This field is a boxed Double, so a missing JSON key leaves it null, while the primitive
     * score and ratio fields default to 0.
     */
    @SerializedName("discount")
    private Double discount;

    @SerializedName("discount_unit")
    private String discountUnit;

    @SerializedName("discount_secondary")
    private Double secondaryDiscount;

    @SerializedName("discount_secondary_unit")
    private String secondaryDiscountUnit;

    @SerializedName("discount_secondary_date")
    private Date discountSecondaryDate;

    @SerializedName("score")
    private double score;

    @SerializedName("score_secondary")
    private double secondaryScore;

    @SerializedName("tracking_ratio")
    private double trackingRatio;

    @SerializedName("user_id")
    private long userId;

    public Double getDiscount() {
        return discount;
    }

    public String getDiscountUnit() {
        return discountUnit;
    }

    /**
     * isSecondary is unboxed in the test, so it must not be null. True returns the secondary
     * discount, which can itself be null when that key was absent.
     */
    public Double getDiscount(Boolean isSecondary) {
        if (isSecondary) {
            return this.secondaryDiscount;
        }
        return this.discount;
    }

    /**
     * Follows the same rule as getDiscount(Boolean): a non-null flag picks the secondary unit,
     * otherwise the primary one.
     */
    public String getDiscountUnit(Boolean isSecondary) {
        if (isSecondary) {
            return this.secondaryDiscountUnit;
        } else {
            return this.discountUnit;
        }
    }

    public Date getDiscountSecondaryDate() {
        return discountSecondaryDate;
    }

    public double getScore() {
        return score;
    }

    public Double getSecondaryDiscount() {
        return this.secondaryDiscount;
    }

    public String getSecondaryDiscountUnit() {
        return this.secondaryDiscountUnit;
    }

    /**
     * The unit fields are not printed. A null Double passed to a %f conversion is written as
     * "null" by the formatter.
     */
    @Override
    public String toString() {
        return String.format("{" +
                "id='%d', " +
                "customDiscountKey='%s', " +
                "createdDate='%s', " +
                "lastModifiedDate='%s', " +
                "discount='%f', " +
                "secondaryDiscount='%f', " +
                "discountSecondaryDate='%s' ," +
                "score='%f', " +
                "scoreSecondary='%f', " +
                "trackingRation='%f', " +
                "userId='%d'" +
                "}",
                id, customDiscountKey, createdDate, lastModifiedDate, discount, secondaryDiscount,
                discountSecondaryDate, score, secondaryScore, trackingRatio, userId);
    }

}
