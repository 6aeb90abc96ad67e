package com.talvario.drivewell.types.v2;

import com.talvario.drivewell.discount.Discount;

/**
 * Response of the discount endpoint; the first result is the current discount.
 */
public class DiscountResponse extends AppServerResponseV2 {
    public Discount[] results;
}
