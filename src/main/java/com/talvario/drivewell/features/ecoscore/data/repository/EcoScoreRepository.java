package com.talvario.drivewell.features.ecoscore.data.repository;

/**
 * Suspending Kotlin methods: remote calls wrap their result in a CommonResult that carries either
 * the data or the server response on failure.
 */
public interface EcoScoreRepository {
    
    /**
     * Remote lookups key on the app user id, except getVehicleEcoScore, which keys on the vehicle
     * id.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getVehicles(@org.jetbrains.annotations.NotNull()
    java.lang.String appUserId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList, ? extends com.talvario.sdk.types.AppServerResponse>> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getVehicleEcoScore(@org.jetbrains.annotations.NotNull()
    java.lang.String vehicleId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel, ? extends com.talvario.sdk.types.AppServerResponse>> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getProfile(@org.jetbrains.annotations.NotNull()
    java.lang.String appUserId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<java.lang.String, ? extends com.talvario.sdk.types.AppServerResponse>> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getCurrentScore(@org.jetbrains.annotations.NotNull()
    java.lang.String userId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<com.talvario.drivewell.features.discount.data.model.ScoreObject, ? extends com.talvario.sdk.types.AppServerResponse>> $completion);
    
    /**
     * Cache methods take parsed models, while the data store underneath stores JSON strings.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object cacheEcoScoreResponse(@org.jetbrains.annotations.NotNull()
    com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel ecoScoreResponse, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object cacheUserDrivingScore(@org.jetbrains.annotations.NotNull()
    com.talvario.drivewell.features.discount.data.model.ScoreObject drivingScore, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    /**
     * Reads back what cacheEcoScoreResponse stored; nullable return covers the suspension marker
     * from the continuation.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getEcoScoreFromCache(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getUserDrivingScoreFromCache(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.features.discount.data.model.ScoreObject> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getStoredAppProfileFuelType(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getStoredAppProfileVehicleClass(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getStoredVehicleList(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object clearEcoScoreDataStore(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    /**
     * Takes a LocalDate but the matching getter returns a string, so callers must parse it
     * themselves.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object saveEcoScoreLastExecutedDate(@org.jetbrains.annotations.NotNull()
    java.time.LocalDate date, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super core.Unit> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object getEcoScoreLastExecutedDate(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object addVehicle(@org.jetbrains.annotations.NotNull()
    java.lang.String vin, @org.jetbrains.annotations.NotNull()
    java.lang.String vehicleClass, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<java.lang.String, ? extends com.talvario.sdk.types.AppServerResponse>> $completion);
    
    /**
     * Same inputs as addVehicle plus an active flag; both return a string payload in the result.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.Object updateVehicle(@org.jetbrains.annotations.NotNull()
    java.lang.String vin, @org.jetbrains.annotations.NotNull()
    java.lang.String vehicleClass, boolean isActive, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<java.lang.String, ? extends com.talvario.sdk.types.AppServerResponse>> $completion);
}
