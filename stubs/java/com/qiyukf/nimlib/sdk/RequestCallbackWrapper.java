/*
 * Stand-in for the qiyukf SDK's request callback base class. Written from the app's call sites;
 * NOT the vendor's code.
 */
package com.qiyukf.nimlib.sdk;

/**
 * Receives the outcome of one SDK request: code 200 means success (then result may be set);
 * any other code is a failure, with exception set when a throwable caused it.
 */
public abstract class RequestCallbackWrapper<T> {
    public abstract void onResult(int code, T result, Throwable exception);
}
