// Stand-in: the two object pools Ktor's CIO header map keeps internal, under one name by kind:
// kind 2 lends the tree's header tables (app.index.IntBlockList), kind 3 their blocks of 768 ints,
// every int -1 (an empty slot), for app.index.ObjectPools.
package internals;

import app.index.IntBlockList;
import app.index.ObjectPools;

import io.ktor.utils.io.pool.DefaultPool;

import java.util.ArrayList;
import java.util.Arrays;

public final class BlockPool extends DefaultPool<Object> {
    private final int kind;

    public BlockPool(int capacity, int kind) {
        super(capacity);
        this.kind = kind;
    }

    @Override
    protected Object produceInstance() {
        if (kind == 2) {
            IntBlockList table = new IntBlockList();
            table.blocks = new ArrayList();
            return table;
        }
        int[] block = new int[768];
        Arrays.fill(block, -1);
        return block;
    }

    /** A table gives its blocks back to the block pool; a block is emptied again. */
    @Override
    protected Object clearInstance(Object instance) {
        if (kind == 2) {
            IntBlockList table = (IntBlockList) instance;
            for (Object block : table.blocks) {
                ObjectPools.intArrayPool.recycle(block);
            }
            table.blocks.clear();
        } else {
            Arrays.fill((int[]) instance, -1);
        }
        return instance;
    }
}
