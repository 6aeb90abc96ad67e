package app.sensor;

import java.util.Map;

public interface MapReporter {
   void report(Map<String, ? extends Object> data);
}
