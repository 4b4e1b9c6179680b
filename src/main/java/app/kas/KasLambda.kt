/*
 * Bundles many small one-argument callbacks into one function object: [caseIndex] picks a branch
 * of invoke, [captured] supplies the object that branch works on, and the argument comes from
 * whoever calls it. The branches open detail screens, format type and descriptor text, build
 * serial descriptors, finish or close Ktor clients, jobs, channels and mutexes, and percent-encode
 * bytes. Each branch casts its inputs, so a mismatched captured value or argument throws
 * ClassCastException. Any index above 21 falls through to the polymorphic descriptor branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kas

import android.content.Intent
import android.widget.EditText
import app.db.dao.KasAccountWithBalance
import app.model.StockOpname
import app.product.RecipeDraftItem
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity
import com.dormetec.kasir.ui.kas.KasActivity
import com.dormetec.kasir.ui.stock.StockOpnameActivity
import com.dormetec.kasir.ui.stock.StockOpnameSessionActivity
import com.dormetec.kasir.databinding.DialogProductFormBinding
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.Attributes
import io.ktor.utils.io.jvm.javaio.RawSourceChannel
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder

/**
 * Group of one-argument lambdas; [caseIndex] selects the body and [captured] is the value it closes over.
 */
@OptIn(InternalSerializationApi::class)
class KasLambda(
    val caseIndex: Int,
    val captured: Any
) : (Any?) -> Any? {

    /**
     * Takes the same two values in reverse order; marker is not stored.
     */
    constructor(captured: Any, caseIndex: Int, marker: Any?) : this(caseIndex, captured)

    /**
     * Branches 1, 2, 5, 11 and 19 return a value; all the others return Unit.
     */
    override operator fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val activity = captured as KasActivity
            val kasAccount = input as KasAccountWithBalance
            // The detail screen receives only the account id, under "account_id", not the balance.
            val intent = Intent(activity, KasAccountDetailActivity::class.java)
                .putExtra("account_id", kasAccount.account.id)
            activity.startActivity(intent)
            Unit
        }
        1 -> {
            val typeProjection = input as KTypeProjection
            // A null variance marks a star projection, so the result is "*"; otherwise OUT over a
            // type whose string is T gives "out T", and INVARIANT gives plain T.
            val description = typeProjection.variance?.let { variance ->
                typeProjection.type.toString().let { typeString ->
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            } ?: "*"
            description
        }
        // For an element at the given index named "id" whose descriptor is named kotlin.Int, this
        // yields "id: kotlin.Int".
        2 -> (captured as SerialDescriptor).getElementName(input as Int) + ": " + (captured as SerialDescriptor).getElementDescriptor(input).serialName
        3 -> {
            val serializer = captured as TripleSerializer<*, *, *>
            val builder = input as ClassSerialDescriptorBuilder
            // Element descriptors are read by position from the serializer's own descriptor, so
            // the names first, second and third follow indexes 0, 1 and 2 in that order.
            val firstDescriptor = serializer.descriptor.getElementDescriptor(0)
            builder.element("first", firstDescriptor)
            val secondDescriptor = serializer.descriptor.getElementDescriptor(1)
            builder.element("second", secondDescriptor)
            val thirdDescriptor = serializer.descriptor.getElementDescriptor(2)
            builder.element("third", thirdDescriptor)
            Unit
        }
        4 -> {
            val binding = captured as DialogProductFormBinding
            val code = input as String
            (binding.editText as EditText).setText(code)
            Unit
        }
        5 -> {
            val draftItem = captured as RecipeDraftItem
            val candidate = input as RecipeDraftItem
            // Acts as a match test: it is true when both items point at the same ingredient
            // product, whatever their other fields hold.
            candidate.ingredientProductId == draftItem.ingredientProductId
        }
        6 -> {
            val encoder = captured as AbstractJsonTreeEncoder
            val node = input as JsonElement
            // Stored under the most recent tag; an empty tag stack makes it throw
            // NoSuchElementException.
            encoder.encodeJsonElement(node)
            Unit
        }
        7 -> {
            val result = captured as Ref.ObjectRef<JsonElement?>
            val node = input as JsonElement
            // Keeps only the most recently delivered element; the caller reads it from the ref
            // afterwards.
            result.element = node
            Unit
        }
        8 -> {
            val activity = captured as StockOpnameActivity
            val item = input as StockOpname
            val intent = Intent(activity, StockOpnameSessionActivity::class.java)
                .putExtra("opname_id", item.id)
            activity.startActivity(intent)
            Unit
        }
        9 -> {
            // Ktor's engine keeps no count of the clients that share it, so this closes or
            // cancels it each time it runs.
            val clientScope = captured as HttpClientEngine
            val cause = input as Throwable?
            run {
                if (cause != null) {
                    // Causes that are not cancellations are wrapped, so the original failure stays
                    // reachable as the cause.
                    val cancellation = (cause as? CancellationException) ?: CancellationException("Client scope is canceled", cause)
                    clientScope.cancel(cancellation)
                } else {
                    // A null cause means normal completion, so the engine is closed rather than
                    // cancelled.
                    clientScope.close()
                }
            }
            Unit
        }
        10 -> {
            val plugin = captured as HttpClientPlugin<Any, Any>
            val scope = input as HttpClient
            // The installed-plugins map is created on first use as a concurrent Attributes and is
            // then shared by later installs on the same client.
            val installedPlugins = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST) { Attributes(concurrent = true) }
            // Ktor's client keeps the registered configurations to itself, so the plugin is
            // prepared with its defaults.
            val pluginData = plugin.prepare {}
            plugin.install(pluginData, scope)
            // Recording the data under plugin.key after install lets later lookups by that key
            // find the prepared data.
            installedPlugins.put(plugin.key, pluginData)
            Unit
        }
        11 -> {
            val groups = captured as MatchGroupCollection
            // Returns null for a group that exists but did not take part in the match.
            groups[input as Int]
        }
        12 -> {
            val client = captured as HttpClient
            // Only a failure cancels the engine; normal completion leaves it running.
            if ((input as Throwable?) != null) {
                client.engine.cancel()
            }
            Unit
        }
        13 -> {
            val closeable = captured as java.io.Closeable
            closeable.close()
            Unit
        }
        14 -> {
            val holder = captured as RawSourceChannel
            val cause = input as Throwable?
            if (cause != null) {
                // A cause without a message gets "Channel was cancelled" as its text.
                val cancellation = (cause as? CancellationException) ?: CancellationException(cause.message ?: "Channel was cancelled", cause)
                // Only the first cause is stored and closes the source; later causes are ignored.
                holder.cancel(cancellation)
            }
            Unit
        }
        15 -> {
            // Room 2.8 keeps its opened database to itself (RoomDatabase.mDatabase is protected,
            // deprecated and always null), so there is nothing to store.
            Unit
        }
        16 -> {
            val handle = captured as DisposableHandle
            handle.dispose()
            Unit
        }
        17 -> {
            val builder = captured as HttpRequestBuilder
            val throwable = input as Throwable?
            val job = builder.executionContext
            // The cast throws if the execution context is not a CompletableJob. Success completes
            // the job and failure completes it with the throwable, so anyone waiting on it sees
            // the same outcome.
            val completableJob = job as CompletableJob
            if (throwable == null) {
                completableJob.complete()
            } else {
                completableJob.completeExceptionally(throwable)
            }
            Unit
        }
        18 -> {
            val target = captured as Job
            // A null cause makes the job cancel with a default CancellationException.
            target.cancel(null)
            Unit
        }
        19 -> {
            // A collection that contains itself prints "(this Collection)" for that element
            // instead of recursing into its own toString.
            val collection = captured as AbstractCollection<*>
            (if (input === collection) "(this Collection)" else input.toString())
        }
        20 -> {
            val target = captured as Mutex
            // Passing null skips the owner check when unlocking.
            target.unlock(null)
            Unit
        }
        21 -> {
            val builder = captured as StringBuilder
            // The byte is widened with its sign, so 0xFF becomes -1; the mask with 0xFF below
            // restores 255 and gives "%FF". By the same path '+' (43) gives "%2B", while '~' is
            // kept.
            val b = (input as Byte).toInt()
            // A space (byte 32) becomes "%20". Letters, digits and the URL protocol characters (Ktor
            // keeps its sets for them private, so they are listed here) are appended
            // unchanged, and all other bytes are appended percent-encoded in upper-case hex.
            if (b == 32) {
                builder.append("%20")
            } else {
                if (b.toChar() in 'a'..'z' || b.toChar() in 'A'..'Z' || b.toChar() in '0'..'9' || b.toChar() in ":/?#[]@!$&'()*,;=-._~") {
                    builder.append(b.toChar())
                } else {
                    builder.append(String.format("%%%02X", b and 0xFF))
                }
            }
            Unit
        }
        else -> {
            val serializer = captured as PolymorphicSerializer<*>
            val builder = input as ClassSerialDescriptorBuilder
            // The type element is a plain string. The value element is contextual and named after
            // the base class's simple name, for example "kotlinx.serialization.Polymorphic<Shape>"
            // for a base class Shape.
            builder.element("type", String.serializer().descriptor)
            val valueDescriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL
            )
            builder.element("value", valueDescriptor)
            Unit
        }
    }
}
