/*
 * Runs a search whenever the query text changes: after each edit, the text is passed to
 * ProductActivity.searchIngredients together with the captured adapter and products references,
 * the product id and the exclusion list. beforeTextChanged and onTextChanged do nothing, so only
 * the finished text is handled.
 */
package app.product;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormetec.kasir.ui.product.ProductActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class SearchTextWatcher implements TextWatcher {
    public final Ref.ObjectRef adapterRef;

    public final ProductActivity activity;

    public final Ref.ObjectRef productsRef;

    /**
     * productId and excludedIds are forwarded unchanged on every call, and the same list instance
     * is passed each time.
     */
    public final long productId;

    public final ArrayList excludedIds;

    public SearchTextWatcher(Ref.ObjectRef adapterRef, ProductActivity activity, Ref.ObjectRef productsRef, long productId, ArrayList excludedIds) {
        this.adapterRef = adapterRef;
        this.activity = activity;
        this.productsRef = productsRef;
        this.productId = productId;
        this.excludedIds = excludedIds;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable counts as an empty query, so searchIngredients always gets a non-null
        // string.
        String s = editable != null ? editable.toString() : null;
        String str = s == null ? "" : s;
        ProductActivity.searchIngredients(adapterRef, activity, productsRef, productId, excludedIds, str);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
