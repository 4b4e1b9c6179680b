package com.dormetec.kasir.ui.customer;

import app.dialog.CustomerField;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityCustomerBinding;

public final class CustomerActivity extends BaseActivity {
    public static final int F = 8;
    public ActivityCustomerBinding binding;
    /** The order of the full list; a search ignores it. */
    public CustomerField sortMode = CustomerField.NAME;
}
