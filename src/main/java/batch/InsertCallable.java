package batch;

import java.util.List;

import app.db.dao.SalesDaoHolder;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Inserts a product's recipe items, each through the recipe DAO's insert adapter, on the
 * connection it is handed. The kind is the one the recipe save passes.
 */
public final class InsertCallable implements Function1<Object, Object> {
    public final SalesDaoHolder dao;
    public final int kind;
    public final List<?> items;

    public InsertCallable(SalesDaoHolder dao, int kind, List<?> items) {
        this.dao = dao;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object connection) {
        for (Object item : items) {
            dao.__insertAdapterOfSale.insertAndReturnId((SQLiteConnection) connection, item);
        }
        return Unit.INSTANCE;
    }
}
