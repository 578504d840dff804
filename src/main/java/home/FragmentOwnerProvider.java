/*
 * Supplies a fixed Fragment through Function0, so code that expects an owner producer always gets
 * the fragment passed to the constructor.
 */
package home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider implements Function0<Fragment> {

    final Fragment owner;

    @Override
    public final Fragment invoke() {
        return this.owner;
    }

    public FragmentOwnerProvider(Fragment owner) {
        this.owner = owner;
    }
}
