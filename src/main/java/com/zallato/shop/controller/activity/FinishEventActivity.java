/*
 * Abstract base that makes subclasses handle FinishModel events delivered on the main thread.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.FinishModel;

public abstract class FinishEventActivity extends EventBusActivity {
    public abstract void onEventMainThread(FinishModel model);
}
