/*
 * Holds suspension state for LicenseRepository.checkLicense: on resumption, invokeSuspend stores
 * the result and re-enters checkLicense with this same object.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LicenseRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseRepository owner;

    public LicenseRefreshContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A set sign bit in label marks a resumed call rather than a first one, following the
        // Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkLicense(this);
    }
}
