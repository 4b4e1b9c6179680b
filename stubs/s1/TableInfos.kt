// Stand-ins: renamed names for androidx.room.util.TableInfo (h_2) and its Column (e_2),
// ForeignKey (f_2) and Index (g_2), as the tree's schema check builds them; h_2 compares and
// prints as the TableInfo it hands on to.
package s1

import androidx.room.util.TableInfo

class e_2(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) {
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

class f_2(referenceTable: String, onDelete: String, onUpdate: String, columnNames: List<String>, referenceColumnNames: List<String>) {
    val foreignKey = TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)
}

class g_2(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
    val index = TableInfo.Index(name, unique, columns, orders)
}

class h_2(val info: TableInfo) {
    constructor(name: String, columns: Map<String, e_2>, foreignKeys: Set<f_2>, indices: Set<g_2>) : this(
        TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.mapTo(LinkedHashSet()) { it.foreignKey },
            indices.mapTo(LinkedHashSet()) { it.index },
        )
    )

    override fun equals(other: Any?): Boolean = other is h_2 && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
