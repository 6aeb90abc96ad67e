/*
 * Declares the storage contract for eco-score data: cached eco-score and driving-score JSON, the
 * last executed date, the app profile's vehicle class and fuel type, and the vehicle list. Each
 * method takes a Continuation and returns Object, the form Kotlin suspend functions take when seen
 * from Java. The static get returns one process-wide EcoScoreDataStoreManagerImpl, so all callers
 * share the same store.
 */
package com.talvario.drivewell.features.ecoscore.data.local;

public interface EcoScoreDataStoreManager {
    
    /**
     * The single Companion holds the shared store; the static get only delegates to it.
     */
    public static final com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager.Companion Companion = new com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager.Companion();
    
    public static com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager get(
    android.content.Context context) {
        return Companion.get(context);
    }
    
    
    public abstract java.lang.Object cacheEcoScoreResponse(
    java.lang.String jsonString, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object cacheUserDrivingScoreResponse(
    java.lang.String jsonString, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object clearEcoScoreDataStore(
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object getAppProfileFuelType(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object getAppProfileVehicleClass(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object getCachedEcoScore(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object getCachedUserDrivingScore(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object getEcoScoreExecutedDate(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    /**
     * Unlike the other getters, this resumes with a Flow of strings to be collected rather than
     * with one string.
     */
    public abstract java.lang.Object getVehicleList(
    kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<java.lang.String>> $completion);
    
    
    /**
     * Takes both profile fields together, so callers set vehicle class and fuel type in one call.
     */
    public abstract java.lang.Object saveAppProfileVehicleFields(
    java.lang.String vehicleClass, 
    java.lang.String fuelType, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object saveEcoScoreExecutedDate(
    java.lang.String date, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object saveVehicleList(
    java.lang.String jsonString, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    public static final class Companion {
        /**
         * The shared store, null until the first get; reads and writes happen only inside the lock
         * on the Companion.
         */
        private static com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager INSTANCE;
        
        private Companion() {
            super();
        }
        
        public final com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager get(
        android.content.Context context) {
            // Lazily creates the shared instance on first use.
            synchronized (this) {
                // Only the first call's context is used; for example, get(a) followed by get(b)
                // returns the store built from a both times.
                if (INSTANCE == null) {
                    INSTANCE = new EcoScoreDataStoreManagerImpl(context);
                }
                return INSTANCE;
            }
        }
    }
}
