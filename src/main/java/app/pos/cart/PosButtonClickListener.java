/*
 * Handles the two buttons of the point-of-sale screen. Action 0 starts the barcode scanner through
 * the activity's launcher. Any other value builds and shows the payment dialog for the current
 * cart. The dialog path adds up the cart total, fills the paid-amount field, and wires the change
 * preview, the exact-amount button, the payment-method loader and the confirm handler. The shared
 * selection holder and a PosResultHandler tie these steps to checkout.
 */
package app.pos.cart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.ActivityActionContinuation;
import app.dialog.AlertDialogBuilder;
import app.printing.PrinterDialogHelper;
import app.stock.CartLine;

import com.dormetec.kasir.R;
import com.dormetec.kasir.ui.pos.PosActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;

import com.journeyapps.barcodescanner.ScanOptions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.dialog.AlertDialogParams;

public final class PosButtonClickListener implements View.OnClickListener {
    public final PosActivity activity;
    public final int action;

    public PosButtonClickListener(PosActivity posActivity, int i) {
        this.action = i;
        this.activity = posActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PosActivity posActivity = this.activity;
                ActivityResultLauncher scanLauncher = posActivity.scanLauncher;
                // scanLauncher is a lateinit property. If the tap comes before it is set, an
                // exception is thrown instead of a scan starting.
                if (scanLauncher != null) {
                    ScanOptions scanOptions = new ScanOptions();
                    // The scanner is told to allow rotation, to beep on a read, and to show a
                    // prompt text.
                    scanOptions.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                    scanOptions.addExtra("BEEP_ENABLED", Boolean.TRUE);
                    scanOptions.addExtra("PROMPT_MESSAGE", "Arahkan kamera ke barcode produk");
                    scanLauncher.launch(scanOptions);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("scanLauncher");
                throw null;
            default:
                PosActivity posActivity2 = this.activity;
                // An empty cart gets a toast and no dialog, so the total is never 0 because of
                // missing lines.
                if (!posActivity2.cartItems.isEmpty()) {
                    ArrayList arrayList = posActivity2.cartItems;
                    Iterator it = arrayList.iterator();
                    double total = 0.0d;
                    while (it.hasNext()) {
                        CartLine cartLine = (CartLine) it.next();
                        // Example: 2 × 5000 plus 1.5 × 2000 gives a total of 13000.
                        total += cartLine.quantity * cartLine.sellPrice;
                    }
                    // Built before the dialog. The confirm listener later calls it with the
                    // amount, account id and method, and it launches checkout in the activity's
                    // scope.
                    PosResultHandler posResultHandler = new PosResultHandler(0, posActivity2);
                    View inflate = posActivity2.getLayoutInflater().inflate(R.layout.dialog_payment, null, false);
                    // As in the cart row, i3 tracks the ID being looked up, so the exception below
                    // names the missing view.
                    int i3 = R.id.btnExactAmount;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnExactAmount);
                    if (button != null) {
                        i3 = R.id.containerPaymentMethods;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.containerPaymentMethods);
                        if (linearLayout != null) {
                            i3 = R.id.etPaidAmount;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.etPaidAmount);
                            if (editText != null) {
                                i3 = R.id.groupPaymentMethod;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.groupPaymentMethod);
                                if (linearLayout2 != null) {
                                    i3 = R.id.tvChangePreview;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvChangePreview);
                                    if (textView != null) {
                                        i3 = R.id.tvPaymentTotal;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPaymentTotal);
                                        if (textView2 != null) {
                                            // The helper groups the dialog's views. The confirm
                                            // and exact-amount listeners later reach the amount
                                            // field through it.
                                            PrinterDialogHelper printerDialogHelper = new PrinterDialogHelper((ScrollView) inflate, button, linearLayout, editText, linearLayout2, textView, textView2);
                                            textView2.setText("Total: " + posActivity2.currencyFormat.format(total));
                                            // The field is prefilled with the total, without a
                                            // decimal when it is whole: 13000.0 becomes "13000",
                                            // while 12500.5 stays "12500.5".
                                            String valueOf = String.valueOf((long) total);
                                            if (total != Math.floor(total)) {
                                                valueOf = String.valueOf(total);
                                            }
                                            editText.setText(valueOf);
                                            // The preview is drawn once for the prefilled amount
                                            // before the watcher is attached, so setting the text
                                            // above does not go through the watcher.
                                            PosActivity.updateChangePreview(total, printerDialogHelper, posActivity2);
                                            editText.addTextChangedListener(new PaidAmountWatcher(total, printerDialogHelper, posActivity2));
                                            button.setOnClickListener(new QuickAmountClickListener(total, printerDialogHelper, posActivity2));
                                            // Shared holder for the chosen payment account. It is
                                            // passed to the method loader and the confirm handler,
                                            // and the confirm handler reads its element.
                                            kotlin.jvm.internal.Ref.ObjectRef selectedPayment = new kotlin.jvm.internal.Ref.ObjectRef();
                                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(posActivity2);
                                            AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                                            alertDialogParams.title = "Pembayaran";
                                            alertDialogParams.view = (ScrollView) inflate;
                                            // Both buttons start with null listeners.
                                            // PaymentDialogShowListener replaces the positive one,
                                            // so a failed check keeps the dialog open.
                                            alertDialogBuilder.setPositiveButton("Bayar", null);
                                            alertDialogBuilder.setNegativeButton("Batal", null);
                                            AlertDialog dialog = alertDialogBuilder.create();
                                            // The payment-method loader starts before the dialog
                                            // is shown and runs in the activity's lifecycle scope.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(posActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityActionContinuation(posActivity2, printerDialogHelper, selectedPayment, null, 3));
                                            // This must come before show(), or the confirm handler
                                            // would never be attached.
                                            dialog.setOnShowListener(new PaymentDialogShowListener(total, printerDialogHelper, posActivity2, posResultHandler, selectedPayment, dialog));
                                            dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only if dialog_payment lacks one of the six required views.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                }
                Toast.makeText(posActivity2, "Keranjang masih kosong", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
