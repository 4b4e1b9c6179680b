/*
 * Saves a recipe draft when the dialog's positive button is clicked. An empty draft only shows a
 * toast and leaves the dialog open. Otherwise a SaveRecipeAction runs on the activity's lifecycle
 * scope and the dialog is dismissed.
 */
package app.product;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dormetec.kasir.ui.product.ProductActivity;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecipeSaveClickListener implements View.OnClickListener {
    public final ArrayList selected;
    public final ProductActivity activity;
    public final AlertDialog dialog;
    public final long productId;

    public RecipeSaveClickListener(long j, ProductActivity productActivity, AlertDialog alertDialog, ArrayList<RecipeDraftItem> arrayList) {
        this.selected = arrayList;
        this.activity = productActivity;
        this.dialog = alertDialog;
        this.productId = j;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = this.selected;
        boolean empty = arrayList.isEmpty();
        ProductActivity productActivity = this.activity;
        if (empty) {
            Toast.makeText(productActivity, "Tambahkan minimal 1 bahan", Toast.LENGTH_SHORT).show();
            return;
        }
        // The draft list is passed as is rather than copied, so the coroutine works on the same
        // list the dialog edited. The dialog is dismissed at once, without waiting for the save.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(productActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRecipeAction(productActivity, this.productId, arrayList, null));
        this.dialog.dismiss();
    }
}
