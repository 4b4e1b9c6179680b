// Stand-in: the tree's name for androidx.appcompat's AlertDialog.Builder with its parameters in
// reach (params); they are handed to the real builder when the dialog is created or shown.
package app.json;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final h.d_2 params = new h.d_2();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        params.applyTo(this);
        return super.create();
    }
}
