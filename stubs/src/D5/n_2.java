// Stand-in for a shortened library name (see README): io.ktor.client.HttpClient(engineFactory, block).
package D5;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;

import kotlin.Unit;

public final class n_2 {
    public static <T extends HttpClientEngineConfig> HttpClient c(HttpClientEngineFactory<T> engine, F6.l_2 block) {
        return HttpClientKt.HttpClient(engine, config -> {
            block.j(new j_2(config));
            return Unit.INSTANCE;
        });
    }
}
