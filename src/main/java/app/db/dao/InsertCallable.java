package app.db.dao;

import app.model.Customer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;

/**
 * DAO impl: update atau insert customer lewat adapter milik DAO.
 */
public final class InsertCallable implements Function1 {
  /**
   * 0 runs the update adapter and returns Unit.INSTANCE. Any other value runs the insert adapter and
   * returns its result.
   */
  public final int action;

  public final CustomerDaoHolder dao;

  public final Customer entity;

  public InsertCallable(CustomerDaoHolder dao, Customer entity, int action) {
    this.action = action;
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.action) {
      case 0:
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.__updateAdapterOfCustomer.handle(_connection, entity);
        return Unit.INSTANCE;
      default:
        SQLiteConnection _connection2 = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection2, "_connection");
        return dao.__insertAdapterOfCustomer.insertAndReturnId(_connection2, entity);
    }
  }
}
