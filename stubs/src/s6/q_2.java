// Stand-in for a shortened library name (see README): kotlin.collections.CollectionsKt.
package s6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    public static <T> List<T> k() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }
}
