/*
 * Resume frame for LicenseRepository.editStaff. It keeps the step index and the value delivered
 * when editStaff's awaited call completes.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditStaffContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseRepository owner;

    public EditStaffContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells editStaff to take its state from this frame and continue at the saved
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.editStaff((String) null, (String) null, (String) null, this);
    }
}
