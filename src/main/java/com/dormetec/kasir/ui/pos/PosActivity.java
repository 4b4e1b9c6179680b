package com.dormetec.kasir.ui.pos;

import app.ui.BaseActivity;

/**
 * The point-of-sale screen.
 */
public final class PosActivity extends BaseActivity {
    public static final int $stable = 8;
}
