// Stand-in: the holder app.http.call.DefaultHttpClientCall copies a call's four parts from (a
// class of Ktor's client merged under this name): response data, request data, response and
// attributes.
package app.databinding;

public final class ItemProductCardBinding {
    public Object responseData;
    public Object requestData;
    public Object response;
    public Object attributes;
}
