package app.sensor;

import java.util.List;

public final class MigrationProvider implements MigrationSource {

    @Override
    public final List getMigrations() {
        // The list order is kept exactly as given, and each SensorEngineMigration entry takes its own constructor
        // arguments.
        return kotlin.collections.ArraysKt.asList(new androidx.room.migration.Migration[]{
            new SensorEngineMigration(10),
            new SensorEngineMigration(11),
            new SensorEngineMigration(4),
            new SensorEngineMigration(5),
            new SensorEngineMigration(6),
            new SensorEngineMigration(7, 0),
            new SensorEngineMigration(8),
            new SensorEngineMigration(9, (Object) null)
        });
    }
}
