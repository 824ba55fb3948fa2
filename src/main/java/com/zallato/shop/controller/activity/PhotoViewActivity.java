/*
 * Full-screen pager over a list of image paths passed in the intent, opening at a given index with
 * a circle indicator. Each page is a new photo view that loads its path at the screen's pixel
 * size, and the pager removes it when the page is discarded. A touch that throws closes the screen
 * instead of crashing. onDestroy detaches the adapter and drops the references.
 */
package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.zallato.shop.R;
import com.zallato.shop.widget.CircleIndicator;
import com.zallato.shop.widget.MyPhotoView;

import java.util.List;

public class PhotoViewActivity extends Activity {

    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_INDEX = "index";

    ViewPager viewPager;
    CircleIndicator indicator;
    List<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_view_activity);

        viewPager = (ViewPager) findViewById(R.id.mViewPager);
        indicator = (CircleIndicator) findViewById(R.id.mCircleIndicator);

        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // With no path list, no adapter is set and the indicator keeps its layout visibility.
        if (paths != null) {
            viewPager.setAdapter(new PhotoPagerAdapter(paths));
            indicator.setViewPager(viewPager);
            indicator.setVisibility(View.VISIBLE);
            // The index defaults to 0, and ViewPager clamps an index past the last page to the
            // last page.
            viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is printed and ends the activity;
        // returning false reports the event as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the pager drop its pages before the fields are cleared.
        viewPager.setAdapter(null);
        viewPager = null;
        indicator = null;
        paths = null;
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        List<String> paths;

        public PhotoPagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MyPhotoView photoView = new MyPhotoView(PhotoViewActivity.this);

            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // ResizeOptions caps decoding at the screen size, for example 1080 by 1920 on such a
            // display, so large images are not decoded at full resolution.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            ResizeOptions resizeOptions = new ResizeOptions(width, height);
            photoView.loadImage(paths.get(position), resizeOptions);
            container.addView(photoView);
            return photoView;
        }
    }

}
