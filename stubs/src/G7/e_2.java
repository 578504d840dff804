// Stand-in for a shortened library name (see README): koin-android's androidContext(scope).
package G7;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

public final class e_2 {
    public static Context a(W7.a_2 scope) {
        return ModuleExtKt.androidContext(scope.scope);
    }
}
