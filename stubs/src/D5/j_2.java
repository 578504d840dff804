// Stand-in for a shortened library name (see README): io.ktor.client.HttpClientConfig, whose install
// is o.
package D5;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import kotlin.Unit;

public final class j_2 {
    private final HttpClientConfig<?> config;

    j_2(HttpClientConfig<?> config) {
        this.config = config;
    }

    public void o(ClientPlugin<ContentNegotiationConfig> plugin, F6.l_2 configure) {
        config.install(plugin, pluginConfig -> {
            configure.j(new M5.b_2(pluginConfig));
            return Unit.INSTANCE;
        });
    }
}
