/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * The web pages of the app's WebView screens: the daily check-in page (CheckinWebviewActivity),
 * the invite page (ShareWebviewActivity), the coupon-code page (InputCodeWebviewActivity) with the
 * endpoint its form script posts to, and the plain pages of the seed "webPages" that
 * CommonWebActivity opens (the register terms, the service agreement, a message's sale page). The
 * pages hold the app links the screens' WebViewClients turn into screens ("mh:jump=...", "tel:").
 */
public final class WebApi {

    /** ApiUrls.SIGN_IN_USER_URL: CheckinWebviewActivity loads it with user_id; the load checks in */
    public static final String CHECKIN_PAGE = "user/signIngetUserId";
    /** ApiUrls.SHARE_USER_URL: ShareWebviewActivity loads it with user_id */
    public static final String SHARE_PAGE = "user/sharegetUserId";
    /** ApiUrls.USE_SHARE_USER_URL: InputCodeWebviewActivity loads it with user_id */
    public static final String CODE_PAGE = "user/useSharegetUserId";
    /** The coupon-code page's form script posts user_id and code here and alerts the answer text */
    public static final String USE_CODE = "user/useShareCode";
    /** The seeded pages CommonWebActivity opens (UserRegisterActivity's two, message 2's sale page) */
    public static final String[] PLAIN_PAGES = {"h5/zctk.html", "h5/fwxy.html", "activity/spring.html"};
    /** The customer service number the coupon-code page links to (UserActivity dials the same). */
    public static final String SERVICE_PHONE = "400-000-0000";

    private WebApi() {
    }

    public static void register(Router router) {
        router.on(CHECKIN_PAGE, WebApi::checkinPage)
                .on(SHARE_PAGE, WebApi::sharePage)
                .on(CODE_PAGE, WebApi::codePage)
                .on(USE_CODE, WebApi::useCode);
        for (String path : PLAIN_PAGES) {
            router.on(path, (params, state) -> plainPage(path, state));
        }
    }

    /** Checks the user in for today (once a day) and shows the days in a row and the days so far. */
    static JsonObject checkinPage(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (uid == null || state.user(uid) == null) {
            return Answers.page(html("签到", "<p id=\"error\">请先登录</p>\n"));
        }
        WebRewards rewards = WebRewards.of(state);
        LocalDate today = LocalDate.now();
        boolean first = rewards.checkIn(uid, today);
        StringBuilder body = new StringBuilder();
        body.append("<p id=\"result\">").append(first ? "签到成功" : "今天已签到").append("</p>\n");
        body.append("<p id=\"streak\">已连续签到 ").append(rewards.streak(uid, today)).append(" 天</p>\n");
        body.append("<ul id=\"days\">\n");
        for (LocalDate day : rewards.checkins(uid)) {
            body.append("<li>").append(day).append("</li>\n");
        }
        body.append("</ul>\n");
        return Answers.page(html("签到", body));
    }

    /** The user's invite code with its share link, and the friends who used it. */
    static JsonObject sharePage(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (uid == null || state.user(uid) == null) {
            return Answers.page(html("分享有礼", "<p id=\"error\">请先登录</p>\n"));
        }
        String code = WebRewards.inviteCode(uid);
        List<String> invitees = WebRewards.of(state).invitees(uid);
        StringBuilder body = new StringBuilder();
        body.append("<p>我的邀请码 <b id=\"code\">").append(code).append("</b></p>\n");
        body.append(link("mh:jump=shareInfo?code=" + code, "分享给好友"));
        body.append("<p id=\"invitees\">已邀请 ").append(invitees.size()).append(" 位好友</p>\n<ul>\n");
        for (String invitee : invitees) {
            body.append("<li>").append(escape(state.user(invitee).get("username").getAsString())).append("</li>\n");
        }
        body.append("</ul>\n");
        return Answers.page(html("分享有礼", body));
    }

    /**
     * The code form (its script posts to {@link #USE_CODE} and alerts the answer), or the code the
     * user used; the user's own code with its share link, and the service phone link.
     */
    static JsonObject codePage(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (uid == null || state.user(uid) == null) {
            return Answers.page(html("优惠码", "<p id=\"error\">请先登录</p>\n"));
        }
        StringBuilder body = new StringBuilder();
        String used = WebRewards.of(state).usedCode(uid);
        if (used != null) {
            body.append("<p id=\"used\">已使用优惠码 ").append(used).append("</p>\n");
        } else {
            body.append("<form id=\"code-form\" action=\"/").append(USE_CODE).append("\" method=\"post\">\n")
                    .append("<input type=\"hidden\" name=\"user_id\" value=\"").append(escape(uid)).append("\">\n")
                    .append("<input type=\"text\" name=\"code\" placeholder=\"请输入优惠码\">\n")
                    .append("<button type=\"submit\">兑换</button>\n</form>\n")
                    .append("<script>\ndocument.getElementById('code-form').onsubmit = function (e) {\n")
                    .append("  e.preventDefault();\n  var xhr = new XMLHttpRequest();\n")
                    .append("  xhr.open('POST', this.action);\n")
                    .append("  xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n")
                    .append("  xhr.onload = function () { alert(xhr.responseText); location.reload(); };\n")
                    .append("  xhr.send(new URLSearchParams(new FormData(this)).toString());\n};\n</script>\n");
        }
        String own = WebRewards.inviteCode(uid);
        body.append("<p>我的优惠码 <b>").append(own).append("</b></p>\n");
        body.append(link("mh:jump=shareInfo?code=" + own, "分享我的优惠码"));
        body.append(link("tel:" + SERVICE_PHONE, "客服电话 " + SERVICE_PHONE));
        return Answers.page(html("优惠码", body));
    }

    /** Uses the code for user_id; answers the text the page's script alerts. */
    static JsonObject useCode(Map<String, String> params, ShopState state) {
        String uid = params.get("user_id");
        if (uid == null || state.user(uid) == null) {
            return Answers.page("请先登录");
        }
        String refusal = WebRewards.of(state).useCode(state, uid, params.get("code"));
        return Answers.page(refusal == null ? "兑换成功" : refusal);
    }

    static JsonObject plainPage(String path, ShopState state) {
        JsonObject page = WebRewards.of(state).page(path);
        if (page == null) {
            return Answers.page(html("", "<p>页面不存在</p>\n"));
        }
        return Answers.page(html(page.get("title").getAsString(), page.get("body").getAsString() + "\n"));
    }

    private static String link(String href, String text) {
        return "<p><a href=\"" + escape(href) + "\">" + escape(text) + "</a></p>\n";
    }

    private static String html(String title, CharSequence body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>\n" + body + "</body></html>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
