/*
 * Runs SyncQuery read-only on the recipe database and resolves each item's ingredient product. It
 * appends the matches to the shared recipes list, submits them to the adapter in holder, and shows
 * or hides the empty view.
 */
package app.product

import app.model.RecipeItem
import app.coroutine.LaunchBlock
import app.pos.cart.SyncQuery
import com.dormetec.kasir.databinding.DialogRecipeBinding
import com.dormetec.kasir.ui.product.ProductActivity
import kotlin.jvm.internal.Ref.ObjectRef
import androidx.room.util.performSuspending

class RecipeListLoader(
private val activity: ProductActivity,
private val categoryId: Long,
private val holder: ObjectRef<Any?>,
private val recipes: ArrayList<RecipeDraftItem>,
private val binding: DialogRecipeBinding) : LaunchBlock() {

    override suspend fun run() {

            val dao = activity
                .appContainer()
                .database
                .recipeDao()
                .database
            val items = performSuspending(
                dao, /* readOnly = */ true, /* inTransaction = */ false,
                SyncQuery(categoryId, 12)
            ) as List<RecipeItem>
            items.forEach {
                // Each ingredient needs its own DAO lookup; items whose product is not found are
                // skipped, so recipes can gain fewer entries than items has.
                val ingProduct = activity.appContainer().database.productDao()
                    .findProductById(it.ingredientProductId)
                if (ingProduct != null) recipes.add(
                    RecipeDraftItem(
                        ingProduct.id, ingProduct.name,
                        ingProduct.unit,
                        it.qtyPerUnit)
                )
            }
            // The holder must already contain the RecipeAdapter, otherwise this throws before
            // anything is shown.
            val adapterRecipe = (holder.element
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property recipeAdapter has not been initialized"
                )) as RecipeAdapter

            with(adapterRecipe){
                // toList submits a copy, so later changes to recipes don't alter the list the
                // adapter already holds.
                submitList(recipes.toList())
            }
            // Empty-state label is hidden once there are recipes
            binding.emptyView.visibility = if (recipes.isNotEmpty()) 8 else 0
    }
}
