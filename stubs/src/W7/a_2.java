// Stand-in for a shortened library name (see README): org.koin.core.scope.Scope, whose get is b.
package W7;

import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public final class a_2 {
    public final Scope scope;

    public a_2(Scope scope) {
        this.scope = scope;
    }

    public Object b(KClass<?> type, T7.c_2 qualifier, Object parameters) {
        return scope.get(type, qualifier == null ? null : qualifier.qualifier, null);
    }
}
