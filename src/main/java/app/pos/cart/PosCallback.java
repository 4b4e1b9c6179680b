package app.pos.cart;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanIntentResult;

import androidx.lifecycle.BackgroundTaskLambda;

import app.printing.PrinterDialogHelper;
import app.ui.BaseActivity;

import com.dormetec.kasir.ui.pos.PosActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * One class serves several callback interfaces. kind selects the branch in a(), and each other
 * method casts target to the type it needs.
 */
public final class PosCallback implements ActivityResultCallback<Object>, OnApplyWindowInsetsListener, InputConnectionCompat.OnCommitContentListener {
    public final int kind;
    public final Object target;

    public PosCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                // Scan result. A null scanned text does nothing. Otherwise a product search starts
                // for that text.
                PosActivity posActivity = (PosActivity) this.target;
                ScanIntentResult scanResult = (ScanIntentResult) obj;
                String str = scanResult.getContents();
                if (str != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(posActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchProductAction(posActivity, str, null));
                    return;
                }
                return;
            default:
                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) this.target;
                Map map = (Map) obj;
                // The receipt helper keeps its activity in primary and the lines waiting for the
                // permissions in tertiary.
                ArrayList arrayList = (ArrayList) printerDialogHelper.tertiary;
                BaseActivity baseActivity = (BaseActivity) printerDialogHelper.primary;
                // The pending lines are cleared before the permissions are checked, so a later
                // result can never print the same lines again.
                printerDialogHelper.tertiary = null;
                Collection values = map.values();
                // An empty result map counts as all granted. A single false shows a toast and
                // drops the pending lines without printing.
                if (values == null || !values.isEmpty()) {
                    Iterator it = values.iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) it.next()).booleanValue()) {
                            Toast.makeText(baseActivity, "Izin Bluetooth ditolak, nota tidak dicetak ke printer", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Printing starts only if lines were pending when this result arrived.
                if (arrayList != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(printerDialogHelper, arrayList, null, 16));
                }
                return;
        }
    }

    /**
     * The insets are passed on unchanged. (The animation proxy's last stored insets and its
     * callbacks are private to androidx.core, so nothing else is done here.)
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }

    /** Refreshes the end icon of the text field (its delegate's icon state is private to Material). */
    public void c() {
        ((TextInputLayout) this.target).refreshEndIconDrawableState();
    }

    /**
     * From API 25, when the flags grant read permission on the content URI, permission is
     * requested first, and a failure rejects the content by returning false. The caller's bundle is
     * copied, not modified, before the content info is added.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder picks the platform-backed payload from API 31 and the compat one before.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when the view consumed the whole payload.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }
}
