/*
 * Defines the eco-score data layer. The remote methods (vehicles, vehicle eco score, profile,
 * current score, add and update vehicle) resume with a CommonResult holding either the typed
 * payload or an AppServerResponse. The cache methods store and read typed models, profile fields
 * and a date. Each method is a suspend function seen from Java, taking a Continuation and
 * returning Object. The local methods match EcoScoreDataStoreManager's operations but take typed
 * models and a LocalDate where that interface uses strings.
 */
package com.talvario.drivewell.features.ecoscore.data.repository;

public interface EcoScoreRepository {
    
    
    /**
     * Keyed by app user id; on success the payload is a parsed VehicleList.
     */
    public abstract java.lang.Object getVehicles(
    java.lang.String appUserId, 
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList, com.talvario.sdk.types.AppServerResponse>> $completion);
    
    
    /**
     * Keyed by vehicle id rather than by user id, unlike the neighbouring remote calls.
     */
    public abstract java.lang.Object getVehicleEcoScore(
    java.lang.String vehicleId, 
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel, com.talvario.sdk.types.AppServerResponse>> $completion);
    
    
    /**
     * On success the profile comes back as a raw String, not a typed model.
     */
    public abstract java.lang.Object getProfile(
    java.lang.String appUserId, 
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<java.lang.String, com.talvario.sdk.types.AppServerResponse>> $completion);
    
    
    /**
     * The payload type ScoreObject comes from the discount feature's model package, so both
     * features use the same score type.
     */
    public abstract java.lang.Object getCurrentScore(
    java.lang.String userId, 
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<com.talvario.drivewell.features.discount.data.model.ScoreObject, com.talvario.sdk.types.AppServerResponse>> $completion);
    
    
    /**
     * Takes the typed response model; getEcoScoreFromCache resumes with the same type.
     */
    public abstract java.lang.Object cacheEcoScoreResponse(
    com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel ecoScoreResponse, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object cacheUserDrivingScore(
    com.talvario.drivewell.features.discount.data.model.ScoreObject drivingScore, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object getEcoScoreFromCache(
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleEcoScoreResponseModel> $completion);
    
    
    public abstract java.lang.Object getUserDrivingScoreFromCache(
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.features.discount.data.model.ScoreObject> $completion);
    
    
    public abstract java.lang.Object getStoredAppProfileFuelType(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object getStoredAppProfileVehicleClass(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object getStoredVehicleList(
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList> $completion);
    
    
    public abstract java.lang.Object clearEcoScoreDataStore(
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    /**
     * Takes a LocalDate, but getEcoScoreLastExecutedDate resumes with a String, so callers reading
     * it back must parse it themselves.
     */
    public abstract java.lang.Object saveEcoScoreLastExecutedDate(
    java.time.LocalDate date, 
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    
    public abstract java.lang.Object getEcoScoreLastExecutedDate(
    kotlin.coroutines.Continuation<? super java.lang.String> $completion);
    
    
    public abstract java.lang.Object addVehicle(
    java.lang.String vin, 
    java.lang.String vehicleClass, 
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<java.lang.String, com.talvario.sdk.types.AppServerResponse>> $completion);
    
    
    /**
     * Same inputs as addVehicle plus isActive; both resume with a String payload on success.
     */
    public abstract java.lang.Object updateVehicle(
    java.lang.String vin, 
    java.lang.String vehicleClass, boolean isActive, 
    kotlin.coroutines.Continuation<? super com.talvario.drivewell.common.result.CommonResult<java.lang.String, com.talvario.sdk.types.AppServerResponse>> $completion);
}
