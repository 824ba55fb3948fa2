package com.zallato.shop.start;

import android.app.ActivityThread;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Lets a LocalActivityManager (DesktopActivity's tab host) start its child activities under Robolectric. Android 15's
 * ActivityThread.startActivityNow asks the system context's package manager for the SDK sandbox package before it
 * launches a child; Robolectric leaves that context unset and its package-manager service does not answer the call.
 * This sets the system context to the application's base context and answers that one call with "no sandbox" (null);
 * every other package-manager call goes on to Robolectric as before.
 */
final class LocalActivitySupport {

    private LocalActivitySupport() {
    }

    static void enable(Context base) {
        try {
            ActivityThread thread = ActivityThread.currentActivityThread();
            Field systemContext = ActivityThread.class.getDeclaredField("mSystemContext");
            systemContext.setAccessible(true);
            // A system context already set is kept; only a missing one is filled in.
            if (systemContext.get(thread) == null) {
                systemContext.set(thread, base);
            }
            Object packageManager = base.getPackageManager();
            Field service = packageManager.getClass().getDeclaredField("mPM");
            service.setAccessible(true);
            Object robolectric = service.get(packageManager);
            Class<?> type = Class.forName("android.content.pm.IPackageManager");
            // The proxy takes the place of the manager's service field, so every later call
            // through this package manager goes through it.
            service.set(packageManager, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                    (proxy, method, args) -> {
                        if (method.getName().equals("getSdkSandboxPackageName")) {
                            return null;
                        }
                        try {
                            return method.invoke(robolectric, args);
                        } catch (InvocationTargetException e) {
                            // Rethrowing the cause lets callers see the service's own exception,
                            // as they would without the proxy.
                            throw e.getCause();
                        }
                    }));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops the run here, before a child activity fails in a less
            // clear way.
            throw new IllegalStateException("Cannot prepare LocalActivityManager support", e);
        }
    }
}
