package app.di;

import F6.p_2;

import W7.a_2;

import androidx.lifecycle.ViewModel;

import app.camera.info.DeviceInfoViewModel;

public final class ScanViewModelFactory implements p_2 {
    /**
     * Returns a new DeviceInfoViewModel on every call; neither argument is read.
     */
    public final ViewModel create(a_2 viewModel, S7.a_2 parameters) {
        return new DeviceInfoViewModel();
    }

    /**
     * Arguments must be the scope and parameters types, or the casts throw ClassCastException.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        return create((a_2) obj, (S7.a_2) obj2);
    }
}
