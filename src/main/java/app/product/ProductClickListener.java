/*
 * One listener class serves three targets: action 0 passes the product to onItemClick, 1 to
 * onDelete and any other value to onEdit. bindItem creates a separate instance per bound row.
 */
package app.product;

import android.view.View;

import app.model.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final int action;

    public final ProductAdapter adapter;

    public final Product product;

    public ProductClickListener(ProductAdapter adapter, Product product, int action) {
        this.action = action;
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0:
            adapter.onItemClick.invoke(product);
            break;
        case 1:
            adapter.onDelete.invoke(product);
            break;
        default:
            adapter.onEdit.invoke(product);
        }
    }
}
