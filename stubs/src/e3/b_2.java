// Plain stand-in for Google Mobile Ads' InterstitialAdLoadCallback (see README): b is onAdLoaded.
package e3;

public class b_2 {
    public void b(Object ad) {
    }
}
