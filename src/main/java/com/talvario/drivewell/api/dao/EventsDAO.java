package com.talvario.drivewell.api.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvario.drivewell.api.pojo.EventV1;

import java.util.List;
import java.util.Set;

/**
 * Room DAO for events_table; the id column holds the drive id, so one drive owns many event rows.
 */
@Dao
public interface EventsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addEventList(List<EventV1> eventList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSingleEvent(EventV1 event);

    @Query("DELETE FROM events_table WHERE id = :driveId")
    void deleteEventsFor(String driveId);

    @Query("DELETE FROM events_table WHERE id IN (:driveIds)")
    void deleteMultipleEvents(Set<String> driveIds);
}
