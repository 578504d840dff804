// Stand-in for a shortened library name (see README): org.koin.core.instance.FactoryInstanceFactory.
package N7;

import org.koin.core.instance.FactoryInstanceFactory;

public final class a_2 {
    public final FactoryInstanceFactory<Object> factory;

    public a_2(K7.b_2 definition) {
        this.factory = new FactoryInstanceFactory<>(definition.definition);
    }
}
