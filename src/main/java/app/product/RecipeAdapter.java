/*
 * ListAdapter for recipe draft rows, where each row shows an ingredient's name, its quantity with
 * unit, and a remove button. Rows are bound by hand from the item layout and held in a
 * PrinterDialogHelper inside a RecipeViewHolder.
 */
package app.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dialog.CustomerClickHandler;
import app.dialog.CustomerDiffCallback;
import app.printing.PrinterDialogHelper;

import com.dormetec.kasir.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeAdapter extends ListAdapter {
    public static final CustomerDiffCallback diffCallback = new CustomerDiffCallback(5);
    public final RecipeSuspendLambda onRemove;

    public RecipeAdapter(RecipeSuspendLambda recipeSuspendLambda) {
        super(diffCallback);
        this.onRemove = recipeSuspendLambda;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        RecipeDraftItem recipeDraftItem = (RecipeDraftItem) item;
        // The helper's fields serve as the row's views: tertiary is the name, quaternary the
        // quantity and secondary the remove button. The button gets a handler holding the row's
        // adapter and this item.
        PrinterDialogHelper printerDialogHelper = recipeViewHolder.binding;
        ((TextView) printerDialogHelper.tertiary).setText(recipeDraftItem.ingredientName);
        TextView textView = (TextView) printerDialogHelper.quaternary;
        double d = recipeDraftItem.qtyPerUnit;
        // A whole quantity drops its decimal part, so 2.0 shows as "2 kg" and 1.5 as "1.5 kg",
        // with the unit taken from the item.
        textView.setText((d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d)) + " " + recipeDraftItem.ingredientUnit);
        ((Button) printerDialogHelper.secondary).setOnClickListener(new CustomerClickHandler(recipeViewHolder.adapter, 3, recipeDraftItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recipe_row, viewGroup, false);
        // i2 always holds the id being looked up, so a failed lookup names the missing view in the
        // exception.
        int i2 = R.id.btnRemoveIngredient;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnRemoveIngredient);
        if (button != null) {
            i2 = R.id.tvIngredientName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvIngredientName);
            if (textView != null) {
                i2 = R.id.tvIngredientQty;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvIngredientQty);
                if (textView2 != null) {
                    // The helper gets the root, button, name and quantity views in the order that
                    // bind reads them, primary through quaternary, with kind 10.
                    return new RecipeViewHolder(this, new PrinterDialogHelper((LinearLayout) inflate, button, textView, textView2, 10));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
