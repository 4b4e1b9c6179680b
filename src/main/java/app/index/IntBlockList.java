package app.index;

import java.util.ArrayList;

public final class IntBlockList {
    // values are kept in int arrays of 768 entries each
    public ArrayList blocks;

    /**
     * Example: index 1000 is in block 1, at position 232.
     */
    public final int get(int index) {
        return ((int[]) this.blocks.get(index / 768))[index % 768];
    }

    public final void set(int index, int value) {
        ((int[]) this.blocks.get(index / 768))[index % 768] = value;
    }
}
