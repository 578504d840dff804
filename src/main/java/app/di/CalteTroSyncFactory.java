/*
 * Supplies CalteTroSync instances to Koin: invoke narrows the untyped arguments and forwards them
 * to create, which wires each sync to the repository held in the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.GcamRepository;
import app.gcam.advisor.CalteTroSync;

import androidx.lifecycle.ViewModel;

public final class CalteTroSyncFactory implements Function2 {
    /**
     * Resolves GcamRepository from the scope, where AppModules registers it with the Singleton
     * kind.
     */
    public final ViewModel create(Scope scope, ParametersHolder parameters) {
        // This is the same GcamRepository that CalteTroFragment injects, so lists stored through
        // any sync are the ones that fragment reads.
        return new CalteTroSync((GcamRepository) scope.get(Reflection.getOrCreateKotlinClass(GcamRepository.class), null, null));
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }
}
