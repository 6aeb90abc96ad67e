package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

/**
 * Contract that takes a Tuple object and converts it into a formatted string representation.
 */
public interface TupleFormatter {
  /**
   * Converts a Tuple object into a formatted string representation.
   *
   * @param tuple The Tuple object to be formatted.
   * @return The formatted string representation of the Tuple object.
   */
  String format(Tuple tuple);
}
