/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's delivery addresses, in the keys of the app's model.Address (id, name, phone,
 * province, city, area, address, code, isdefault). A user with addresses has exactly one default
 * (isdefault 1): the first address added becomes it, and when the default is deleted the oldest
 * remaining address takes its place. Made from the seed's "addresses" (each with a "uid") on first
 * use: {@code state.part(AddressBook.class, AddressBook::new)}.
 */
public final class AddressBook {

    /** the address keys the app sends and reads, other than id and isdefault */
    static final String[] FIELDS = {"name", "phone", "province", "city", "area", "address", "code"};

    private final Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
    private int nextId = 1;

    public AddressBook(JsonObject seed) {
        if (seed.has("addresses")) {
            for (JsonElement element : seed.getAsJsonArray("addresses")) {
                JsonObject seeded = element.getAsJsonObject();
                JsonObject address = seeded.deepCopy();
                address.remove("uid");
                add(seeded.get("uid").getAsString(), address);
            }
        }
    }

    /** Copies of the user's addresses, oldest first (none for an unknown user). */
    public synchronized List<JsonObject> list(String uid) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject address : byUser.getOrDefault(uid, new ArrayList<>())) {
            copies.add(address.deepCopy());
        }
        return copies;
    }

    /** A copy of the user's address with this id, or null. */
    public synchronized JsonObject get(String uid, int id) {
        JsonObject address = find(uid, id);
        return address == null ? null : address.deepCopy();
    }

    /**
     * Stores a new address for the user (the FIELDS it holds) under a new id; it is the default
     * when it is the user's first. Returns a copy of it.
     */
    public synchronized JsonObject add(String uid, JsonObject fields) {
        List<JsonObject> addresses = byUser.computeIfAbsent(uid, u -> new ArrayList<>());
        JsonObject address = new JsonObject();
        address.addProperty("id", fields.has("id") ? fields.get("id").getAsInt() : nextId);
        nextId = Math.max(nextId, address.get("id").getAsInt()) + 1;
        copyFields(fields, address);
        address.addProperty("isdefault", addresses.isEmpty() ? 1 : 0);
        addresses.add(address);
        return address.deepCopy();
    }

    /** Replaces the FIELDS the update holds; false when the user has no such address. */
    public synchronized boolean update(String uid, int id, JsonObject fields) {
        JsonObject address = find(uid, id);
        if (address == null) {
            return false;
        }
        copyFields(fields, address);
        return true;
    }

    /** Makes the address the user's only default; false when the user has no such address. */
    public synchronized boolean setDefault(String uid, int id) {
        JsonObject chosen = find(uid, id);
        if (chosen == null) {
            return false;
        }
        for (JsonObject address : byUser.get(uid)) {
            address.addProperty("isdefault", address == chosen ? 1 : 0);
        }
        return true;
    }

    /** Removes the address; a deleted default passes to the oldest remaining address. */
    public synchronized boolean delete(String uid, int id) {
        JsonObject address = find(uid, id);
        if (address == null) {
            return false;
        }
        List<JsonObject> addresses = byUser.get(uid);
        addresses.remove(address);
        if (address.get("isdefault").getAsInt() == 1 && !addresses.isEmpty()) {
            addresses.get(0).addProperty("isdefault", 1);
        }
        return true;
    }

    private JsonObject find(String uid, int id) {
        for (JsonObject address : byUser.getOrDefault(uid, new ArrayList<>())) {
            if (address.get("id").getAsInt() == id) {
                return address;
            }
        }
        return null;
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (String field : FIELDS) {
            if (from.has(field)) {
                to.add(field, from.get(field).deepCopy());
            }
        }
    }
}
