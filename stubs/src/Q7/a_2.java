// Stand-in for a shortened library name (see README): org.koin.core.module.dsl's onOptions.
package Q7;

import org.koin.core.module.dsl.OptionDSLKt;

public final class a_2 {
    public static K7.e_2 a(K7.e_2 definition, Object options) {
        OptionDSLKt.onOptions(definition.definition, null);
        return definition;
    }
}
