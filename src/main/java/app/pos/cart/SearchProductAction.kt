package app.pos.cart

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.coroutine.LaunchBlock
import app.model.Product
import app.stock.CartLine
import com.dormetec.kasir.ui.pos.PosActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import androidx.room.util.performSuspending

/**
 * Background action: looks up a product by code or lists products.
 *
 * If [kind] == 0 → barcode lookup: finds the product by [code], shows a toast and puts the code
 *                   into the search field if not found.
 *                   If found, adds it to the cart (increments quantity or appends a new line).
 * Otherwise      → list request: observes the products table (all products when [code] is blank,
 *                   otherwise the ones matching it) and passes each result to the activity.
 */
class SearchProductAction(
    private val activity: PosActivity,
    private val code: String,
    private val kind: Int = 0
) : LaunchBlock() {
    /**
     * Only 0 selects the barcode branch; any other kind, not just 1, takes the list branch.
     */
    companion object {
        private const val KIND_BARCODE = 0
        private const val KIND_LIST = 1
    }

    /** Constructs a product list request (kind=1), in the launch form the search watcher builds. */
    constructor(code: String, activity: PosActivity, completion: Continuation<Any?>?) : this(activity, code, KIND_LIST)

    /** Constructs a barcode lookup (kind=0), in the launch form the scan and IME callers build. */
    constructor(activity: PosActivity, code: String, completion: Continuation<Any?>?) : this(activity, code, KIND_BARCODE)

    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        when (kind) {
            KIND_BARCODE -> {
                val product = activity.appContainer().database.productDao()
                    .findProductBySku(code)

                if (product == null) {
                    Toast.makeText(activity, "Produk dengan kode \"$code\" tidak ditemukan", Toast.LENGTH_LONG).show()
                    // The unmatched code is left in the search field.
                    activity.binding.searchInput.setText(code)
                    return
                }

                // The cart update runs on the activity's lifecycleScope, so invoke() returns
                // without waiting for it and the work is cancelled with the activity. The toast
                // follows only a line that was added.
                activity.lifecycleScope.launch {
                    if (activity.addToCart(product)) Toast.makeText(activity, "${product.name} ditambahkan", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val flow = if (code.isBlank()) {
                    activity.appContainer().database.productDao()
                        .observeAll()
                } else {
                    activity.appContainer().database.productDao()
                        .search(code)
                }
                // invoke() keeps suspending while the flow emits, and a new emission cancels the
                // handling of the previous one.
                flow.collectLatest { products -> activity.showProducts(products) }
            }
        }
    }
}

/**
 * Adds one unit of [product] to the cart when its stock allows: an existing line grows by one,
 * otherwise a new line starts at one. Returns whether the unit was added.
 */
internal suspend fun PosActivity.addToCart(product: Product): Boolean {
    val i = cartItems.indexOfFirst { it.productId == product.id }
    // The stock check uses the quantity already in the cart, which is 0.0 when the
    // product has no line yet.
    val qty = if (i >= 0) cartItems[i].quantity else 0.0
    val s = appContainer().stockManager
    if (!s.canProduce(product, qty)) {
        Toast.makeText(this, "Stok \"${product.name}\" habis", Toast.LENGTH_SHORT).show()
        return false
    }
    if (i >= 0) {
        // An existing line keeps its index and grows by 1.0, for example 2.0 to
        // 3.0.
        cartItems[i] = CartLine.withQuantity(cartItems[i], cartItems[i].quantity + 1.0)
    } else {
        // A new line starts at quantity 1.0 and takes the product's sellPrice at
        // the time of the scan.
        cartItems.add(CartLine(product.id, product.name, 1.0, product.sellPrice))
    }
    refreshCart()
    return true
}

/** The launch block of a product tapped in the POS list: adds it to the cart like a scan. */
class AddProductAction(
    private val activity: PosActivity,
    private val product: Product,
    completion: Continuation<Any?>?,
) : LaunchBlock() {
    override suspend fun run() { activity.addToCart(product) }
}

/** The launch block of the POS customer field: the picked name's customer becomes the sale's customer. */
class CustomerPickJob(private val activity: PosActivity, private val name: String) : LaunchBlock() {
    override suspend fun run() {
        val dao = activity.appContainer().database.customerDao()
        activity.selectedCustomerId = (performSuspending(dao.db, true, false, app.db.DbQueryTask(name, 1)) as app.model.Customer?)?.id
    }
}
