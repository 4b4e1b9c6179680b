/*
 * Holds suspension state for LicenseRepository.listStaff. On resumption it stores the result and
 * re-enters listStaff with a null argument and this object. It then returns either the suspension
 * marker or the finished value wrapped in a Kotlin Result.
 */
package app.license;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class SerializableResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseRepository owner;

    public SerializableResultContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A set sign bit in label marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        Serializable value = (Serializable) this.owner.listStaff((String) null, this);
        // The marker is passed back unchanged so the caller knows the work is still pending and
        // this object will be resumed again.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        } else {
            // Result's constructor is private; its public static box-impl, which Java cannot
            // name, boxes the value as the constructor would.
            try {
                Object boxed = Result.class.getMethod("box-impl", Object.class).invoke(null, value);
                return boxed;
            } catch (ReflectiveOperationException e) {
                // A failed reflective lookup or call becomes an unchecked IllegalStateException,
                // since invokeSuspend declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }
}
