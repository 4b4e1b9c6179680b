package app.http.call;

import app.databinding.ItemProductCardBinding;
import app.encoding.ClientRequestData;
import app.encoding.ClientResponseData;
import app.encoding.DefaultHttpResponse;
import app.encoding.HttpResponse;
import app.http.HttpRequest;

import io.ktor.util.Attributes;
import kotlin.coroutines.CoroutineContext;

public final class DefaultHttpClientCall implements HttpClientCall {
   public final ClientResponseData responseData;
   public final HttpRequest client;
   public final ClientRequestData requestData;
   public final DefaultHttpResponse response;
   public final Attributes attributes;

   /**
    * The four parts are copied from the builder with casts. A builder holding values of other
    * types fails here with ClassCastException, not later.
    */
   public DefaultHttpClientCall(HttpRequest client, ItemProductCardBinding builder) {
      this.client = client;
      this.responseData = (ClientResponseData)builder.responseData;
      this.requestData = (ClientRequestData)builder.requestData;
      this.response = (DefaultHttpResponse)builder.response;
      this.attributes = (Attributes)builder.attributes;
   }

   @Override
   public ClientRequestData getRequestData() {
      return this.requestData;
   }

   @Override
   public ClientResponseData getResponseData() {
      return this.responseData;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      // The call has no context of its own. It runs on the client's coroutine context, so
      // cancelling that context reaches the call.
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
