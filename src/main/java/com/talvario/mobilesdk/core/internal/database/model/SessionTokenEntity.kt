/*
 * Stores the session id, optional refresh token, user ids and extra fields as one Room row in the
 * session_token table. The primary key id defaults to 1, so every row built without an explicit id
 * shares the same key.
 */
package com.talvario.mobilesdk.core.internal.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SessionTokenEntity.TABLE_NAME)
data class SessionTokenEntity(

    @PrimaryKey
    @ColumnInfo
    val id: Long = 1,

    @ColumnInfo(name = "sessionId")
    val sessionId: String,

    @ColumnInfo(name = "refreshToken")
    val refreshToken: String?,

    @ColumnInfo(name = "userId")
    val userId: String,

    @ColumnInfo(name = "short_user_id")
    val shortUserId: Long,

    @ColumnInfo(name = "extra_fields")
    val extraFields: Map<String, Any>
) {
    companion object {
        const val TABLE_NAME = "session_token"
    }
}
