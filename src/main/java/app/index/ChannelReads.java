/*
 * Suspending reads of a Ktor ByteReadChannel. Each method either reuses a resumed frame or wraps
 * completion in a new one, keeps in that frame what later steps need, and returns
 * COROUTINE_SUSPENDED whenever the library call does. consume and transfer release their Mutex
 * once the discard or copy finishes or fails, and not while it is suspended. readAll releases its
 * pooled CharArrayBuilder only on failure; on success the caller receives the builder and owns it.
 */
package app.index;

import io.ktor.http.cio.internals.CharArrayBuilder;
import io.ktor.http.cio.internals.CharArrayPoolKt;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import io.ktor.utils.io.ByteWriteChannel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.io.Source;
import kotlinx.io.Utf8Kt;

/**
 * Suspending reads of a Ktor ByteReadChannel, written as state machines over their frames
 * (ChannelContinuation, ChannelReadContinuation, EofReadContinuation). A frame whose label has the
 * sign bit set is a resumed call: its fields stand for the null arguments it passes.
 */
public final class ChannelReads {
    private ChannelReads() {
    }

    /**
     * Discards what is left of source, then releases guard, which the caller holds. Gives the number
     * of bytes discarded.
     */
    public static Object consume(Mutex guard, ByteReadChannel source, Continuation<? super Long> completion) {
        ChannelContinuation frame;
        // A frame resumed by its own invokeSuspend has the sign bit set. Clearing the bit restores
        // the saved step, so MIN_VALUE | 1 becomes 1.
        if (completion instanceof ChannelContinuation && (((ChannelContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ChannelContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            // On a fresh call, the caller's completion is wrapped so that resumption comes back
            // into this method.
            frame = new ChannelContinuation(completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The guard is saved in the frame because the resumed call passes null for it.
                frame.guard = guard;
                frame.label = 1;
                try {
                    // A limit of Long.MAX_VALUE discards until the channel ends.
                    result = ByteReadChannelOperationsKt.discard(source, Long.MAX_VALUE, frame);
                } catch (Throwable failure) {
                    // If discard throws before suspending, the guard the caller handed over is
                    // still released.
                    guard.unlock(null);
                    throw failure;
                }
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // While the discard is suspended, the guard stays locked until the resume
                    // reaches case 1.
                    return result;
                }
                break;
            case 1:
                guard = frame.guard;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable failure) {
                    guard.unlock(null);
                    throw failure;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths arrive here with the discarded byte count in result.
        guard.unlock(null);
        return result;
    }

    /**
     * Takes guard for owner, copies at most limit bytes from source to target, flushing target, and
     * releases guard. Gives the number of bytes copied.
     */
    public static Object transfer(Mutex guard, ByteWriteChannel target, ByteReadChannel source, Object owner, long limit,
            Continuation<? super Long> completion) {
        ChannelReadContinuation frame;
        if (completion instanceof ChannelReadContinuation && (((ChannelReadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ChannelReadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ChannelReadContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.guard = guard;
                frame.target = target;
                frame.source = source;
                frame.limit = limit;
                frame.label = 1;
                // lock may suspend. target, source and limit are already in the frame, because the
                // resumed call passes nulls.
                if (guard.lock(owner, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            // Label 1 means the lock is held and the copy has not started. Label 2 means copyTo
            // has resumed with its count, so it must not be called again.
            if (frame.label == 1) {
                frame.label = 2;
                result = ByteReadChannelOperationsKt.copyTo(frame.source, frame.target, frame.limit, frame);
                if (result == suspended) {
                    return suspended;
                }
            }
            ResultKt.throwOnFailure(result);
            frame.count = (Long) result;
        } finally {
            // The guard is not released while copyTo is suspended, because the copy is still
            // running under it. It is released once a count or a failure arrives.
            if (result != suspended) {
                frame.guard.unlock(null);
            }
        }
        return frame.count;
    }

    /** Reads the rest of source, up to its end, as UTF-8 text into a CharArrayBuilder and gives the builder. */
    public static Object readAll(ByteReadChannel source, Continuation<? super CharArrayBuilder> completion) {
        EofReadContinuation frame;
        if (completion instanceof EofReadContinuation && (((EofReadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (EofReadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new EofReadContinuation(completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The builder borrows its arrays from Ktor's shared char array pool, so it has to
                // be released.
                frame.builder = new CharArrayBuilder(CharArrayPoolKt.getCharArrayPool());
                frame.label = 1;
                try {
                    // readRemaining suspends until the channel ends and then gives everything it
                    // read as one Source.
                    result = ByteReadChannelOperationsKt.readRemaining(source, frame);
                } catch (Throwable failure) {
                    // On failure, the borrowed arrays go back to the pool before the error
                    // propagates.
                    frame.builder.release();
                    throw failure;
                }
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CharArrayBuilder builder = frame.builder;
        try {
            ResultKt.throwOnFailure(result);
            // The whole Source is decoded as UTF-8 in one go and then appended.
            builder.append(Utf8Kt.readString((Source) result));
        } catch (Throwable failure) {
            builder.release();
            throw failure;
        }
        // From here on, the caller owns the builder and must release it.
        return builder;
    }
}
