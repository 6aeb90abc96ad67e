package com.talvario.drivewell.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.talvario.drivewell.widgets.bullet.DWBulletSpan;

import java.util.Iterator;
import java.util.Map;

public final class StringUtilsKt {
    public static final Spanned fromHtml(String str, Context context, Class<?>[] clsArr) {
        // In the legacy HTML mode, block elements are separated by blank lines.
        Spanned fromHtml = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
        // Only BulletSpan in clsArr has an effect. Other classes are ignored.
        for (Class<?> cls : clsArr) {
            if (BulletSpan.class.equals(cls)) {
                setBulletSpan(spannableStringBuilder, context);
            }
        }
        return spannableStringBuilder;
    }

    public static final void setBulletSpan(SpannableStringBuilder spannableStringBuilder, Context context) {
        // getSpans returns a copy, so spans can be removed and added while looping.
        Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), BulletSpan.class);
        for (Object obj : spans) {
            BulletSpan bulletSpan = (BulletSpan) obj;
            int spanStart = spannableStringBuilder.getSpanStart(bulletSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(bulletSpan);
            spannableStringBuilder.removeSpan(bulletSpan);
            // Each span keeps the range of the bullet it replaces; DWBulletSpan defaults: radius 3, margin 10, gap 20 dp.
            spannableStringBuilder.setSpan(new DWBulletSpan(context, 3, 10, 20), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Lowercase hex with two digits per channel, alpha first when withAlpha is true. Example:
     * half-transparent red gives "#80ff0000", or "#ff0000" without alpha.
     */
    public static final String getColorHEXString(int color, boolean withAlpha) {
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        if (withAlpha) {
            // A "0" is added in front and the last two characters are kept, so 0xA becomes "0a".
            sb.append(right("0" + Integer.toHexString(Color.alpha(color)), 2));
        }
        sb.append(right("0" + Integer.toHexString(Color.red(color)), 2)).append(right("0" + Integer.toHexString(Color.green(color)), 2)).append(right("0" + Integer.toHexString(Color.blue(color)), 2));
        return sb.toString();
    }

    /**
     * Returns at most count leading characters, and null for null input. A negative count throws.
     */
    public static final String left(String str, int count) {
        if (str != null) {
            int min = Math.min(str.length(), count);
            return str.substring(0, min);
        }
        return null;
    }

    /**
     * Returns at most count trailing characters, and null for null input.
     */
    public static final String right(String str, int count) {
        if (str != null) {
            int length = str.length();
            int max = Math.max(0, length - count);
            return str.substring(max, length);
        }
        return null;
    }

    /**
     * Example: {a=1, b=null} becomes "a=[1], b=[null]". An empty map gives "[]" and null gives
     * "null".
     */
    public static final <K, V> String prettyPrintMap(Map<K, ? extends V> map) {
        if (map == null) {
            return "null";
        }
        if (map.size() == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(String.valueOf(entry.getKey()));
            sb.append("=[");
            Object value = entry.getValue();
            String obj = value != null ? value.toString() : null;
            if (obj == null) {
                obj = "null";
            }
            sb.append(obj);
            sb.append(']');
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        String sb2 = sb.toString();
        return sb2;
    }
}
