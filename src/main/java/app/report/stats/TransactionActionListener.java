/*
 * Forwards a row button click to one of the adapter's callbacks with the row's Sale: action 0
 * calls onView and any other value calls onDelete. A new instance is created for each button on
 * every bind.
 */
package app.report.stats;

import android.view.View;

/**
 * Listener klik tombol lihat struk (0) / hapus transaksi (lainnya).
 */
public final class TransactionActionListener implements View.OnClickListener {

    public final int action;
    public final TransactionAdapter adapter;
    public final TransactionRow row;

    public TransactionActionListener(TransactionAdapter adapter, TransactionRow row, int action) {
        this.action = action;
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                adapter.onView.invoke(row.sale);
                return;
            default:
                adapter.onDelete.invoke(row.sale);
                return;
        }
    }
}
