// Stand-in: the view of a Ktor client call that app.http.call.HttpClientCall extends: its
// response.
package app.http.call;

import io.ktor.client.statement.HttpResponse;

public interface HttpCall {
    HttpResponse getResponse();
}
