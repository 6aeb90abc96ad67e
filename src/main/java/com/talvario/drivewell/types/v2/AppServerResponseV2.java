/*
 * Base for v2 server responses; both fields are transient, so Java serialization and Gson skip
 * them.
 */
package com.talvario.drivewell.types.v2;

public class AppServerResponseV2
{
    public transient int httpCode = 0;
    public transient String rawBody;

    @Override
    public String toString()
    {
        return "AppServerResponse [httpCode=" + httpCode + ", rawBody=" + rawBody + "]";
    }
}
