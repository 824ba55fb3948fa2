/*
 * Stand-in for a support-annotations marker under the app's ProGuard name
 * android.support.annotation.x (put on methods); no artifact holds this name. Nothing reads it.
 */
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface x {
}
