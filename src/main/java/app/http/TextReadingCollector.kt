/*
 * One collector whose behaviour is picked by an integer mode fixed by the chosen public
 * constructor, which stores its arguments in three untyped slots that emit casts back. Mode 0
 * treats each incoming value as a converter registry and passes on what it deserializes from the
 * stored charset, type info and channel. Mode 1 compares each incoming int array with the one held
 * in a shared reference and passes on the names whose indexed entries differ. Mode 2 keeps a
 * single running job in a shared reference, replacing it on every value.
 */
package app.http

import app.net.serialization.ContentConverterRegistry
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref

/**
 * Flow collector with three modes:
 * 0 emits what the converter deserializes from each value,
 * 1 emits the names whose tracked entries changed since the previous value,
 * 2 cancels the previous job and launches [third] for every new value.
 */
class TextReadingCollector private constructor(
    private val mode: Int,
    private val next: FlowCollector<Any?>,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : FlowCollector<Any?> {

    constructor(
        next: FlowCollector<Any?>,
        defaultCharset: Charset,
        typeInfo: TypeInfo,
        content: ByteReadChannel
    ) : this(
        mode = 0,
        next = next,
        first = defaultCharset,
        second = typeInfo,
        third = content,
    )

    /**
     * The previous-value reference starts empty, which makes the first emission report every name.
     */
    constructor(
        previousValue: Ref.ObjectRef<IntArray?>,
        next: FlowCollector<Any?>,
        names: Array<String>,
        hashcodes: IntArray
    ) : this(
        mode = 1,
        next = next,
        first = previousValue,
        second = names,
        third = hashcodes,
    )

    constructor(
        previousJob: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        block: suspend FlowCollector<Any?>.(Any?) -> Unit,
        next: FlowCollector<Any?>
    ) : this(
        mode = 2,
        next = next,
        first = previousJob,
        second = scope,
        third = block,
    )

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                next.emit(
                    (value as ContentConverterRegistry).deserialize(
                        first as Charset,
                        second as TypeInfo,
                        third as ByteReadChannel
                    )
                )
            }

            1 -> {
                val hashcodes = value as IntArray
                val previousValue: Ref.ObjectRef<IntArray?> = first as Ref.ObjectRef<IntArray?>
                val names = second as Array<String>
                val previous = previousValue.element
                // Nothing to compare yet, so every name counts as changed.
                if (previous == null) {
                    next.emit(names.toSet())
                } else {
                    val tableIds = third as IntArray
                    val changed = ArrayList<String>()
                    for ((index, name) in names.withIndex()) {
                        val tableId = tableIds[index]
                        // Each name maps through its table id into both arrays, so every id must
                        // be a valid index in each. For example, names ["a","b"] with ids [3,0],
                        // previous[3]=7 and hashcodes[3]=9 adds "a".
                        if (previous[tableId] != hashcodes[tableId]) {
                            changed.add(name)
                        }
                    }
                    // An unchanged array emits nothing downstream.
                    if (changed.isNotEmpty()) {
                        next.emit(changed.toSet())
                    }
                }
                // Stored after every value, even with no changes, so the next comparison uses the
                // latest array.
                previousValue.element = hashcodes
            }

            else -> {
                val previousJob = first as Ref.ObjectRef<Job?>
                val scope = second as CoroutineScope
                val block = third as suspend FlowCollector<Any?>.(Any?) -> Unit
                previousJob.element?.let {
                    it.cancel(CancellationException("Child of the scoped flow was cancelled"))
                    // Waiting for the cancelled job to finish keeps two blocks from ever running
                    // at once.
                    it.join()
                }

                previousJob.element =
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        block(next, value)
                    }
            }
        }
    }

}
