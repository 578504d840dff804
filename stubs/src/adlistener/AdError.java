// Plain stand-in for the ad library's ad error (see README).
package adlistener;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
