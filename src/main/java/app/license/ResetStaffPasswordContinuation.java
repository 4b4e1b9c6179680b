/*
 * Resume frame for LicenseRepository.resetStaffPassword. Between suspensions it keeps only the
 * step index and the awaited value.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetStaffPasswordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseRepository owner;

    public ResetStaffPasswordContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so resetStaffPassword continues from the step held in
        // label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetStaffPassword((String) null, (String) null, this);
    }
}
