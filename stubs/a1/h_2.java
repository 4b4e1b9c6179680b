// Stand-in: a renamed name for androidx.room.RoomOpenDelegate: a createAllTables, c
// dropAllTables, r onCreate, s onOpen, t onPreMigrate, u onPostMigrate and v onValidateSchema,
// each handed the connection as the tree's u1.a_2.
package a1;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import db.cursor.SqliteConnectionQuery;

public abstract class h_2 extends RoomOpenDelegate {
    protected h_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(u1.a_2 connection);

    public abstract void c(u1.a_2 connection);

    public abstract void r(u1.a_2 connection);

    public abstract void s(u1.a_2 connection);

    public abstract void t(u1.a_2 connection);

    public abstract void u(u1.a_2 connection);

    public abstract RoomOpenDelegate.ValidationResult v(u1.a_2 connection);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        a(new SqliteConnectionQuery(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        c(new SqliteConnectionQuery(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        r(new SqliteConnectionQuery(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        s(new SqliteConnectionQuery(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        t(new SqliteConnectionQuery(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        u(new SqliteConnectionQuery(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return v(new SqliteConnectionQuery(connection));
    }
}
