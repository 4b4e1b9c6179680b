// Stand-in: a renamed name for kotlinx.serialization.UnknownFieldException(index).
package z7;

import kotlinx.serialization.SerializationException;

public final class h_2 extends SerializationException {
    public h_2(int index) {
        super("An unknown field for index " + index);
    }
}
