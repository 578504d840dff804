// Plain stand-in for Google Mobile Ads' RequestConfiguration and its builder (see README).
package R2;

import java.util.List;

public final class s_2 {
    public static final class a_2 {
        public a_2 b(List<String> testDeviceIds) {
            return this;
        }

        public s_2 a() {
            return new s_2();
        }
    }
}
