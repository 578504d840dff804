// Stand-in for a shortened library name (see README): Ktor's ContentNegotiationConfig.
package M5;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

public final class b_2 {
    public final ContentNegotiationConfig config;

    public b_2(ContentNegotiationConfig config) {
        this.config = config;
    }
}
