/*
 * Carries the receipt preview dialog's image view and its four action buttons, two for printing
 * and two for sharing, under a LinearLayout root.
 */
package com.dormetec.kasir.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout/dialog_receipt_preview. */
public final class DialogReceiptPreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnPrintBluetooth;
    public final Button btnPrintWifi;
    public final Button btnShareOther;
    public final Button btnShareWhatsapp;
    public final ImageView ivPreview;

    /**
     * Takes views the caller has already found, in a fixed order. Four parameters share the Button
     * type, so passing them in another order compiles and silently wires the wrong button.
     */
    public DialogReceiptPreviewBinding(LinearLayout root, Button btnPrintBluetooth, Button btnPrintWifi, Button btnShareOther, Button btnShareWhatsapp, ImageView ivPreview) {
        this.root = root;
        this.btnPrintBluetooth = btnPrintBluetooth;
        this.btnPrintWifi = btnPrintWifi;
        this.btnShareOther = btnShareOther;
        this.btnShareWhatsapp = btnShareWhatsapp;
        this.ivPreview = ivPreview;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
