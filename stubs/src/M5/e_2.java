// Stand-in for a shortened library name (see README): Ktor's ContentNegotiation plugin (i).
package M5;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

public final class e_2 {
    public static ClientPlugin<ContentNegotiationConfig> i() {
        return ContentNegotiationKt.getContentNegotiation();
    }
}
