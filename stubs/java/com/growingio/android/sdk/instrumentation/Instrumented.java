/*
 * Stand-in for the GrowingIO SDK's @Instrumented marker, written from the app's uses; not the
 * vendor's code. It marks classes and methods that GrowingIO's build plug-in rewrote; nothing
 * reads it.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
