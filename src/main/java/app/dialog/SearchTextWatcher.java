/*
 * Reloads an activity's list when its search field is edited. Kind chooses the activity: 0
 * CustomerActivity, 1 PosActivity, 2 ProductActivity, 3 TransactionHistoryActivity, and any other
 * value StockActivity. Only afterTextChanged acts; the other two callbacks return for every kind.
 * For kinds 1, 2 and the default, each edit cancels the coroutine stored in the activity's
 * searchJob and stores the newly launched one there, so an older search is cancelled once newer
 * text arrives.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.pos.cart.SearchProductAction;
import app.product.ProductListLoader;
import stock.StockLoader;
import app.ui.BaseActivity;
import com.dormetec.kasir.ui.customer.CustomerActivity;
import com.dormetec.kasir.ui.pos.PosActivity;
import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.report.TransactionHistoryActivity;
import com.dormetec.kasir.ui.stock.StockActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * This is cast to the activity class that matches kind; a mismatch throws ClassCastException
     * on the first edit.
     */
    public final BaseActivity target;

    public SearchTextWatcher(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                CustomerActivity customerActivity = (CustomerActivity) this.target;
                // A null Editable becomes the empty query, so searchCustomers always receives a
                // non-null string.
                String string = editable != null ? editable.toString() : null;
                if (string == null) {
                    string = "";
                }
                // Kind 0 calls the activity directly and keeps no job, so each keystroke starts
                // its own search.
                customerActivity.searchCustomers(string);
                return;
            case 1:
                PosActivity posActivity = (PosActivity) this.target;
                String posQuery = editable != null ? editable.toString() : null;
                if (posQuery == null) {
                    posQuery = "";
                }
                // Cancel the previous search before starting a new one
                Job searchJob = posActivity.searchJob;
                if (searchJob != null) {
                    // A null cause makes kotlinx.coroutines use its default CancellationException.
                    searchJob.cancel(null);
                }

                // The new handle is stored in searchJob so that the next text change reaches it before
                // starting another search.
                posActivity.searchJob = BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(posActivity),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SearchProductAction(posQuery, posActivity, null)
                );
                return;
            case 2:
                ProductActivity productActivity = (ProductActivity) this.target;
                String productQuery = editable != null ? editable.toString() : null;
                if (productQuery == null) {
                    productQuery = "";
                }
                // Same order as kind 1: the handle left in searchJob by the previous keystroke is passed
                // to cancel(null) before a new handle replaces it.
                Job previousProductJob = productActivity.searchJob;
                if (previousProductJob != null) {
                    previousProductJob.cancel(null);
                }

                // ProductListLoader receives the activity and the query; the launched job becomes
                // the next edit's cancel target.
                productActivity.searchJob = BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(productActivity),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new ProductListLoader(productActivity, productQuery, null)
                );
                return;
            case 3:
                TransactionHistoryActivity transactionHistoryActivity = (TransactionHistoryActivity) this.target;
                // Kind 3 ignores the edited text. It lists the period the activity already holds
                // again, and the list reads the search field itself.
                transactionHistoryActivity.loadTransactions(transactionHistoryActivity.periodStart, transactionHistoryActivity.periodEnd, transactionHistoryActivity.periodLabel);
                return;
            default:
                // Any kind other than 0 to 3 reaches this branch and treats target as a
                // StockActivity.
                StockActivity stockActivity = (StockActivity) this.target;
                String stockQuery = editable != null ? editable.toString() : null;
                if (stockQuery == null) {
                    stockQuery = "";
                }
                // The previous handle in searchJob is handled first, as in kinds 1 and 2, then searchJob is
                // overwritten with the new one.
                Job previousStockJob = stockActivity.searchJob;
                if (previousStockJob != null) {
                    previousStockJob.cancel(null);
                }

                stockActivity.searchJob = BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(stockActivity),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new StockLoader(stockActivity, stockQuery, null)
                );
                return;
        }
    }
}
