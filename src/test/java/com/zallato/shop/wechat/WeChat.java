package com.zallato.shop.wechat;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zallato.shop.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the WeChat client sends back, and reflection on SDK stand-ins, for the wechat-area tests. */
final class WeChat {

    private WeChat() {
    }

    /**
     * Starts WXEntryActivity with the answer as the WeChat client sends it: the answer's bundle, the
     * client's token and package, and the checksum the opensdk checks.
     */
    static WXEntryActivity deliver(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        int sdkVersion = 0x2A000000;
        // No content extra is sent, so the checksum is taken over null content with the same
        // version and package the intent carries.
        String content = null;
        String appPackage = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        intent.putExtra(ConstantsAPI.SDK_VERSION, sdkVersion);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, appPackage);
        intent.putExtra(ConstantsAPI.CHECK_SUM,
                com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, appPackage));
        intent.putExtra("_wxapi_command_type", resp.getType());
        // setup() takes the entry screen through create, start and resume before returning it.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** A static field of a stand-in or SDK class, read by reflection. */
    static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        // getDeclaredField looks only in owner itself, so owner must be the declaring class.
        // target is null for a static field.
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Same lookup as field, writing instead. Pass null as target for a static field.
     */
    static void setField(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
