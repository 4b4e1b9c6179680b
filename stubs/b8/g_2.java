// Stand-in: a renamed name for kotlinx.serialization.descriptors.SerialDescriptor.
package b8;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface g_2 extends SerialDescriptor {
}
