/*
 * Stand-in for an internal qiyukf SDK session flag (the project calls it SessionFlags.setFlag).
 * Written from the project's call site; NOT the vendor's code.
 */
package com.qiyukf.unicorn.session;

public final class SessionFlags {
    private static volatile boolean flag;

    private SessionFlags() {
    }

    /** Stores the flag; the stand-in itself never acts on it. */
    public static void setFlag(boolean value) {
        flag = value;
    }
}
