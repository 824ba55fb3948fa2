/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * The stand-in server's data, in memory, seeded from a JSON file on the class path
 * (/shop-seed.json). Records are kept as JSON objects whose keys are the ones the app's model
 * classes read. Every read hands out a copy, so callers cannot change the state behind its back;
 * all access is synchronized (the HTTP server answers on several threads).
 */
public final class ShopState {

    public static final String DEFAULT_SEED = "/shop-seed.json";

    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private JsonObject version;
    private JsonObject screenAdv;
    /** reported devices by deviceId, in order of first report */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** screen ad id -> times shown / clicked, as the app reports them */
    private final Map<Integer, Integer> adShows = new HashMap<>();
    private final Map<Integer, Integer> adClicks = new HashMap<>();
    /** files served by path (e.g. "upload/adv/screen_adv_1.png") */
    private final Map<String, StoredFile> files = new HashMap<>();

    private String baseUrl = "http://127.0.0.1:8089/";
    /** the seed, kept for the areas' own data made on first use (see {@link #part}) */
    private JsonObject seed = new JsonObject();
    /** each area's own data (carts, addresses, orders ...), by its class */
    private final Map<Class<?>, Object> parts = new HashMap<>();

    private ShopState() {
    }

    /**
     * Loads the state from a class path resource, e.g. {@link #DEFAULT_SEED}.
     */
    public static ShopState fromResource(String resource) {
        InputStream in = ShopState.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Seed data " + resource + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return fromSeed(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ShopState fromSeed(JsonObject seed) {
        ShopState state = new ShopState();
        state.seed = seed;
        state.users.addAll(objects(seed, "users"));
        state.categories.addAll(objects(seed, "categories"));
        state.products.addAll(objects(seed, "products"));
        state.version = seed.has("version") ? seed.getAsJsonObject("version").deepCopy() : null;
        state.screenAdv = seed.has("screenAdv") && seed.get("screenAdv").isJsonObject()
                ? seed.getAsJsonObject("screenAdv").deepCopy() : null;
        for (JsonObject image : objects(seed, "images")) {
            state.files.put(image.get("path").getAsString(), new StoredFile("image/png", drawImage(image)));
        }
        return state;
    }

    /**
     * An area's own data (for example an address book), made from the seed the first time the
     * area asks for it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T part(Class<T> type, Function<JsonObject, T> create) {
        return (T) parts.computeIfAbsent(type, t -> create.apply(seed));
    }

    // ---- server address, for answering absolute URLs ----

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The server's own address, e.g. "http://127.0.0.1:8089/". */
    public synchronized String baseUrl() {
        return baseUrl;
    }

    /** A path stored relative to the server (no scheme) becomes baseUrl + path; others stay. */
    public synchronized String absoluteUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    // ---- users, categories, products (seeded) ----

    public synchronized List<JsonObject> users() {
        return copies(users);
    }

    public synchronized JsonObject user(String uid) {
        return copyOf(find(users, "uid", uid));
    }

    public synchronized List<JsonObject> categories() {
        return copies(categories);
    }

    public synchronized List<JsonObject> products() {
        return copies(products);
    }

    public synchronized JsonObject product(String productId) {
        return copyOf(find(products, "product_id", productId));
    }

    // ---- app version record ----

    public synchronized JsonObject version() {
        return copyOf(version);
    }

    /** Replaces the version record the version check answers (e.g. a higher versionNo). */
    public synchronized void setVersion(JsonObject version) {
        this.version = copyOf(version);
    }

    // ---- screen advertisement ----

    /** @return the current screen ad, or null when there is none */
    public synchronized JsonObject screenAdv() {
        return copyOf(screenAdv);
    }

    /** Replaces the screen ad; null removes it. */
    public synchronized void setScreenAdv(JsonObject screenAdv) {
        this.screenAdv = copyOf(screenAdv);
    }

    /** Counts one showing of ad aid; false when no such ad is current. */
    public synchronized boolean recordAdShown(int aid) {
        return count(adShows, aid);
    }

    /** Counts one click on ad aid; false when no such ad is current. */
    public synchronized boolean recordAdClicked(int aid) {
        return count(adClicks, aid);
    }

    public synchronized int adShows(int aid) {
        return adShows.getOrDefault(aid, 0);
    }

    public synchronized int adClicks(int aid) {
        return adClicks.getOrDefault(aid, 0);
    }

    private boolean count(Map<Integer, Integer> counts, int aid) {
        if (screenAdv == null || screenAdv.get("id").getAsInt() != aid) {
            return false;
        }
        counts.merge(aid, 1, Integer::sum);
        return true;
    }

    // ---- reported devices ----

    /**
     * Records a device report: the first one adds the device, later ones update its source type,
     * last report time and report count.
     *
     * @return a copy of the device record
     */
    public synchronized JsonObject reportDevice(String deviceId, String sourceType) {
        String now = now();
        JsonObject device = devices.get(deviceId);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("deviceId", deviceId);
            device.addProperty("firstReportTime", now);
            device.addProperty("reportCount", 0);
            devices.put(deviceId, device);
        }
        device.addProperty("sourceType", sourceType);
        device.addProperty("lastReportTime", now);
        device.addProperty("reportCount", device.get("reportCount").getAsInt() + 1);
        return device.deepCopy();
    }

    public synchronized List<JsonObject> devices() {
        return copies(new ArrayList<>(devices.values()));
    }

    /** @return the device record, or null when the device never reported */
    public synchronized JsonObject device(String deviceId) {
        return copyOf(devices.get(deviceId));
    }

    // ---- served files ----

    /** @return the file stored under path, or null */
    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes.clone()));
    }

    /**
     * A file the server serves by GET on its path.
     */
    public static final class StoredFile {
        private final String contentType;
        private final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String contentType() {
            return contentType;
        }

        public byte[] bytes() {
            return bytes.clone();
        }
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> result = new ArrayList<>();
        if (seed.has(key)) {
            JsonArray array = seed.getAsJsonArray(key);
            for (JsonElement element : array) {
                result.add(element.getAsJsonObject().deepCopy());
            }
        }
        return result;
    }

    private static JsonObject find(List<JsonObject> records, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : records) {
            if (record.has(key) && value.equals(record.get(key).getAsString())) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject copyOf(JsonObject object) {
        return object == null ? null : object.deepCopy();
    }

    private static List<JsonObject> copies(List<JsonObject> records) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records) {
            result.add(record.deepCopy());
        }
        return result;
    }

    /**
     * Draws a plain image for a seeded image entry {"path", "width", "height", "color"}, so the
     * image URLs in the seed data can be fetched.
     */
    private static byte[] drawImage(JsonObject image) {
        System.setProperty("java.awt.headless", "true");
        int width = image.has("width") ? image.get("width").getAsInt() : 100;
        int height = image.has("height") ? image.get("height").getAsInt() : 100;
        Color color = image.has("color") ? Color.decode(image.get("color").getAsString()) : Color.GRAY;
        BufferedImage bitmap = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bitmap.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(bitmap, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
