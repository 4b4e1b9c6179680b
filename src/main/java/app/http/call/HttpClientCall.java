/*
 * Declares a call that carries its request data, response data and attributes and, as a
 * CoroutineScope, supplies the context its work runs in.
 */
package app.http.call;

import io.ktor.client.request.HttpRequestData;

import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface HttpClientCall extends HttpCall, CoroutineScope {
   HttpRequestData getRequestData();

   HttpResponseData getResponseData();

   @Override
   CoroutineContext getCoroutineContext();

   Attributes getAttributes();
}
