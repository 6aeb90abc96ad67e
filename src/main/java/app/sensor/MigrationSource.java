/*
 * Declares one source of migrations, returned as a raw List.
 */
package app.sensor;


import java.util.List;

public interface MigrationSource {
    List getMigrations();
}
