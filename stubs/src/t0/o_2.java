// Stand-in for a shortened library name (see README): androidx.room.Room's databaseBuilder (a) and the
// builder's build (d).
package t0;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class o_2<T extends RoomDatabase> {
    private final RoomDatabase.Builder<T> builder;

    private o_2(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public static <T extends RoomDatabase> o_2<T> a(Context context, Class<T> type, String name) {
        return new o_2<>(Room.databaseBuilder(context, type, name));
    }

    public T d() {
        return builder.build();
    }
}
