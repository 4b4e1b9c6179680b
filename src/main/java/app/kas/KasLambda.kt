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
import databinding.ProductFormBinding
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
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
     * Same lambda with the arguments in the other order; marker is ignored.
     */
    constructor(captured: Any, caseIndex: Int, marker: Any?) : this(caseIndex, captured)

    /**
     * Each case casts captured and input to the types it expects, so a caseIndex paired with the
     * wrong values fails with ClassCastException.
     */
    override operator fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val activity = captured as KasActivity
            val kasAccount = input as KasAccountWithBalance
            val intent = Intent(activity, KasAccountDetailActivity::class.java)
                .putExtra("account_id", kasAccount.account.id)
            activity.startActivity(intent)
            Unit
        }
        1 -> {
            val typeProjection = input as KTypeProjection
            // A star projection has a null variance and is rendered as "*"; otherwise the type
            // string is prefixed by its variance, e.g. OUT with kotlin.String gives "out
            // kotlin.String".
            val description = typeProjection.variance?.let { variance ->
                ((typeProjection.type as? TypeReference)?.asString(true) ?: typeProjection.type.toString()).let { typeString ->
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            } ?: "*"
            description
        }
        // For an element named "id" whose descriptor is named "kotlin.Int", this gives "id:
        // kotlin.Int".
        2 -> (captured as SerialDescriptor).getElementName(input as Int) + ": " + (captured as SerialDescriptor).getElementDescriptor(input).serialName
        3 -> {
            val serializer = captured as TripleSerializer<*, *, *>
            val builder = input as ClassSerialDescriptorBuilder
            val firstDescriptor = serializer.aSerializer.descriptor
            // Elements are added in this order, so indices 0, 1 and 2 are first, second and third.
            builder.element("first", firstDescriptor)
            val secondDescriptor = serializer.bSerializer.descriptor
            builder.element("second", secondDescriptor)
            val thirdDescriptor = serializer.cSerializer.descriptor
            builder.element("third", thirdDescriptor)
            Unit
        }
        4 -> {
            val binding = captured as ProductFormBinding
            val code = input as String
            (binding.editText as EditText).setText(code)
            Unit
        }
        5 -> {
            val draftItem = captured as RecipeDraftItem
            val candidate = input as RecipeDraftItem
            // Matches on productId alone; other fields of the two items are not compared.
            candidate.productId == draftItem.productId
        }
        6 -> {
            val encoder = captured as AbstractJsonTreeEncoder
            val node = input as JsonElement
            // The key is the most recent tag; an empty tagStack makes last() throw
            // NoSuchElementException.
            encoder.putElement(encoder.tagStack.last() as String, node)
            Unit
        }
        7 -> {
            val result = captured as Ref.ObjectRef<JsonElement?>
            val node = input as JsonElement
            // Only the last element passed is kept.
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
            val clientScope = captured as m5.e_2
            val cause = input as Throwable?
            if (l5.d_2.e.decrementAndGet(clientScope) <= 0) {
                if (cause != null) {
                    val cancellation = (cause as? CancellationException) ?: CancellationException("Client scope is canceled", cause)
                    clientScope.cancel(cancellation)
                } else {
                    clientScope.close()
                }
            }
            Unit
        }
        10 -> {
            val plugin = captured as HttpClientPlugin<Any, Any>
            val scope = input as HttpClient
            val installedPlugins = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, d8.a1_2(9))
            // Throws NullPointerException if no configuration is registered under the plugin key.
            val config = scope.config.pluginConfigurations[plugin.key]!!
            val pluginData = plugin.prepare(config as Any.() -> Unit)
            plugin.install(pluginData, scope)
            // Recorded only after install returns; if install throws, the plugin is not listed as
            // installed.
            installedPlugins.put(plugin.key, pluginData)
            Unit
        }
        11 -> {
            val groups = captured as k7.g_2
            groups.b(input as Int)
        }
        12 -> {
            val client = captured as HttpClient
            if ((input as Throwable?) != null) {
                client.j.D(w5.a_2.e)
            }
            Unit
        }
        13 -> {
            val closeable = captured as h8.z_2
            closeable.close()
            Unit
        }
        14 -> {
            val holder = captured as m6.c_2
            val cause = input as Throwable?
            if (cause != null) {
                val cancellation = (cause as? CancellationException) ?: CancellationException(cause.message ?: "Channel was cancelled", cause)
                // Only the first cause is stored and closes b; later causes are ignored.
                if (holder.c == null) {
                    holder.c = io.ktor.utils.io.i0_2(cancellation)
                    holder.b.close()
                }
            }
            Unit
        }
        15 -> {
            val holder = captured as n1.p_2
            val db = input as v1.a_2
            holder.h = db
            Unit
        }
        16 -> {
            val handle = captured as n7.n0_2
            handle.a()
            Unit
        }
        17 -> {
            val builder = captured as t5.c_2
            val throwable = input as Throwable?
            val job = builder.e
            val completableJob = job as CompletableJob
            // A null throwable means normal completion.
            if (throwable == null) {
                completableJob.complete()
            } else {
                completableJob.completeExceptionally(throwable)
            }
            Unit
        }
        18 -> {
            val target = captured as n7.c1_2
            target.i(null)
            Unit
        }
        19 -> {
            val collection = captured as AbstractCollection<*>
            (if (input === collection) "(this Collection)" else input.toString())
        }
        20 -> {
            val target = captured as v7.c_2
            target.a(null)
            Unit
        }
        21 -> {
            val builder = captured as StringBuilder
            val b = (input as Byte).toInt()
            // A space (byte 32) becomes "%20". Bytes in either set are appended unchanged, and all
            // other bytes are appended as returned by g.
            if (b == 32) {
                builder.append("%20")
            } else {
                if (y5.b_2.a.contains(input) || y5.b_2.c.contains(input)) {
                    builder.append(b.toChar())
                } else {
                    builder.append(y5.b_2.g(input))
                }
            }
            Unit
        }
        else -> {
            val serializer = captured as PolymorphicSerializer<*>
            val builder = input as ClassSerialDescriptorBuilder
            // "type" is added before "value", so their indices are 0 and 1.
            builder.element("type", d8.r1_2.b)
            val valueDescriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                b8.k_2.n
            )
            builder.element("value", valueDescriptor)
            Unit
        }
    }
}
