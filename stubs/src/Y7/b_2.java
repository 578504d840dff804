// Stand-in for a shortened library name (see README): org.koin.dsl's module { } (ModuleDSLKt.module),
// with Kotlin's default-argument mask (bit 1: createdAtStart defaults to false).
package Y7;

import org.koin.dsl.ModuleDSLKt;

import kotlin.Unit;

public final class b_2 {
    public static P7.a_2 b(boolean createdAtStart, F6.l_2 declaration, int mask, Object marker) {
        return new P7.a_2(ModuleDSLKt.module((mask & 1) == 0 && createdAtStart, module -> {
            declaration.j(new P7.a_2(module));
            return Unit.INSTANCE;
        }));
    }
}
