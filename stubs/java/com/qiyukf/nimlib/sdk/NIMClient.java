/*
 * Stand-in for the qiyukf SDK's service locator. Written from the app's call sites; NOT the
 * vendor's code. There is no customer-service server behind this stand-in: the services it hands
 * out are small in-memory objects.
 */
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getService(AuthService.class) and getService(MsgService.class) return one shared in-memory
 * instance each; any other class is refused with IllegalArgumentException.
 *
 * Requests that would need the server (login, sendImportantNotification) answer their callback,
 * on the main looper, with {@link #CODE_NO_SERVER} (408, "timed out"), a null result and a null
 * exception.
 */
public final class NIMClient {
    /** Result code of every request that would need the server. */
    static final int CODE_NO_SERVER = 408;

    private static final LocalAuthService AUTH = new LocalAuthService();
    private static final LocalMsgService MSG = new LocalMsgService();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class) {
            return service.cast(AUTH);
        }
        if (service == MsgService.class) {
            return service.cast(MSG);
        }
        throw new IllegalArgumentException("no stand-in for SDK service " + service);
    }

    private static final class LocalAuthService implements AuthService {
        private volatile int saverMode;

        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            return new InvocationFuture<>(CODE_NO_SERVER, null, null);
        }

        @Override
        public void changeSaverMode(int mode) {
            saverMode = mode;
        }
    }

    private static final class LocalMsgService implements MsgService {
        /** Nothing ever arrives without a server, so this stays empty. */
        private final List<RecentContact> recentContacts = new ArrayList<>();
        /** Locally stored messages per account (also empty without a server). */
        private final Map<String, List<Object>> messagesByAccount = new HashMap<>();

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            return new ArrayList<>(recentContacts);
        }

        @Override
        public synchronized void migrateMessages(String fromAccount, String toAccount, boolean overwrite) {
            List<Object> moved = messagesByAccount.remove(fromAccount);
            if (moved == null || toAccount == null) {
                return;
            }
            List<Object> target = messagesByAccount.get(toAccount);
            if (target == null || overwrite) {
                messagesByAccount.put(toAccount, moved);
            } else {
                target.addAll(moved);
            }
        }

        @Override
        public InvocationFuture<Void> sendImportantNotification(CustomNotification notification) {
            return new InvocationFuture<>(CODE_NO_SERVER, null, null);
        }
    }
}
