// Stand-in: the tree's name for androidx.appcompat's AlertDialog.Builder with its parameters in
// reach (params, which appcompat keeps private); they are handed to the real builder when the
// dialog is created or shown.
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertDialogParams params = new AlertDialogParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        params.applyTo(this);
        return super.create();
    }
}
