/*
 * Gson serializer that turns a Profile into a flat JSON object with snake_case keys. Most fields
 * are added only when non-null, so a missing value means the property is absent rather than
 * present with a null value. A few properties are always written: email and photo_url, even when
 * null, and the primitive allow_tag_linking_skip. The birth date becomes a formatted date string
 * and the numeric and boolean fields are written as JSON numbers and booleans. Only the fields
 * checked here reach the JSON; other Profile fields such as gender or policyIndex are not sent.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 *  All values are optional properties. All values are Strings
 *  unless otherwise noted.
 *
 *    "first_name": firstName,   		// optional
 *    "last_name": lastName,         	// optional
 *    "reg_token": regToken,         	// optional
 *    "username": username,         	// optional
 *    "email": email,               	// optional
 *    "photo_url": photoUrl,         	// optional
 *    "tag_user": tagUser,         		// optional. Boolean.
 *
 */
public class ProfileSerializer implements JsonSerializer<Profile> {
    @Override
    public JsonElement serialize(Profile src, Type typeOfSrc, JsonSerializationContext context) {
        // Properties are added in code order; JsonObject keeps that insertion order when it is
        // written out.
        JsonObject o = new JsonObject();
        if (src.firstName != null) {
            o.addProperty("first_name", src.firstName);
        }
        if (src.lastName != null) {
            o.addProperty("last_name", src.lastName);
        }
        if (src.regToken != null) {
            o.addProperty("reg_token", src.regToken);
        }

        if (src.username != null) {
            o.addProperty("username", src.username);
        }
        // Added without a null check; addProperty turns a null String into a JSON null, so the
        // email key is always present.
        o.addProperty("email", src.email);
        if (src.mobile != null) {
            o.addProperty("mobile", src.mobile);
        }
        if (src.province != null) {
            o.addProperty("province", src.province);
        }
        // Like email, photo_url is always present and holds a JSON null when no URL is set.
        o.addProperty("photo_url", src.photoUrl);
        if (src.primaryVehicleRegistration != null) {
            o.addProperty("primary_vehicle_registration", src.primaryVehicleRegistration);
        }
        if (src.primaryVehicleMake != null) {
            o.addProperty("primary_vehicle_make", src.primaryVehicleMake);
        }
        if (src.primaryVehicleFuel != null) {
            o.addProperty("primary_vehicle_fuel", src.primaryVehicleFuel);
        }
        if (src.primaryVehicleTransmission != null) {
            o.addProperty("primary_vehicle_transmission", src.primaryVehicleTransmission);
        }
        if (src.primaryVehicleEngineCapacity != null) {
            // The boxed Float is written as a JSON number, for example 1.6 becomes 1.6, not a
            // string.
            o.addProperty("primary_vehicle_engine_capacity", src.primaryVehicleEngineCapacity);
        }
        if (src.tagUser != null) {
            o.addProperty("tag_user", src.tagUser);
        }

        if (src.namePrimary != null) {
            o.addProperty("name_primary", src.namePrimary);
        }
        if (src.nameSecondary != null) {
            o.addProperty("name_secondary", src.nameSecondary);
        }
        if (src.groupId != null) {
            o.addProperty("group_id", src.groupId);
        }
        if (src.policyNumber != null) {
            o.addProperty("policy_number", src.policyNumber);
        }
        if (src.activationCode != null) {
            o.addProperty("activation_code", src.activationCode);
        }
        if (src.accountId != null) {
            o.addProperty("account_id", src.accountId);
        }
        // Always written because the field is a primitive boolean and cannot be null.
        o.addProperty("allow_tag_linking_skip", src.allowTagLinkingSkip);
        if (src.zip != null) {
            o.addProperty("zip", src.zip);
        }
        if (src.city != null) {
            o.addProperty("city", src.city);
        }
        if (src.user_state != null) {
            o.addProperty("user_state", src.user_state);
        }
        if (src.birthDate != null) {
            // Formats as four-digit year, two-digit month and two-digit day with no time part,
            // using the device's default time zone. A new formatter is made for each call because
            // SimpleDateFormat is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            o.addProperty("birth_date", sdf.format(src.birthDate));
        }
        if (src.opaqueUserId != null) {
            o.addProperty("opaque_user_id", src.opaqueUserId);
        }

        if (src.enrollmentCode != null) {
            o.addProperty("enrollment_code", src.enrollmentCode);
        }
        if (src.driverLicense != null) {
            o.addProperty("driver_license", src.driverLicense);
        }
        if (src.ageRange != null) {
            o.addProperty("age_range", src.ageRange);
        }
        // The resulting object may contain only email, photo_url and allow_tag_linking_skip when
        // every optional field is null.
        return o;
    }
}
