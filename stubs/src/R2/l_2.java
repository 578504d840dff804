// Plain stand-in for Google Mobile Ads' LoadAdError (see README): a() is its code.
package R2;

public final class l_2 {
    private final int code;

    public l_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
