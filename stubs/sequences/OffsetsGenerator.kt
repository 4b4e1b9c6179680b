// Stand-in: the offsets of a header table's filled slots, in order (Ktor's CIO header map yields
// them from a sequence lambda it keeps private), for app.index.SequenceHashTable.
package sequences

import app.index.IntBlockList
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class OffsetsGenerator(table: IntBlockList, completion: Continuation<*>?, kind: Int) :
    Function2<SequenceScope<Int>, Continuation<Unit>, Any?> by (offsetsOf(table) as Function2<SequenceScope<Int>, Continuation<Unit>, Any?>)

private fun offsetsOf(table: IntBlockList): suspend SequenceScope<Int>.() -> Unit = {
    // Six ints a slot; a slot whose first int is -1 is empty.
    for (offset in 0 until table.blocks.size * 768 step 6) {
        if (table.get(offset) != -1) yield(offset)
    }
}
