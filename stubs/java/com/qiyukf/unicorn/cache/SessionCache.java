/*
 * Stand-in for the qiyukf SDK's session cache. Written from the project's call sites; NOT the
 * vendor's code.
 */
package com.qiyukf.unicorn.cache;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/** items holds the current sessions; reload() appends the recent contacts the message service knows. */
public final class SessionCache {
    public final List<RecentContact> items = new ArrayList<>();

    public void reload() {
        items.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
    }
}
