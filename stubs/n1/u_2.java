// Stand-in: a renamed name for androidx.room.EntityDeleteOrUpdateAdapter (U createQuery, I binds
// the entity to the tree's statement, l0 handle on the tree's connection), which the same
// renamed name also uses for statics: Z is androidx.viewbinding.ViewBindings.findChildViewById and
// e0 kotlinx.serialization's nullable serializer.
package n1;

import android.view.View;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.viewbinding.ViewBindings;

import db.cursor.PreparedQuery;
import db.cursor.SqliteConnectionQuery;
import db.cursor.SqliteCursor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public abstract class u_2 extends EntityDeleteOrUpdateAdapter<Object> {
    public abstract void I(u1.c_2 statement, Object entity);

    public abstract String U();

    @Override
    protected final String createQuery() {
        return U();
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        I(new SqliteCursor(statement), entity);
    }

    public final int l0(PreparedQuery connection, Object entity) {
        return handle(SqliteConnectionQuery.unwrap(connection), entity);
    }

    public static View Z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static z7.a_2 e0(KSerializer serializer) {
        return new z7.DelegatingSerializer(BuiltinSerializersKt.getNullable(serializer));
    }
}
