// Stand-in: the holder app.http.call.DefaultHttpClientCall copies a call's four parts from (a
// class of Ktor's client): response data, request data, response and attributes.
package app.http.call;

public final class HttpCallParts {
    public Object responseData;
    public Object requestData;
    public Object response;
    public Object attributes;
}
