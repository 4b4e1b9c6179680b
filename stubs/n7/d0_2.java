// Stand-in: renamed names for kotlinx.coroutines' withContext (y) and coroutineScope (e), handing
// on to them, for the Kotlin frames in androidx/lifecycle/SharedSuspendLambda.kt, which pass their continuation
// by hand.
package n7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class d0_2 {
    private d0_2() {
    }

    public static Object y(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object e(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
