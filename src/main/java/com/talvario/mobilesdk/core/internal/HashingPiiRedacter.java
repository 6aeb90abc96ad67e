/*
 * Singleton PiiRedacter backed by a static DigestHasher over a SHA-256 DigestHolder. hashForLog,
 * hashFull, hashPrefix, hashSuffix and redactAll all return the first four characters of the hash,
 * or the input unchanged when it is empty; lastFour and redactPrefix instead keep up to four raw
 * characters from the end or the start.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

public final class HashingPiiRedacter implements PiiRedacter {
    /**
     * Created once in the static initializer and shared by every hashing call on INSTANCE.
     */
    private static final Hasher digest;
    public static final HashingPiiRedacter INSTANCE = new HashingPiiRedacter();
    private static final int VISIBLE_LENGTH = 4;

    static {
        digest = new com.talvario.mobilesdk.core.internal.util.DigestHasher(new DigestHolder());
    }

    private HashingPiiRedacter() {
    }

    @Override
    public String hashForLog(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return hashPrefixOf(input, 4);
    }

    private final String hashPrefixOf(String input, int length) {
        // Empty input is returned as is instead of being hashed.
        if (input.length() == 0) {
            return input;
        }
        return kotlin.text.StringsKt.take(digest.hash(input), length);
    }

    @Override
    public String hashFull(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return hashPrefixOf(input, 4);
    }

    @Override
    public String hashPrefix(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return hashPrefixOf(input, 4);
    }

    @Override
    public String hashSuffix(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return hashPrefixOf(input, 4);
    }

    @Override
    public String lastFour(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Keeps at most four trailing characters: "abcdefg" gives start 7 - 4 = 3 and "defg",
        // while "ab" gives start 0 and stays "ab".
        String substring = input.substring(input.length() - (4 > input.length() ? input.length() : 4));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    @Override
    public String redactAll(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return hashPrefixOf(input, 4);
    }

    @Override
    public String redactPrefix(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return kotlin.text.StringsKt.take(input, 4);
    }
}
