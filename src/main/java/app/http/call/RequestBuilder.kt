package app.http.call

import app.encoding.AttributeStore
import app.encoding.EmptyBody
import app.encoding.ParametersView
import app.encoding.QueryParametersBuilder
import app.encoding.RequestHeadersBuilder
import app.encoding.RequestMethod
import app.encoding.UrlBuilder
import app.reflect.BodyTypeInfo
import app.util.appendAll
import io.ktor.util.AttributeKey
import kotlinx.coroutines.Job

/**
 * Mutable request state. copyFrom overwrites method, body, url and the body-type attribute, but
 * appends headers and leaves executionContext on this builder's own Job.
 */
class RequestBuilder {
    val url = UrlBuilder()
    var method: RequestMethod = RequestMethod.Get
    val headers = RequestHeadersBuilder(0)
    var body: Any = EmptyBody
    var executionContext: Job = Job()

    val attributes = AttributeStore()

    /**
     * Null removes the key, so copying from a builder without a body type clears any stale one
     * here.
     */
    fun setAttribute(value: BodyTypeInfo?) {
        if (value != null) {
            attributes.put(BodyTypeAttributeKeys.BodyTypeAttributeKey, value)
        } else {
            attributes.map.remove(BodyTypeAttributeKeys.BodyTypeAttributeKey)
        }
    }

    fun copyFrom(builder: RequestBuilder) {
        method = builder.method
        body = builder.body

        // attributes
        val otherAttributes = builder.attributes
        setAttribute(otherAttributes.getOrNull(BodyTypeAttributeKeys.BodyTypeAttributeKey))

        // url
        val otherUrl = builder.url

        url.protocol = otherUrl.protocol
        url.host = otherUrl.host
        url.port = otherUrl.port
        url.pathSegments = otherUrl.pathSegments
        url.user = otherUrl.user
        url.encodedPath = otherUrl.encodedPath
        // A fresh parameters builder, so later edits to this URL's query do not reach the source
        // builder.
        val parameters = QueryParametersBuilder(0)
        parameters.appendAll(otherUrl.parameters)
        url.parameters = parameters
        // The view wraps the new builder so it reflects the copied parameters.
        url.parametersView = ParametersView(parameters)
        url.fragment = otherUrl.fragment
        url.trailingQuery = otherUrl.trailingQuery
        url.pathSegments = url.pathSegments

        // headers
        headers.appendAll(builder.headers)

        // attributes
        otherAttributes.map.keys.toList()
            .forEach { attributes.put(it as AttributeKey<Any>, otherAttributes[it]) }
    }
}
