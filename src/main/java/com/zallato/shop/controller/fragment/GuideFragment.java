/*
 * Shows one page of the first-run guide. newInstance stores an image resource and a last-page flag
 * in the arguments; initView reads them back to set the page background and show the open button
 * only on the last page. Tapping that button finishes the hosting activity, records is_first as
 * false in the default preferences and starts DesktopActivity.
 */
package com.zallato.shop.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.util.PrefsUtil;

public class GuideFragment extends BaseFragment {

    private static final String EXTRA_IMG = "extra_img";
    private static final String EXTRA_IS_LAST = "extra_is_last";
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;
    @Bind(R.id.btnGuideOpen)
    ImageButton btnGuideOpen;

    private int imageResId;
    private boolean isLastPage;

    public static final GuideFragment newInstance(int imgId, boolean isLast) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IMG, imgId);
        bundle.putBoolean(EXTRA_IS_LAST, isLast);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zallato_guide_item;
    }

    @Override
    protected void initView() {
        // If reading the arguments throws, the fields keep 0 and false, so
        // setBackgroundResource(0) clears the background and the button stays hidden.
        try {
            imageResId = getArguments().getInt(EXTRA_IMG);
            isLastPage = getArguments().getBoolean(EXTRA_IS_LAST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rlParent.setBackgroundResource(imageResId);

        if (isLastPage) btnGuideOpen.setVisibility(View.VISIBLE);
        else btnGuideOpen.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnGuideOpen)
    void startDesktopActivity() {
        getActivity().finish();
        // commit writes synchronously, so the flag is saved before the next activity starts.
        PrefsUtil.getDefaultEditor().putBoolean("is_first", false).commit();
        Intent intent = new Intent(getActivity(), DesktopActivity.class);
        startActivity(intent);
    }
}
