/*
 * Handles long presses on list rows for two adapters. Kind 0 passes a Customer to
 * CustomerAdapter's longClickListener, and any other kind passes a Product to ProductAdapter's
 * optional onSelect callback. The returned boolean tells Android whether the press was consumed.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.model.Customer;
import app.model.Product;
import app.product.ProductAdapter;

import kotlin.jvm.functions.Function1;

public final class CustomerLongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final ListAdapter owner;
    public final Object payload;

    /**
     * The argument order is owner, payload, kind, which differs from CustomerClickHandler.
     */
    public CustomerLongClickHandler(ListAdapter adapter, Object payload, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        ListAdapter ownerObj = this.owner;
        Object obj = this.payload;

        switch (this.kind) {
            case 0:
                CustomerAdapter customerAdapter = (CustomerAdapter) ownerObj;
                Customer customer = (Customer) obj;
                customerAdapter.longClickListener.invoke(customer);
                // Returning true consumes the press, so no ordinary click follows it.
                return true;
            default:
                ProductAdapter productAdapter = (ProductAdapter) ownerObj;
                Product product = (Product) obj;
                // The long click is only consumed when a listener is set
                Function1 function1 = productAdapter.onSelect;
                boolean z = function1 != null;
                if (function1 != null) {
                    function1.invoke(product);
                }
                return z;
        }
    }
}
