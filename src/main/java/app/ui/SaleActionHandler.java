package app.ui;

import androidx.lifecycle.j0_2;

import com.dormetec.kasir.ui.MainActivity;

import app.json.w_2;

import n7.d0_2;


import app.model.Sale;

import app.dialog.DialogClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
		// Kind 0 prints a receipt for the sale, and any other kind asks for confirmation before
		// deleting.
		switch (kind) {
			case 0:
				int i = MainActivity.FLAGS;
				// The argument must be a Sale, or the cast throws.
				Intrinsics.checkNotNullParameter((Sale) sale, "sale");
				d0_2.p(j0_2.e(activity), null, null, new PrintReceiptCoroutine(activity, (Sale) sale, null, 1), 3);
				return unit;
			default:
				int i2 = MainActivity.FLAGS;
				Intrinsics.checkNotNullParameter((Sale) sale, "sale");
				// confirmation dialog before the sale is deleted
				w_2 builder = new w_2(activity);
				h.d_2 params = (h.d_2) builder.d;
				params.d = "Hapus Transaksi";
				params.f = a0.d_2.p("Hapus transaksi ", ((Sale) sale).invoiceNo, "? Stok yang terpakai akan dikembalikan otomatis. Aksi ini tidak bisa dibatalkan.");
				// Deletion runs only from this button's handler, and the cancel button has no
				// handler.
				builder.j("Hapus", new DialogClickHandler(activity, 5, (Sale) sale));
				builder.i("Batal", null);
				builder.k();
				return Unit.INSTANCE;
		}
	}
}
