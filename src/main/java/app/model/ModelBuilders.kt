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

fun StockBatch.copy(
    qtyIn: Double = this.qtyIn,
    qtyRemaining: Double = this.qtyRemaining,
    costPrice: Double = this.costPrice,
    supplier: String = this.supplier,
    receivedAt: Long = this.receivedAt,
    updatedAt: Long = this.updatedAt,
): StockBatch = StockBatch(id, productId, qtyIn, qtyRemaining, costPrice, supplier, receivedAt, syncId, updatedAt)
