// Stand-in: a renamed name for kotlinx.coroutines' launch, handing on to n7.d0_2.p, the one form
// the tree's launch calls share.
package launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return n7.d0_2.p(scope, context, start, block, defaults);
    }
}
