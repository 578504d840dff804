// Stand-in for a shortened library name (see README): org.koin.core.definition.Kind.
package K7;

import org.koin.core.definition.Kind;

public enum d_2 {
    Singleton(Kind.Singleton),
    Factory(Kind.Factory);

    public final Kind kind;

    d_2(Kind kind) {
        this.kind = kind;
    }
}
