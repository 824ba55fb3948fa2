/*
 * Stand-in for the qiyukf SDK's event observer interface. Written from the app's call sites;
 * NOT the vendor's code.
 */
package com.qiyukf.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
