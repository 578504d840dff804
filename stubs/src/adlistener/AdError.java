// Plain stand-in for the ad library's ad error (see README).
package adlistener;

public class AdError {
}
