// Stand-in for a shortened library name (see README): org.koin.core.qualifier.Qualifier.
package T7;

import org.koin.core.qualifier.Qualifier;

public final class c_2 {
    public final Qualifier qualifier;

    public c_2(Qualifier qualifier) {
        this.qualifier = qualifier;
    }
}
