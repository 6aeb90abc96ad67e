/*
 * Marks records whose numeric fields encode rewrites in place through a ValueConverter.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

import app.sensor.ValueConverter;

public interface FixedFloatEncodable {
  void encode(ValueConverter encoder);
}
