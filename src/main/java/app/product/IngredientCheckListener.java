/*
 * Shows the form's remove button only while its checkbox is ticked and a product id is known, and
 * hides it otherwise.
 */
package app.product;

import android.widget.CompoundButton;

import com.dormetec.kasir.databinding.DialogProductFormBinding;


import kotlin.jvm.internal.Intrinsics;

public final class IngredientCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogProductFormBinding binding;
    public final Long productId;

    public IngredientCheckListener(DialogProductFormBinding productForm, Long productId) {
        this.binding = productForm;
        this.productId = productId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        DialogProductFormBinding productForm = this.binding;
        // The state is read from the binding's checkbox, not from the callback argument. With a
        // null productId, as for a new product, the visibility is always 8 (GONE).
        productForm.removeButton.setVisibility((productForm.checkBox.isChecked() && this.productId != null) ? 0 : 8);
    }
}
