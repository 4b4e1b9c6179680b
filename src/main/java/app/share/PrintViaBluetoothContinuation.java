/*
 * Resume frame for PrinterDialogHelper.printViaBluetooth. invokeSuspend saves the awaited value in
 * result and calls printViaBluetooth again with this frame, which then continues from the step in
 * label.
 */
package app.share;

import app.printing.PrinterDialogHelper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrintViaBluetoothContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrinterDialogHelper helper;

    /**
     * The continuation passed in belongs to the caller and receives printViaBluetooth's final
     * result. helper is the instance on which the call is re-entered.
     */
    public PrintViaBluetoothContinuation(PrinterDialogHelper printerDialogHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = printerDialogHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.helper.printViaBluetooth(null, this);
    }
}
