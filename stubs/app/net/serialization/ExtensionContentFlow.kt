// Stand-in: the flow Ktor's serialization converter maps its extensions through (a map operator
// Ktor keeps inside its converter): each extension reaches the collector as the content it
// produces for the value, through the tree's ContentEncoder.
package app.net.serialization

import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExtensionContentFlow(
    private val extensions: Flow<Any?>,
    private val contentType: ContentType,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val value: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        extensions.collect(ContentEncoder(collector, contentType, charset, typeInfo, value))
}
