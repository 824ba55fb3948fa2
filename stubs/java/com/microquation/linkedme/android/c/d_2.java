/*
 * Stand-in for a LinkedME SDK callback type, under the app's name
 * com.microquation.linkedme.android.c.d_2; not the vendor's code. The app keeps one as its
 * session callback and calls a() on it when a new intent arrives; the stand-in session never
 * calls it (no link is ever found).
 */
package com.microquation.linkedme.android.c;

public interface d_2 {

    void a();
}
