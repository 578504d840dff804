// Plain stand-in for Google Mobile Ads' AdListener (see README): g is onAdFailedToLoad.
package R2;

public class d_2 {
    public void g(l_2 error) {
    }
}
