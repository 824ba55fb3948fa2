/*
 * Opens the photo viewer for one banner image. Each listener stores its pager position, and a
 * click starts PhotoViewActivity with the adapter's whole path list and that index.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HeadImageClickListener implements View.OnClickListener {
    final MerchantInfoActivity.MerchantImageAdapter adapter;
    final int position;
    HeadImageClickListener(MerchantInfoActivity.MerchantImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(adapter.activity, PhotoViewActivity.class);
        // The full list is sent, not just the clicked image, so the viewer can page through all
        // images starting at the stored index.
        intent.putStringArrayListExtra("paths", adapter.imagePaths);
        intent.putExtra("index", position);
        adapter.activity.startActivity(intent);
    }
}
