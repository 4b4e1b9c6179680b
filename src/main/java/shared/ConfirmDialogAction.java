package shared;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once a confirmed deletion is done: it closes the dialog the deletion was asked from, when
 * there is one; the lists follow the database by themselves.
 */
public final class ConfirmDialogAction implements Function0<Unit> {
    public final int kind;
    public final Dialog dialog;

    public ConfirmDialogAction(int kind) {
        this(kind, null);
    }

    public ConfirmDialogAction(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
