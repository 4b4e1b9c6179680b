/*
 * Wraps the views of the manual cash mutation dialog: an account picker with its label, the
 * btnJenisMasuk and btnJenisKeluar buttons, and the amount and note inputs. inflate creates the
 * tree, the constructor resolves each child once, and getRoot returns the LinearLayout to use as
 * the dialog content.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/dialog_add_kas_mutation, a manual cash mutation. */
public final class DialogAddKasMutationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvAccountLabel;
    public final Spinner spinnerAccount;
    public final Button btnJenisMasuk;
    public final Button btnJenisKeluar;
    public final EditText etAmount;
    public final EditText etNote;

    /**
     * Children are found by id under root only; any id absent from the layout leaves its field
     * null.
     */
    private DialogAddKasMutationBinding(LinearLayout root) {
        this.root = root;
        tvAccountLabel = root.findViewById(R.id.tvAccountLabel);
        spinnerAccount = root.findViewById(R.id.spinnerAccount);
        btnJenisMasuk = root.findViewById(R.id.btnJenisMasuk);
        btnJenisKeluar = root.findViewById(R.id.btnJenisKeluar);
        etAmount = root.findViewById(R.id.etAmount);
        etNote = root.findViewById(R.id.etNote);
    }

    public static DialogAddKasMutationBinding inflate(LayoutInflater inflater) {
        // The cast needs a LinearLayout as the layout's top element, or inflate throws
        // ClassCastException. No parent is given, so nothing is attached.
        return new DialogAddKasMutationBinding((LinearLayout) inflater.inflate(R.layout.dialog_add_kas_mutation, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
