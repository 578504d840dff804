/*
 * Adapts GCamStatusRepository's no-argument constructor to the two-argument Function2 form Koin
 * calls. invoke narrows its untyped arguments and forwards them to create, which needs nothing
 * from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.gcam.advisor.GCamStatusRepository;

import androidx.lifecycle.ViewModel;

public final class GCamStatusRepositoryFactory implements Function2 {
    /**
     * Returns a new GCamStatusRepository on every call; neither argument is read.
     */
    public final ViewModel create(Scope scope, ParametersHolder parameters) {
        return new GCamStatusRepository();
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }
}
