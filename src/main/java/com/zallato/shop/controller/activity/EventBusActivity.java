package com.zallato.shop.controller.activity;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * Base of the screens that receive EventBus events: registers with EventBus on create and
 * unregisters on destroy, so subclasses only declare their onEvent* methods.
 */
public abstract class EventBusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws here if the subclass declares no onEvent method, so every subclass needs
        // at least one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed screen and still delivers
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
