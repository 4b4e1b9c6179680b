// Stand-in: a renamed name for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
// l is addElement.
package d8;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class f1_2 extends PluginGeneratedSerialDescriptor implements b8.g_2 {
    public f1_2(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
