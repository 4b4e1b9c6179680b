/*
 * Holds the suspended state of a call into ContentConverterKt.deserialize: the type info, the
 * channel, the last result and a label, kept here while that call waits to be resumed.
 */
package app.http;

import io.ktor.serialization.ContentConverterKt;
import io.ktor.util.reflect.TypeInfo;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public TypeInfo typeInfo;
    public ByteReadChannel channel;
    public Object result;
    public int label;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before deserialize is entered again with this continuation,
        // and every other argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return ContentConverterKt.deserialize(null, null, null, null, this);
    }
}
