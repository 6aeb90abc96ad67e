package app.sensor;

/**
 * Allows getting an identifier
 */
public interface  IdentifierProvider {

    /** Retrieves the identifier */
    String getIdentifier();
}
