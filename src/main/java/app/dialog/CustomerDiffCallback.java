/*
 * Supplies the DiffUtil item comparisons for several list adapters, with kind choosing the item
 * type: 0 CustomerStatsRow, 1 KasAccountWithBalance, 2 KasMutation, 3 CartLine, 4 Product, 5
 * RecipeDraftItem, 6 TransactionRow, 7 StockBatch, and any other value StockOpname.
 * areItemsTheSame relies on equals over whole items, while areContentsTheSame compares a single
 * id-like field. As a result, when equals reports a difference, DiffUtil treats the change as a
 * removal plus an insertion rather than an update in place.
 */
package app.dialog;

import app.db.dao.CustomerStatsRow;
import app.db.dao.KasAccountWithBalance;
import app.model.KasMutation;
import app.model.Product;
import app.model.StockBatch;
import app.model.StockOpname;
import app.product.RecipeDraftItem;
import app.report.stats.TransactionRow;
import app.stock.CartLine;
import androidx.recyclerview.widget.DiffUtil;

public final class CustomerDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Both methods switch on this value, so an instance must only receive items of its kind or the
     * casts throw ClassCastException.
     */
    public final int kind;

    public CustomerDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    // Compares the full contents of two items
    @Override
    public final boolean areItemsTheSame(Object a10, Object b10) {
        // Any value outside 0 to 7, including a negative one, falls to the StockOpname branch.
        switch (this.kind) {
            case 0:
                CustomerStatsRow oldItem = (CustomerStatsRow)a10;
                CustomerStatsRow newItem = (CustomerStatsRow)b10;
                return oldItem.equals(newItem);
            case 1:
                KasAccountWithBalance oldItem2 = (KasAccountWithBalance)a10;
                KasAccountWithBalance newItem2 = (KasAccountWithBalance)b10;
                return oldItem2.equals(newItem2);
            case 2:
                KasMutation oldItem3 = (KasMutation)a10;
                KasMutation newItem3 = (KasMutation)b10;
                return oldItem3.equals(newItem3);
            case 3:
                CartLine oldItem4 = (CartLine)a10;
                CartLine newItem4 = (CartLine)b10;
                return oldItem4.equals(newItem4);
            case 4:
                Product oldItem5 = (Product)a10;
                Product newItem5 = (Product)b10;
                return oldItem5.equals(newItem5);
            case 5:
                RecipeDraftItem oldItem6 = (RecipeDraftItem)a10;
                RecipeDraftItem newItem6 = (RecipeDraftItem)b10;
                return oldItem6.equals(newItem6);
            case 6:
                TransactionRow oldItem7 = (TransactionRow)a10;
                TransactionRow newItem7 = (TransactionRow)b10;
                return oldItem7.equals(newItem7);
            case 7:
                StockBatch oldItem8 = (StockBatch)a10;
                StockBatch newItem8 = (StockBatch)b10;
                return oldItem8.equals(newItem8);
            default:
                StockOpname oldItem9 = (StockOpname)a10;
                StockOpname newItem9 = (StockOpname)b10;
                return oldItem9.equals(newItem9);
        }
    }

    // Compares the identities of two items
    @Override
    public final boolean areContentsTheSame(Object a10, Object b10) {
        switch (this.kind) {
            case 0:
                CustomerStatsRow oldItem = (CustomerStatsRow)a10;
                CustomerStatsRow newItem = (CustomerStatsRow)b10;
                // Two rows whose customer ids are both 5 give true here even when their
                // transaction counts or totals differ.
                return oldItem.customer.id == newItem.customer.id;
            case 1:
                KasAccountWithBalance oldItem2 = (KasAccountWithBalance)a10;
                KasAccountWithBalance newItem2 = (KasAccountWithBalance)b10;
                // Rows are matched on the nested account's id, not on the balance.
                return oldItem2.account.id == newItem2.account.id;
            case 2:
                KasMutation oldItem3 = (KasMutation)a10;
                KasMutation newItem3 = (KasMutation)b10;
                return oldItem3.id == newItem3.id;
            case 3:
                CartLine oldItem4 = (CartLine)a10;
                CartLine newItem4 = (CartLine)b10;
                // CartLine is matched by productId, so two lines for the same product compare as
                // equal content.
                return oldItem4.productId == newItem4.productId;
            case 4:
                Product oldItem5 = (Product)a10;
                Product newItem5 = (Product)b10;
                return oldItem5.id == newItem5.id;
            case 5:
                RecipeDraftItem oldItem6 = (RecipeDraftItem)a10;
                RecipeDraftItem newItem6 = (RecipeDraftItem)b10;
                // RecipeDraftItem is matched by the ingredient's product id.
                return oldItem6.ingredientProductId == newItem6.ingredientProductId;
            case 6:
                TransactionRow oldItem7 = (TransactionRow)a10;
                TransactionRow newItem7 = (TransactionRow)b10;
                // TransactionRow is matched by the id of its nested sale.
                return oldItem7.sale.id == newItem7.sale.id;
            case 7:
                StockBatch oldItem8 = (StockBatch)a10;
                StockBatch newItem8 = (StockBatch)b10;
                return oldItem8.id == newItem8.id;
            default:
                StockOpname oldItem9 = (StockOpname)a10;
                StockOpname newItem9 = (StockOpname)b10;
                return oldItem9.id == newItem9.id;
        }
    }
}
