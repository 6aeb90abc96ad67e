package app.sensor;

/**
 * Marks the tuples that are exported with the trip data (ConfigTuple, AuxiliaryPhoneImpactDataTuple).
 */
public interface Exportable {
}
