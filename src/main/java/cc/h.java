/*
 * Annotation kept at run time so reflection can read its one required discriminator string.
 */
package cc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface h {
   String discriminator();
}
