package app.di;

import F6.p_2;

import W7.a_2;

import app.gcam.advisor.GCamStatusRepository;

import androidx.lifecycle.ViewModel;

public final class ExportViewModelFactory implements p_2 {
    /**
     * Returns a new GCamStatusRepository on every call; neither argument is read.
     */
    public final ViewModel create(a_2 viewModel, S7.a_2 parameters) {
        return new GCamStatusRepository();
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        return create((a_2) obj, (S7.a_2) obj2);
    }
}
