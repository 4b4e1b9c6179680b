// Stand-in: renamed names for kotlin.ResultKt (throwOnFailure, createFailure), handing on to
// them, for the Kotlin frames in androidx/lifecycle/MergedSuspendLambda.kt, which cannot name ResultKt.
package o6;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
