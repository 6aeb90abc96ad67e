/*
 * Stores a discount for the signed-in user through the SDK's raw POST. It then checks that
 * DiscountInformationManager holds nothing before polling, fills its Discount from a single poll,
 * and afterwards reports that no further poll is needed.
 */
package com.talvario.drivewell.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvario.drivewell.api.AppSession;
import com.talvario.sdk.PassThruRequester;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Discounts: the user's discount polled from the backend stand-in, kept, and not polled again within the update interval. */
@RunWith(RobolectricTestRunner.class)
public class DiscountInformationManagerTest {
    @BeforeClass
    public static void start() throws Exception {
        // The backend is started once for the class, before any sign-in.
        AppSession.startBackend();
    }

    @Test
    public void discountIsPolledKeptAndThrottled() throws Exception {
        AppSession.signIn();
        PassThruRequester.SynchronousResponse stored = PassThruRequester.get(AppSession.app()).synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/api/v1/discounts/", null, null,
                "{\"discount\": 12.5, \"discount_unit\": \"%\", \"score\": 91}", true);
        // The response body is the assertion message, so a failed store shows why.
        assertEquals(stored.response, 200, stored.httpCode);

        DiscountInformationManager discounts = DiscountInformationManager.getInstance();
        // No poll has run yet, so there is no discount and shouldPollApi asks for one.
        assertNull(discounts.getDiscount());
        assertTrue(discounts.shouldPollApi(AppSession.app()));
        discounts.pollDiscountData(AppSession.app());

        Discount discount = discounts.getDiscount();
        // A delta of 0 works because 12.5 is exact as a double.
        assertEquals(12.5, discount.getDiscount(), 0);
        assertEquals("%", discount.getDiscountUnit());
        assertEquals(91, discount.getScore(), 0);
        // Right after the poll, the update interval has not passed, so no new poll is wanted.
        assertFalse(discounts.shouldPollApi(AppSession.app()));
    }
}
