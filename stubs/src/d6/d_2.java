// Stand-in for a shortened library name (see README): ktor-serialization-kotlinx-json's
// json(config, json, contentType), with Kotlin's default-argument mask (bit 2: application/json).
package d6;

import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import kotlinx.serialization.json.Json;

public final class d_2 {
    public static void d(M5.b_2 config, Json json, ContentType contentType, int mask, Object marker) {
        JsonSupportKt.json(config.config, json, (mask & 2) != 0 ? ContentType.Application.INSTANCE.getJson() : contentType);
    }
}
