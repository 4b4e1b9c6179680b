/*
 * Room-backed actions for a product's recipe and stock. saveRecipe runs a query callable for the
 * product, inserts one RecipeItem per draft item, then shows a toast. The stock helpers run inside
 * an immediate transaction: one adjusts each stock opname item and then runs a query callable, and
 * the other delegates to StockOpnameSaver. SaveRecipeAction is the launch block that runs
 * saveRecipe.
 */
package app.product

import android.widget.Toast
import androidx.room.TransactionScope
import androidx.room.Transactor
import app.coroutine.LaunchBlock
import app.db.dao.QueryCallable
import app.model.RecipeItem
import app.model.StockOpnameItem
import app.pos.cart.SyncQuery
import app.stock.StockDependencies
import app.stock.StockOpnameService
import batch.InsertCallable
import com.dormetec.kasir.ui.product.ProductActivity
import stock.StockOpnameSaver
import kotlin.coroutines.Continuation
import androidx.room.util.performSuspending

internal suspend fun ProductActivity.saveRecipe(productId: Long, items: ArrayList<RecipeDraftItem>) {
    val recipeDao = this.appContainer().database.recipeDao()
    // The call built from the current time and productId completes before the new recipe items are
    // inserted.
    performSuspending(recipeDao.database, false, true, QueryCallable(System.currentTimeMillis(), 1, productId))
    // the dao is looked up again for the insert
    val insertDao = this.appContainer().database.recipeDao()
    // Each draft item becomes a RecipeItem for productId with its ingredient id and per-unit
    // quantity, and an empty draft list maps to an empty list.
    val recipeItems = items.map { RecipeItem(productId, it.ingredientProductId, it.qtyPerUnit, null, 0L, false, 112) }
    performSuspending(insertDao.database, false, true, InsertCallable(insertDao, 6, recipeItems))
    Toast.makeText(this, "Resep tersimpan", Toast.LENGTH_SHORT).show()
}

internal suspend fun StockOpnameService.adjustStockAll(productId: Long) {
    val database = this.database
    // The product's stock items are read first and adjusted one by one, and the closing call runs
    // after all of them.
    val items = performSuspending(database.stockDao().firstAdapter, true, false, SyncQuery(productId, 27)) as List<StockOpnameItem>
    items.forEach { StockOpnameService.adjustStock(this, it) }
    performSuspending(database.stockDao().firstAdapter, false, true, QueryCallable(System.currentTimeMillis(), 8, productId))
}

internal suspend fun Transactor.launchAdjustStock(svc: StockOpnameService, productId: Long) {
    // IMMEDIATE takes the write lock at the start, so the read, the adjustments and the closing
    // call run as one unit.
    withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { svc.adjustStockAll(productId) }
}
@Suppress("UNCHECKED_CAST")
internal suspend fun Transactor.launchOpnameSave(deps: StockDependencies, productId: Long) {
    withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE, StockOpnameSaver(deps, productId, null) as suspend TransactionScope<Unit>.() -> Unit)
}

/** The launch block of the recipe editor's save. */
class SaveRecipeAction(
    private val activity: ProductActivity,
    private val productId: Long,
    private val items: ArrayList<RecipeDraftItem>,
    completion: Continuation<Any?>?,
) : LaunchBlock() {
    override suspend fun run() = activity.saveRecipe(productId, items)
}
