package app.sensor

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

/** File name of the sensor engine's Room database in the app's database directory. */
const val SENSOR_ENGINE_DATABASE_NAME = "sensor_engine.db"

/**
 * Opens the sensor engine database on the application context with the given migration steps
 * (ServiceProviderFactory id 7 keeps the one shared instance).
 */
fun buildDatabase(context: Context, migrations: MigrationSource): SensorEngineDatabase {
    val steps = migrations.migrations.filterIsInstance<Migration>().toTypedArray()
    return Room.databaseBuilder(context.applicationContext, SensorEngineDatabase::class.java, SENSOR_ENGINE_DATABASE_NAME)
        .addMigrations(*steps)
        .build()
}
