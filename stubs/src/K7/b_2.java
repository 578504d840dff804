// Stand-in for a shortened library name (see README): org.koin.core.definition.BeanDefinition; the
// definition (F6.p_2) is called with the scope and parameters wrapped as W7.a_2 and S7.a_2.
package K7;

import java.util.List;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;

public final class b_2 {
    public final BeanDefinition<Object> definition;

    public b_2(T7.c_2 scopeQualifier, KClass<?> primaryType, T7.c_2 qualifier, F6.p_2 definition, d_2 kind,
            List<KClass<?>> secondaryTypes) {
        this.definition = new BeanDefinition<>(scopeQualifier.qualifier, primaryType,
                qualifier == null ? null : qualifier.qualifier,
                (scope, parameters) -> definition.l(new W7.a_2(scope), new S7.a_2(parameters)), kind.kind,
                secondaryTypes);
    }
}
