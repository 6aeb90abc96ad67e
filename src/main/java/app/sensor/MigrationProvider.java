package app.sensor;

import java.util.List;

public final class MigrationProvider implements MigrationSource {

    @Override
    public final List getMigrations() {
        // The list order is kept exactly as given, and each B_2 entry takes its own constructor
        // arguments.
        return kotlin.collections.ArraysKt.asList(new androidx.room.migration.Migration[]{
            new androidx.work.impl.B_2(10),
            new androidx.work.impl.B_2(11),
            new androidx.work.impl.B_2(4),
            new androidx.work.impl.B_2(5),
            new androidx.work.impl.B_2(6),
            new androidx.work.impl.B_2(7, 0),
            new androidx.work.impl.B_2(8),
            new androidx.work.impl.B_2(9, (Object) null)
        });
    }
}
