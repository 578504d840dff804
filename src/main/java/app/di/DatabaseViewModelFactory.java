package app.di;

import F6.p_2;

import G6.I_2;

import W7.a_2;

import app.gcam.advisor.CalteTroRepository;

import androidx.lifecycle.ViewModel;

import com.example.gcamatorv5.room.GCamatorDatabase;

public final class DatabaseViewModelFactory implements p_2 {
    /**
     * Resolves GCamatorDatabase from the scope, where AppModules registers it with the Singleton
     * kind; the parameters are not read.
     */
    public final ViewModel create(a_2 viewModel, S7.a_2 parameters) {
        return new CalteTroRepository((GCamatorDatabase) viewModel.b(I_2.b(GCamatorDatabase.class), null, null));
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        return create((a_2) obj, (S7.a_2) obj2);
    }
}
