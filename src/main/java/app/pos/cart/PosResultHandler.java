package app.pos.cart;

import app.kas.KasLambda;
import app.kas.PosCheckoutJob;

import com.dormetec.kasir.ui.pos.PosActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Semaphore;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * action selects what invoke() does: 0 starts checkout, 1 forwards a throwable, 2 releases a mutex, and
 * any other value calls d() on a semaphore.
 */
public final class PosResultHandler implements Function3 {
    public final Object target;
    public final int action;

    public PosResultHandler(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Always uses action 2 with the mutex as target.
     */
    public PosResultHandler(Mutex mutex, Object owner) {
        this.action = 2;
        this.target = mutex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.action;
        Object target = this.target;
        switch (i) {
            case 0:
                PosActivity posActivity = (PosActivity) target;
                double doubleValue = ((Double) obj).doubleValue();
                Long accountId = (Long) obj2;
                String str = (String) obj3;
                // paymentMethod must not be null. The confirm handler always supplies at least
                // "CASH".
                Intrinsics.checkNotNullParameter(str, "paymentMethod");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(posActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PosCheckoutJob(posActivity, doubleValue, str, accountId, null));
                break;
            case 1:
                ((KasLambda) target).invoke((Throwable) obj);
                break;
            case 2:
                // The mutex's owner is cleared as it is unlocked (the owner field is private to the
                // mutex, and unlock with no owner clears it).
                ((Mutex) target).unlock(null);
                break;
            default:
                ((Semaphore) target).release();
                break;
        }
        return unit;
    }
}
