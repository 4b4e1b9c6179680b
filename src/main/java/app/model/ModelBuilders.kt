/*
 * Each builder sets id to 0L and passes its arguments in order to the model's positional
 * constructor. Each copy defaults every parameter to the receiver's current value, so a call
 * changes only the fields it names. Timestamp defaults read the system clock when the call is
 * made, once per parameter, so createdAt and updatedAt of one new object can differ by a
 * millisecond. No copy sets a new updatedAt by itself.
 */
package app.model

/**
 * The named-argument forms in which the app's Kotlin code builds and copies the Java models. New
 * models have id 0; omitted fields take the defaults of the models' default-argument constructors.
 */
fun Product(
    sku: String,
    name: String,
    unit: String,
    sellPrice: Double,
    category: String,
    stockQtyCache: Double = 0.0,
    isActive: Boolean = true,
    isComposite: Boolean = false,
    imagePath: String? = null,
    createdAt: Long = System.currentTimeMillis(),
    syncId: String? = null,
    updatedAt: Long = System.currentTimeMillis(),
): Product = Product(0L, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, syncId, updatedAt)

/**
 * Leaving out updatedAt keeps the old time, so an edit that should count as newer must pass a new
 * updatedAt. This form has no syncId parameter, so it cannot set that field.
 */
fun Product.copy(
    id: Long = this.id,
    sku: String = this.sku,
    name: String = this.name,
    unit: String = this.unit,
    sellPrice: Double = this.sellPrice,
    category: String = this.category,
    stockQtyCache: Double = this.stockQtyCache,
    isActive: Boolean = this.isActive,
    isComposite: Boolean = this.isComposite,
    imagePath: String? = this.imagePath,
    createdAt: Long = this.createdAt,
    updatedAt: Long = this.updatedAt,
): Product = Product.copy(this, id, sku, name, unit, sellPrice, category, stockQtyCache, isActive, isComposite, imagePath, createdAt, updatedAt, 0)

fun StockBatch(
    productId: Long,
    qtyIn: Double,
    qtyRemaining: Double,
    costPrice: Double,
    supplier: String,
    receivedAt: Long = System.currentTimeMillis(),
    syncId: String? = null,
    updatedAt: Long = System.currentTimeMillis(),
): StockBatch = StockBatch(0L, productId, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt)

/**
 * id, productId and syncId always come from the receiver and cannot be changed here. For example,
 * batch.copy(qtyRemaining = 2.0) gives the same batch row with only qtyRemaining replaced.
 */
fun StockBatch.copy(
    qtyIn: Double = this.qtyIn,
    qtyRemaining: Double = this.qtyRemaining,
    costPrice: Double = this.costPrice,
    supplier: String = this.supplier,
    receivedAt: Long = this.receivedAt,
    updatedAt: Long = this.updatedAt,
): StockBatch = StockBatch(id, productId, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt)

/**
 * customerId and kasAccountId are nullable but have no default, so every caller must state them
 * and pass null when there is none. The amounts are stored as given; none is computed from the
 * others.
 */
fun Sale(
    invoiceNo: String,
    customerId: Long?,
    subtotal: Double,
    discount: Double,
    total: Double,
    totalCost: Double,
    paidAmount: Double,
    changeAmount: Double,
    paymentMethod: String,
    kasAccountId: Long?,
    createdAt: Long = System.currentTimeMillis(),
    syncId: String? = null,
    updatedAt: Long = System.currentTimeMillis(),
    isDeleted: Boolean = false,
): Sale = Sale(0L, invoiceNo, customerId, subtotal, discount, total, totalCost, paidAmount, changeAmount, paymentMethod, kasAccountId, createdAt, syncId, updatedAt, isDeleted)

/**
 * lineTotal and lineCost are stored as passed, not derived from qty and sellPrice, so the caller
 * must keep them consistent. For example, qty 2.0 at 5000.0 needs a lineTotal of 10000.0.
 */
fun SaleItem(
    saleId: Long,
    productId: Long,
    productName: String,
    qty: Double,
    sellPrice: Double,
    lineTotal: Double,
    lineCost: Double,
    syncId: String? = null,
    updatedAt: Long = System.currentTimeMillis(),
): SaleItem = SaleItem(0L, saleId, productId, productName, qty, sellPrice, lineTotal, lineCost, syncId, updatedAt)

/** One draw of a sale item from a stock batch: qty taken at the batch's costPrice. */
fun SaleItemBatch(
    saleItemId: Long,
    stockBatchId: Long,
    qty: Double,
    costPrice: Double,
    syncId: String? = null,
    updatedAt: Long = System.currentTimeMillis(),
): SaleItemBatch = SaleItemBatch(0L, saleItemId, stockBatchId, qty, costPrice, syncId, updatedAt)

/**
 * Without a source, the mutation is tagged "manual" and linked to no sale.
 */
fun KasMutation(
    kasAccountId: Long,
    amount: Double,
    note: String,
    source: String = "manual",
    saleId: Long? = null,
    createdAt: Long = System.currentTimeMillis(),
    syncId: String? = null,
    updatedAt: Long = System.currentTimeMillis(),
): KasMutation = KasMutation(0L, kasAccountId, amount, note, source, saleId, createdAt, syncId, updatedAt)

fun KasAccount.copy(
    name: String = this.name,
    type: String = this.type,
    isActive: Boolean = this.isActive,
    initialBalance: Double = this.initialBalance,
    updatedAt: Long = this.updatedAt,
): KasAccount = KasAccount.copy(this, name, type, isActive, initialBalance, updatedAt, 0)

/**
 * isDeleted is a parameter here, so copying a customer with isDeleted = true flags it as deleted.
 */
fun Customer.copy(
    id: Long = this.id,
    name: String = this.name,
    phone: String = this.phone,
    address: String = this.address,
    note: String = this.note,
    createdAt: Long = this.createdAt,
    updatedAt: Long = this.updatedAt,
    isDeleted: Boolean = this.isDeleted,
): Customer = Customer.copy(this, id, name, phone, address, note, createdAt, updatedAt, isDeleted, 0)
