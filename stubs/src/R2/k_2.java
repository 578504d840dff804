// Plain stand-in for Google Mobile Ads' FullScreenContentCallback (see README): b is
// onAdDismissedFullScreenContent.
package R2;

public class k_2 {
    public void b() {
    }
}
