package app.dialog

import app.model.Customer
import com.dormetec.kasir.ui.customer.CustomerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Writes a change for one customer to the database; caseIndex picks which one.
class CustomerSalesObserver(
    private val caseIndex: Int,
    private val activity: CustomerActivity,
    private val customer: Customer
) : suspend (CoroutineScope) -> Unit {
    /** The launch form the Java dialog listeners build. */
    constructor(activity: CustomerActivity, customer: Customer, completion: Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, activity, customer)

    override suspend fun invoke(p1: CoroutineScope) {
        val cust = customer

        when (caseIndex) {
            0 -> {
                val dao = activity.appContainer().database.customerDao()
                // A new customer from the add form: inserted as a new row.
                dao.insert(cust)
            }
            else -> {
                val dao = activity.appContainer().database.customerDao()
                // The delete confirmation: marks the customer deleted, stamped with the time in
                // milliseconds since the epoch.
                dao.updateTimestamp(cust.id, System.currentTimeMillis())
            }
        }
    }
}
