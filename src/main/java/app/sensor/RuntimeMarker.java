/*
 * Marker annotation with no members. It is kept at runtime so reflection can find it, and
 * @Documented includes it in generated Javadoc.
 */
package app.sensor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {}
