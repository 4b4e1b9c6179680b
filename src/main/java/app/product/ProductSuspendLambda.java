/*
 * Function1 callback with three uses chosen by kind, each casting state, target, payload, extra
 * and the argument differently. Kind 0 records a picked image Uri and lets the activity update the
 * form. Kind 1 adds an ingredient with a given quantity to the recipe draft and refreshes its
 * list. Any other kind reads one chunk from a byte channel into a buffer and stores the byte
 * count. Checked exceptions from the read leave invoke through rethrowUnchecked, because Function1
 * cannot declare them.
 */
package app.product;

import android.net.Uri;
import android.view.View;

import com.dormetec.kasir.ui.product.ProductActivity;

import com.dormetec.kasir.databinding.DialogProductFormBinding;
import app.model.Product;
import com.dormetec.kasir.databinding.DialogRecipeBinding;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.request.HttpRequestData;

import kotlinx.coroutines.Job;

public final class ProductSuspendLambda implements Function1 {
    public final Serializable state;
    public final Object extra;
    public final Object target;
    public final Object payload;
    public final int kind;

    /**
     * The field order differs from the parameter order: obj goes to target, obj2 to payload and
     * obj3 to extra.
     */
    public ProductSuspendLambda(Serializable serializable, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.state = serializable;
        this.target = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Serializable serializable = this.state;
            Object obj2 = this.target;
            Object obj3 = this.payload;
            Object obj4 = this.extra;
            switch (this.kind) {
                case 0: {
                    Ref.ObjectRef objectRef = (Ref.ObjectRef) serializable;
                    Ref.BooleanRef booleanRef = (Ref.BooleanRef) obj2;
                    DialogProductFormBinding productForm = (DialogProductFormBinding) obj3;
                    String str = (String) obj4;
                    Uri uri = (Uri) obj;
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    // The Uri is stored and the flag cleared before handleImagePicked runs, so it
                    // sees the new image through the shared refs.
                    objectRef.element = uri;
                    booleanRef.element = false;
                    ProductActivity.handleImagePicked(objectRef, productForm, booleanRef, str);
                    return unit;
                }
                case 1: {
                    ArrayList arrayList = (ArrayList) obj2;
                    Product product = (Product) obj3;
                    Ref.ObjectRef objectRef2 = (Ref.ObjectRef) serializable;
                    DialogRecipeBinding recipeBinding = (DialogRecipeBinding) obj4;
                    // The argument is the quantity per unit: 0.25 for an ingredient with id 7 adds
                    // RecipeDraftItem(7, name, unit, 0.25).
                    double doubleValue = ((Double) obj).doubleValue();
                    arrayList.add(new RecipeDraftItem(product.id, product.name, product.unit, doubleValue));
                    // The adapter holder must be set before any item is added, or this throws. A
                    // copy of the draft is submitted because ListAdapter ignores a list that is
                    // the same instance it already holds.
                    Object adapter = objectRef2.element;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recipeAdapter");
                        throw null;
                    }
                    ((RecipeAdapter) adapter).submitList(CollectionsKt.toList(arrayList));
                    // The draft holds at least one item after the add, so the empty view is
                    // hidden.
                    recipeBinding.emptyView.setVisibility(View.GONE);
                    return unit;
                }
                default: {
                    Ref.IntRef intRef = (Ref.IntRef) serializable;
                    ReadableByteChannel byteChannelSource = (ReadableByteChannel) obj2;
                    HttpRequestData requestData = (HttpRequestData) obj3;
                    Job job = (Job) obj4;
                    ByteBuffer byteBuffer = (ByteBuffer) obj;
                    int read;
                    try {
                        read = byteChannelSource.read(byteBuffer);
                    } catch (Throwable th2) {
                        Throwable th4 = th2;
                        Object obj6;
                        try {
                            // getCancellationException throws while the job is still active. That
                            // failure is caught so the original read error is kept.
                            obj6 = job.getCancellationException();
                        } catch (Throwable th3) {
                            obj6 = ResultKt.createFailure(th3);
                        }
                        // Prefer the job's cancellation cause over the read failure
                        CancellationException cancellationException = (CancellationException) (!(obj6 instanceof Result.Failure) ? obj6 : null);
                        if (cancellationException != null) {
                            th4 = cancellationException;
                        }
                        // A socket timeout is converted to the request's timeout error. Any other
                        // error is rethrown unchanged.
                        throw th4 instanceof SocketTimeoutException ? HttpTimeoutKt.SocketTimeoutException(requestData, th4) : th4;
                    }
                    // The count reaches the caller only through intRef: 512 for a read of 512
                    // bytes, or -1 at end of stream.
                    intRef.element = read;
                    return unit;
                }
            }
        } catch (Throwable th) {
            // The read can throw a checked IOException that invoke cannot declare, so every
            // throwable is passed on unchanged.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Kind 1 constructor: target takes the draft list, payload the picked product, state the
     * recipe adapter holder and extra the recipe binding, matching the casts in case 1.
     */
    public ProductSuspendLambda(ArrayList target, Product payload, Ref.ObjectRef state, DialogRecipeBinding extra) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.state = state;
        this.extra = extra;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
