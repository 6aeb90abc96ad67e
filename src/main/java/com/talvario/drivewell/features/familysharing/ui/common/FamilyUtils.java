/*
 * Shared helpers for the family-sharing screens. They find members in profile lists (the current
 * user, the admin), pick a display name, initial and photo from profile fields, turn distances,
 * durations, dates and geocoded places into plain strings or styled spans, and choose icons and
 * palette colours. Score lists are regrouped into one history per handle and ordered by a
 * configured trend list. All work goes through the single INSTANCE, but the fields are static and
 * shared by the process: member count, invite-code flag, cache lifetime, and the from/to/in words.
 * getFormatLocation writes those words before locationSpannableString reads them.
 * loadFamilySharingConfig publishes its config to the repository flow, and
 * getFamilyMemberNameForDisplay reads it back.
 */
package com.talvario.drivewell.features.familysharing.ui.common;


import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.intrinsics.IntrinsicsKt;


import androidx.core.text.HtmlCompat;


import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj;
import com.talvario.drivewell.types.DateScore;
import com.talvario.drivewell.features.familysharing.data.model.DriveObj;
import com.talvario.drivewell.features.familysharing.data.model.FamilySharingConfig;
import com.talvario.drivewell.features.familysharing.data.model.Groups;
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile;
import com.talvario.drivewell.features.familysharing.data.model.MembershipStatus;
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields;
import com.talvario.drivewell.features.familysharing.data.model.Score;
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistory;
import com.talvario.drivewell.features.familysharing.data.model.UserGroups;
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.UserTransportationMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The private constructor leaves INSTANCE as the only instance. The mutable static fields below
 * are still global, so a value set through one caller is seen by every other caller.
 */
public final class FamilyUtils {
    public static final FamilyUtils INSTANCE = new FamilyUtils();
    public static final String FAMILY_FRAGMENT_PROFILE_LINK_BUNDLE_KEY = "PROFILE-LINK";
    public static final String FAMILY_FRAGMENT_MEMBER_PROFILE = "MEMBER_PROFILE";
    public static final String familyType = "FAMILY";
    public static final String isDeleteGroupSuccess = "DELETED";
    public static final String isDeleteGroupError = "ERROR";
    public static final String respSuccess = "SUCCESS";
    public static final String NOT_FOUND = "NOT_FOUND";
    public static final String INVALID_INVITATION_CODE = "INVALID_INVITATION_CODE";
    public static final String DUPLICATE_INVITATION = "DUPLICATE_INVITATION";
    public static final String VALIDATION_ERROR = "VALIDATION_ERROR";
    public static final String INVITATION_CODE_EXPIRED = "INVITATION_CODE_EXPIRED";
    public static final String INVITATION_CODE_LIMIT_EXCEEDED = "INVITATION_CODE_LIMIT_EXCEEDED";
    public static final String PREF_SHOULD_SHOW_CREATE_FAMILY_CARD_KEY = "PREF_SHOULD_SHOW_CREATE_FAMILY_CARD_KEY";
    public static final String PROFILE_COLOR_BUNDLE_KEY = "ProfileColor";
    static final String TAG = "FamilyUtils";
    /**
     * Admin checks compare against this with ==, so only the ADMIN enum constant matches.
     */
    private static final MembershipStatus isAdmincheck = MembershipStatus.ADMIN;
    /**
     * Starts at zero and changes only through setFamilyMemberSize. isFamilySizeConstraintSatisfied
     * compares it with a configured integer, so the caller must keep it current.
     */
    private static int familyMemberSize = 0;
    private static boolean isInviteCodeAPICalled = false;
    /**
     * These three words start empty. Each getFormatLocation call overwrites them from string
     * resources, and locationSpannableString finds its span offsets by searching the text for
     * them.
     */
    private static String mGeolocationFrom = "";
    private static String mGeolocationTo = "";
    private static String mGeolocationIn = "";
    /**
     * The initial lifetime is 1800 s, which is 1,800,000 ms. loadFamilySharingConfig replaces it
     * with the configured refresh interval.
     */
    private static long DEFAULT_NETWORK_CACHE_LIFETIME_MS = TimeUnit.SECONDS.toMillis(1800L);

    private FamilyUtils() {
    }

    private final DateScore getNewDateScoreInstance(double score, Date date) {
        DateScore dateScore = new DateScore();
        dateScore.score = score;
        dateScore.date = date;
        return dateScore;
    }

    /**
     * The data list starts empty but non-null, so getScoreHistoryForHandle callers can append to
     * it straight away.
     */
    private final ScoreHistory getNewScoreHistoryInstance(ScoreHistory.Handle handle) {
        ScoreHistory scoreHistory = new ScoreHistory();
        scoreHistory.handle = handle;
        scoreHistory.data = new ArrayList<>();
        return scoreHistory;
    }

