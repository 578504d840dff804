// Stand-in for a shortened library name (see README): kotlin.jvm.functions.Function2, invoked as l.
package F6;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object l(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return l(first, second);
    }
}
