// Stand-in: the renamed members of androidx.appcompat's AlertDialog.Builder as the tree calls
// them: d the parameters, j setPositiveButton, i setNegativeButton, a create, k show.
package app.json;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class w_2 extends AlertDialogBuilder {
    public final h.d_2 d = params;

    public w_2(Context context) {
        super(context);
    }

    public final w_2 j(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final w_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public final AlertDialog a() {
        return create();
    }

    public final AlertDialog k() {
        return show();
    }
}
