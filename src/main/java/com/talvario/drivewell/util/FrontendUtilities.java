package com.talvario.drivewell.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.RewardsHelper;
import com.talvario.drivewell.types.RewardCardConfig;
import com.talvario.sdk.CLog;
import com.google.android.gms.maps.model.LatLngBounds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FrontendUtilities {

    private static final String TAG = "FrontendUtilities";

    /**
     * Shared and not thread-safe; the quoted Z only prints a literal and does not set UTC, so
     * output uses the default zone.
     */
    public static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /**
     * Blank URLSpans are replaced with clickable spans calling the handler at the span's index in
     * getSpans order; a missing handler or a thrown exception is swallowed.
     */
    public static void configureOnClickForUrls(TextView itemBody, Consumer<String>... onUrlClickHandlers) {
        SpannableString mySpannable = new SpannableString(itemBody.getText());
        itemBody.setMovementMethod(LinkMovementMethod.getInstance()); // enable click events

        int length = mySpannable.length();
        URLSpan[] spans = mySpannable.getSpans(0, length, URLSpan.class);
        if (spans != null) {
            for (int i = 0; i < spans.length; i++) {
                final URLSpan span = spans[i];
                final String url = span.getURL().trim();
                // Spans that already carry a URL keep their default link behaviour.
                if (url.length() == 0) { // no URL? Then set on it, assuming our code will supply
                    // Start and end refer to the points where the span will apply
                    int mySpanStart = mySpannable.getSpanStart(span);
                    int mySpanEnd = mySpannable.getSpanEnd(span);
                    // the span we use to replace the old one
                    // this is required so our given parameters for the URL
                    // and the old blank UrlSpan is deleted
                    mySpannable.removeSpan(span);
                    final int spanIndex = i;
                    ClickableSpan myClickableSpan = new ClickableSpan() {
                        // note that I ignore the parameter given here,
                        // as it is simply a View
                        // I already have a reference to the parent view
                        @Override
                        public void onClick(View v) {
                            String url = span.getURL();
                            try {
                                onUrlClickHandlers[spanIndex].accept(url);
                            } catch (Exception e) {
                            }
                        }
                    };
                    mySpannable.setSpan(myClickableSpan, mySpanStart, mySpanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // INFO: we _must_ set the text here again for the URLs to be set properly
            itemBody.setText(mySpannable);
        }
    }

    /**
     * With roundToWhole the value is rounded and the no-decimals format used; the symbol is empty
     * when showCurrencySymbol is off.
     */
    public static String formatCurrencyWithRewardSettings(Context context, float currency) {
        int stringId = R.string.currency_format_digits;
        RewardCardConfig settings = RewardUtils.getRewardCardConfig(context);

        String currencySymbol = !settings.showCurrencySymbol ? "" : RewardsHelper.settings().rewardUnits;
        if (settings.roundToWhole) {
            currency = Math.round(currency);
            stringId = R.string.currency_format_digits_no_decimals;
        }
        return String.format(Locale.US, context.getString(stringId), currencySymbol, currency);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getFormattedDate(Date date) {
        return df.format(date);
    }

    public static double getLatLngBoundsEW(LatLngBounds bounds) {
        return Math.abs(bounds.northeast.longitude - bounds.southwest.longitude);
    }

    public static double getLatLngBoundsNS(LatLngBounds bounds) {
        return Math.abs(bounds.northeast.latitude - bounds.southwest.latitude);
    }


    /**
     * Multiplies by currencyToPointsMultiplier, e.g. 2.6 with multiplier 10 gives 26; the currency
     * is taken in whole cents, as the server keeps a balance, so float noise (0.79999995) does not
     * lose a point. On any exception the raw currency string is returned.
     */
    public static String getRewardBalanceAsPoints(float currency, Context context) {
        RewardCardConfig settings = RewardUtils.getRewardCardConfig(context);

        try {
            int points = settings.currencyToPointsMultiplier;
            double total = points * Math.round(currency * 100d) / 100.0;
            if (settings.roundToWhole) {
                total = Math.round(total);
                if (!settings.showPointsGroupingSeparator) {
                    return String.format(Locale.US, context.getString(R.string.points_format_whole_num),
                            (int) total);
                }
            }

            if (settings.showPointsGroupingSeparator) {
                return String.format(Locale.US, context.getString(R.string.points_format_whole_num_digit_grouping),
                        (int) total);
            } else {
                // This path returns a double string, so 26 prints as "26.0".
                return String.valueOf(Math.floor(total));
            }

        } catch (Exception e) {
            CLog.e(TAG, "Failed to convert to reward points", e);
            return String.valueOf(currency);
        }
    }

    public static float kilometersToMiles(float distance) {
        return (float) (distance * 0.62137);
    }

    public static String roundToString(float value) {
        return "" + Math.round(value);
    }

    /**
     * Truncates rather than rounds: 1.239 with 2 places gives 1.23; the result can still show
     * binary float noise.
     */
    public static String toStringWithMaxDecimalPlaces(float value, int maxDecimalPlaces) {
        if (maxDecimalPlaces == 0) {
            return String.valueOf((long) value);
        }

        double scale = Math.pow(10, maxDecimalPlaces);
        double truncated = ((long) (value * scale)) / scale;
        return String.valueOf(truncated);
    }

    public static DateFormat getShortDateFormatter(String timeZone) {
        Locale locale = Locale.getDefault();
        DateFormat df;
        String country = locale.getCountry();
        if (country.equals("JP")) {
            df = new SimpleDateFormat("MMM dd日", locale);
        } else {
            df = new SimpleDateFormat("MMM dd", locale);
        }

        df.setTimeZone(getTimeZomeFromOffset(timeZone));

        return df;
    }

    public static DateFormat getTimeDateFormatter(String timeZone) {
        DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        df.setTimeZone(getTimeZomeFromOffset(timeZone));
        return df;
    }


    /**
     * Prefixes GMT to the whole offset, so "+05:30" gives "GMT+05:30", and "05:30" gives
     * "GMT+05:30", which keeps the minutes; an empty string throws.
     */
    public static TimeZone getTimeZomeFromOffset(String timeZone) {
        String offset;

        if (timeZone.charAt(0) == '-' || timeZone.charAt(0) == '+') {
            offset = "GMT" + timeZone;
        } else {
            offset = "GMT+" + timeZone;
        }

        return TimeZone.getTimeZone(offset);
    }

    public static void gotoExternalUrl(Activity context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
