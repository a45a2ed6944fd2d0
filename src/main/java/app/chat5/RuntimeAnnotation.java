/*
 * Marker annotation kept at run time, so reflection can detect it.
 */
package app.chat5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}
