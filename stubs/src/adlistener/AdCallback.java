// Plain stand-in for the ad library's ad callback (see README).
package adlistener;

public class AdCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError adError) {
    }
}
