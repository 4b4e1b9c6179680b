/*
 * Callback that takes a Sale and acts on it by kind. Kind 0 launches PrintReceiptCoroutine in the
 * activity's lifecycle scope. Any other kind shows a delete confirmation whose positive button
 * passes the sale to DialogClickHandler with code 5.
 */
package app.ui;

import com.dormetec.kasir.ui.MainActivity;

import app.dialog.AlertDialogBuilder;
import app.fragment.FragmentUtils;
import app.model.Sale;

import app.dialog.DialogClickHandler;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import app.dialog.AlertDialogParams;

public final class SaleActionHandler implements Function1 {

	public final MainActivity activity;

	public final int kind;
	public SaleActionHandler(MainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object sale) {
		kotlin.Unit unit = Unit.INSTANCE;
		MainActivity activity = this.activity;
		switch (kind) {
			case 0:
				// A null sale throws here, before any work starts.
				Intrinsics.checkNotNullParameter((Sale) sale, "sale");
				// In the lifecycle scope the coroutine is cancelled when the activity is
				// destroyed.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrintReceiptCoroutine(activity, (Sale) sale, null, 1));
				return unit;
			default:
				Intrinsics.checkNotNullParameter((Sale) sale, "sale");
				// confirmation dialog before the sale is deleted
				AlertDialogBuilder builder = new AlertDialogBuilder(activity);
				AlertDialogParams params = builder.params;
				params.title = "Hapus Transaksi";
				// The invoice number is placed inside the text: invoice INV-001 gives "Hapus
				// transaksi INV-001? Stok ...".
				params.message = FragmentUtils.concatThree("Hapus transaksi ", ((Sale) sale).invoiceNo, "? Stok yang terpakai akan dikembalikan otomatis. Aksi ini tidak bisa dibatalkan.");
				builder.setPositiveButton("Hapus", new DialogClickHandler(activity, 5, (Sale) sale));
				builder.setNegativeButton("Batal", null);
				builder.show();
				return Unit.INSTANCE;
		}
	}
}
