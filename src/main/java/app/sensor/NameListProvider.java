/*
 * Supplies a list of name strings on request.
 */
package app.sensor;

import java.util.List;

public interface NameListProvider {
    List<String> getNames();
}
