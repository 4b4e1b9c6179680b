// Stand-in: a renamed name for kotlin.Lazy.
package o6;

import kotlin.Lazy;

public interface d_2 extends Lazy {
}
