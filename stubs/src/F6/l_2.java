// Stand-in for a shortened library name (see README): kotlin.jvm.functions.Function1, invoked as j.
package F6;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object j(Object value);

    @Override
    default Object invoke(Object value) {
        return j(value);
    }
}
