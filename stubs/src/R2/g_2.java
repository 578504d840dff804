// Plain stand-in for Google Mobile Ads' AdRequest and its builder (see README).
package R2;

public final class g_2 {
    private g_2() {
    }

    public static final class a_2 {
        public g_2 k() {
            return new g_2();
        }
    }
}
