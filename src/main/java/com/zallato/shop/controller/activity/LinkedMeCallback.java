/*
 * Keeps the BaseActivity it was built with; its one overridden method has an empty body.
 */
package com.zallato.shop.controller.activity;

class LinkedMeCallback implements com.microquation.linkedme.android.c.b_2 {
    final BaseActivity activity;

    LinkedMeCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
