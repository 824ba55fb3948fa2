package com.zallato.shop.browse;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zallato.shop.R;

import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the browse tests. The screens start the pull-to-refresh header at once, whose
 * scroller re-posts itself until time passes: waiting therefore moves the clock on and runs the
 * main looper task by task (idleMainLooper alone would spin on the same instant).
 */
final class BrowseScreens {

    private BrowseScreens() {
    }

    /** Runs the main looper, with time passing, until condition holds (at most about 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 steps of 20 ms each come to about 10 s. Running out does not fail here; callers
        // assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            step();
        }
        // Settles even once the condition holds, so work still queued behind it finishes before
        // the assertions.
        settle();
    }

    /** Lets pending work (answers, animations) finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        // The real sleep gives background threads time to deliver answers. Advancing the clock
        // makes delayed looper tasks due.
        Thread.sleep(20);
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Capped at 500 tasks, because a task that re-posts itself at the same instant would keep
        // the looper busy forever.
        for (int k = 0; k < 500 && !main.isIdle(); k++) {
            main.runOneTask();
        }
    }

    /**
     * Ends a test's screens: first lets pending work run (ButterKnife's debounced clicks are
     * enabled again by a posted task, for all views at once), then destroys the screens, so that
     * they leave the event bus.
     */
    static void close(List<ActivityController<?>> screens) throws InterruptedException {
        settle();
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
    }

    /** The product rows the list shows, in order (rows of the grid left to right). */
    static List<View> shownRows(View screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Child order need not match screen order, so rows are sorted by top, then left. In a
        // two-column grid this reads each row left to right.
        rows.sort((a, b) -> a.getTop() != b.getTop() ? Integer.compare(a.getTop(), b.getTop()) : Integer.compare(a.getLeft(), b.getLeft()));
        return rows;
    }

    /** The product names the list shows, in order (rows of the grid left to right). */
    static List<String> shownNames(View screen) {
        List<String> names = new ArrayList<>();
        for (View row : shownRows(screen)) {
            TextView name = (TextView) row.findViewById(R.id.tvName);
            // In the grid layout the name is tvName inside llMoreColumn; otherwise it is
            // tvNameSingle. Rows without tvName, such as the footer, are skipped.
            if (name != null && name.getVisibility() == View.VISIBLE && row.findViewById(R.id.llMoreColumn).getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            } else if (name != null) {
                names.add(((TextView) row.findViewById(R.id.tvNameSingle)).getText().toString());
            }
        }
        return names;
    }
}
