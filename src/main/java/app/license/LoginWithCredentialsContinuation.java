/*
 * Keeps the suspended state of LicenseRepository.loginWithCredentials: the awaited value, the step
 * index and one String kept across the pause.
 */
package app.license;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithCredentialsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * key is the one String value that loginWithCredentials needs again after it resumes.
     */
    public String key;
    public int label;
    public final LicenseRepository owner;

    public LoginWithCredentialsContinuation(LicenseRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this call as resuming this frame rather than starting a new
        // login.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithCredentials((String) null, (String) null, this);
    }
}
