/*
 * Marker annotation kept at runtime and listed in generated documentation.
 */
package com.talvario.mobilesdk.util.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Experimental {}
