// Stand-in for a shortened library name (see README): Ktor's OkHttp engine factory.
package H5;

import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;

public final class a_2 {
    public static final HttpClientEngineFactory<OkHttpConfig> a = OkHttp.INSTANCE;
}
