/*
 * Hosts a stack of pushed fragments in the container given by getFragmentContainerId and finishes
 * itself once that stack empties. On a fresh launch the intent's "type" extra picks the first
 * fragment. Resume, pause and every touch event are forwarded to the shared instance returned by
 * bc.aJ(). Permission results go to dc along with the location flag.
 */
package com.bugtags.library;

import android.os.Bundle;
import android.view.MotionEvent;

import com.bugtags.library.obfuscated.bc;
import com.bugtags.library.obfuscated.bq;
import com.bugtags.library.obfuscated.dc;
import com.bugtags.library.obfuscated.dk;
import com.bugtags.library.obfuscated.dm;
import com.bugtags.library.obfuscated.dr;
import com.bugtags.library.obfuscated.ds;

import io.bugtags.ui.a_2;

public class BugtagsActivity extends dr implements bq.a_2
{
    /**
     * Set only on a fresh launch; after recreation it keeps its default false, which is what dc.a
     * then receives.
     */
    private boolean locationNeeded;

    public static final int REQ_REPORT_TAG_ADD = 100;
    public static final int REQ_REPORT_TAG_EDIT = 200;

    public static final int RET_TAG_REPORT_CANCEL = 100;
    public static final int RET_TAG_REPORT_CONFIRM = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(a_2.g.btg_activity);

        // Only a fresh launch with an intent pushes a first fragment.
        if (null == savedInstanceState && null != getIntent())
        {
            // A missing "type" defaults to 100, which pushes dm with all intent extras; 300 pushes
            // dk with no arguments; any other value pushes nothing.
            int type = getIntent().getIntExtra("type", 100);
            if (type == 100)
            {
                pushFragmentToPushStack(dm.class, getIntent().getExtras(), false, 0);
            }
            else if (type == 300)
            {
                pushFragmentToPushStack(dk.class, null, false, 0);
            }

            locationNeeded = getIntent().getBooleanExtra("location_needed", false);
        }

        dc.a(this, locationNeeded);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dc.a(locationNeeded, requestCode, permissions, grantResults);
    }

    @Override
    public void onStackEmpty(ds fragment)
    {
        super.onStackEmpty(fragment);

        // Closing when the last fragment is gone keeps an empty container from showing.
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        bc.aJ().onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        bc.aJ().onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The event is forwarded before normal dispatch and has no effect on the returned result.
        bc.aJ().onDispatchTouchEvent(this, ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getFragmentContainerId()
    {
        return a_2.f.pushContainer;
    }
}
