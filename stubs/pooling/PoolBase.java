// Stand-in: the base app.index.ChunkPool adds nothing to, taken as the char-array pool Ktor CIO's
// char builder borrows from (which Ktor keeps internal): up to 4096 arrays of 2048 chars. A guess:
// the tree names no size.
package pooling;

import io.ktor.utils.io.pool.DefaultPool;

public class PoolBase extends DefaultPool<char[]> {
    public PoolBase() {
        super(4096);
    }

    @Override
    protected char[] produceInstance() {
        return new char[2048];
    }
}
