/*
 * Holds one immutable header record with a note, an applied flag, an optional applied time and a
 * creation time. Unlike the sale and batch classes, it has no sync id, no update time and no
 * defaults constructor, so every value must be passed in.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StockOpname {
    public final long id;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String note;

    public final boolean applied;

    @org.jetbrains.annotations.Nullable()
    public final java.lang.Long appliedAt;

    public final long createdAt;

    /**
     * applied and appliedAt are stored independently, and nothing here requires appliedAt to be
     * set when applied is true.
     */
    public StockOpname(long id, @org.jetbrains.annotations.NotNull()
    java.lang.String note, boolean applied, @org.jetbrains.annotations.Nullable()
    java.lang.Long appliedAt, long createdAt) {
        super();
        this.id = id;
        this.note = note;
        this.applied = applied;
        this.appliedAt = appliedAt;
        this.createdAt = createdAt;
    }

    /**
     * appliedAt compares null-safely, so two headers whose appliedAt are both null can still be
     * equal.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockOpname)) {
            return false;
        }
        StockOpname opname = (StockOpname) other;
        if (id != opname.id) {
            return false;
        }
        if (!Intrinsics.areEqual(note, opname.note)) {
            return false;
        }
        if (applied != opname.applied) {
            return false;
        }
        if (!Intrinsics.areEqual(appliedAt, opname.appliedAt)) {
            return false;
        }
        return createdAt == opname.createdAt;
    }

    /**
     * The boolean folds to 1231 or 1237 and a null appliedAt folds to 0, matching the fields that
     * equals checks.
     */
    @java.lang.Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + note.hashCode();
        result = result * 31 + (applied ? 1231 : 1237);
        result = result * 31 + (appliedAt == null ? 0 : appliedAt.hashCode());
        return result * 31 + (int) (createdAt ^ (createdAt >>> 32));
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "StockOpname(id=" + id + ", note=" + note + ", applied=" + applied + ", appliedAt=" + appliedAt
                + ", createdAt=" + createdAt + ")";
    }
}
