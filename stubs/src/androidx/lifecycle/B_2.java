// Stand-in for a shortened library name (see README): androidx.lifecycle.MutableLiveData.
package androidx.lifecycle;

public class B_2<T> extends MutableLiveData<T> {
    public void m(T value) {
        setValue(value);
    }

    public T e() {
        return getValue();
    }
}
