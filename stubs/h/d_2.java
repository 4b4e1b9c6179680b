// Stand-in: the renamed fields of androidx.appcompat's AlertController.AlertParams as the tree
// sets them: d the title, f the message, r the view, m whether the dialog can be cancelled, o the
// list items and q their click listener.
package h;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class d_2 extends alert.AlertDialogParams {
    public CharSequence d;
    public CharSequence f;
    public View r;
    public boolean m = true;
    public CharSequence[] o;
    public DialogInterface.OnClickListener q;

    @Override
    public void applyTo(AlertDialog.Builder builder) {
        super.applyTo(builder);
        if (d != null) {
            builder.setTitle(d);
        }
        if (f != null) {
            builder.setMessage(f);
        }
        if (r != null) {
            builder.setView(r);
        }
        if (o != null) {
            builder.setItems(o, q);
        }
        builder.setCancelable(m);
    }
}
