// Stand-in for a shortened library name (see README): kotlin.jvm.internal.DefaultConstructorMarker.
package G6;

public final class k_2 {
    private k_2() {
    }
}
