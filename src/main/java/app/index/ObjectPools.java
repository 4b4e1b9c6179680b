/*
 * Static pools from which SequenceHashTable borrows IntBlockList tables and their int-array
 * blocks.
 */
package app.index;

import internals.BlockPool;

public abstract class ObjectPools {
    public static final BlockPool tablePool = new BlockPool(1000, 2);
    public static final BlockPool intArrayPool = new BlockPool(1000, 3);
}
