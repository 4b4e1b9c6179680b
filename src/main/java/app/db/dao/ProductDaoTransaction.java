package app.db.dao;

import app.model.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Runs one Product write on a connection: 0 insert, otherwise update
public final class ProductDaoTransaction implements Function1 {
    public final int $r8$classId;
    public final ProductDaoHolder this$0;
    public final Product $sale;

    public ProductDaoTransaction(ProductDaoHolder productDaoHolder, Product product, int classId) {
        this.$r8$classId = classId;
        this.this$0 = productDaoHolder;
        this.$sale = product;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the insert branch returns the adapter's result; the update branch returns Unit.INSTANCE.
        switch (this.$r8$classId) {
            case 0:
                u1.a_2 _connection = (u1.a_2) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                return this.this$0.__insertAdapterOfProduct.h0(_connection, this.$sale);
            default:
                u1.a_2 _connection2 = (u1.a_2) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // __updateAdapterOfProduct is UpdateAdapter kind 3, the products UPDATE keyed by
                // id.
                this.this$0.__updateAdapterOfProduct.l0(_connection2, this.$sale);
                return Unit.INSTANCE;
        }
    }
}
