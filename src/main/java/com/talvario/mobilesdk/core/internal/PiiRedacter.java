/*
 * Operations that shorten or hash sensitive strings before logging; HashingPiiRedacter implements
 * them with hash prefixes and four-character slices.
 */
package com.talvario.mobilesdk.core.internal;

public interface PiiRedacter {
    String hashForLog(String input);

    String hashFull(String input);

    String hashPrefix(String input);

    String hashSuffix(String input);

    String lastFour(String input);

    String redactAll(String input);

    String redactPrefix(String input);
}
