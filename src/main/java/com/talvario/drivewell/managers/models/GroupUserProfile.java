/*
 * Builds a group member's profile from a list of named profile fields. It picks out the known ones
 * into dedicated fields and keeps the full list for id lookups. Identity rests solely on
 * shortUserId, which is all that equals and hashCode use. A connection needs both a non-empty
 * phone number and a parsed registration date.
 */
package com.talvario.drivewell.managers.models;

import com.talvario.drivewell.types.groups.ProfileField;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GroupUserProfile {
    public long shortUserId;
    private String username;
    private String email;
    private String mobile;
    private String firstName;
    private String lastName;
    private Date registrationDate;
    private List<ProfileField> profileFields;

    public GroupUserProfile() {}

    /**
     * Field names match case-insensitively. When a name repeats, the later field overwrites the
     * earlier value. Names that match none of the cases are kept only in profileFields.
     */
    public GroupUserProfile(List<ProfileField> fields, long shortUserId) {
        this.shortUserId = shortUserId;
        this.profileFields = fields;
        for (ProfileField field : fields) {
            if(field.fieldName.equalsIgnoreCase("username")) {
                username = field.fieldValue;
            } else if(field.fieldName.equalsIgnoreCase("email"))
                email = field.fieldValue;
            else if(field.fieldName.equalsIgnoreCase("mobile"))
                mobile = field.fieldValue;
            else if(field.fieldName.equalsIgnoreCase("first_name"))
                firstName = field.fieldValue;
            else if(field.fieldName.equalsIgnoreCase("last_name"))
                lastName = field.fieldValue;
            else if(field.fieldName.equalsIgnoreCase("registration_date")) {
                // The pattern needs a full date, time and milliseconds; the English locale makes
                // parsing independent of the device language.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
                try {
                    // A value that does not match leaves registrationDate null, which makes
                    // hasRegistered and alreadyConnected report false.
                    registrationDate = dateFormat.parse(field.fieldValue);
                }catch (ParseException e){
                    // Nop
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof GroupUserProfile))
            return false;

        GroupUserProfile profile = (GroupUserProfile)obj;
        return profile.shortUserId == this.shortUserId;
    }

    public boolean hasValidFullname() {
        return firstName != null & lastName!= null;
    }

    public String firstName() {
        return (firstName != null) ? firstName : "";
    }

    /**
     * Unlike firstName(), no null substitution happens here, so a missing part is written as the
     * text null.
     */
    public String fullName() {
        return firstName + " " + lastName;
    }

    public long shortUserId() {
        return shortUserId;
    }

    public String phoneNumber() {
        return mobile;
    }

    public boolean hasPhoneNumber() {
        return mobile !=null && !mobile.isEmpty();
    }

    public void setPhoneNumber(String phoneNum) {
        mobile = phoneNum;
    }

    public boolean hasRegistered() {
        return registrationDate != null;
    }

    public boolean alreadyConnected() {
        return hasPhoneNumber() && hasRegistered();
    }

    public List<ProfileField> getProfileFields() {
        return profileFields;
    }

    /**
     * Returns the id of the first field whose name matches case-insensitively, or null when none
     * does.
     */
    public Long getFieldId(String fieldName) {
        for(ProfileField field: profileFields) {
            if(field.fieldName.equalsIgnoreCase(fieldName))
                return field.id;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Casting keeps only the low 32 bits of the id; equal ids still give equal hashes, which
        // matches equals.
        return (int) shortUserId;
    }
}
