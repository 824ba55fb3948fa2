/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The web pages' data: the days each user checked in (the check-in page), the invite codes (one a
 * user, "ZL" + uid, shown on the share page) and the code each user has used (the coupon-code page,
 * once a user), and the plain pages of the seed "webPages" (path -> title and body).
 */
public final class WebRewards {

    /** The invite code of a user. */
    public static String inviteCode(String uid) {
        return "ZL" + uid;
    }

    private final Map<String, TreeSet<LocalDate>> checkins = new HashMap<>();
    private final Map<String, String> usedCodes = new LinkedHashMap<>();
    private final Map<String, JsonObject> pages = new HashMap<>();

    WebRewards(JsonObject seed) {
        if (seed.has("webPages")) {
            for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("webPages").entrySet()) {
                pages.put(page.getKey(), page.getValue().getAsJsonObject().deepCopy());
            }
        }
    }

    /** The web data of the state (made from its seed on first use). */
    public static WebRewards of(ShopState state) {
        return state.part(WebRewards.class, WebRewards::new);
    }

    /** Records the user's check-in on day; false when the user had checked in that day already. */
    synchronized boolean checkIn(String uid, LocalDate day) {
        return checkins.computeIfAbsent(uid, u -> new TreeSet<>()).add(day);
    }

    /** The days the user checked in, oldest first. */
    public synchronized List<LocalDate> checkins(String uid) {
        return new ArrayList<>(checkins.getOrDefault(uid, new TreeSet<>()));
    }

    /** The number of days in a row, ending on day, the user checked in. */
    synchronized int streak(String uid, LocalDate day) {
        TreeSet<LocalDate> days = checkins.getOrDefault(uid, new TreeSet<>());
        int streak = 0;
        while (days.contains(day.minusDays(streak))) {
            streak++;
        }
        return streak;
    }

    /**
     * Records that uid used code (an invite code of another user); the refusal the page shows, or
     * null when the code was taken.
     */
    synchronized String useCode(ShopState state, String uid, String code) {
        if (code == null || code.trim().isEmpty()) {
            return "优惠码不能为空";
        }
        code = code.trim();
        if (usedCodes.containsKey(uid)) {
            return "您已使用过优惠码 " + usedCodes.get(uid);
        }
        if (code.equalsIgnoreCase(inviteCode(uid))) {
            return "不能使用自己的优惠码";
        }
        String owner = null;
        for (JsonObject user : state.users()) {
            if (code.equalsIgnoreCase(inviteCode(user.get("uid").getAsString()))) {
                owner = user.get("uid").getAsString();
            }
        }
        if (owner == null) {
            return "优惠码无效";
        }
        usedCodes.put(uid, inviteCode(owner));
        return null;
    }

    /** The code the user has used, or null. */
    public synchronized String usedCode(String uid) {
        return usedCodes.get(uid);
    }

    /** The users who used uid's invite code, in the order they used it. */
    public synchronized List<String> invitees(String uid) {
        List<String> invitees = new ArrayList<>();
        for (Map.Entry<String, String> used : usedCodes.entrySet()) {
            if (used.getValue().equals(inviteCode(uid))) {
                invitees.add(used.getKey());
            }
        }
        return invitees;
    }

    /** The seeded page at path (title, body), or null. */
    synchronized JsonObject page(String path) {
        JsonObject page = pages.get(path);
        return page == null ? null : page.deepCopy();
    }
}
