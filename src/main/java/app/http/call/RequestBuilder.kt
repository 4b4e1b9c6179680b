/*
 * Holds a mutable HTTP request: URL, method, headers, body, a Job and an attribute map.
 * setAttribute stores or clears the body-type key. copyFrom pulls another builder's method, body,
 * URL parts, headers and attributes into this one, and leaves executionContext as it is.
 */
package app.http.call

import io.ktor.util.Attributes
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ParametersBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.appendAll
import io.ktor.util.AttributeKey
import kotlinx.coroutines.Job

class RequestBuilder {
    val url = URLBuilder()
    var method: HttpMethod = HttpMethod.Get
    val headers = HeadersBuilder(0)
    var body: Any = EmptyContent
    /**
     * Each builder starts with its own new Job, and copyFrom does not replace it.
     */
    var executionContext: Job = Job()

    val attributes = Attributes()

    /**
     * A null removes the key, so copying from a builder without a body type also clears one set
     * earlier here.
     */
    fun setAttribute(value: TypeInfo?) {
        if (value != null) {
            attributes.put(BodyTypeAttributeKeys.BodyTypeAttributeKey, value)
        } else {
            attributes.remove(BodyTypeAttributeKeys.BodyTypeAttributeKey)
        }
    }

    fun copyFrom(builder: RequestBuilder) {
        method = builder.method
        body = builder.body

        // attributes
        val otherAttributes = builder.attributes
        // getOrNull yields null when the source has no body type, which takes the remove branch
        // above.
        setAttribute(otherAttributes.getOrNull(BodyTypeAttributeKeys.BodyTypeAttributeKey) as TypeInfo?)

        // url
        val otherUrl = builder.url

        url.protocol = otherUrl.protocol
        url.host = otherUrl.host
        url.port = otherUrl.port
        url.pathSegments = otherUrl.pathSegments
        url.user = otherUrl.user
        url.encodedPath = otherUrl.encodedPath
        // The source parameters go into a fresh builder, so later edits to this URL's parameters
        // do not change the source builder.
        val parameters = ParametersBuilder(0)
        parameters.appendAll(otherUrl.parameters)
        // Setting the parameters also gives the URL a new decoded view of them.
        url.encodedParameters = parameters
        url.fragment = otherUrl.fragment
        url.trailingQuery = otherUrl.trailingQuery
        url.pathSegments = url.pathSegments

        // headers
        headers.appendAll(builder.headers)

        // attributes
        otherAttributes.allKeys.toList()
            .forEach { attributes.put(it as AttributeKey<Any>, otherAttributes[it]) }
    }
}
