// Stand-in for a shortened library name (see README): kotlin.Unit, whose one value is a.
package r6;

public final class J_2 {
    public static final J_2 a = new J_2();

    private J_2() {
    }
}
