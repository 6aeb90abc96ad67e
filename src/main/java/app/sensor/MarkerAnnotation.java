/*
 * A runtime-retained, documented marker with no members, so its presence can be detected through
 * reflection.
 */
package app.sensor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {
}
