package app.kas;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormetec.kasir.ui.kas.KasActivity;
import com.dormetec.kasir.ui.stock.StockOpnameActivity;
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity;

import app.model.PaymentType;

import dialog.DialogClickListener;

import app.json.w_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.printing.PrinterDialogHelper;

import app.ui.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * The activity is not stored; this form always uses mode 5, which falls to the default branch.
     */
    public ActionClickListener(BaseActivity activity, DrawerLayout drawerLayout) {
        this.mode = 5;
        this.target = drawerLayout;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                KasActivity kasActivity = (KasActivity) target;
                PrinterDialogHelper helper = PrinterDialogHelper.
                        inflateAddKasAccount(kasActivity.getLayoutInflater());
                Iterable paymentTypes = PaymentType.paymentTypes;
                List<String> items = new ArrayList<>(p6.l_2.a0(paymentTypes, 10));

                // Display names are added in paymentTypes order, so a spinner position matches the
                // same index in that list.
                for (String typeName : (Iterable<String>) paymentTypes) {
                    items.add(PaymentType.toDisplayName(typeName));
                }
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                        kasActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        items
                );
                ((Spinner) helper.quaternary).setAdapter(spinnerAdapter);

                w_2 alertDialogBuilder = new w_2(kasActivity);
                h.d_2 params = (h.d_2) alertDialogBuilder.d;
                params.d = "Tambah Akun Kas";
                params.r = (ScrollView) helper.primary;
                // Saving goes through DialogClickListener with code 2; Batal has no listener.
                alertDialogBuilder.j("Simpan", new DialogClickListener(helper, 2, kasActivity));
                alertDialogBuilder.i("Batal", null);
                alertDialogBuilder.k();
                return;
            }
            case 1: {
                StockOpnameActivity stockOpnameActivity = (StockOpnameActivity) target;
                stockOpnameActivity.startActivity(new Intent(stockOpnameActivity, StockOpnameSessionActivity.class));
                return;
            }
            case 2: {
                EditText editText = ((i3.d_2) target).i;
                if (editText != null) {
                    Editable e = editText.getText();
                    // If the clicked view holds focus, focus moves to the field before its text is
                    // cleared.
                    if (view.hasFocus()) {
                        ((i3.d_2) target).i.requestFocus();
                    }
                    if (e != null) {
                        e.clear();
                    }
                    ((i3.d_2) target).p();
                    return;
                }
                return;
            }
            case 3: {
                ((i3.k_2) target).t();
                return;
            }
            case 4: {
                TextView textView = ((i3.w_2) target).f;
                if (textView != null) {
                    // The cursor is saved before the transformation changes and put back
                    // afterwards; -1 means no selection, so nothing is restored then.
                    int selStart = textView.getSelectionEnd();
                    TextView textView2 = ((i3.w_2) target).f;
                    // Any non-password method, or none, switches to hidden text; only an existing
                    // password method switches back to plain.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        ((i3.w_2) target).f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        ((i3.w_2) target).f.setTransformationMethod(null);
                    }
                    if (selStart >= 0) {
                        ((i3.w_2) target).f.setSelection(selStart);
                    }
                    ((i3.w_2) target).p();
                    return;
                }
                return;
            }
            default: {
                DrawerLayout drawerLayout = (DrawerLayout) target;
                Intrinsics.checkNotNullParameter(drawerLayout, "drawerLayout");
                // If no view is found at edge 8388611, the else branch runs.
                View f = drawerLayout.f(8388611);
                if (f != null ? DrawerLayout.n(f) : false) {
                    drawerLayout.d(false);
                } else {
                    drawerLayout.s(false);
                }
            }
        }
    }
}
