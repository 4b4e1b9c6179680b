package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates asynchronous [Handler]s. When first used, it also builds a coroutine dispatcher for the
 * main looper.
 */
object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure while building the main-looper handler is swallowed.
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Creates an async `Handler` for the given looper.
     *
     * @param looper the Looper to use.
     * @return an async handler.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 the async factory exists; it is looked up by reflection and invoked
        // statically, so the receiver is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            // Hidden Handler(Looper, Handler.Callback, boolean) constructor
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Fall back to non-async message queue.
            return Handler(looper)
        }
        // The last argument marks every message from this handler asynchronous, so synchronization
        // barriers in the queue do not hold them back.
        return constructor.newInstance(
            looper,
            null /* callback */,
            true /* async */
        )
    }
}
