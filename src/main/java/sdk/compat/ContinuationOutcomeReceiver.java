/*
 * Bridges an Android OutcomeReceiver callback into a Kotlin coroutine. The first call to onResult
 * or onError resumes the wrapped Continuation, with an error wrapped as a Result failure. The
 * inherited AtomicBoolean flips from false to true on that first call, so later calls are ignored
 * and the continuation resumes at most once.
 */
package sdk.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {

    public final Continuation continuation;

    public ContinuationOutcomeReceiver(final Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError(final Throwable error) {
        if (compareAndSet(false, true)) {
            Continuation continuationInstance = this.continuation;
            Object failureResult = ResultKt.createFailure(error);
            continuationInstance.resumeWith(failureResult);
        }
    }

    public void onResult(final Object result) {
        if (compareAndSet(false, true)) {
            Continuation continuationInstance = this.continuation;
            continuationInstance.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        boolean outcomeReceived = get();
        StringBuilder builder = new StringBuilder("ContinuationOutcomeReceiver(outcomeReceived = ");
        String result = builder.append(outcomeReceived).append(')').toString();
        return result;
    }
}
