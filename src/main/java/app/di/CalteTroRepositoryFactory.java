/*
 * Supplies CalteTroRepository instances to Koin. invoke receives the untyped scope and parameters,
 * narrows them and calls create. create builds each repository around the database held in that
 * scope, so every repository shares one database instance.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.gcam.advisor.CalteTroRepository;

import androidx.lifecycle.ViewModel;

import com.example.gcamatorv5.room.GCamatorDatabase;

public final class CalteTroRepositoryFactory implements Function2 {
    /**
     * Resolves GCamatorDatabase from the scope, where AppModules registers it with the Singleton
     * kind; the parameters are not read.
     */
    public final ViewModel create(Scope scope, ParametersHolder parameters) {
        // The two nulls ask for no qualifier and no parameters, so the default GCamatorDatabase
        // definition is the one resolved.
        return new CalteTroRepository((GCamatorDatabase) scope.get(Reflection.getOrCreateKotlinClass(GCamatorDatabase.class), null, null));
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }
}
