/*
 * Maps keys to values, each stored only as start and end indexes into a shared CharArrayBuilder,
 * in an open-addressed table with linear probing. put grows the table once it is three quarters
 * full, then writes the entry into the first empty slot, where a stored hash of -1 marks empty.
 * get hashes ignoring ASCII case and probes from the same start slot until keyEquals matches or an
 * empty slot is reached. Duplicate keys become separate linked entries. Tables are borrowed from
 * ObjectPools and returned there on growth and clear.
 */
package app.index;

import sequences.OffsetsGenerator;


import java.util.Iterator;

import io.ktor.http.cio.internals.CharArrayBuilder;
import io.ktor.http.cio.internals.CharsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class SequenceHashTable {
    public final CharArrayBuilder builder;
    /**
     * size counts every stored entry, duplicates included; capacity is the slot count and stays 0
     * until the first put.
     */
    public int size;
    public int capacity;
    // each entry takes six ints: hash, key start, key end, value start, value end, next slot with the same key
    public IntBlockList table;

    public SequenceHashTable(CharArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
        this.table = (IntBlockList) ObjectPools.tablePool.borrow();
    }

    public final CharSequence get(String str) {
        // The empty check also keeps the modulo below from dividing by a capacity of 0.
        if (this.size == 0) {
            return null;
        }
        int hash = CharsKt.hashCodeLowerCase(str, 0, str.length());
        int slot = Math.abs(hash) % this.capacity;
        // Growth keeps at least a quarter of the slots empty, so this probe always reaches an
        // empty slot and stops.
        while (true) {
            IntBlockList intBlockList = this.table;
            int offset = slot * 6;
            if (intBlockList.get(offset) == -1) {
                return null;
            }
            if (keyEquals(str, offset)) {
                CharArrayBuilder builder = this.builder;
                return (CharSequence) builder.subSequence(this.table.get(offset + 3), this.table.get(offset + 4));
            }
            slot = (slot + 1) % this.capacity;
        }
    }

    // compares the key of the entry at the offset with the sequence, ignoring ASCII case
    public final boolean keyEquals(CharSequence charSequence, int offset) {
        int start = this.table.get(offset + 1);
        int end = this.table.get(offset + 2);
        CharArrayBuilder builder = this.builder;
        Intrinsics.checkNotNullParameter(builder, "<this>");
        if (end - start != charSequence.length()) {
            return false;
        }
        int i2 = start;
        while (i2 < end) {
            int charAt = builder.charAt(i2);
            char charAt2 = charSequence.charAt(i2 - start);
            // Only A to Z are lowered, so Host equals hOST, but non-ASCII letters must match
            // exactly.
            if (65 <= charAt && charAt < 91) {
                charAt += 32;
            }
            if (65 <= charAt2 && charAt2 < 91) {
                charAt2 = (char) (charAt2 + ' ');
            }
            if (charAt != charAt2) {
                return false;
            }
            i2++;
        }
        return true;
    }

    public final void put(int keyStart, int keyEnd, int valueStart, int valueEnd) {
        int oldSize = this.size;
        // With capacity 128 the table grows when a put finds 96 entries already stored; the first
        // put always grows because 0 >= 0.
        if (oldSize >= this.capacity * 0.75d) {
            // grow the table and insert the old entries again
            IntBlockList oldTable = this.table;
            this.size = 0;
            // Capacity runs 0, 128, 384, 896 as the 128 bit is or-ed into each doubling.
            this.capacity = (this.capacity * 2) | 128;
            IntBlockList intBlockList = (IntBlockList) ObjectPools.tablePool.borrow();
            // Each block holds 768 ints, which is 128 six-int entries, so a table of 1 block
            // becomes 3 blocks for 384 entries, then 7 for 896, matching the capacities.
            int blockCount = (oldTable.blocks.size() * 2) | 1;
            for (int i7 = 0; i7 < blockCount; i7++) {
                intBlockList.blocks.add(ObjectPools.intArrayPool.borrow());
            }
            this.table = intBlockList;
            Iterator it = SequencesKt.iterator(new OffsetsGenerator(oldTable, null, 1));
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                put(oldTable.get(intValue + 1), oldTable.get(intValue + 2), oldTable.get(intValue + 3), oldTable.get(intValue + 4));
            }
            ObjectPools.tablePool.recycle(oldTable);
            // The reinserted count must equal the old size, or put fails with
            // IllegalArgumentException.
            if (!(oldSize == this.size)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Math.abs never returns -1, so a stored hash can not be mistaken for the empty marker.
        int hash = Math.abs(CharsKt.hashCodeLowerCase(this.builder, keyStart, keyEnd));
        CharArrayBuilder builder = this.builder;
        CharSequence subSequence = builder.subSequence(keyStart, keyEnd);
        int slot = Math.abs(hash) % this.capacity;
        int previous = -1;
        int offset;
        while (true) {
            IntBlockList intBlockList2 = this.table;
            offset = slot * 6;
            if (intBlockList2.get(offset) == -1) {
                break;
            }
            // The probe continues past matches, keeping the last matching slot in probe order so
            // the new entry is linked after it.
            if (keyEquals(subSequence, offset)) {
                previous = slot;
            }
            slot = (slot + 1) % this.capacity;
        }
        this.table.set(offset, hash);
        this.table.set(offset + 1, keyStart);
        this.table.set(offset + 2, keyEnd);
        this.table.set(offset + 3, valueStart);
        this.table.set(offset + 4, valueEnd);
        this.table.set(offset + 5, -1);
        if (previous != -1) {
            // If Accept sits in slot 5 and a second Accept lands in slot 6, slot 5's sixth int
            // becomes 6.
            this.table.set((previous * 6) + 5, slot);
        }
        this.size++;
    }

    public final void clear() {
        // Zeroing capacity makes the next put grow from scratch to 128 slots on a fresh borrowed
        // table.
        this.size = 0;
        this.capacity = 0;
        ObjectPools.tablePool.recycle(this.table);
        this.table = (IntBlockList) ObjectPools.tablePool.borrow();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        IntBlockList intBlockList = this.table;
        Iterator it = SequencesKt.iterator(new OffsetsGenerator(intBlockList, null, 1));
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            sb.append("");
            sb.append(this.builder.subSequence(this.table.get(intValue + 1), this.table.get(intValue + 2)));
            sb.append(" => ");
            sb.append(this.builder.subSequence(this.table.get(intValue + 3), this.table.get(intValue + 4)));
            sb.append("\n");
        }
        return sb.toString();
    }
}
