package app.pos.cart

import app.stock.CartLine
import android.widget.Toast
import com.dormetec.kasir.ui.pos.PosActivity

/**
 * Background action: sets a cart line's quantity after checking the product's stock.
 *
 * Fetches the product by [productId]. If the product is not found in the DB,
 * updates the cart line quantity to [amount] and refreshes the cart.
 * If stock is insufficient for the line's current quantity, shows an error toast ("Stok '<name>' habis").
 * If stock is valid, updates the cart line and refreshes the cart UI.
 */
class UpdateStockAction(
    private val activity: PosActivity,
    private val productId: Long,
    private val index: Int,
    private val amount: Double
) {
    /**
     * index must point at the line for productId; nothing re-checks it after the suspending
     * lookup.
     */
    suspend operator fun invoke() {
        val product = activity.appContainer().database.productDao().findProductById(productId)
        // With no product row, the quantity is set to amount without any stock check.
        if (product == null) {
            activity.cartItems[index] = CartLine.withQuantity(activity.cartItems[index], amount)
            activity.refreshCart()
            return
        }
        val s = activity.appContainer().stockManager
        // The check uses the line's current quantity, not amount.
        if (!s.canProduce(product, activity.cartItems[index].quantity)) {
            Toast.makeText(activity, "Stok \"${product.name}\" habis", Toast.LENGTH_SHORT).show()
            return
        }
        activity.cartItems[index] = CartLine.withQuantity(activity.cartItems[index], amount)
        activity.refreshCart()
    }
}
