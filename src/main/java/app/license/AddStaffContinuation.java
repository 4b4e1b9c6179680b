/*
 * Resume frame for LicenseRepository.addStaff. Each resumption stores the awaited value in result
 * and calls addStaff again with this frame, which continues at the step held in label.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddStaffContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseRepository owner;

    /**
     * completion is the caller's continuation and receives addStaff's final result.
     */
    public AddStaffContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.addStaff((String) null, (String) null, (String) null, this);
    }
}
