/*
 * Carries out cart actions for PosActivity as a single Function1, chosen by action. 0 launches
 * AddProductAction for a Product in the activity's lifecycle scope, so it is cancelled when that
 * scope ends. 1 and 2 change a line's quantity by +1 and -1. Any other value removes the line and
 * refreshes the cart. The argument is checked for null first, and Unit is always returned.
 */
package app.pos.cart;

import app.model.Product;
import app.stock.CartLine;

import com.dormetec.kasir.ui.pos.PosActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PosActionHandler implements Function1 {
    public final PosActivity activity;
    public final int action;

    public PosActionHandler(PosActivity posActivity, int i) {
        this.action = i;
        this.activity = posActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.action;
        PosActivity posActivity = this.activity;
        switch (i) {
            case 0:
                Product product = (Product) obj;
                // checkNotNullParameter throws on a null argument before any cart work starts.
                Intrinsics.checkNotNullParameter(product, "it");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(posActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddProductAction(posActivity, product, null));
                break;
            case 1:
                CartLine cartLine = (CartLine) obj;
                Intrinsics.checkNotNullParameter(cartLine, "it");
                // The quantity is changed by productId, not through the CartLine object, so the
                // activity finds the line again in its own list.
                posActivity.changeQuantity(cartLine.productId, 1.0d);
                break;
            case 2:
                CartLine cartLine2 = (CartLine) obj;
                Intrinsics.checkNotNullParameter(cartLine2, "it");
                posActivity.changeQuantity(cartLine2.productId, -1.0d);
                break;
            default:
                CartLine cartLine3 = (CartLine) obj;
                Intrinsics.checkNotNullParameter(cartLine3, "it");
                // Applies SyncQuery keyed on the line's productId to cartItems. refreshCart must
                // follow so the list on screen matches.
                CollectionsKt.removeAll(posActivity.cartItems, new SyncQuery(cartLine3.productId, 0));
                posActivity.refreshCart();
                break;
        }
        return unit;
    }
}
