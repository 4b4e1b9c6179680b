package com.dormetec.kasir.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityMainBinding;

import java.text.NumberFormat;
import java.util.Locale;

public final class MainActivity extends BaseActivity {
    public static final int F = 8;
    public static final int FLAGS = 8;
    public ActivityMainBinding binding;
    /** Rupiah without decimals, as every screen shows money. */
    public final NumberFormat currencyFormat = rupiah();

    /** Adds a row to a dashboard list: the title, an optional detail line, and the value. */
    public final void addListRow(LinearLayout container, String title, String detail, String value) {
        TextView row = new TextView(this);
        StringBuilder text = new StringBuilder(title);
        if (!detail.isEmpty()) {
            text.append('\n').append(detail);
        }
        row.setText(text.append("  ").append(value));
        row.setPadding(0, 8, 0, 8);
        container.addView(row);
    }

    public static NumberFormat rupiah() {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        format.setMaximumFractionDigits(0);
        return format;
    }
}
