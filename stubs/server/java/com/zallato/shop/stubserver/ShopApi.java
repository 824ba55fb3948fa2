/*
 * Local stand-in for the shop's HTTP server (not the real server): used only to run and test the app
 * on this machine.
 */
package com.zallato.shop.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The endpoints the stand-in server answers, by the paths of the app's config.ApiUrls (the part
 * after BASE_URL).
 */
public final class ShopApi {

    /** ApiUrls.REPORT_DEVICE_INFO: GuideActivity.reportDeviceInfo posts sourceType and deviceId */
    public static final String REPORT_DEVICE_INFO = "user/saveChannel";
    /** ApiUrls.VERSION_URL: DesktopActivity.checkVersion reads a model.VersionInfo entity */
    public static final String VERSION = "user/getVersion";
    /** ApiUrls.SCREEN_ADV_URL: AdvertisementDialog.fetchAdv reads a model.ScreenAdv entity */
    public static final String SCREEN_ADV = "index/getScreenAdv";
    /** ApiUrls.SCREEN_ADV_SHOW_URL: AdvertisementDialog.reportShown posts aid */
    public static final String SCREEN_ADV_SHOW = "index/ScreenAdvShowAdd";
    /** ApiUrls.SCREEN_ADV_CLICK_URL: AdvertisementDialog.reportClicked posts aid */
    public static final String SCREEN_ADV_CLICK = "index/ScreenAdvClickAdd";

    private ShopApi() {
    }

    public static Router routes() {
        Router router = new Router()
                .on(REPORT_DEVICE_INFO, ShopApi::reportDeviceInfo)
                .on(VERSION, ShopApi::version)
                .on(SCREEN_ADV, ShopApi::screenAdv)
                .on(SCREEN_ADV_SHOW, ShopApi::screenAdvShown)
                .on(SCREEN_ADV_CLICK, ShopApi::screenAdvClicked);
        AccountApi.register(router);
        UserApi.register(router);
        AddressApi.register(router);
        CartApi.register(router);
        SettingsApi.register(router);
        HomeApi.register(router);
        OrderApi.register(router);
        ProductApi.register(router);
        MessageApi.register(router);
        BrowseApi.register(router);
        FavoritesApi.register(router);
        PointsApi.register(router);
        WebApi.register(router);
        AfterSalesApi.register(router);
        DiscoveryApi.register(router);
        return router;
    }

    /**
     * Records the device (deviceId, sourceType). The values are kept as received; the app
     * URL-encodes them once itself before the form encoding.
     */
    static JsonObject reportDeviceInfo(Map<String, String> params, ShopState state) {
        String deviceId = params.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            return Answers.dataError("deviceId is required");
        }
        state.reportDevice(deviceId, params.get("sourceType"));
        return Answers.ok();
    }

    /** The answer code (result) of the version check when the installed version is no longer served. */
    public static final int CODE_VERSION_OUTDATED = 5;

    /**
     * The current app version record (title, version, versionNo, content, address); a relative
     * download address is answered as a URL on this server, which serves the package there (a
     * small file made on first ask). A record marked "outdated": true (the versions in use are no
     * longer served) is answered with result 5.
     */
    static JsonObject version(Map<String, String> params, ShopState state) {
        JsonObject version = state.version();
        if (version == null) {
            return Answers.fail("no version information");
        }
        if (version.has("outdated") && version.get("outdated").getAsBoolean()) {
            JsonObject answer = Answers.fail("this version is no longer served");
            answer.addProperty("result", CODE_VERSION_OUTDATED);
            return answer;
        }
        if (version.has("address")) {
            String address = version.get("address").getAsString();
            if (!address.startsWith("http") && state.file(address) == null) {
                state.putFile(address, "application/vnd.android.package-archive", packageBytes(version));
            }
            version.addProperty("address", state.absoluteUrl(address));
        }
        return Answers.ok(version);
    }

    /** The stand-in package of a version: 20 KB, starting with its name and number. */
    static byte[] packageBytes(JsonObject version) {
        byte[] bytes = new byte[20 * 1024];
        byte[] head = ("Zallato shop " + version.get("version").getAsString() + " (" + version.get("versionNo").getAsInt() + ")\n")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        return bytes;
    }

    /**
     * The current screen ad (id, title, img_url, url, type, popup_frequency, create_time); the
     * image path is answered as a URL on this server, which serves the image.
     */
    static JsonObject screenAdv(Map<String, String> params, ShopState state) {
        JsonObject adv = state.screenAdv();
        if (adv == null) {
            return Answers.fail("no screen advertisement");
        }
        if (adv.has("img_url")) {
            adv.addProperty("img_url", state.absoluteUrl(adv.get("img_url").getAsString()));
        }
        return Answers.ok(adv);
    }

    static JsonObject screenAdvShown(Map<String, String> params, ShopState state) {
        int aid = Answers.intParam(params, "aid", -1);
        return state.recordAdShown(aid) ? Answers.ok() : Answers.dataError("no such advertisement: " + params.get("aid"));
    }

    static JsonObject screenAdvClicked(Map<String, String> params, ShopState state) {
        int aid = Answers.intParam(params, "aid", -1);
        return state.recordAdClicked(aid) ? Answers.ok() : Answers.dataError("no such advertisement: " + params.get("aid"));
    }
}
