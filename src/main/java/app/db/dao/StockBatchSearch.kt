package app.db.dao

import app.model.StockBatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The batches whose supplier contains the text, in any case; re-emits when batches change. */
fun StockBatchDaoHolder.search(query: String): Flow<List<StockBatch>> =
    all().map { batches -> batches.filter { it.supplier?.contains(query, ignoreCase = true) == true } }
