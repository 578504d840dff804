// Stand-in for a shortened library name (see README): okhttp3.ConnectionSpec.
package r7;

import okhttp3.ConnectionSpec;

public final class f_2 {
    public static final ConnectionSpec j = ConnectionSpec.MODERN_TLS;
}
