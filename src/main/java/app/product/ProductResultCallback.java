/*
 * Receives activity results for the product screen and forwards them by kind. Kind 0 takes a
 * picked image Uri, kind 1 a scan result, and any other kind a document Uri that starts a
 * coroutine. A null result, such as when the user backs out of the picker, is ignored.
 */
package app.product;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.ActivityActionContinuation;
import app.kas.KasLambda;
import com.journeyapps.barcodescanner.ScanIntentResult;

import com.dormetec.kasir.ui.product.ProductActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductResultCallback implements ActivityResultCallback {
    public final ProductActivity activity;
    public final int kind;

    public ProductResultCallback(ProductActivity productActivity, int i) {
        this.kind = i;
        this.activity = productActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        ProductActivity productActivity = this.activity;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    // The image handler field may be null, and then the picked image is dropped.
                    ProductSuspendLambda productSuspendLambda = productActivity.onImagePicked;
                    if (productSuspendLambda != null) {
                        productSuspendLambda.invoke(uri);
                        return;
                    }
                    return;
                }
                return;
            // Text pick (a scanned code). Only a non-null value is passed on to the form that asked.
            case 1:
                ScanIntentResult pickResult = (ScanIntentResult) obj;
                String str = pickResult.getContents();
                if (str != null) {
                    KasLambda kasLambda = productActivity.scanResultHandler;
                    if (kasLambda != null) {
                        kasLambda.invoke(str);
                        return;
                    }
                    return;
                }
                return;
            default:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    // Runs on the activity's lifecycle scope, so the work is cancelled if the
                    // activity is destroyed. The continuation gets the activity and the Uri, with
                    // kind 4.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(productActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityActionContinuation(productActivity, uri2, null, 4));
                    return;
                }
                return;
        }
    }
}
