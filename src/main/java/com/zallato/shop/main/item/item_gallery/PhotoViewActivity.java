package com.zallato.shop.main.item.item_gallery;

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
import com.zallato.shop.widget.ZoomImageView;

import java.util.List;

/**
 * Full-screen pager over the image paths passed in EXTRA_PATHS, opening at EXTRA_INDEX (default
 * 0).
 */
public class PhotoViewActivity extends Activity
{
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_INDEX = "index";

    ViewPager viewPager;
    CircleIndicator indicator;
    List<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_view_activity);

        viewPager = (ViewPager) findViewById(R.id.mViewPager);
        indicator = (CircleIndicator) findViewById(R.id.mCircleIndicator);

        pathList = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // Without a path list no adapter is set and the indicator stays in its layout state.
        if (null != pathList)
        {
            viewPager.setAdapter(new ImagePagerAdapter(pathList));
            {indicator.setViewPager(viewPager); indicator.setVisibility(View.VISIBLE);}

            int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
            // An index past the end is clamped by ViewPager, e.g. index 9 with 3 paths shows the
            // last page.
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        boolean res  = false;
        try {
        	// Any exception thrown while dispatching a touch (for example from the zoom view) is
        	// swallowed, and the screen closes instead of crashing.
        	res = super.dispatchTouchEvent(event);
        }
        catch (Exception e) {
        	e.printStackTrace();
        	res = false;
        	finish();
        }
    	return res;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Detaching the adapter lets the pager drop its page views before the references are
        // cleared.
        viewPager.setAdapter(null);
        viewPager = null;
        indicator = null;
        pathList = null;
    }

    public class ImagePagerAdapter extends PagerAdapter
    {
        List<String> paths;

        public ImagePagerAdapter(List<String> paths)
        {
            this.paths = paths;
        }

        @Override
        public int getCount()
        {
            return paths.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            // Each page's key object is the ZoomImageView itself, so identity comparison matches
            // page to view.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ZoomImageView imageView = new ZoomImageView(PhotoViewActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // 按屏幕尺寸加载图片
            int twidth = getResources().getDisplayMetrics().widthPixels;
            int theight = getResources().getDisplayMetrics().heightPixels;

            // resize
            ResizeOptions rs = new ResizeOptions(twidth, theight);
            imageView.loadImage(paths.get(position), rs);
            container.addView(imageView);
            return imageView;
        }
    }
}
