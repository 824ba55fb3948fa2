/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The messages area's endpoints, on the users' messages kept in {@link MessageBox}: the unread
 * counts of the three types, a type's list (the rows answered are read from then on) and one
 * message's detail (which marks it read).
 */
public final class MessageApi {

    /** ApiUrls.MESSAGE_STAT_URL: MessageActivity's badges, model.MessageState (user_id) */
    public static final String MESSAGE_STATE = "user/getMessageStat";
    /** ApiUrls.MESSAGE_LIST_URL: MessageListActivity, a page of model.SystemMessage (user_id, msg_type, pageNumber, pageSize) */
    public static final String MESSAGE_LIST = "user/getMessageList";
    /** ApiUrls.READ_MESSAGE_URL (b.b_2.p): MessageDetailActivity through d.a_2 (uid, msg_id), answered as model.Result */
    public static final String READ_MESSAGE = "user/readMessage";

    /** msg_type of notices, purchases and logistics */
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_CONSUME = 2;
    public static final int TYPE_LOGISTICS = 3;

    /** keys kept by the server only */
    private static final String[] PRIVATE_KEYS = {"uid", "read", "msg_detail"};

    private MessageApi() {
    }

    public static void register(Router router) {
        router.on(MESSAGE_STATE, MessageApi::messageState)
                .on(MESSAGE_LIST, MessageApi::messageList)
                .on(READ_MESSAGE, MessageApi::readMessage);
    }

    /** The user's unread counts: noticeNum, consumeNum, logistNum. */
    static JsonObject messageState(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (uid == null || Accounts.of(state).byUid(uid) == null) {
            return Answers.fail("请先登录");
        }
        MessageBox box = MessageBox.of(state);
        JsonObject counts = new JsonObject();
        counts.addProperty("noticeNum", box.unread(uid, TYPE_NOTICE));
        counts.addProperty("consumeNum", box.unread(uid, TYPE_CONSUME));
        counts.addProperty("logistNum", box.unread(uid, TYPE_LOGISTICS));
        return Answers.ok(counts);
    }

    /** One page of the user's messages of msg_type, newest first; the messages on it are then read. */
    static JsonObject messageList(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (uid == null || Accounts.of(state).byUid(uid) == null) {
            return Answers.fail("请先登录");
        }
        int type = Answers.intParam(params, "msg_type", 0);
        if (type < TYPE_NOTICE || type > TYPE_LOGISTICS) {
            return Answers.dataError("msg_type must be 1, 2 or 3");
        }
        MessageBox box = MessageBox.of(state);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : box.list(uid, type)) {
            rows.add(publicMessage(message));
        }
        JsonObject answer = Answers.okPage(rows, params, 6);
        int pageNumber = answer.getAsJsonObject("page").get("pageNumber").getAsInt();
        int pageSize = answer.getAsJsonObject("page").get("pageSize").getAsInt();
        List<JsonObject> all = box.list(uid, type);
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(all.size(), pageNumber * pageSize); i++) {
            box.markRead(all.get(i));
        }
        return answer;
    }

    /**
     * The message's detail as d.a_2 reads it: {"ret": 0, "data": {"msg_detail": ...}}, or ret 1
     * and msg for an unknown user or message. The message is read from then on.
     */
    static JsonObject readMessage(Map<String, String> params, ShopState state) {
        String uid = params.get("uid");
        int msgId = Answers.intParam(params, "msg_id", -1);
        MessageBox box = MessageBox.of(state);
        JsonObject message = uid == null ? null : box.find(uid, msgId);
        JsonObject answer = new JsonObject();
        if (message == null) {
            answer.addProperty("ret", 1);
            answer.addProperty("msg", "消息不存在");
            return answer;
        }
        box.markRead(message);
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", msgId);
        data.addProperty("msg_detail", message.has("msg_detail")
                ? message.get("msg_detail").getAsString() : message.get("msg_text").getAsString());
        answer.addProperty("ret", 0);
        answer.addProperty("msg", Answers.SUCCESS_TAG);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject publicMessage(JsonObject message) {
        JsonObject row = message.deepCopy();
        for (String key : PRIVATE_KEYS) {
            row.remove(key);
        }
        return row;
    }
}
