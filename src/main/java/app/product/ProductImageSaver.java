/*
 * Coroutine body, run with a CoroutineScope receiver, that works out the image path to store. If
 * uriRef holds a Uri, the content is copied into a new randomly named .jpg under product_images in
 * the app's files directory, and that absolute path is returned. Otherwise clearOldRef decides
 * between returning null and returning str unchanged. invoke builds a fresh instance through
 * create and returns whatever invokeSuspend yields.
 */
package app.product;

import android.content.Context;
import android.net.Uri;

import com.dormetec.kasir.ui.product.ProductActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// Copies the picked image into the app's files and returns the image path to keep,
// deleting the previous image when it is replaced or cleared.
public final class ProductImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductActivity activity;

    public final Ref.ObjectRef uriRef;

    /**
     * The current image path, possibly null or blank. It is returned as is when nothing replaces
     * it, and deleted when it is replaced or cleared.
     */
    public final String str;

    /**
     * Read only when uriRef holds no Uri.
     */
    public final Ref.BooleanRef clearOldRef;

    public ProductImageSaver(ProductActivity activity, Ref.ObjectRef uriRef, String str, Ref.BooleanRef clearOldRef, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uriRef = uriRef;
        this.str = str;
        this.clearOldRef = clearOldRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductImageSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProductImageSaver(activity, uriRef, str, clearOldRef, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed resume result is rethrown here before any file work starts.
            ResultKt.throwOnFailure(result);
            Object obj = uriRef.element;
            if (obj != null) {
                Uri uri = (Uri) obj;
                Context context = activity;
                File fileProductImages = new File(context.getFilesDir(), "product_images");
                // The return value is ignored. If the directory already exists, nothing changes.
                fileProductImages.mkdirs();
                // The random name means a new save never writes over the file at str.
                File file = new File(fileProductImages, UUID.randomUUID() + ".jpg");
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    // both streams are closed whatever happens, like Kotlin's use {}
                    Throwable inputFailure = null;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        Throwable outputFailure = null;
                        try {
                            // Copies through an 8192-byte buffer until the input ends. Any failure
                            // propagates after both streams are closed.
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable th) {
                            outputFailure = th;
                            throw th;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, outputFailure);
                        }
                    } catch (Throwable th) {
                        inputFailure = th;
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(inputStream, inputFailure);
                    }
                } else {
                    // With no stream nothing is copied, so the old image stays and is kept.
                    return str;
                }
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                // The old file is deleted only after the copy has finished. If the copy fails, the
                // exception leaves earlier and the previous image remains.
                if (str != null && !StringsKt.isBlank(str)) {
                    try {
                        // The delete result is ignored, so the new path is returned even if the
                        // old file remains.
                        new File(str).delete();
                        return absolutePath;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return absolutePath;
                    }
                }
                return absolutePath;
            }
            // Clearing with no new image: with str "/files/a.jpg" and clearOldRef true, that file
            // is deleted and null is returned.
            if (clearOldRef.element) {
                if (str != null && !StringsKt.isBlank(str)) {
                    try {
                        new File(str).delete();
                        return null;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return null;
                    }
                }
                return null;
            }
            // With neither a new Uri nor a clear request, the stored path stays as it was.
            return str;
        } catch (Throwable th) {
            // IO exceptions from openInputStream or the file stream leave here without being
            // wrapped.
            throw throwUnchecked(th);
        }
    }

    // rethrows checked exceptions from the stream calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
