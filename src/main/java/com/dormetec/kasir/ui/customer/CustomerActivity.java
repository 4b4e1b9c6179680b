package com.dormetec.kasir.ui.customer;

import app.dialog.CustomerField;
import app.model.Customer;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityCustomerBinding;
import com.dormetec.kasir.databinding.DialogCustomerFormBinding;

public final class CustomerActivity extends BaseActivity {
    public static final int F = 8;
    public ActivityCustomerBinding binding;
    /** The order of the full list; a search ignores it. */
    public CustomerField sortMode = CustomerField.NAME;

    /**
     * The customer the add or edit form describes (a new row: id 0), or null with the error shown
     * on the name field when the name is blank. Every field is stored trimmed.
     */
    public Customer readCustomerForm(DialogCustomerFormBinding form) {
        String name = form.first.getText().toString().trim();
        if (name.isEmpty()) {
            form.first.setError("Nama wajib diisi");
            return null;
        }
        long now = System.currentTimeMillis();
        return new Customer(0L, name, trimmed(form.second), trimmed(form.third), trimmed(form.fourth), now, null, now, false);
    }

    private static String trimmed(android.widget.EditText field) {
        return field.getText().toString().trim();
    }
}
