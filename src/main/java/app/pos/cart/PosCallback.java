package app.pos.cart;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.j0_2;

import app.fragment.FragmentUtils;
import app.printing.PrinterDialogHelper;
import app.ui.BaseActivity;

import com.google.android.material.internal.CheckableImageButton;
import com.dormetec.kasir.ui.pos.PosActivity;

import i3.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import l4.s_2;

import n.v_2;

import n7.d0_2;

import viewext.l0_2;
import viewext.m1_2;
import viewext.p1_2;

import r0.g_2;

/**
 * One class serves several callback interfaces. kind selects the branch in a(), and each other
 * method casts target to the type it needs.
 */
public final class PosCallback implements d.b_2, y2.a_2, p0.o_2, c2.j_2 {
    public final int kind;
    public final Object target;

    public PosCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 0:
                // Scan result. A null scanned text does nothing. Otherwise a product search starts
                // for that text.
                PosActivity posActivity = (PosActivity) this.target;
                s_2 scanResult = (s_2) obj;
                int i = PosActivity.CLASS_MARKER;
                String str = scanResult.a;
                if (str != null) {
                    d0_2.p(j0_2.e(posActivity), null, null, new SearchProductAction(posActivity, str, null), 3);
                    return;
                }
                return;
            default:
                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) this.target;
                Map map = (Map) obj;
                ArrayList arrayList = (ArrayList) printerDialogHelper.pendingLines;
                BaseActivity baseActivity = (BaseActivity) printerDialogHelper.host;
                // pendingLines is cleared before the permissions are checked, so a later result
                // can never print the same lines again.
                printerDialogHelper.pendingLines = null;
                Collection values = map.values();
                // An empty result map counts as all granted. A single false shows a toast and
                // drops the pending lines without printing.
                if (values == null || !values.isEmpty()) {
                    Iterator it = values.iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) it.next()).booleanValue()) {
                            Toast.makeText(baseActivity, "Izin Bluetooth ditolak, nota tidak dicetak ke printer", 0).show();
                            return;
                        }
                    }
                }
                // Printing starts only if lines were pending when this result arrived.
                if (arrayList != null) {
                    d0_2.p(j0_2.e(baseActivity), null, null, new BackgroundTaskLambda(printerDialogHelper, arrayList, null, 16), 3);
                }
                return;
        }
    }

    @Override
    public p1_2 b(View view, p1_2 insets) {
        s0.d_2 state = (s0.d_2) this.target;
        ArrayList callbacks = state.b;
        m1_2 impl = insets.a;
        h0.c_2 current = h0.c_2.b(impl.f(519), impl.f(64));
        h0.c_2 ignoringVisibility = h0.c_2.b(impl.g(519), impl.g(64));
        // Callbacks run only when the current or the visibility-ignoring insets differ from the
        // last stored pair. Both stored values are replaced before the callbacks are walked.
        boolean sameInsets = current.equals(state.c);
        p1_2 result = insets;
        if (!sameInsets || !ignoringVisibility.equals(state.d)) {
            state.c = current;
            state.d = ignoringVisibility;
            for (int size = callbacks.size() - 1; size >= 0; size--) {
                ArrayList animations = ((s0.a_2) callbacks.get(size)).a;
                for (int size2 = animations.size() - 1; size2 >= 0; size2--) {
                    throw FragmentUtils.i(animations, size2);
                }
            }
        }
        // The insets are passed on unchanged.
        return result;
    }

    @Override
    public void c() {
        x_2 delegate = (x_2) this.target;
        CheckableImageButton checkableImageButton = delegate.e;
        a.a_2.s0(checkableImageButton, delegate.j, checkableImageButton.getContentDescription());
    }

    /**
     * From API 25, when bit 1 of the flags is set, permission is requested first, and a failure
     * rejects the content by returning false. The caller's bundle is copied, not modified, before
     * the content info is added.
     */
    public boolean d(m1.c_2 contentInfo, int i, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((g_2) contentInfo.c).j();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((g_2) contentInfo.c).f();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(((g_2) contentInfo.c).d(), new ClipData.Item(((g_2) contentInfo.c).g()));
        p0.c_2 builder;
        // API 31 and above use the platform-backed builder. Older versions fill the compat builder
        // with the same clip and source.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new m1.c_2(clipData, 2);
        } else {
            p0.d_2 compatBuilder = new p0.d_2();
            builder = compatBuilder;
            compatBuilder.c = clipData;
            compatBuilder.d = 2;
        }
        builder.q(((g_2) contentInfo.c).k());
        builder.setExtras(bundle);
        // Returns true only when l0_2.i returns null.
        return l0_2.i((v_2) this.target, builder.build()) == null;
    }
}
