package com.dormetec.kasir.ui.customer;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.ActionClickListener;
import app.dialog.CustomerAdapter;
import app.dialog.CustomerDialogHandler;
import app.dialog.SearchTextWatcher;
import app.dialog.CustomerField;
import app.dialog.CustomerSearchLoader;
import app.model.Customer;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityCustomerBinding;
import com.dormetec.kasir.databinding.DialogCustomerFormBinding;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CustomerActivity extends BaseActivity {
    public ActivityCustomerBinding binding;
    /** The customers with their spending. */
    public CustomerAdapter adapter;
    /** The order of the full list; a search ignores it. */
    public CustomerField sortMode = CustomerField.NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // A tap edits the customer, a long press asks to delete it.
        adapter = new CustomerAdapter(new CustomerDialogHandler(this, 0), new CustomerDialogHandler(this, 1));
        // Every list this screen shows carries the stats rows, so each row shows its spending.
        adapter.showTotal = true;
        binding.customerList.setLayoutManager(new LinearLayoutManager(this));
        binding.customerList.setAdapter(adapter);
        binding.btnSortName.setOnClickListener(new ActionClickListener(this, 0));
        binding.btnSortCount.setOnClickListener(new ActionClickListener(this, 1));
        binding.btnAdd.setOnClickListener(new ActionClickListener(this, 2));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        searchCustomers("");
    }

    /** The search text the list follows. */
    public String query = "";
    /** The running list; a new search or order replaces it. */
    public Job listJob;

    /** Lists the customers matching the text (everyone, in the chosen order, for a blank text) while the screen is started. */
    public final void searchCustomers(String text) {
        query = text;
        if (listJob != null) {
            listJob.cancel(null);
        }
        listJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomerSearchLoader(1, this, text));
    }

    /** Orders the full list by the field. */
    public final void sortBy(CustomerField field) {
        sortMode = field;
        searchCustomers(query);
    }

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
