package com.zallato.shop.controller.activity;

/**
 * Base of the screens that host a controller.toolbar.BaseToolbar (the toolbar keeps a reference
 * to its screen through setActivity).
 */
public abstract class ToolbarActivity extends BaseActivity {
}
