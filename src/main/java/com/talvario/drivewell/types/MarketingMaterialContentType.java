/*
 * Enumerates how marketing content is supplied: as a URL, text, HTML or local content.
 */
package com.talvario.drivewell.types;

public enum MarketingMaterialContentType {
    URL,
    TEXT,
    HTML,
    LOCAL,
}
