// Stand-in: a renamed name for androidx.room.RoomOpenDelegate.ValidationResult(isValid,
// expectedFoundMsg), its message first.
package c4;

import androidx.room.RoomOpenDelegate;

public final class h_2 {
    public final RoomOpenDelegate.ValidationResult result;

    public h_2(String expectedFoundMsg, boolean isValid) {
        this.result = new RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg);
    }
}
