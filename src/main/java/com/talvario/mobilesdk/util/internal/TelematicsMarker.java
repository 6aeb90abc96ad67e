/*
 * Member-less runtime-retained marker annotation that appears in the Javadoc of annotated
 * elements.
 */
package com.talvario.mobilesdk.util.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TelematicsMarker {
}
