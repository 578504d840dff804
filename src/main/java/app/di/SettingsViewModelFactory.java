package app.di;

import F6.p_2;

import G6.I_2;

import W7.a_2;

import app.data.GcamRepository;
import app.gcam.advisor.CalteTroSync;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModelFactory implements p_2 {
    /**
     * Resolves GcamRepository from the scope, where AppModules registers it with the Singleton
     * kind.
     */
    public final ViewModel create(a_2 viewModel, S7.a_2 parameters) {
        return new CalteTroSync((GcamRepository) viewModel.b(I_2.b(GcamRepository.class), null, null));
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        return create((a_2) obj, (S7.a_2) obj2);
    }
}
