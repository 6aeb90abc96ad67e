package app.sensor

/**
 * Gives the recorded sensor ticks around an impact: the ticks of the last [lookbackSeconds]
 * seconds, encoded as one string; the first fetch of a polling run is flagged.
 */
interface ImpactTickHistory {
    suspend fun fetchToken(isFirstEmission: Boolean, lookbackSeconds: Int): String
}
