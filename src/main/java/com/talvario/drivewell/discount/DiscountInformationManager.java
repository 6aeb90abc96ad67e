/*
 * Fetches and caches the user's discount data through the DiscountManager base. getUrl supplies
 * the request path, and handleResponseData stores a response that parses, stamped with the time,
 * then signals subscribers. getDiscount later reads the first result back from that cache. Access
 * goes through a lazily created singleton.
 */
package com.talvario.drivewell.discount;

import com.talvario.drivewell.managers.DiscountManager;
import com.talvario.drivewell.types.v2.DiscountResponse;
import com.talvario.drivewell.util.PathBuilder;
import com.talvario.sdk.CLog;

import org.joda.time.DateTime;

@Deprecated
public class DiscountInformationManager extends DiscountManager {

    public static final String TAG = "DiscountInformationManager";
    private static final String USER_ID_KEY = "user_id";
    private static final String DISCOUNT_ENDPOINT_URL = "/api/v1/discounts/";
    private static DiscountInformationManager instance;

    private DiscountInformationManager() {}

    public static DiscountInformationManager getInstance() {

        if (instance == null) {
            instance = new DiscountInformationManager();
        }

        return instance;
    }

    /**
     * Returns the first result of the cached response, or null when the cache is empty, holds no
     * results or fails to parse. Parse failures are logged rather than thrown.
     */
    public Discount getDiscount() {
        String response = getCachedResponse();
        if (!response.isEmpty()) {
            try {
                DiscountResponse discountResponse = mGson.fromJson(response, DiscountResponse.class);
                if (discountResponse != null && discountResponse.results != null && discountResponse.results.length > 0) {
                    return discountResponse.results[0];
                }
            } catch (Exception e) {
                CLog.e(TAG, e.getLocalizedMessage(), e);
            }
        }
        return null;
    }

    @Override
    public String getUrl(long userId) {
        // For user id 42 this adds the query parameter user_id=42 to the discounts path.
        return PathBuilder.make(DISCOUNT_ENDPOINT_URL)
                .appendQueryParameter(USER_ID_KEY, String.valueOf(userId)).build();
    }

    @Override
    public void handleResponseData(String responseData) {
        try {
            // Parsing only checks that the body maps to a DiscountResponse. The raw text, not the
            // parsed object, is what gets cached.
            DiscountResponse discountResponse = mGson.fromJson(responseData, DiscountResponse.class);
            if (discountResponse == null) {
                return;
            }

            // The cache entry is keyed with the current time as ISO-8601 text from Joda's
            // DateTime.toString.
            cacheResponse(new DateTime().toString(), responseData);

            // Subscribers learn only that new data arrived, and they read it back through
            // getDiscount.
            responseSubject.onNext(true);
        } catch (Exception e) {
            CLog.e(TAG, e.getLocalizedMessage(), e);
        }
    }
}
