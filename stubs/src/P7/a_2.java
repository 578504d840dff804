// Stand-in for a shortened library name (see README): org.koin.core.module.Module. The app's start
// hands the real module inside to startKoin.
package P7;

import org.koin.core.module.Module;

public final class a_2 {
    public final Module module;

    public a_2(Module module) {
        this.module = module;
    }

    public void f(N7.f_2 factory) {
        module.indexPrimaryType(factory.factory);
    }

    public void f(N7.a_2 factory) {
        module.indexPrimaryType(factory.factory);
    }

    public boolean e() {
        return module.get_createdAtStart();
    }

    public void h(N7.f_2 factory) {
        module.prepareForCreationAtStart(factory.factory);
    }
}
