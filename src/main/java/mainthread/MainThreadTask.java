package mainthread;

import android.app.Dialog;
import android.widget.TextView;

import app.model.Product;
import app.printing.PrinterDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * A product picker's click callback. Kind 2 records the picked product in its Ref and shows its
 * name in the add-stock form's label (the helper's quaternary slot); any other kind closes the
 * picker dialog and hands the product on to the next callback.
 */
public final class MainThreadTask implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;
    public final Object extra;

    public MainThreadTask(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object picked) {
        Product product = (Product) picked;
        if (kind == 2) {
            ((Ref.ObjectRef) target).element = product;
            ((TextView) ((PrinterDialogHelper) extra).quaternary).setText(product.name);
        } else {
            ((Dialog) extra).dismiss();
            ((Function1<Object, Object>) target).invoke(product);
        }
        return Unit.INSTANCE;
    }
}
