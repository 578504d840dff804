/*
 * Resolves a DeviceInfoViewModel through Koin each time it is invoked; HomeFragment uses it as a
 * Lazy initializer so this runs once. The store owner producer chooses the ViewModelStore that
 * holds the instance. Creation extras come from the extras producer or, failing that, the
 * fragment's defaults. The Koin scope is taken from the fragment itself.
 */
package home;

import app.camera.info.DeviceInfoViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelCreator implements Function0<ViewModel> {

    final Fragment fragment;

    final Qualifier qualifier;

    /**
     * Optional: when it is null or returns null, the fragment's default creation extras are used.
     */
    final Function0 extrasProducer;

    /**
     * Passed to Koin unchanged; null means no constructor parameters are supplied.
     */
    final Function0 parametersCreatorProducer;

    final Function0 storeOwnerProducer;

    public ViewModelCreator(Fragment fragment, Qualifier qualifier, Function0 storeOwnerProducer, Function0 extrasProducer, Function0 parametersCreatorProducer) {
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.storeOwnerProducer = storeOwnerProducer;
        this.extrasProducer = extrasProducer;
        this.parametersCreatorProducer = parametersCreatorProducer;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        Qualifier qualifier = this.qualifier;
        Function0 storeOwnerProducer = this.storeOwnerProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parametersCreatorProducer = this.parametersCreatorProducer;
        // The store producer is required, and its result must be a ViewModelStoreOwner, or the
        // cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeOwnerProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // Falls back to the fragment's default extras when no producer is given or it yields null
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
        }
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        // The class is fixed to DeviceInfoViewModel, and the result is widened to ViewModel for
        // Function0.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DeviceInfoViewModel.class), viewModelStore, null, extras, qualifier, scope, parametersCreatorProducer);
    }
}
