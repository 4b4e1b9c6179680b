/*
 * Immutable record of a received response: status, headers, protocol version, body, the call's
 * coroutine context and two timestamps.
 */
package app.http.call;

import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

import io.ktor.http.Headers;
import io.ktor.util.date.GMTDate;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseData {
   public final HttpStatusCode status;
   public final GMTDate requestTime;
   public final GMTDate responseTime;
   public final Headers headers;
   public final HttpProtocolVersion version;
   public final Object body;
   public final CoroutineContext callContext;

   /**
    * requestTime, version, body and callContext throw when null; statusCode and headers are not
    * checked and may be stored as null.
    */
   public HttpResponseData(HttpStatusCode statusCode, GMTDate requestTime, Headers headers, HttpProtocolVersion version, Object body, CoroutineContext callContext) {
      Intrinsics.checkNotNullParameter(requestTime, "requestTime");
      Intrinsics.checkNotNullParameter(version, "version");
      Intrinsics.checkNotNullParameter(body, "body");
      Intrinsics.checkNotNullParameter(callContext, "callContext");
      this.status = statusCode;
      this.requestTime = requestTime;
      this.headers = headers;
      this.version = version;
      this.body = body;
      this.callContext = callContext;
      // responseTime is not passed in; it is taken as the current time at the moment this object
      // is built.
      this.responseTime = io.ktor.util.date.DateJvmKt.GMTDate(null);
   }

   @Override
   public String toString() {
      // Only the status is printed, so bodies and headers never appear in any output that prints
      // this object.
      HttpStatusCode statusCode = this.status;
      return "HttpResponseData=(statusCode=" + statusCode + ")";
   }
}
