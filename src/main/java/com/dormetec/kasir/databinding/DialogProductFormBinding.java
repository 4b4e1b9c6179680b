/*
 * Binds the product add and edit form. It holds text inputs for name, price and editText,
 * suggestion-capable category and unit inputs, an image preview with pick and remove buttons, two
 * check boxes and two removal buttons. inflate builds the scrolling tree, and the constructor
 * resolves each of the twelve children by an id named like its field.
 */
package com.dormetec.kasir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.dormetec.kasir.R;

/** Binding of layout/dialog_product_form, the add and edit product form. */
public final class DialogProductFormBinding implements ViewBinding {
    public final ScrollView root;
    public final EditText editText;
    public final EditText nameInput;
    public final EditText priceInput;
    /**
     * AutoCompleteTextView shows a suggestion dropdown once the caller gives it an adapter. Typed
     * text that matches no suggestion is still accepted.
     */
    public final AutoCompleteTextView categoryInput;
    public final ImageView imagePreview;
    public final AutoCompleteTextView unitInput;
    public final CheckBox activeCheck;
    public final CheckBox checkBox;
    /**
     * removeButton is a Button and deleteButton an ImageButton with separate ids, so each needs
     * its own listener.
     */
    public final Button removeButton;
    public final ImageButton deleteButton;
    public final Button pickImageButton;
    public final Button removeImageButton;

    /**
     * Lookups search only under root; an id absent from the layout leaves that field null instead
     * of failing here.
     */
    private DialogProductFormBinding(ScrollView root) {
        this.root = root;
        editText = root.findViewById(R.id.editText);
        nameInput = root.findViewById(R.id.nameInput);
        priceInput = root.findViewById(R.id.priceInput);
        categoryInput = root.findViewById(R.id.categoryInput);
        imagePreview = root.findViewById(R.id.imagePreview);
        unitInput = root.findViewById(R.id.unitInput);
        activeCheck = root.findViewById(R.id.activeCheck);
        checkBox = root.findViewById(R.id.checkBox);
        removeButton = root.findViewById(R.id.removeButton);
        deleteButton = root.findViewById(R.id.deleteButton);
        pickImageButton = root.findViewById(R.id.pickImageButton);
        removeImageButton = root.findViewById(R.id.removeImageButton);
    }

    public static DialogProductFormBinding inflate(LayoutInflater inflater) {
        // The cast requires a ScrollView as the layout's top element. The tree is created without
        // a parent and left unattached.
        return new DialogProductFormBinding((ScrollView) inflater.inflate(R.layout.dialog_product_form, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
