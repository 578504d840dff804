// Plain stand-in for Google Mobile Ads' RequestConfiguration and its builder (see README).
package R2;

import java.util.List;

public final class s_2 {
    private final List<String> testDeviceIds;

    private s_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class a_2 {
        private List<String> testDeviceIds;

        public a_2 b(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        public s_2 a() {
            return new s_2(testDeviceIds);
        }
    }
}
