/*
 * Keeps the suspended state of LicenseRepository.activateLicense: the awaited value, the step
 * index and one String, so activateLicense can resume at the step where it paused.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivateLicenseContinuation extends ContinuationImpl {
    public Object result;
    /**
     * key is the String that activateLicense keeps across its suspension point.
     */
    public String key;
    public int label;
    public final LicenseRepository owner;

    public ActivateLicenseContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells activateLicense that this call resumes an existing frame
        // rather than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.activateLicense((String) null, (String) null, this);
    }
}
