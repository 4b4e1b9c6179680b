/*
 * Sends a tap on a cart row button to one of the adapter's three handlers and passes it the row's
 * CartLine. Action 0 calls onMinus, 1 calls onPlus, and any other value calls onRemove.
 */
package app.pos.cart;

import android.view.View;

import app.stock.CartLine;

public final class CartItemClickListener implements View.OnClickListener {
    public final CartLine cartLine;
    public final CartAdapter adapter;
    public final int action;

    public CartItemClickListener(CartAdapter cartAdapter, CartLine cartLine, int i) {
        this.action = i;
        this.adapter = cartAdapter;
        this.cartLine = cartLine;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartLine cartLine = this.cartLine;
                CartAdapter cartAdapter = this.adapter;
                cartAdapter.onMinus.invoke(cartLine);
                return;
            case 1:
                CartLine cartLine2 = this.cartLine;
                CartAdapter cartAdapter2 = this.adapter;
                cartAdapter2.onPlus.invoke(cartLine2);
                return;
            default:
                CartLine cartLine3 = this.cartLine;
                CartAdapter cartAdapter3 = this.adapter;
                cartAdapter3.onRemove.invoke(cartLine3);
                return;
        }
    }
}
