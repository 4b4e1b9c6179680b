/*
 * Fresh per-client state: an empty insertion-ordered set and map, so iteration follows the order
 * in which items were added, with UTF-8 as the charset.
 */
package app.network.client;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class HttpClientState {
    public final Charset charset;
    public final LinkedHashMap entries;
    public final LinkedHashSet uniqueItems;

    public HttpClientState() {
        this.uniqueItems = new LinkedHashSet();
        this.entries = new LinkedHashMap();
        this.charset = kotlin.text.Charsets.UTF_8;
    }
}
