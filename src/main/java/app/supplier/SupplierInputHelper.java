/*
 * setupSupplierInput attaches an empty dropdown adapter to the field at once. It then launches, in
 * the activity's lifecycle scope, the task that fills that same adapter, so suggestions appear
 * only after the task has loaded them.
 */
package app.supplier;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dormetec.kasir.KasirApplication;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Suggests, in a supplier field, the suppliers named on earlier stock batches; BackgroundTaskLambda
 * kind 4 loads them into the field's adapter.
 */
public final class SupplierInputHelper {
    /**
     * Only the static method is used; the private constructor prevents instances.
     */
    private SupplierInputHelper() {
    }

    public static void setupSupplierInput(ComponentActivity activity, KasirApplication app, AutoCompleteTextView field) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        field.setAdapter(adapter);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(app, adapter, null, 4));
    }
}
