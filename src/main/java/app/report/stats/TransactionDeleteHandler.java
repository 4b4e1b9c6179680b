/*
 * Acts as the Kotlin Function1 callback for a transaction row: invoke casts its argument to Sale.
 * Depending on the action code, it either starts a ReceiptPrintJob coroutine in the activity's
 * lifecycle scope or opens a confirmation dialog whose positive button hands the sale to
 * DialogClickHandler. Both branches return Unit right away, without waiting for the job or the
 * dialog.
 */
package app.report.stats;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.DialogClickHandler;
import app.fragment.FragmentUtils;
import app.dialog.AlertDialogBuilder;
import app.model.Sale;

import com.dormetec.kasir.ui.report.TransactionHistoryActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AlertDialogParams;

/**
 * Callback aksi di daftar transaksi (dipassing ke TransactionAdapter).
 *
 * 0: jalankan aksi transaksi di lifecycle scope activity.
 * Lainnya: minta konfirmasi dulu sebelum transaksi dihapus.
 */
public final class TransactionDeleteHandler implements Function1<Object, Object> {

    /**
     * 0 prints the receipt (ReceiptPrintJob), and any other value asks for confirmation first.
     */
    public final int action;
    public final TransactionHistoryActivity activity;

    public TransactionDeleteHandler(TransactionHistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit unit = Unit.INSTANCE;
        TransactionHistoryActivity activity = this.activity;
        // An argument that is not a Sale throws ClassCastException.
        Sale sale = (Sale) o;
        switch (action) {
            case 0:
                // The job runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ReceiptPrintJob(activity, sale, null, 1));
                return unit;
            default:
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = builder.params;
                params.title = "Hapus Transaksi";
                params.message = FragmentUtils.concatThree("Hapus transaksi ", sale.invoiceNo,
                        "? Stok yang terpakai akan dikembalikan otomatis. Aksi ini tidak bisa dibatalkan.");
                // Deletion happens only through this handler with code 3; the negative button gets
                // no listener.
                builder.setPositiveButton("Hapus", new DialogClickHandler(activity, 3, sale));
                builder.setNegativeButton("Batal", null);
                builder.show();
                return unit;
        }
    }
}
