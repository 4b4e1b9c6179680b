package com.dormetec.kasir.ui.pos;

import app.stock.CartLine;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityPosBinding;
import com.dormetec.kasir.ui.MainActivity;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * The point-of-sale screen.
 */
public final class PosActivity extends BaseActivity {
    public static final int $stable = 8;
    public static final int CLASS_MARKER = 8;
    public static final int J = 8;
    public kotlinx.coroutines.Job F;
    public ActivityPosBinding binding;
    /** The lines of the sale being rung up. */
    public final ArrayList<CartLine> cartItems = new ArrayList<>();
    public final NumberFormat currencyFormat = MainActivity.rupiah();
}
