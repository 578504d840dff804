// Stand-in for a shortened library name (see README): kotlinx.serialization's Json { } builder
// function, with Kotlin's default-argument mask (bit 1: from Json.Default).
package o7;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.Unit;

public final class y_2 {
    public static Json b(Json from, F6.l_2 builder, int mask, Object marker) {
        return JsonKt.Json((mask & 1) != 0 ? Json.Default : from, jsonBuilder -> {
            builder.j(new f_2(jsonBuilder));
            return Unit.INSTANCE;
        });
    }
}
