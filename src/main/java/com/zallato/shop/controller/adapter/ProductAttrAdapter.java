/*
 * Supplies product-attribute rows that all inflate one layout. Each row uses a holder whose bind
 * step sets nothing and whose click handler passes the click to VdsAgent and then does nothing
 * more.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.model.Merchant;

import java.util.List;

/**
 * 产品属性列表的适配器
 */
public class ProductAttrAdapter extends BaseListAdapter {
    /**
     * The raw List and raw base class leave the element type unchecked by the compiler, while the
     * holder binds Merchant items.
     */
    public ProductAttrAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected ViewHolderBase createViewHolder(int type, View convertView) {
        return new MyIViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.main_iteminfo_attr_chosed_item;
    }

    /**
     * Holder for one attribute row; onBindItem() sets nothing, so recycled rows keep whatever the layout
     * or an earlier row shows.
     */
    public class MyIViewHolder extends ViewHolderBase<Merchant> {

        /**
         * Filled by the generated binder, which also attaches its click listener; null after
         * unbind().
         */
        @Bind(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        public MyIViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        protected void onBindItem(Merchant data, int pos) {
        }

        @OnClick({R.id.sdvImg, R.id.btnClickLike})
        @Instrumented
        public void onClick(View view) {
            // The VdsAgent call runs first for every click; both switch branches that follow are
            // empty.
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.sdvImg:
                    break;
                case R.id.btnClickLike:
                    break;
            }
        }

    }
}
