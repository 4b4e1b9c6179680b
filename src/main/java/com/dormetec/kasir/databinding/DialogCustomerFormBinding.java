/*
 * Binds the four text inputs of the customer form dialog inside a scrolling root, for dialog code
 * to read and fill.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/dialog_customer_form: first the name, second the phone, third the address, fourth the note. */
public final class DialogCustomerFormBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText first;
    public final EditText second;
    public final EditText third;
    public final EditText fourth;

    /**
     * The generic field names hide which id each one holds, so callers depend on this exact
     * mapping. Reordering these lookups silently swaps the input a caller reads.
     */
    private DialogCustomerFormBinding(ScrollView root) {
        this.root = root;
        first = root.findViewById(R.id.etCustomerName);
        second = root.findViewById(R.id.etCustomerPhone);
        third = root.findViewById(R.id.etCustomerAddress);
        fourth = root.findViewById(R.id.etCustomerNote);
    }

    public static DialogCustomerFormBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's top element stops being a ScrollView. The tree
        // is built without a parent and left unattached.
        return new DialogCustomerFormBinding((ScrollView) inflater.inflate(R.layout.dialog_customer_form, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
