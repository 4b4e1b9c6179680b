/*
 * Opens a searchable picker dialog for adding ingredients to a recipe draft. On click it collects
 * the ids of the ingredients already in the draft and builds the dialog around a list backed by a
 * ProductAdapter. It runs a first search with an empty query, then runs it again through a
 * SearchTextWatcher as the user types. A ParamsLambda built from the activity, the draft list, the
 * recipe adapter holder and the recipe binding goes to the adapter's click task. The search holder
 * is shared with a DismissCancelListener, which cancels the running search when the picker closes.
 */
package app.product;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AlertDialogBuilder;
import app.license.ParamsLambda;
import com.dormetec.kasir.databinding.DialogPickProductBinding;
import com.dormetec.kasir.databinding.DialogRecipeBinding;

import com.dormetec.kasir.ui.product.ProductActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import mainthread.MainThreadTask;
import app.dialog.AlertDialogParams;

public final class IngredientPickerClickListener implements View.OnClickListener {
    public final DialogRecipeBinding binding;
    public final ProductActivity activity;
    public final long productId;
    public final ArrayList selected;
    public final String initialQuery;
    public final Ref.ObjectRef holder;

    public IngredientPickerClickListener(ProductActivity productActivity, long j, ArrayList<RecipeDraftItem> arrayList, String str, Ref.ObjectRef objectRef, DialogRecipeBinding recipeBinding) {
        this.activity = productActivity;
        this.productId = j;
        this.selected = arrayList;
        this.initialQuery = str;
        this.holder = objectRef;
        this.binding = recipeBinding;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = this.selected;
        // The list is sized to the draft, and collectionSizeOrDefault falls back to 10 for input
        // that is not a collection. The result holds ingredient ids: draft items with ids 4 and 9
        // give [4, 9], which is passed to every search call.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Long.valueOf(((RecipeDraftItem) it.next()).ingredientProductId));
        }
        ProductActivity productActivity = this.activity;
        ParamsLambda paramsLambda = new ParamsLambda(productActivity, this.initialQuery, arrayList, this.holder, this.binding);
        DialogPickProductBinding inflate = DialogPickProductBinding.inflate(productActivity.getLayoutInflater());
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(productActivity);
        AlertDialogParams alertDialogParams = alertDialogBuilder.params;
        alertDialogParams.title = "Pilih Bahan";
        alertDialogParams.view = (LinearLayout) inflate.root;
        alertDialogBuilder.setNegativeButton("Batal", null);
        Dialog create = alertDialogBuilder.create();
        // The adapter sits in a holder so the search calls can reach it by reference.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = new ProductAdapter(new MainThreadTask(paramsLambda, 1, create), false, 30);
        RecyclerView recyclerView = (RecyclerView) inflate.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(productActivity));
        Object pickAdapter = objectRef.element;
        if (pickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickAdapter");
            throw null;
        }
        recyclerView.setAdapter((ProductAdapter) pickAdapter);
        Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
        // Starting with an empty query fills the list as soon as the dialog opens. The second
        // holder is the one read as a Job on dismiss.
        ProductActivity.searchIngredients(objectRef2, productActivity, objectRef, this.productId, arrayList2, "");
        inflate.searchInput.addTextChangedListener(new SearchTextWatcher(objectRef2, productActivity, objectRef, this.productId, arrayList2));
        create.setOnDismissListener(new DismissCancelListener(objectRef2, 0));
        create.show();
    }
}
