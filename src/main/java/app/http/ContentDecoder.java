/*
 * Wraps an upstream flow so that every value it emits goes through a TextReadingCollector before
 * it reaches the downstream collector. That collector is built from this object's charset, type
 * info and byte channel. Collecting is lazy: nothing is read until collect is called, and each
 * call builds a fresh wrapper around the caller's own collector.
 */
package app.http;

import io.ktor.util.reflect.TypeInfo;
import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentDecoder implements Flow {
    public final Flow source;
    public final Charset charset;
    public final TypeInfo typeInfo;
    public final ByteReadChannel sourceChannel;

    public ContentDecoder(Flow selected, Charset charset, TypeInfo content, ByteReadChannel channel) {
        this.source = selected;
        this.charset = charset;
        this.typeInfo = content;
        this.sourceChannel = channel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow selected = this.source;
        // A new wrapper per call is tied to this call's collector only, while every wrapper shares
        // the same sourceChannel, charset and typeInfo.
        TextReadingCollector textReadingCollector = new TextReadingCollector(collector,
        this.charset, this.typeInfo, this.sourceChannel);

        Object object = selected.collect(textReadingCollector, continuation);
        // A suspended result is passed up unchanged so the caller suspends too; any other value
        // from collect is dropped and Unit returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
