// Stand-in for a shortened library name (see README): org.koin.core.definition.KoinDefinition.
package K7;

import org.koin.core.definition.KoinDefinition;

public final class e_2 {
    public final KoinDefinition<Object> definition;

    public e_2(P7.a_2 module, N7.f_2 factory) {
        this.definition = new KoinDefinition<>(module.module, factory.factory);
    }

    public e_2(P7.a_2 module, N7.a_2 factory) {
        this.definition = new KoinDefinition<>(module.module, factory.factory);
    }
}
