/*
 * Room data access for reverse geocoding rows keyed by drive id: insert or replace one row, delete
 * by one id or many, read one drive's row, count all rows, and reset both geocode statuses on
 * every row.
 */
package com.talvario.drivewell.api.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvario.drivewell.api.pojo.ReverseGeoCodes;

import java.util.Set;

/**
 * Room DAO for reverse_geo_codes_table, one row per drive.
 */
@Dao
public interface GeoCodeDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSingleReverseGeoCodedData(ReverseGeoCodes geoCodedData);

    @Query("DELETE FROM reverse_geo_codes_table WHERE id = :driveId")
    void deleteGeoCodeDataFor(String driveId);

    @Query("DELETE FROM reverse_geo_codes_table WHERE id IN (:driveIds)")
    void deleteMultipleGeoCodedData(Set<String> driveIds);

    /**
     * Room returns null when the drive has no row.
     */
    @Query("SELECT * FROM reverse_geo_codes_table WHERE id = :driveId")
    ReverseGeoCodes getDataForSingleDrive(String driveId);

    @Query("SELECT COUNT(*) FROM reverse_geo_codes_table")
    long getNumberOfDrivesReverseGeoCoded();

    @Query("UPDATE reverse_geo_codes_table SET start_geo_status = 0, end_geo_status = 0")
    void resetAllGeoCodeStatus();
}
