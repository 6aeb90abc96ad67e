package com.talvario.drivewell.managers.models;

import serialization.JsonKey;

import java.util.Date;

/**
 * Extends the raw type, so the inherited type tokens keep an unresolved T.
 */
public class UserGroup extends BaseUserIdWithLinks {

    @JsonKey("created_date")
    public Date createdDate;

    @JsonKey("group_id")
    public Integer groupId;

    public Date getCreatedDate() {
        return createdDate;
    }
}
