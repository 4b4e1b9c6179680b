/*
 * Holds one recipe row: the helper's primary field, its root layout, becomes the item view, and
 * the owning adapter is kept for the row's click handler.
 */
package app.product;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.printing.PrinterDialogHelper;

public final class RecipeViewHolder extends RecyclerView.ViewHolder {
    public final RecipeAdapter adapter;
    public final PrinterDialogHelper binding;

    public RecipeViewHolder(RecipeAdapter recipeAdapter, PrinterDialogHelper printerDialogHelper) {
        super((LinearLayout) printerDialogHelper.primary);
        this.adapter = recipeAdapter;
        this.binding = printerDialogHelper;
    }
}
