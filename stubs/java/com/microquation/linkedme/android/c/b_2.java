/*
 * Stand-in for a LinkedME SDK callback type, under the app's name
 * com.microquation.linkedme.android.c.b_2; not the vendor's code. a() is called once a session
 * is closed. Like d_2 it has the single method a(), and in this stand-in it is a kind of d_2, so
 * one app class implementing b_2 can serve as both the session and the close callback.
 */
package com.microquation.linkedme.android.c;

public interface b_2 extends d_2 {

    @Override
    void a();
}
