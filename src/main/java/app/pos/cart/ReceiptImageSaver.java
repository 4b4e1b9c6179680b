/*
 * Saves or returns a receipt bitmap as a coroutine body. invoke builds a fresh copy through create
 * and runs its invokeSuspend at once. invokeSuspend has no suspension points, so each run finishes
 * in one call. All modes render with the same renderer, lines and file name, and differ only in
 * what they do with the bitmap.
 */
package app.pos.cart;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.receipt.ReceiptRenderer;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body with three modes over the same renderer, lines and file name. 0 builds the
 * receipt and returns unit, 1 returns what renderBitmap returns, and 2 saves a PNG and returns a
 * content Uri.
 */
public final class ReceiptImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to every copy made by create, so a new run keeps the same mode.
     */
    public final int action;
    public final ReceiptRenderer renderer;
    public final ArrayList lines;
    public final String fileName;

    public ReceiptImageSaver(ReceiptRenderer receiptRenderer, ArrayList arrayList, String str, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.action = i;
        this.renderer = receiptRenderer;
        this.lines = arrayList;
        this.fileName = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.action) {
            case 0:
                String str = this.fileName;
                return new ReceiptImageSaver(this.renderer, this.lines, str, continuation, 0);
            case 1:
                String str2 = this.fileName;
                return new ReceiptImageSaver(this.renderer, this.lines, str2, continuation, 1);
            default:
                String str3 = this.fileName;
                return new ReceiptImageSaver(this.renderer, this.lines, str3, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                // In mode 0 the rendered bitmap is dropped and Unit is returned.
                ReceiptImageSaver receiptImageSaver = (ReceiptImageSaver) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = Unit.INSTANCE;
                receiptImageSaver.invokeSuspend(unit);
                return unit;
            case 1:
                return ((ReceiptImageSaver) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReceiptImageSaver) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.action) {
                case 0:
                    // throwOnFailure rethrows if the coroutine was resumed with a failure, before
                    // any rendering.
                    ResultKt.throwOnFailure(obj);
                    ArrayList arrayList = this.lines;
                    String str = this.fileName;
                    this.renderer.renderBitmap(arrayList, str);
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    ArrayList arrayList2 = this.lines;
                    String str2 = this.fileName;
                    return this.renderer.renderBitmap(arrayList2, str2);
                default:
                    ResultKt.throwOnFailure(obj);
                    ReceiptRenderer receiptRenderer = this.renderer;
                    Context context = (Context) receiptRenderer.context;
                    String str3 = this.fileName;
                    Intrinsics.checkNotNullParameter(str3, "fileName");
                    Bitmap bitmap = receiptRenderer.renderBitmap(this.lines, str3);
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    // Example: the file name "r1" gives r1.png in the receipts folder under the
                    // app's external files directory. Saving the same name again overwrites that
                    // file.
                    File file = new File(context.getExternalFilesDir("receipts"), str3.concat(".png"));
                    File parentFile = file.getParentFile();
                    // Creates the folder on first use, so opening the stream does not fail when it
                    // is absent.
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // If compression throws, closeFinally closes the stream and the original
                        // error is rethrown.
                        bitmap.compress(compressFormat, 92, fileOutputStream);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // The authority must match a FileProvider declared for this package, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                    return uri;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as an IOException from opening the file reach the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from a method that declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
