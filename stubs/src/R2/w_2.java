// Plain stand-in for Google Mobile Ads' VideoOptions and its builder (see README).
package R2;

public final class w_2 {
    private final boolean startMuted;

    private w_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class a_2 {
        private boolean startMuted;

        public a_2 d(boolean muted) {
            startMuted = muted;
            return this;
        }

        public w_2 a() {
            return new w_2(startMuted);
        }
    }
}
