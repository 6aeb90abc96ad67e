/*
 * Group membership record that adds a creation date and group id to the inherited user id, record
 * id and links.
 */
package com.talvario.drivewell.managers.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserGroup extends BaseUserIdWithLinks {

    @SerializedName("created_date")
    public Date createdDate;

    @SerializedName("group_id")
    public Integer groupId;

    public Date getCreatedDate() {
        return createdDate;
    }
}
