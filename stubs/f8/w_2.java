// Stand-in: the same renamed AlertDialog.Builder as app.json.w_2, under the name the Kotlin
// screens call.
package f8;

import android.content.Context;

public class w_2 extends app.json.w_2 {
    public w_2(Context context) {
        super(context);
    }
}
