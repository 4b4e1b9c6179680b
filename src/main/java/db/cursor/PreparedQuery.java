package db.cursor;

/**
 * Both the query and the cursor it prepares are AutoCloseable, so each needs its own close.
 */
public interface PreparedQuery extends AutoCloseable {
    Cursor2 prepare(String label);

    boolean isReady();
}
