/*
 * Listens to a search field and acts only after each edit; the before and during hooks are left
 * empty.
 */
package stock;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormetec.kasir.ui.stock.StockActivity;

import kotlin.jvm.internal.Ref;

/**
 * Forwards each finished edit of the search field to StockActivity.onSearchTextChanged, together
 * with the two shared ObjectRef refs.
 */
public final class StockSearchWatcher implements TextWatcher {

    /**
     * Passed through unchanged on every call; this class never reads or replaces the value inside
     * either ref.
     */
    public final Ref.ObjectRef filterState;
    public final StockActivity activity;
    public final Ref.ObjectRef listState;

    public StockSearchWatcher(Ref.ObjectRef objectRef, StockActivity stockActivity, Ref.ObjectRef objectRef2) {
        this.filterState = objectRef;
        this.activity = stockActivity;
        this.listState = objectRef2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Ref.ObjectRef objectRef = this.filterState;
        StockActivity stockActivity = this.activity;
        Ref.ObjectRef objectRef2 = this.listState;
        // A null Editable becomes an empty string, so onSearchTextChanged always gets non-null
        // text, and clearing the field sends "" rather than skipping the call.
        String str = editable != null ? editable.toString() : null;
        if (str == null) {
            str = "";
        }
        StockActivity.onSearchTextChanged(objectRef, stockActivity, objectRef2, str);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
