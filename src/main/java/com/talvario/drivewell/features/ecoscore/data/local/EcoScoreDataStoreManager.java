package com.talvario.drivewell.features.ecoscore.data.local;

public interface EcoScoreDataStoreManager {
    
    /**
     * Shared holder that get() defers to for the one process-wide instance.
     */
    public static final com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager.Companion Companion = new com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager.Companion();
    
    public static com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager get(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return Companion.get(context);
    }
    
    /**
     * Suspending Kotlin methods: each result comes through the continuation, and the Object return
     * may be a suspension marker, hence nullable.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object cacheEcoScoreResponse(@org.jetbrains.annotations.NotNull()
    java.lang.String jsonString, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object cacheUserDrivingScoreResponse(@org.jetbrains.annotations.NotNull()
    java.lang.String jsonString, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object clearEcoScoreDataStore(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    /**
     * Stored profile values come back as strings; what a missing value yields depends on the
     * implementation.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getAppProfileFuelType(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getAppProfileVehicleClass(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getCachedEcoScore(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getCachedUserDrivingScore(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    /**
     * The date is kept as a string; callers must use the same format that saveEcoScoreExecutedDate
     * writes.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getEcoScoreExecutedDate(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    /**
     * Returns a flow rather than a single value, so collectors can see later saveVehicleList
     * writes.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getVehicleList(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.h_2> $completion);
    
    /**
     * Fuel type and vehicle class are saved together in one call.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object saveAppProfileVehicleFields(@org.jetbrains.annotations.NotNull()
    java.lang.String fuelType, @org.jetbrains.annotations.NotNull()
    java.lang.String vehicleClass, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object saveEcoScoreExecutedDate(@org.jetbrains.annotations.NotNull()
    java.lang.String date, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object saveVehicleList(@org.jetbrains.annotations.NotNull()
    java.lang.String jsonString, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    public static final class Companion {
        private static com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager INSTANCE;
        
        private Companion() {
            super();
        }
        
        public final com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager get(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            // Lazily creates the shared instance on first use.
            synchronized (this) {
                // Only the first caller's context is used; later contexts are ignored once the
                // instance exists.
                if (INSTANCE == null) {
                    INSTANCE = new EcoScoreDataStoreManagerImpl(context);
                }
                return INSTANCE;
            }
        }
    }
}
