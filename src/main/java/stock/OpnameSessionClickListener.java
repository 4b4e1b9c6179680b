/*
 * Handles two button actions of StockOpnameSessionActivity, chosen by the mode passed in. Mode 0
 * reads the session name and each pending row's typed physical count, builds the items to save and
 * starts the save in a coroutine on the activity's lifecycle scope. Any other mode asks for
 * confirmation before the adjustment is applied. Both paths work only on state kept by the
 * activity: its binding and pendingRows.
 */
package stock;

import android.view.View;
import android.widget.Toast;

import app.dialog.AlertDialogBuilder;
import app.model.StockOpnameItem;
import app.sync.SettingsDialogListener;

import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import com.dormetec.kasir.databinding.ActivityStockOpnameSessionBinding;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import app.dialog.AlertDialogParams;

public final class OpnameSessionClickListener implements View.OnClickListener {

    /**
     * 0 selects the save action; every other value selects the apply-confirmation dialog.
     */
    public final int mode;
    public final StockOpnameSessionActivity activity;

    public OpnameSessionClickListener(StockOpnameSessionActivity stockOpnameSessionActivity, int i) {
        this.mode = i;
        this.activity = stockOpnameSessionActivity;
    }

    @Override
    public final void onClick(View view) {
        StockOpnameSessionActivity stockOpnameSessionActivity = this.activity;
        switch (this.mode) {
            case 0:
                ActivityStockOpnameSessionBinding stockOpnameBinding = stockOpnameSessionActivity.binding;
                // binding is set by the activity; a click before it is set fails here before
                // anything is read.
                if (stockOpnameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The session name is the etName text after StringsKt.trim.
                String obj = StringsKt.trim(stockOpnameBinding.etName.getText().toString()).toString();
                ArrayList arrayList = stockOpnameSessionActivity.pendingRows;
                // Only rows with a parseable count end up here, in pendingRows order.
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    PendingRow pendingRow = (PendingRow) it.next();
                    // Rows where StringsKt.toDoubleOrNull gives null for the typed text are left out rather than
                    // failing the save.
                    Double parseDoubleOrNull = StringsKt.toDoubleOrNull(pendingRow.input.getText().toString());
                    StockOpnameItem stockOpnameItem = parseDoubleOrNull != null ? new StockOpnameItem(0L, 0L, pendingRow.productId, pendingRow.name, pendingRow.unit, pendingRow.systemQty, parseDoubleOrNull.doubleValue()) : null;
                    if (stockOpnameItem != null) {
                        arrayList2.add(stockOpnameItem);
                    }
                }
                // With nothing to save, the user gets a toast and the save button stays enabled.
                if (arrayList2.isEmpty()) {
                    Toast.makeText(stockOpnameSessionActivity, "Isi minimal 1 stok fisik produk.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ActivityStockOpnameSessionBinding stockOpnameBinding2 = stockOpnameSessionActivity.binding;
                if (stockOpnameBinding2 != null) {
                    // The button is disabled before the launch so another tap cannot start a
                    // second save while this one runs; lifecycleScope cancels the coroutine if the
                    // activity's lifecycle ends.
                    stockOpnameBinding2.btnSave.setEnabled(false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(stockOpnameSessionActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StockOpnameSaver(stockOpnameSessionActivity, obj, arrayList2, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(stockOpnameSessionActivity);
                AlertDialogParams alertParams = alertDialogBuilder.params;
                alertParams.title = "Terapkan Penyesuaian";
                alertParams.message = "Stok sistem akan disamakan dengan hasil hitung fisik di sesi ini. Aksi ini tidak bisa dibatalkan (tapi tetap bisa diopname ulang kapan saja kalau perlu koreksi lagi). Lanjutkan?";
                // The adjustment runs only from the positive button's listener; Batal is given no
                // listener of its own.
                alertDialogBuilder.setPositiveButton("Terapkan", new SettingsDialogListener(1, stockOpnameSessionActivity));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return;
        }
    }
}
