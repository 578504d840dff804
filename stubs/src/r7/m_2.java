// Stand-in for a shortened library name (see README): okhttp3.OkHttpClient and its Builder.
package r7;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public final class m_2 {
    public final OkHttpClient client;

    m_2(OkHttpClient client) {
        this.client = client;
    }

    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 b(long timeout, TimeUnit unit) {
            builder.callTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 I(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a_2 J(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public a_2 d(List<ConnectionSpec> specs) {
            builder.connectionSpecs(specs);
            return this;
        }

        public m_2 a() {
            return new m_2(builder.build());
        }
    }
}
