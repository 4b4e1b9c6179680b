// Stand-in: a renamed name for kotlin.jdk7's AutoCloseable.closeFinally (k).
package a;

public final class a_2 {
    private a_2() {
    }

    /** Closes the resource; a failure while closing is added to cause when there is one. */
    public static void k(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
