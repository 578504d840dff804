// Stand-in for a shortened library name (see README): org.koin.core.registry.ScopeRegistry, whose
// companion (e) gives the root scope's qualifier (a).
package U7;

import org.koin.core.registry.ScopeRegistry;

public final class d_2 {
    public static final a_2 e = new a_2();

    public static final class a_2 {
        public T7.c_2 a() {
            return new T7.c_2(ScopeRegistry.Companion.getRootScopeQualifier());
        }
    }
}
