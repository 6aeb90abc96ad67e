package com.talvario.mobilesdk.core.internal;

/**
 * The device locale as sent in the X-Cmt-Locale header.
 */
public interface LocaleInfo {
    String getLocaleName();
}
