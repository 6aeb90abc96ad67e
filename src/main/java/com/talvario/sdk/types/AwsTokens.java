/*
 * Value object for AWS credentials, cached as Gson JSON in SharedPreferences under one key. set()
 * stamps the creation time and writes the JSON, or removes it when given null. get() reads it back
 * and returns null when nothing is stored, when reading fails, or when isExpired() reports the
 * tokens too old or past their expiration; expired entries are also removed. Both static accessors
 * synchronize on the class, so a read and a write never overlap.
 */
package com.talvario.sdk.types;

import android.content.SharedPreferences;

import com.talvario.sdk.CLog;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * data object for AWS credentials data
 */
public class AwsTokens {
    private static final String TAG = "AwsTokens";

    /**
     * Preferences key for the whole object. Gson skips static fields, so this key and TAG are not
     * written into the JSON.
     */
    private static String AWS_TOKENS = "AWS_TOKENS";

    public final String accessKey;
    public final Date expiration;
    public final String secretKey;
    public final String sessionToken;

    /**
     * Wall-clock milliseconds set by created(). Gson stores this private field with the others, so
     * the age check still holds after get() reads it back; it is 0 until created() runs.
     */
    private long createTs;

    public void created() {
        createTs = System.currentTimeMillis();
    }

    public AwsTokens(String accessKey, Date expiration, String secretKey, String sessionToken) {
        this.accessKey = accessKey;
        this.expiration = expiration;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    public AwsTokens() {
        this.accessKey = null;
        this.expiration = null;
        this.secretKey = null;
        this.sessionToken = null;
    }

    /**
     * get cached aws tokens
     */
    public synchronized static AwsTokens get() {
        try {
            SharedPreferences sp = Sp.get();
            // get tokens json
            String json = sp.getString(AWS_TOKENS, null);
            // Returns null when nothing is stored, without touching the preferences.
            if (json == null) {
                return null;
            }
            // convert tokens json to object
            final Type type = new TypeToken<AwsTokens>() {
            }.getType();
            AwsTokens tokens = GsonHelper.getGson().fromJson(json, type);
            // Expired entries are deleted so later calls do not parse them again.
            if (tokens.isExpired()) {
                Sp.get().edit().remove(AWS_TOKENS).apply();
                return null;
            }

            return tokens;
        } catch (Exception e) {
            // A parse or storage error is logged, null is returned and the stored entry is left in
            // place.
            CLog.e(TAG, "getAwsTokens", e);
        }
        return null;
    }

    /**
     * invalidate aws tokens
     */
    public static void invalidate() { AwsTokens.set(null); }

    /**
     * store aws tokens
     */
    public synchronized static void set(AwsTokens tokens) {
        // Null clears the cache; invalidate() relies on this path.
        if (tokens == null) {
            Sp.get().edit().remove(AWS_TOKENS).apply();
            CLog.v(TAG, "setAwsTokens: removed");
        } else {
            // Stamps the caller's object, so each set() starts a new six-hour window, even for
            // tokens that were stored before.
            tokens.created();
            CLog.v(TAG, "setAwsTokens " + tokens);
            // convert tokens to json
            final Type type = new TypeToken<AwsTokens>() {}.getType();
            String json = GsonHelper.getGson()
                    .toJson(tokens, type);
            // cache json
            Sp.get().edit().putString(AWS_TOKENS, json).apply();
        }
    }

    public boolean isExpired() {
        long now = System.currentTimeMillis();
        CLog.v(TAG, "isExpired " + this);
        // The limit is 6*60*60*1000 = 21,600,000 ms. Math.abs also treats a createTs more than
        // that far in the future as too old, for example after the clock is moved back.
        if (Math.abs(createTs - now) > 6 * 60 * 60 * 1000L) {
            CLog.v(TAG, "too old");
            return true;
        }
        // A missing expiration becomes 0 and so counts as expired.
        long expirationMs = (expiration != null) ? expiration.getTime() : 0L;
        if (expirationMs == 0L || expirationMs < now) {
            CLog.v(TAG, "past expiration " + expirationMs + " " + now);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // The three credential strings pass through getShortenedString before printing;
        // isExpired() logs this text.
        return "AwsTokens [accessKey=" + StringUtils.getShortenedString(accessKey) + ", expiration=" + expiration + ", secretKey="
                + StringUtils.getShortenedString(secretKey) + ", sessionToken=" + StringUtils.getShortenedString(sessionToken) + ", createTs=" + createTs + "]";
    }
}
