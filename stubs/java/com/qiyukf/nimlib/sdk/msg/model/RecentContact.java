/*
 * Stand-in for the qiyukf SDK's recent-contact type. Written from the app's call sites; NOT the
 * vendor's code. The app only moves lists of these around, so it has no members.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public interface RecentContact {
}
