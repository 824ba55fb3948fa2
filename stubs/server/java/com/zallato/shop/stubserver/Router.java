/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps a request path (as the app writes it after BASE_URL, e.g. "user/getVersion") to its handler.
 * The HTTP method is not part of the key: the app sends some "post" calls as GET and some "get"
 * calls as POST, and the parameters arrive either way.
 */
public final class Router {

    /**
     * Answers one request: takes the decoded parameters and the server state, returns the answer
     * JSON (built with {@link Answers}).
     */
    public interface Handler {
        JsonObject handle(Map<String, String> params, ShopState state);
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();

    public Router on(String path, Handler handler) {
        if (routes.containsKey(path)) {
            throw new IllegalArgumentException("Path already routed: " + path);
        }
        routes.put(path, handler);
        return this;
    }

    /**
     * @return the handler for the path, or null when the path is unknown (the server answers 404)
     */
    public Handler find(String path) {
        return routes.get(path);
    }

    public Set<String> paths() {
        return Collections.unmodifiableSet(routes.keySet());
    }
}