    /**
     * Scans the profile's field list for the first field whose name equals key exactly. It returns
     * an empty string when the list is null, nothing matches, or the matching value is null.
     * Callers such as getFamilyMemberNameForDisplay treat that empty string as missing through
     * isBlank.
     */
    private final String getProfileDetailsValuebyKey(String key, MemberProfile memberProfile) {
        Object next;
        String fieldValue;
        List<ProfileFields.ProfileField> results = memberProfile.getProfileFields().getResults();
        if (results != null) {
            Iterator it2 = results.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
                if (Intrinsics.areEqual(((ProfileFields.ProfileField) next).getFieldName(), key)) {
                    break;
                }
            }
            ProfileFields.ProfileField profileField = (ProfileFields.ProfileField) next;
            if (profileField != null && (fieldValue = profileField.getFieldValue()) != null) {
                return fieldValue;
            }
        }
        return "";
    }

    /**
     * Get-or-create keyed by handle.name(). The first lookup for a handle stores a fresh history
     * in the map, so later scores for the same handle append to that same instance and each handle
     * produces one history.
     */
    private final ScoreHistory getScoreHistoryForHandle(HashMap<String, ScoreHistory> historiesByHandle, ScoreHistory.Handle handle) {
        Object orDefault = historiesByHandle.get(handle.name());
        if (orDefault == null) {
            orDefault = getNewScoreHistoryInstance(handle);
            ((Map) historiesByHandle).put(handle.name(), orDefault);
        }
        return (ScoreHistory) orDefault;
    }

    /**
     * Colours and bolds a location line. In "in" mode the text is "<in> <place>". Otherwise it is
     * "<from> <place> <to> <place>". The in word and the from word are highlighted. The place
     * names get the primary colour and bold style.
     */
    private final SpannableString locationSpannableString(Context context, String text, boolean in, int primaryColor, int highlightColor) {
        int indexOf;
        SpannableString spannableString = new SpannableString(text);
        if (in) {
            // ignoreCase is false. For text built by getFormatLocation the in word leads the
            // string, so this index is 0.
            int indexOf2 = StringsKt.indexOf((CharSequence) text, mGeolocationIn, 0, false);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(highlightColor)), indexOf2, mGeolocationIn.length() + indexOf2, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), mGeolocationIn.length(), text.length(), 0);
            // The primary colour runs from the end of the in word to the end of the text,
            // including the separating space. For example, with in word "In" and text "In Paris",
            // the highlight covers 0..2 and the primary colour covers 2..8.
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(primaryColor)), indexOf2 + mGeolocationIn.length(), text.length(), 0);
        } else {
            int indexOf3 = StringsKt.indexOf((CharSequence) text, mGeolocationFrom, 0, false);
            // Padding the to word with spaces keeps it from matching inside the from word or a
            // place name. The returned index points at the leading space.
            indexOf = StringsKt.indexOf((CharSequence) text, " " + mGeolocationTo + " ", 0, false);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(highlightColor)), indexOf3, mGeolocationFrom.length() + indexOf3, 0);
            // Worked offsets, with from word "From", to word "to" and text "From A to B": indexOf3
            // is 0 and indexOf is 6. The highlight covers 6..9 (" to"). The first primary span
            // covers 5..6 ("A"), and the second covers 9..11 (" B").
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(highlightColor)), indexOf, mGeolocationTo.length() + indexOf + 1, 0);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(primaryColor)), mGeolocationFrom.length() + indexOf3 + 1, indexOf, 0);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(primaryColor)), indexOf + mGeolocationTo.length() + 1, text.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), mGeolocationFrom.length(), indexOf, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf + mGeolocationTo.length() + 1, text.length(), 0);
        }
        return spannableString;
    }

    /**
     * Reads a boolean resource flag through the given context's resources. Nothing else is
     * checked.
     */
    public final boolean areFamilySizeConstraintsEnabled(Context mActivity) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        return mActivity.getResources().getBoolean(2131034120);
    }

    /**
     * Regroups per-period scores into one ScoreHistory per handle. It uses the cumulative map when
     * checkCumulative is true and the per-period map otherwise. Histories are keyed by handle name, so each
     * handle appears once. The list order follows HashMap iteration and is not fixed.
     */
    public final List<ScoreHistory> convertToLegacyScoreHistory(List<Score> list, boolean checkCumulative) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        HashMap historiesByHandle = new HashMap();
        for (Score score : list) {
            // Both maps are keyed by handle and may hold null values, which are skipped below.
            HashMap<ScoreHistory.Handle, Double> dataMap = checkCumulative ? score.getCumulativeDataMap() : score.getDataMap();
            for (ScoreHistory.Handle handle : dataMap.keySet()) {
                Double value = dataMap.get(handle);
                if (value != null) {
                    double doubleValue = value.doubleValue();
                    Integer num = score.trips;
                    // A period with a null or zero trip count adds nothing. Because the history is
                    // created only inside this check, a handle that appears only in such periods
                    // gets no history at all.
                    if (num != null && num.intValue() > 0) {
                        FamilyUtils familyUtils = INSTANCE;
                        Intrinsics.checkNotNull(handle);
                        ScoreHistory scoreHistoryForHandle = familyUtils.getScoreHistoryForHandle(historiesByHandle, handle);
                        if (scoreHistoryForHandle != null) {
                            ArrayList<DateScore> data = scoreHistoryForHandle.data;
                            if (data != null) {
                                Date date = score.scoreDate;
                                // Each qualifying score adds one entry, so within a history the
                                // entries follow the order of the input list.
                                data.add(date != null ? familyUtils.getNewDateScoreInstance(doubleValue, date) : null);
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList(historiesByHandle.values());
    }

    public final String formatDistance(double distance, DwApp mActivity) {
        String format;
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        // Any negative distance returns a fixed resource string instead of a number.
        if (distance < 0.0d) {
            return mActivity.getString(2131887922);
        }
        // The chosen pattern takes one double argument. The unit preference is read again below to
        // pick the matching branch.
        String string = mActivity.isMilesPreferred() ? mActivity.getString(2131887047) : mActivity.getString(2131887046);
        if (mActivity.isMilesPreferred()) {
            // The input is kilometres, converted at 0.62137 mi per km. For example, 10 km gives
            // 6.2137 mi through the miles pattern, while 1.5 km gives about 0.93 mi and prints "<
            // 1 mi".
            double miles = distance * 0.62137d;
            if (miles < 1.0d) {
                format = "< 1 mi";
            } else {
                format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(miles)}, 1));
            }
        } else if (distance < 1.0d) {
            format = "< 1 km";
        } else {
            format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1));
        }
        return format;
    }

    public final String formatDuration(long millis, DwApp mActivity) {
        String format;
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        // Integer division truncates to whole seconds. Anything under 60 s, including a negative
        // duration such as one from getDurationMillis, returns the fixed string.
        long seconds = millis / 1000;
        if (seconds < 60L) {
            return mActivity.getString(2131888467);
        }
        if (seconds < 3600L) {
            String string = mActivity.getString(2131888468);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Whole minutes only. For example, 1,500,000 ms is 1500 s, which gives 25.
            format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60)}, 1));
        } else {
            String string2 = mActivity.getString(2131888466);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            Object[] formatArgs = new Object[2];
            long secondsPerHour = 3600;
            // Example: 5430 s gives 5430 / 3600 = 1 hour, and (5430 % 3600) / 60 = 1830 / 60 = 30
            // minutes. Leftover seconds are dropped.
            formatArgs[0] = seconds / secondsPerHour;
            formatArgs[1] = seconds % secondsPerHour / 60;
            format = String.format(string2, Arrays.copyOf(formatArgs, 2));
        }
        return format;
    }

    /**
     * Returns the first member whose user group has ADMIN status, or null when none does. Null
     * members and members without a user group are passed over rather than failing.
     */
    public final MemberProfile getAdminProfile(List<MemberProfile> value) {
        Object candidate;
        Intrinsics.checkNotNullParameter(value, "value");
        Iterator<MemberProfile> it = value.iterator();
        while (true) {
            if (it.hasNext()) {
                candidate = it.next();
                MemberProfile memberProfile = (MemberProfile) candidate;
                UserGroups.UserGroup userGroups = memberProfile != null ? memberProfile.getUserGroups() : null;
                if ((userGroups != null ? userGroups.getMembershipStatus() : null) == isAdmincheck) {
                    break;
                }
            } else {
                candidate = null;
                break;
            }
        }
        return (MemberProfile) candidate;
    }

    /**
     * Returns the first member whose group user id equals the cached current profile's
     * shortUserId, compared as boxed values with areEqual. An empty list returns null. When no
     * profile is cached, the target is null, and the first member with no user group or a null
     * user id is returned.
     */
    public final MemberProfile getCurrentFamilyMemberProfile(List<MemberProfile> profileInfo) {
        MemberProfile next;
        Intrinsics.checkNotNullParameter(profileInfo, "profileInfo");
        if (!profileInfo.isEmpty()) {
            // Reads whatever profile the shared cache holds at call time. Nothing is remembered
            // between calls.
            Profile profile = DataCache.get().currentProfile.getValue();
            Long valueOf = profile != null ? Long.valueOf(profile.shortUserId) : null;
            Iterator<MemberProfile> it = profileInfo.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    MemberProfile memberProfile = next;
                    UserGroups.UserGroup userGroups = memberProfile != null ? memberProfile.getUserGroups() : null;
                    if (Intrinsics.areEqual(userGroups != null ? userGroups.getUserId() : null, valueOf)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            MemberProfile memberProfile2 = next;
            if (memberProfile2 != null) {
                return memberProfile2;
            }
        }
        return null;
    }

    public final long getDEFAULT_NETWORK_CACHE_LIFETIME_MS() {
        return DEFAULT_NETWORK_CACHE_LIFETIME_MS;
    }

    /**
     * Returns the end timestamp minus the start timestamp in milliseconds, or null when either
     * endpoint is missing. A start later than the end gives a negative value.
     */
    public final Long getDurationMillis(DriveObj driveObj) {
        Intrinsics.checkNotNullParameter(driveObj, "driveObj");
        driveObj.getId();
        if (driveObj.getStart() != null && driveObj.getEnd() != null) {
            return Long.valueOf(driveObj.getEnd().getTs().getTime() - driveObj.getStart().getTs().getTime());
        }
        return null;
    }

    /**
     * An explicit transportation-mode string wins; when it is null or empty, the classification
     * label's toString is used. The string is matched against enum constant names ignoring case,
     * so "bike" maps to BIKE. No match falls back to DRIVER.
     */
    public final UserTransportationMode getEffectiveLabel(DriveObj driveObj) {
        Intrinsics.checkNotNullParameter(driveObj, "driveObj");
        String transportationMode = driveObj.getTransportationMode();
        if (transportationMode == null || Intrinsics.areEqual(transportationMode, "")) {
            transportationMode = driveObj.getClassificationlabel().toString();
        }
        UserTransportationMode[] values = UserTransportationMode.values();
        UserTransportationMode userTransportationMode = UserTransportationMode.DRIVER;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (StringsKt.equals(values[i].name(), transportationMode, true)) {
                return values[i];
            }
        }
        return userTransportationMode;
    }

    /**
     * Fallback order: first, the first_name field when the config's preferFirstNameOverUsername is
     * TRUE and that field is not blank. Then the username field, then the app user's username,
     * then first_name again, and finally the empty string. getMemberAbv builds its initial from
     * this result.
     */
    public final String getFamilyMemberNameForDisplay(MemberProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Reads the latest config published to the repository flow by loadFamilySharingConfig. A
        // null config or a null flag is treated as not preferring first names.
        FamilySharingConfig value = (FamilySharingConfig) ((MutableStateFlow) FamilySharingRepo.INSTANCE.getMFSConfig()).getValue();
        Boolean preferFirstNameOverUsername = value != null ? value.getPreferFirstNameOverUsername() : null;
        String profileDetailsValuebyKey = getProfileDetailsValuebyKey("username", profile);
        String profileDetailsValuebyKey2 = getProfileDetailsValuebyKey("first_name", profile);
        if (Intrinsics.areEqual(preferFirstNameOverUsername, Boolean.TRUE) && !StringsKt.isBlank(profileDetailsValuebyKey2)) {
            return profileDetailsValuebyKey2;
        }
        if (!StringsKt.isBlank(profileDetailsValuebyKey)) {
            return profileDetailsValuebyKey;
        }
        AppUsersObj appUsersObj = profile.getAppUsersObj();
        if (appUsersObj != null) {
            String username = appUsersObj.getUsername();
            if (username != null && !StringsKt.isBlank(username)) {
                String username2 = profile.getAppUsersObj().getUsername();
                Intrinsics.checkNotNull(username2);
                return username2;
            }
        }
        return !StringsKt.isBlank(profileDetailsValuebyKey2) ? profileDetailsValuebyKey2 : "";
    }

    /**
     * Returns an empty string when the profile has no photo_url field.
     */
    public final String getFamilyMemberPhotourl(MemberProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        return getProfileDetailsValuebyKey("photo_url", profile);
    }

    public final int getFamilyMemberSize() {
        return familyMemberSize;
    }

    /**
     * Builds a date label, then combines it with a formatted time through an HTML string template
     * and colours both parts by transport mode. A resource flag can cut this short and return the
     * label alone.
     */
    public final CharSequence getFormatDateTime(Date ts, TimeZone tz, DwApp mActivity, UserTransportationMode userTransportationMode) {
        String string;
        Intrinsics.checkNotNullParameter(ts, "ts");
        Intrinsics.checkNotNullParameter(tz, "tz");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Calendar calendar = Calendar.getInstance();
        // calendar2 is now and calendar3 is now minus one day, both in the device's default zone.
        // Only calendar receives tz, so the today/yesterday tests compare the fields of ts in tz
        // against now in the default zone.
        Calendar calendar2 = Calendar.getInstance();
        Calendar calendar3 = Calendar.getInstance();
        calendar.setTime(ts);
        calendar.setTimeZone(tz);
        // calendar3 is moved back one day to test for yesterday.
        calendar3.add(Calendar.DAY_OF_MONTH, -1);
        // The two formatters come from ConfigUtils with true and false. The second one supplies
        // the time text placed in the template.
        DateFormat dateFormat = ConfigUtils.getDateFormat(mActivity, true);
        DateFormat dateFormat2 = ConfigUtils.getDateFormat(mActivity, false);
        if (mActivity.getResources().getBoolean(2131034423)) {
            // Same-day test: year and day-of-year must both match. The yesterday test below
            // applies the same two fields to calendar3.
            if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
                string = mActivity.getString(2131888419);
            } else if (calendar.get(Calendar.YEAR) == calendar3.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == calendar3.get(Calendar.DAY_OF_YEAR)) {
                string = mActivity.getString(2131888634);
            } else {
                string = dateFormat.format(ts);
            }
            Intrinsics.checkNotNull(string);
        } else {
            // Without the relative-day flag, the date is always formatted. dateFormat never
            // receives tz; only dateFormat2 does, below.
            string = dateFormat.format(ts);
            Intrinsics.checkNotNull(string);
        }
        // When this flag is set, only the date label is returned, with no time and no colour
        // spans.
        if (mActivity.getResources().getBoolean(2131034407)) {
            return new SpannableString(string);
        }
        dateFormat2.setTimeZone(tz);
        // The template receives the date label and the time text. fromHtml with flag 0 renders any
        // markup in the template into spans.
        Spanned fromHtml = HtmlCompat.fromHtml(mActivity.getString(2131886411, string, dateFormat2.format(ts)), 0);
        SpannableString spannableString = new SpannableString(fromHtml);
        if (userTransportationMode != null) {
            // Driver and distraction-free driver use one colour resource; every other mode uses
            // the other.
            int colorRes = (userTransportationMode != UserTransportationMode.DRIVER && userTransportationMode != UserTransportationMode.DRIVER_NO_DISTRACTION) ? 2131100536 : 2131099683;
            Context applicationContext = mActivity.getApplicationContext();
            // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. This span assumes the rendered template
            // begins with the date label, so it covers exactly that label.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(applicationContext, colorRes)), 0, string.length(), 34);
            // The second span starts four characters after the label and runs to the end. The time
            // is coloured correctly only when the template places exactly four characters between
            // the label and the time; those four stay uncoloured.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity.getApplicationContext(), colorRes)), string.length() + 4, spannableString.length(), 34);
        }
        return spannableString;
    }

    /**
     * Refreshes the shared from/to/in words from resources, then names each endpoint from the
     * first Address in its list. Equal names give "<in> <place>", and different names give "<from>
     * <a> <to> <b>". Styling is left to locationSpannableString.
     */
    public final SpannableString getFormatLocation(List<? extends Address> fromAddressLocation, List<? extends Address> toAddressLocation, Context mActivity, UserTransportationMode userTransportationMode) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(userTransportationMode, "userTransportationMode");
        String string = mActivity.getString(2131888469);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        mGeolocationFrom = string;
        String string2 = mActivity.getString(2131888479);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        mGeolocationTo = string2;
        String string3 = mActivity.getString(2131888470);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        mGeolocationIn = string3;
        // A null or empty list gives a null name. Two null names compare equal, so a trip with
        // neither endpoint geocoded takes the in form, and string concatenation turns the null
        // name into the text "null".
        String locationName = fromAddressLocation != null && (fromAddressLocation.isEmpty() ^ true) ? getLocationName(fromAddressLocation.get(0)) : null;
        String locationName2 = toAddressLocation != null && (true ^ toAddressLocation.isEmpty()) ? getLocationName(toAddressLocation.get(0)) : null;
        // Both colours depend only on whether the mode is one of the two driver modes.
        int primaryColor = (userTransportationMode == UserTransportationMode.DRIVER || userTransportationMode == UserTransportationMode.DRIVER_NO_DISTRACTION) ? 2131099867 : 2131100535;
        int highlightColor = (userTransportationMode == UserTransportationMode.DRIVER || userTransportationMode == UserTransportationMode.DRIVER_NO_DISTRACTION) ? 2131099872 : 2131100536;
        // StringsKt.equals with ignoreCase false compares exactly and accepts nulls on either
        // side.
        return StringsKt.equals(locationName, locationName2, false) ? locationSpannableString(mActivity, mGeolocationIn + " " + locationName, true, primaryColor, highlightColor) : locationSpannableString(mActivity, new StringBuilder().append(mGeolocationFrom).append(" ").append(locationName).append(" ").append(mGeolocationTo).append(" ").append(locationName2).toString(), false, primaryColor, highlightColor);
    }

    /**
     * Reverse-geocodes at most one result for the coordinates and is called as a suspend function
     * through the Continuation parameter. A null geocoder yields an empty list on both paths.
     */
    public final Object getFromLocationAwait(Geocoder geocoder, double latitude, double longitude, Continuation<? super List<? extends Address>> continuation) throws IOException {
        Object result;
        // Below API 33, the blocking overload runs on the caller's thread and may throw
        // IOException. A null result becomes EmptyList.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (geocoder != null) {
                result = geocoder.getFromLocation(latitude, longitude, 1);
            } else {
                result = null;
            }
            List<? extends Address> list = (List) result;
            return list == null ? EmptyList.INSTANCE : list;
        }
        // From API 33 the geocoder reports its result through a listener
        final SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        if (geocoder != null) {
            geocoder.getFromLocation(latitude, longitude, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    Intrinsics.checkNotNullParameter(addresses, "addresses");
                    // The address list is passed directly as the successful result value.
                    safeContinuation.resumeWith(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    CLog.e(FamilyUtils.TAG, "Unable to get reverse geocoding getFromLocation " + errorMessage);
                    // Errors are logged and converted to an empty list, so on this path a
                    // geocoding failure reaches the caller as no addresses.
                    safeContinuation.resumeWith(EmptyList.INSTANCE);
                }
            });
        } else {
            safeContinuation.resumeWith(EmptyList.INSTANCE);
        }
        Object orThrow = safeContinuation.getOrThrow();
        return orThrow;
    }

    /**
     * Maps a mode to a drawable id. A null mode and any mode not listed, DRIVER included, get the
     * same default. OTHER picks between two drawables based on a config flag.
     */
    public final int getImageResId(UserTransportationMode transportationMode, DwApp mActivity) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        // The flag is looked up by a key from a string resource, with a boolean resource as
        // fallback. It is read on every call, before the switch, whatever the mode.
        Boolean isConfigEnabled = ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(2131887729), 2131034424);
        if (transportationMode == null) {
            return 2131230983;
        }
        switch (transportationMode) {
            case PASSENGER:
                return 2131231341;
            case NOTCAR:
                return 2131231321;
            case FOOT:
                return 2131231535;
            case BIKE:
                return 2131230884;
            case TRAIN:
                return 2131231490;
            case BOAT:
                return 2131230887;
            case BUS:
                return 2131230909;
            case MOTORCYCLE:
                return 2131231300;
            case PLANE:
                return 2131231348;
            case DRIVER_NO_DISTRACTION:
                return 2131230984;
            case OTHER:
                if (isConfigEnabled.booleanValue()) {
                    return 2131231321;
                }
                return 2131231340;
            default:
                return 2131230983;
        }
    }

    /**
     * Cycles through the configured palette. For example, with a five-colour palette, index 7
     * picks entry 7 % 5 = 2. The index must be non-negative and the palette non-empty.
     */
    public final int getIteratorColor(int index, DwApp mActivity) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        int[] familySharingProfileColorPalette = ConfigUtils.getFamilySharingProfileColorPalette(mActivity);
        return familySharingProfileColorPalette[index % familySharingProfileColorPalette.length];
    }

    /**
     * A boolean resource picks the layout. One layout composes "number street, locality, admin
     * area" from parsed fields; the other uses the first two raw address lines. An empty result
     * becomes "unknown".
     */
    public final String getLocationDisplay(Address address, DwApp mActivity) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        boolean locationCityFirst = mActivity.getResources().getBoolean(2131034482);
        StringBuilder sb = new StringBuilder();
        if (locationCityFirst) {
            String subThoroughfare = address.getSubThoroughfare();
            if (subThoroughfare != null) {
                sb.append(subThoroughfare);
            }
            String thoroughfare = address.getThoroughfare();
            if (thoroughfare != null) {
                // A separator is added only once some text exists, so missing parts leave no
                // leading space or comma. For example, thoroughfare "Elm Street" and admin area
                // "Region" alone give "Elm Street, Region".
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(thoroughfare);
            }
            String locality = address.getLocality();
            if (locality != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(locality);
            }
            String adminArea = address.getAdminArea();
            if (adminArea != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(adminArea);
            }
        } else {
            // each address line is appended only when it is not blank
            if (address.getAddressLine(0) != null) {
                CharSequence addressLine = address.getAddressLine(0);
                Intrinsics.checkNotNullExpressionValue(addressLine, "getAddressLine(...)");
                int length = addressLine.length() - 1;
                boolean startFound = false;
                int start = 0;
                // Hand-written trim: start moves past leading characters with code 32 or less,
                // then length moves back past trailing ones. The line is appended only if
                // something remains, and it is appended in its untrimmed form.
                while (start <= length) {
                    boolean isSpace = Intrinsics.compare(addressLine.charAt(!startFound ? start : length), 32) <= 0;
                    if (startFound) {
                        if (!isSpace) {
                            break;
                        }
                        length--;
                    } else if (isSpace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                if (addressLine.subSequence(start, length + 1).toString().length() > 0) {
                    sb.append(address.getAddressLine(0));
                }
            }
            // The second line is tested the same way and appended straight after the first, with
            // no separator added.
            if (address.getAddressLine(1) != null) {
                CharSequence addressLine2 = address.getAddressLine(1);
                Intrinsics.checkNotNullExpressionValue(addressLine2, "getAddressLine(...)");
                int length = addressLine2.length() - 1;
                boolean startFound = false;
                int start = 0;
                while (start <= length) {
                    boolean isSpace = Intrinsics.compare(addressLine2.charAt(!startFound ? start : length), 32) <= 0;
                    if (startFound) {
                        if (!isSpace) {
                            break;
                        }
                        length--;
                    } else if (isSpace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                if (addressLine2.subSequence(start, length + 1).toString().length() > 0) {
                    sb.append(address.getAddressLine(1));
                }
            }
        }
        return sb.length() == 0 ? "unknown" : sb.toString();
    }

    /**
     * Uses the locality alone when present. When locality is null, it joins sub-admin area, admin
     * area and, if admin area is also null, the country code with ", ". For example, locality
     * null, sub-admin "County" and admin "State" give "County, State".
     */
    public final String getLocationName(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        StringBuilder sb = new StringBuilder();
        String locality = address.getLocality();
        if (locality != null) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(locality);
        }
        String subAdminArea = address.getSubAdminArea();
        if (subAdminArea != null && address.getLocality() == null) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(subAdminArea);
        }
        String adminArea = address.getAdminArea();
        if (adminArea != null && address.getLocality() == null) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(adminArea);
        }
        String countryCode = address.getCountryCode();
        if (countryCode != null && address.getLocality() == null && address.getAdminArea() == null) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(countryCode);
        }
        return sb.length() == 0 ? "unknown" : sb.toString();
    }

    /**
     * Takes the first character of the display name and upper-cases it with Locale.ROOT. An empty
     * display name yields "D".
     */
    public final String getMemberAbv(MemberProfile profile) {
        String substring;
        Intrinsics.checkNotNullParameter(profile, "profile");
        String familyMemberNameForDisplay = getFamilyMemberNameForDisplay(profile);
        if (familyMemberNameForDisplay.length() > 0) {
            substring = familyMemberNameForDisplay.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        } else {
            substring = "D";
        }
        String upperCase = substring.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    /**
     * Formats ts with the DateFormat that ConfigUtils returns for false, after switching that
     * formatter to tz.
     */
    public final CharSequence getTime(Date ts, TimeZone tz, DwApp mActivity) {
        Intrinsics.checkNotNullParameter(ts, "ts");
        Intrinsics.checkNotNullParameter(tz, "tz");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        DateFormat dateFormat = ConfigUtils.getDateFormat(mActivity, false);
        Intrinsics.checkNotNullExpressionValue(dateFormat, "getDateFormat(...)");
        dateFormat.setTimeZone(tz);
        String format = dateFormat.format(ts);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Prefixes GMT to the whole offset. Example: "-05:00" becomes "GMT-05:00", and "05:30"
     * becomes "GMT+05:30", which keeps the minutes. An empty string throws on charAt(0).
     */
    public final TimeZone getTimeZomeFromOffset(String sdkTzOffset) {
        String concat;
        Intrinsics.checkNotNullParameter(sdkTzOffset, "sdkTzOffset");
        if (sdkTzOffset.charAt(0) == '-' || sdkTzOffset.charAt(0) == '+') {
            String substring = sdkTzOffset;
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            concat = "GMT".concat(substring);
        } else {
            String substring2 = sdkTzOffset;
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            concat = "GMT+".concat(substring2);
        }
        // TimeZone.getTimeZone returns GMT for an id it cannot parse, so a malformed offset gives
        // UTC instead of an exception.
        TimeZone timeZone = TimeZone.getTimeZone(concat);
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        return timeZone;
    }

    public final MembershipStatus isAdmincheck() {
        return isAdmincheck;
    }

    /**
     * Returns true when any member whose user id matches the current user's shortUserId has ADMIN
     * status. Unlike getCurrentFamilyMemberProfile, it walks the whole list without stopping
     * early. An empty list gives false.
     */
    public final boolean isFamilyAdmin(List<MemberProfile> profileInfo) {
        Intrinsics.checkNotNullParameter(profileInfo, "profileInfo");
        boolean isAdmin = false;
        if (!profileInfo.isEmpty()) {
            Profile profile = DataCache.get().currentProfile.getValue();
            Long valueOf = profile != null ? Long.valueOf(profile.shortUserId) : null;
            int index = 0;
            for (Object member : profileInfo) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                MemberProfile memberProfile = (MemberProfile) member;
                UserGroups.UserGroup userGroups = memberProfile != null ? memberProfile.getUserGroups() : null;
                if (Intrinsics.areEqual(userGroups != null ? userGroups.getUserId() : null, valueOf)) {
                    UserGroups.UserGroup userGroups3 = memberProfile != null ? memberProfile.getUserGroups() : null;
                    if ((userGroups3 != null ? userGroups3.getMembershipStatus() : null) == isAdmincheck) {
                        isAdmin = true;
                    }
                }
                index = nextIndex;
            }
        }
        return isAdmin;
    }

    /**
     * True once the stored member count reaches the configured integer. For example, with a
     * threshold of 2, counts of 2 and above pass and the initial 0 fails.
     */
    public final boolean isFamilySizeConstraintSatisfied(Context mActivity) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        return familyMemberSize >= mActivity.getResources().getInteger(2131493008);
    }

    public final boolean isInviteCodeAPICalled() {
        return isInviteCodeAPICalled;
    }

    /**
     * Shows the invite button only when all of these hold: shouldHide is false, the repository's
     * group flow holds at least one group, that first group has no unique group name, and
     * isFamilyAdmin is true for profileInfo.
     */
    public final boolean isShowInviteButton(List<MemberProfile> profileInfo, boolean shouldHide) {
        Intrinsics.checkNotNullParameter(profileInfo, "profileInfo");
        if (shouldHide) {
            return false;
        }
        Groups value = (Groups) ((MutableStateFlow) FamilySharingRepo.INSTANCE.getMGroupObj()).getValue();
        List<Groups.Group> results = value != null ? value.getResults() : null;
        if (results != null && !results.isEmpty()) {
            // Only the first group in the results is examined.
            Groups.Group group = results.get(0);
            group.getCreateUserId();
            if (group.getUniqueGroupName() == null && isFamilyAdmin(profileInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a default config from resources, then overlays a JSON config read through
     * ConfigUtils. The result sets the shared cache lifetime and is published to the repository's
     * config flow, which the display-name lookup reads.
     */
    public final FamilySharingConfig loadFamilySharingConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FamilySharingConfig familySharingConfig = new FamilySharingConfig(context.getResources().getBoolean(2131034397), context.getResources().getBoolean(2131034202), context.getResources().getBoolean(2131034406), context.getResources().getBoolean(2131034410), (long) context.getResources().getInteger(2131492917), context.getResources().getBoolean(2131034255), context.getResources().getBoolean(2131034254), context.getResources().getBoolean(2131034256));
        // The config key comes from a string resource. An absent value is read as the empty
        // string.
        String configValue = ConfigUtils.getConfigValue(context.getResources().getString(2131887704), "");
        FamilySharingConfig familySharingConfig2 = null;
        try {
            // Gson returns null for an empty string, which leads to the defaults below, the same
            // as a parse exception that is caught and logged.
            familySharingConfig2 = (FamilySharingConfig) new Gson().fromJson(configValue, new TypeToken<FamilySharingConfig>() {
            }.getType());
        } catch (Exception e) {
            CLog.e(TAG, "Unable to deserialize family sharing config", e);
        }
        // With no parsed config, the resource defaults are used whole. Otherwise
        // setDefaultsValueForMissingConfigs fills in the parsed object's missing fields from them.
        if (familySharingConfig2 == null) {
            familySharingConfig2 = familySharingConfig;
        } else {
            familySharingConfig2.setDefaultsValueForMissingConfigs(familySharingConfig);
        }
        // Example: a refresh interval of 600 s sets the lifetime to 600,000 ms. This overrides any
        // value set earlier through setDEFAULT_NETWORK_CACHE_LIFETIME_MS.
        DEFAULT_NETWORK_CACHE_LIFETIME_MS = TimeUnit.SECONDS.toMillis(familySharingConfig2.getCacheRefreshIntervalSeconds());
        ((MutableStateFlow) FamilySharingRepo.INSTANCE.getMFSConfig()).setValue(familySharingConfig2);
        return familySharingConfig2;
    }

    public final void setDEFAULT_NETWORK_CACHE_LIFETIME_MS(long value) {
        DEFAULT_NETWORK_CACHE_LIFETIME_MS = value;
    }

    public final void setFamilyMemberSize(int familyMemberSize) {
        FamilyUtils.familyMemberSize = familyMemberSize;
    }

    public final void setInviteCodeAPICalled(boolean isInviteCodeAPICalled) {
        FamilyUtils.isInviteCodeAPICalled = isInviteCodeAPICalled;
    }

    /**
     * apply() stores the value without waiting for disk. The argument is returned unchanged so
     * callers can use it inline.
     */
    public final boolean setShouldShowFamilyCard(boolean shouldShow) {
        AppPrefs.get().edit().putBoolean(PREF_SHOULD_SHOW_CREATE_FAMILY_CARD_KEY, Boolean.valueOf(shouldShow)).apply();
        return shouldShow;
    }

    /**
     * Defaults to true when the preference has never been written.
     */
    public final boolean shouldShowFamilyCard() {
        return AppPrefs.get().getBoolean(PREF_SHOULD_SHOW_CREATE_FAMILY_CARD_KEY, true);
    }

    /**
     * With no order given, the input list is returned as is. Otherwise a new list follows
     * trendsOrder, each name taking the first history whose handle name matches its mapped trend
     * handle ignoring case. Histories that match no name are left out, and a name listed twice
     * adds its history twice.
     */
    public final List<ScoreHistory> sortScoreHistories(List<? extends ScoreHistory> list, List<String> trendsOrder) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (trendsOrder == null || trendsOrder.isEmpty()) {
            return (List<ScoreHistory>) list;
        }
        ArrayList ordered = new ArrayList();
        for (String trendName : trendsOrder) {
            Iterator<? extends ScoreHistory> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ScoreHistory next = it.next();
                if (StringsKt.equals(next.handle.name(), Utils.getTrendsHandle(trendName), true)) {
                    if (next.handle == ScoreHistory.Handle.OVERALL) {
                        // Inserting at index 0 puts the OVERALL history first wherever its trend
                        // appears in trendsOrder. For example, an order of [A, OVERALL] yields
                        // [OVERALL, A].
                        ordered.add(0, next);
                    } else {
                        ordered.add(next);
                    }
                    break;
                }
            }
        }
        return ordered;
    }
}
