// Stand-in for a shortened library name (see README): kotlinx.serialization's JsonBuilder.
package o7;

import kotlinx.serialization.json.JsonBuilder;

public final class f_2 {
    private final JsonBuilder builder;

    f_2(JsonBuilder builder) {
        this.builder = builder;
    }

    public void f(boolean ignoreUnknownKeys) {
        builder.setIgnoreUnknownKeys(ignoreUnknownKeys);
    }
}
