/*
 * Input filter that rejects a whole inserted chunk if any character is not a digit, and otherwise
 * returns each digit rewritten in ASCII.
 */
package com.talvario.drivewell.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitOnlyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            while (start < end) {
                char charAt = source.charAt(start);
                if (!Character.isDigit(charAt)) {
                    return "";
                }
                // getNumericValue returns an int, so a digit from another script with value 3 is
                // appended as "3".
                builder.append(Character.getNumericValue(charAt));
                start++;
            }
            return builder;
        }
}
