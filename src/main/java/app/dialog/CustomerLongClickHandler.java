package app.dialog;

import android.view.View;

import app.model.Customer;
import app.model.Product;
import app.product.ProductAdapter;

import c7.l_2;

import m1.j0_2;

/**
 * kind 0 is the customer long press; every other kind treats owner as a ProductAdapter and payload
 * as a Product.
 */
public final class CustomerLongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final j0_2 owner;
    public final Object payload;

    public CustomerLongClickHandler(j0_2 adapter, Object payload, int i10) {
        this.kind = i10;
        this.owner = adapter;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        j0_2 ownerObj = this.owner;
        Object obj = this.payload;

        switch (this.kind) {
            case 0:
                CustomerAdapter customerAdapter = (CustomerAdapter) ownerObj;
                Customer customer = (Customer) obj;
                customerAdapter.longClickListener.k(customer);
                // A customer long press is always consumed, so the view's normal long-press
                // handling never runs as well.
                return true;
            default:
                ProductAdapter productAdapter = (ProductAdapter) ownerObj;
                Product product = (Product) obj;
                // The long click is only consumed when a listener is set
                l_2 function1 = productAdapter.onSelect;
                boolean z = function1 != null;
                if (function1 != null) {
                    function1.k(product);
                }
                return z;
        }
    }
}
