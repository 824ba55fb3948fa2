/*
 * Shows shop categories as image rows from main_category2_item, and each holder loads its category
 * image through ImageLoader. Tapping the image posts a MallEventBusModel on the default EventBus
 * with the category id as text, then finishes the hosting activity. For that reason the adapter's
 * context must be an Activity.
 */
package com.zallato.shop.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.model.MallCategory;
import com.zallato.shop.model.MallEventBusModel;
import com.zallato.shop.util.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MallCategoryAdapter extends BaseListAdapter<MallCategory> {

    public MallCategoryAdapter(Context context, List<MallCategory> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderBase<MallCategory> createViewHolder(int viewType, View view) {
        return new MyIViewHoder(view);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.main_category2_item;
    }

    public class MyIViewHoder extends ViewHolderBase<MallCategory> {
        @Bind(R.id.sdvImg)
        SimpleDraweeView sdvImg;

        public MyIViewHoder(View view) {
            super(view);
        }

        @Override
        protected void onBindItem(MallCategory data, int pos) {
            // Uri.parse does not validate its input, so a bad image name only shows up when
            // ImageLoader tries to load it.
            Uri uri = Uri.parse(data.getCate_img_name());
            ImageLoader.getInstance().loadImage(sdvImg, uri);
        }

        @OnClick(R.id.sdvImg)
        void onClick() {
            String str = "";
            // A category whose name contains "全部" sends an empty id. Any other category sends its
            // id as a string, so an id of 12 gives "12".
            if (!((MallCategory) getData()).getCate_name().contains("全部")) {
                str = str + ((MallCategory) getData()).getCate_id();
            }
            // The event is posted before finish. The cast on the next line throws
            // ClassCastException if the context is not an Activity.
            EventBus.getDefault().post(new MallEventBusModel(0, str));
            ((Activity) MallCategoryAdapter.this.context).finish();
        }
    }
}
