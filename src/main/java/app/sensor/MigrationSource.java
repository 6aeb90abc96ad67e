package app.sensor;

import app.migration.MigrationStep;

import java.util.List;

/**
 * Supplies the ordered list of migration steps to apply.
 */
public interface MigrationSource {
    List<MigrationStep> getSensorList();
}
