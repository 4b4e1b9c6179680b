// Stand-in: the tree's name for the parameters androidx.appcompat's AlertDialog.Builder keeps
// (AlertController.AlertParams, private to appcompat). app.dialog.AlertDialogBuilder hands them to
// the real builder when the dialog is created.
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public boolean cancelable = true;

    public void applyTo(AlertDialog.Builder builder) {
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (items != null) {
            builder.setItems(items, itemsListener);
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText, neutralButtonListener);
        }
        builder.setCancelable(cancelable);
    }
}
