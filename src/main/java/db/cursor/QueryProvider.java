package db.cursor;

/**
 * Opens prepared queries; isConnected reports the link state.
 */
public interface QueryProvider {
    PreparedQuery openQuery(String query);

    boolean isConnected();
}
