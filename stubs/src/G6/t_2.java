// Stand-in for a shortened library name (see README): kotlin.jvm.internal.Intrinsics.
package G6;

import kotlin.jvm.internal.Intrinsics;

public final class t_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
