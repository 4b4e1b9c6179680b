// Stand-in: a renamed name for androidx.lifecycle's lifecycleScope, handing on to it.
package androidx.lifecycle;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
