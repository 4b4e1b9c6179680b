/*
 * Cancels a coroutine Job kept in a shared holder when a dialog is dismissed, and every kind does
 * the same thing.
 */
package app.product;

import android.content.DialogInterface;


import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Ref;

public final class DismissCancelListener implements DialogInterface.OnDismissListener {
    public final Ref.ObjectRef holder;
    public final int kind;

    public DismissCancelListener(Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        this.holder = objectRef;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Ref.ObjectRef objectRef = this.holder;
        switch (this.kind) {
            case 0:
                // The holder is read at dismiss time, not when the listener is made, so a Job
                // stored after construction is still cancelled. A null element means no job was
                // started, and nothing happens.
                Job cancelHandle3 = (Job) objectRef.element;
                if (cancelHandle3 != null) {
                    cancelHandle3.cancel(null);
                    return;
                }
                return;
            default:
                Job cancelHandle4 = (Job) objectRef.element;
                if (cancelHandle4 != null) {
                    cancelHandle4.cancel(null);
                    return;
                }
                return;
        }
    }
}
