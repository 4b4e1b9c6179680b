/*
 * Coroutine body that takes a product list as its parameter, filters it and hands the result to
 * the adapter held in adapterRef. create copies the captured adapter reference, product id and
 * exclusion list into a new instance and parks the list in L$0, and invokeSuspend reads it back
 * from there.
 */
package app.product;

import java.util.ArrayList;
import java.util.List;

import app.model.Product;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Shows in the pick list every product except the current one and those already chosen.
public final class PickListFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public final Ref.ObjectRef adapterRef;

    public final long productId;

    public final ArrayList excludedIds;

    public PickListFilter(Ref.ObjectRef adapterRef, long productId, ArrayList excludedIds, Continuation continuation) {
        super(2, continuation);
        this.adapterRef = adapterRef;
        this.productId = productId;
        this.excludedIds = excludedIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given list and runs it straight through,
        // so it always returns Unit.
        PickListFilter pickListFilter = (PickListFilter) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pickListFilter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PickListFilter pickListFilter = new PickListFilter(adapterRef, productId, excludedIds, completion);
        pickListFilter.L$0 = obj;
        return pickListFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable products = (List) L$0;
        ResultKt.throwOnFailure(result);
        Object obj2 = adapterRef.element;
        // An unset adapterRef fails with an uninitialized-property error naming "pickAdapter"
        // before any filtering is done.
        if (obj2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickAdapter");
            throw null;
        }
        ProductAdapter adapter = (ProductAdapter) obj2;
        ArrayList list = new ArrayList();
        for (Object item : products) {
            long id = ((Product) item).id;
            // The id is boxed so that contains compares by Long equality. For example, with
            // productId 5, excludedIds [7] and products 5, 6 and 7, only 6 is kept.
            if (id != productId && !excludedIds.contains(new Long(id))) {
                list.add(item);
            }
        }
        adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
