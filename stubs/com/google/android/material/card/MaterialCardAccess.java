// Stand-in: reaches the MaterialCardView members Material keeps package-private, for the card
// helper in app/card/MaterialCardHelper.java.
package com.google.android.material.card;

import android.graphics.drawable.Drawable;

public final class MaterialCardAccess {
    private MaterialCardAccess() {
    }

    public static void setBackgroundInternal(MaterialCardView card, Drawable drawable) {
        card.setBackgroundInternal(drawable);
    }

    public static float getCardViewRadius(MaterialCardView card) {
        return card.getCardViewRadius();
    }

    /** CardView's own setContentPadding, which MaterialCardView overrides. */
    public static void setAncestorContentPadding(MaterialCardView card, int left, int top, int right, int bottom) {
        card.setAncestorContentPadding(left, top, right, bottom);
    }
}
