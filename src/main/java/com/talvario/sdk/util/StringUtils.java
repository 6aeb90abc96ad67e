package com.talvario.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * String helpers of the SDK: short forms of ids for logs, hex dumps, hashes, dates and the
 * display language sent to the backend.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The last 6 characters of a long id (or the id itself), for logs. */
    public static String getShortenedString(String s) {
        if (s == null) {
            return null;
        }
        return s.length() <= 6 ? s : "..." + s.substring(s.length() - 6);
    }

    /** The last n characters of s (or s itself), for logs. */
    public static String getShortenedString(String s, int n) {
        if (s == null) {
            return null;
        }
        return s.length() <= n ? s : "..." + s.substring(s.length() - n);
    }

    public static String getHex(byte[] data) {
        return getHex(data, "");
    }

    public static String getHex(byte[] data, String separator) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format(Locale.US, "%02x", data[i]));
        }
        return sb.toString();
    }

    /** SHA-256 of the text, as hex. */
    public static String hash(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return getHex(digest.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device language as a BCP 47 tag, e.g. "en-US". */
    public static String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(millis));
    }

    public static String formatDateTimeUTC(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
