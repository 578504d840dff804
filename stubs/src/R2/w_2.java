// Plain stand-in for Google Mobile Ads' VideoOptions and its builder (see README).
package R2;

public final class w_2 {
    public static final class a_2 {
        public a_2 d(boolean startMuted) {
            return this;
        }

        public w_2 a() {
            return new w_2();
        }
    }
}
