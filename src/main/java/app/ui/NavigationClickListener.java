/*
 * Click listener whose kind, fixed at construction, chooses which screen MainActivity starts: 0
 * point of sale, 1 transaction history, 2 report, 3 stock.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dormetec.kasir.ui.MainActivity;
import com.dormetec.kasir.ui.pos.PosActivity;
import com.dormetec.kasir.ui.report.ReportActivity;
import com.dormetec.kasir.ui.report.TransactionHistoryActivity;
import com.dormetec.kasir.ui.stock.StockActivity;

public final class NavigationClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final int kind;

	public NavigationClickListener(MainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The activity is both the context that starts the screen and the Intent's package
		// context.
		Context context = activity;
		switch (kind) {
			case 0:
				context.startActivity(new Intent(context, PosActivity.class));
				return;
			case 1:
				context.startActivity(new Intent(context, TransactionHistoryActivity.class));
				return;
			case 2:
				context.startActivity(new Intent(context, ReportActivity.class));
				return;
			case 3:
				context.startActivity(new Intent(context, StockActivity.class));
				return;
			default:
				// Any kind other than 0 to 3 also opens the report screen, as kind 2 does.
				context.startActivity(new Intent(context, ReportActivity.class));
		}
	}
}
