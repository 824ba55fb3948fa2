/*
 * Stand-in for a support-annotations marker under the app's ProGuard name
 * android.support.annotation.y (put on parameters); no artifact holds this name. Nothing reads it.
 */
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface y {
}
