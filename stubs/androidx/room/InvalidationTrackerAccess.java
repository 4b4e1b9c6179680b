// Stand-in: reaches the InvalidationTracker members that Room keeps private (by reflection), for
// the open step of app/data/schema/DatabaseOpenDelegate: the trigger-based tracker behind it, its
// temp-table choice and observed table states, and the lock its multi-instance setup holds.
package androidx.room;

import java.lang.reflect.Field;

public final class InvalidationTrackerAccess {
    private InvalidationTrackerAccess() {
    }

    public static TriggerBasedInvalidationTracker implementation(InvalidationTracker tracker) {
        return (TriggerBasedInvalidationTracker) field(InvalidationTracker.class, tracker, "implementation");
    }

    public static Object trackerLock(InvalidationTracker tracker) {
        return field(InvalidationTracker.class, tracker, "trackerLock");
    }

    public static boolean useTempTable(TriggerBasedInvalidationTracker tracker) {
        return (Boolean) field(TriggerBasedInvalidationTracker.class, tracker, "useTempTable");
    }

    public static ObservedTableStates observedTableStates(TriggerBasedInvalidationTracker tracker) {
        return (ObservedTableStates) field(TriggerBasedInvalidationTracker.class, tracker, "observedTableStates");
    }

    private static Object field(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
