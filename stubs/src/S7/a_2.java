// Stand-in for a shortened library name (see README): org.koin.core.parameter.ParametersHolder.
package S7;

import org.koin.core.parameter.ParametersHolder;

public final class a_2 {
    public final ParametersHolder parameters;

    public a_2(ParametersHolder parameters) {
        this.parameters = parameters;
    }
}
