/*
 * A single click listener that does a different job for each mode. It can open a dialog to add a
 * cash account, start the stock opname session screen, or act on a text field's end icon to clear
 * the text, open a dropdown or switch password masking. For any other mode it opens or closes a
 * navigation drawer. The target is cast to the type each mode needs, so the mode and target passed
 * to the constructor must match, or the click fails with ClassCastException. Nothing is kept
 * between clicks.
 */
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

import app.dialog.AlertDialogBuilder;
import app.model.PaymentType;

import app.dialog.DialogClickHandler;
import androidx.core.view.GravityCompat;
import android.widget.AutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.printing.PrinterDialogHelper;

import app.ui.BaseActivity;
import app.dialog.AlertDialogParams;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Mode 0 needs a KasActivity, mode 1 a StockOpnameActivity, modes 2 to 4 a TextInputLayout,
     * and any other value a DrawerLayout.
     */
    public ActionClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * The activity is not kept; this constructor always builds the drawer toggle, mode 5.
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
                // The list is sized to the number of payment types, or to 10 when paymentTypes is
                // not a Collection.
                List<String> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentTypes, 10));

                // Each type name is turned into its display name in the same order, so a spinner
                // position matches the same position in PaymentType.paymentTypes.
                for (String typeName : (Iterable<String>) paymentTypes) {
                    items.add(PaymentType.toDisplayName(typeName));
                }
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                        kasActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        items
                );
                ((Spinner) helper.quaternary).setAdapter(spinnerAdapter);

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(kasActivity);
                AlertDialogParams params = alertDialogBuilder.params;
                params.title = "Tambah Akun Kas";
                // The inflated root scroll view becomes the dialog body, and the same helper goes
                // to the save handler, so the handler reads the very views the user filled in.
                params.view = (ScrollView) helper.primary;
                // Saving goes through DialogClickHandler with code 2; Batal has no listener.
                alertDialogBuilder.setPositiveButton("Simpan", new DialogClickHandler(helper, 2, kasActivity));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return;
            }
            case 1: {
                StockOpnameActivity stockOpnameActivity = (StockOpnameActivity) target;
                stockOpnameActivity.startActivity(new Intent(stockOpnameActivity, StockOpnameSessionActivity.class));
                return;
            }
            // Modes 2 to 4 are the end icons of a text field (the icon delegates keep their field
            // private, so these work through the TextInputLayout that hosts them).
            case 2: {
                TextInputLayout layout = (TextInputLayout) target;
                EditText editText = layout.getEditText();
                if (editText != null) {
                    Editable e = editText.getText();
                    // Focus moves to the field only when the clicked icon holds focus.
                    if (view.hasFocus()) {
                        editText.requestFocus();
                    }
                    // The text is cleared in place on the existing Editable; when it is null the
                    // clear is skipped, but the icon state is still refreshed.
                    if (e != null) {
                        e.clear();
                    }
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
            case 3: {
                // The dropdown field's list opens on the icon.
                EditText editText = ((TextInputLayout) target).getEditText();
                if (editText instanceof AutoCompleteTextView) {
                    ((AutoCompleteTextView) editText).showDropDown();
                }
                return;
            }
            case 4: {
                TextInputLayout layout = (TextInputLayout) target;
                TextView textView = layout.getEditText();
                if (textView != null) {
                    // The selection end is saved first and put back after the switch; a negative
                    // value means there is no selection, and it is not restored.
                    int selStart = textView.getSelectionEnd();
                    // Masked text becomes plain, and any other transformation, or none, becomes
                    // masked.
                    if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        textView.setTransformationMethod(null);
                    }
                    if (selStart >= 0) {
                        ((EditText) textView).setSelection(selStart);
                    }
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
            default: {
                DrawerLayout drawerLayout = (DrawerLayout) target;
                // A null drawer layout fails here with an exception that names drawerLayout.
                Intrinsics.checkNotNullParameter(drawerLayout, "drawerLayout");
                // The start drawer closes when it is open and opens otherwise.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        }
    }
}
