package app.http;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContentDecoder implements Flow {
    public final q7.e_2 source;
    public final Charset charset;
    public final j6.a_2 typeInfo;
    public final t_2 sourceChannel;

    public ContentDecoder(q7.e_2 selected, Charset charset, j6.a_2 content, t_2 channel) {
        this.source = selected;
        this.charset = charset;
        this.typeInfo = content;
        this.sourceChannel = channel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        q7.e_2 selected = this.source;
        // Each collect wraps the collector in a new TextReadingCollector, so separate collections
        // share no reading state.
        TextReadingCollector textReadingCollector = new TextReadingCollector(collector,
        this.charset, this.typeInfo, this.sourceChannel);

        Object object = selected.b(textReadingCollector, continuation);
        // A suspended result is passed up unchanged so the caller suspends too; any other value
        // from b is dropped and Unit returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
