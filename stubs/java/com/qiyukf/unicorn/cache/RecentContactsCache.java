/*
 * Stand-in for the qiyukf SDK's recent-contacts cache. Written from the project's call sites;
 * NOT the vendor's code.
 */
package com.qiyukf.unicorn.cache;

import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** contacts is swapped by callers while holding lock; notifyContactsChanged announces a swap. */
public final class RecentContactsCache {
    public final Object lock = new Object();
    public List<RecentContact> contacts = new ArrayList<>();

    /** Number of change notifications so far (the stand-in has no listener to forward them to). */
    private int changeCount;

    public void notifyContactsChanged() {
        synchronized (lock) {
            changeCount++;
        }
    }
}
