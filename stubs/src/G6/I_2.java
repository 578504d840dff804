// Stand-in for a shortened library name (see README): kotlin.jvm.internal.Reflection.
package G6;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class I_2 {
    public static KClass<?> b(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
