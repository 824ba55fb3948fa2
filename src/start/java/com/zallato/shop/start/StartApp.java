package com.zallato.shop.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.GuideActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program: the stub shop server on 127.0.0.1:8089, then the app under Robolectric from its launcher
 * (the manifest's application, then MainActivity). It follows each screen that the last one opens, prints which
 * screen is showing with its visible texts, and saves a PNG of each in target/screens/. On the first-start guide it
 * goes on as a user does (last page, open button), so the run ends on the desktop's home tab.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The finally block stops the server even when a screen throws.
        ShopServer server = ShopServer.start(8089);
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            show(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // At most five screens follow the first, so screens that keep opening each other still
            // end the run.
            for (int i = 0; next != null && i < 5; i++) {
                // The intent must name its component; only explicit intents can be followed here.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                // Screens that load from the server are printed after their answers arrive, not in
                // their loading state.
                waitForServer();
                show(activity);
                if (activity instanceof GuideActivity) {
                    openFromGuide(activity);
                }
                // For the guide this is the screen its open button started.
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** As a user does on the guide: swipes to the last page and presses its open button (only that page shows it). */
    static void openFromGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.guideViewpager);
        // The last index: with 4 pages, item 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Runs the pager's pending work so the last page's view exists before it is searched.
        ShadowLooper.idleMainLooper();
        // Every page view the pager holds is checked, since child order need not follow page
        // order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View open = pager.getChildAt(i).findViewById(R.id.btnGuideOpen);
            if (open.getVisibility() == View.VISIBLE) {
                System.out.println("ACTION: guide page " + (pager.getCurrentItem() + 1) + ", press btnGuideOpen");
                open.performClick();
            }
        }
    }

    /** Lets the app's network threads answer and their results reach the main looper. */
    static void waitForServer() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // Ten steps of 100 ms give the network threads about one second; a slower answer is
            // not shown.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("TEXTS: " + texts);
        // A decor view not yet laid out can be 0 wide, and a bitmap cannot be created with size 0;
        // 320 × 480 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 320;
        int height = root.getHeight() > 0 ? root.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by class, so a screen shown twice overwrites its earlier PNG.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getPath());
    }

    static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
