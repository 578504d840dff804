// Stand-in for a shortened library name (see README): org.koin.core.instance.SingleInstanceFactory.
package N7;

import org.koin.core.instance.SingleInstanceFactory;

public final class f_2 {
    public final SingleInstanceFactory<Object> factory;

    public f_2(K7.b_2 definition) {
        this.factory = new SingleInstanceFactory<>(definition.definition);
    }
}
