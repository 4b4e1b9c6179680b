/*
 * Bundles one finished HTTP exchange, taken from an HttpCallParts builder, and exposes it through
 * the HttpClientCall interface: request data, response data, the response object and its
 * attributes. The coroutine context is not stored; each call reads it from the client, so the call
 * runs in the client's scope.
 */
package app.http.call;

import io.ktor.client.request.HttpRequestData;
import io.ktor.client.statement.DefaultHttpResponse;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.HttpClient;

import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;

public final class DefaultHttpClientCall implements HttpClientCall {
   public final HttpResponseData responseData;
   public final HttpClient client;
   public final HttpRequestData requestData;
   public final DefaultHttpResponse response;
   public final Attributes attributes;

   /**
    * Each builder field is cast to its concrete type, so a builder holding another type throws
    * ClassCastException here. No null checks are made, so null parts pass through to the getters.
    */
   public DefaultHttpClientCall(HttpClient client, HttpCallParts builder) {
      this.client = client;
      this.responseData = (HttpResponseData)builder.responseData;
      this.requestData = (HttpRequestData)builder.requestData;
      this.response = (DefaultHttpResponse)builder.response;
      this.attributes = (Attributes)builder.attributes;
   }

   @Override
   public HttpRequestData getRequestData() {
      return this.requestData;
   }

   @Override
   public HttpResponseData getResponseData() {
      return this.responseData;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      // Work launched in this call's scope therefore shares the client's context, including its
      // Job.
      return this.client.getCoroutineContext();
   }

   @Override
   public HttpResponse getResponse() {
      return this.response;
   }

   @Override
   public Attributes getAttributes() {
      return this.attributes;
   }
}
