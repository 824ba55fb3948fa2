/*
 * Stand-in for the qiyukf SDK's message service interface. Written from the app's call sites;
 * NOT the vendor's code. Obtain it with NIMClient.getService(MsgService.class).
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** The recent-contact list, read synchronously. Never null. */
    List<RecentContact> queryRecentContactsBlock();

    /** Moves the locally stored messages of one account to another. */
    void migrateMessages(String fromAccount, String toAccount, boolean overwrite);

    /** Sends a notification that must reach the server; the result reaches the future's callback. */
    InvocationFuture<Void> sendImportantNotification(CustomNotification notification);
}
