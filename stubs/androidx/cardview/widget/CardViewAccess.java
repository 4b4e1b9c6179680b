// Stand-in: reaches the CardView members that androidx.cardview keeps package-private or private,
// for the card piece in viewext.TaggedHolder (setRect).
package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Method;

public final class CardViewAccess {
    private CardViewAccess() {
    }

    public static Rect shadowBounds(CardView card) {
        return card.mShadowBounds;
    }

    public static Rect contentPadding(CardView card) {
        return card.mContentPadding;
    }

    /**
     * View.setPadding on the card: CardView's own setPadding ignores its arguments, so this calls
     * the accessor through which CardView reaches its super's, by reflection.
     */
    public static void applyPadding(CardView card, int left, int top, int right, int bottom) {
        try {
            Method superSetPadding = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            superSetPadding.setAccessible(true);
            superSetPadding.invoke(null, card, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
