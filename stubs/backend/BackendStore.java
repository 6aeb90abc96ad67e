package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * STAND-IN backend's memory (part of {@link BackendServer}): users, sessions, PINs and all that the
 * app posts, kept per user; plus the server-side data an operator would load (configuration,
 * catalogues, content), which starts empty and is filled through the public maps/lists here.
 */
public class BackendStore {
    private final SecureRandom random = new SecureRandom();
    String baseUrl;

    /** user_id -> user. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** session id -> user_id. */
    final Map<String, String> sessions = new HashMap<>();
    /** identifier ("mobile:..", "email:..", "account:..", "short:..") -> PIN issued by login_step1. */
    final Map<String, String> pins = new HashMap<>();
    /** tag MAC address -> tag record (owner, keys, connections, last location). */
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    final List<JsonObject> invites = new ArrayList<>();
    /** device id -> last device settings / heartbeats / logs. */
    public final Map<String, JsonObject> deviceSettings = new LinkedHashMap<>();
    public final Map<String, List<byte[]>> heartbeats = new LinkedHashMap<>();
    public final List<JsonObject> logUploads = new ArrayList<>();
    /** "type/name/version" -> model file, as stored with a POST/PUT to api/v1/models/... */
    public final Map<String, byte[]> models = new LinkedHashMap<>();
    final List<JsonObject> accidents = new ArrayList<>();
    final List<JsonObject> serviceRequests = new ArrayList<>();
    /** generic REST collections of /api/v1/<name>/ : name -> id -> object. */
    final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
    private long nextShortUserId = 1001;
    private long nextId = 1;

    // --- server-side data an operator loads (empty until set) ---
    /** get_mobile_configuration values (remote_logging_base_url is added from the server's URL). */
    public final Map<String, String> mobileConfiguration = new LinkedHashMap<>();
    /**
     * get_marketing_materials body (a server always sends the map) until something else is stored: the eco score's
     * vehicle classes (the list the dashboard's vehicle-class prompt offers, with each class's name and description),
     * and the {@link #TEXTS} that the app's screens read from the materials with no default of their own.
     */
    public JsonObject marketingMaterials = com.google.gson.JsonParser.parseString("{\"sequence\":0,\"materials\":{"
            + "\"VEHICLE_CLASS_JSON_STRING\":{\"text\":\"{\\\"vehicles\\\":[{\\\"id\\\":\\\"small\\\",\\\"efficiency\\\":{\\\"ice\\\":30,\\\"hybrid\\\":45,\\\"diesel\\\":35}},"
            + "{\\\"id\\\":\\\"suv\\\",\\\"efficiency\\\":{\\\"ice\\\":22,\\\"hybrid\\\":30,\\\"diesel\\\":0}}]}\"},"
            + "\"VEHICLE_CLASS_NAME_SMALL\":{\"text\":\"Small car\"},\"VEHICLE_CLASS_DESCRIPTION_SMALL\":{\"text\":\"Hatchbacks and compact cars\"},"
            + "\"VEHICLE_CLASS_NAME_SUV\":{\"text\":\"SUV\"},\"VEHICLE_CLASS_DESCRIPTION_SUV\":{\"text\":\"Sport utility vehicles and crossovers\"}}}").getAsJsonObject();
    /** Material key and text: each text that a screen of the app reads from the materials with no default of its own. */
    private static final String[][] TEXTS = {
            // sharing the leaderboard, the score and a badge (the badge's text takes the badge's title)
            {"SHARE_URL", "https://play.google.com/store/apps/details?id=com.talvario.drivewell"},
            {"SHARE_TITLE_LEADERBOARD", "Share"}, {"SHARE_TEXT_LEADERBOARD", "See where I rank among my friends on DriveWell."},
            {"SHARE_TITLE_SCORE", "Share"}, {"SHARE_TEXT_SCORE", "This is my DriveWell driving score."},
            {"SHARE_TITLE_BADGE", "Share"}, {"SHARE_TEXT_BADGE", "I earned the %s badge on DriveWell."},
            {"DRIVE_WELL_AND_WIN", "<p>Drive well and win: your safe drives take part in our contests.</p>"},
            // hard-braking alerts: the tutorial's pop-up when the driver turns them off, and the opt-out notification
            {"HARD_BRAKE_ALERT_TUTORIAL_POPUP_TITLE", "Hard-braking alerts off"},
            {"HARD_BRAKE_ALERT_TUTORIAL_POPUP_DESCRIPTION", "You won't hear an alert when you brake hard. You can turn the alerts on again in Settings."},
            {"HARD_BRAKE_ALERT_TUTORIAL_POPUP_BUTTON_TEXT", "OK"},
            {"HBA.OptOutTitle", "Hard-braking alerts"}, {"HBA.OptOutBody", "Tap to choose whether you hear an alert when you brake hard."},
            // the safety reminder: its page (HTML, shown in a web view) and its button
            {"SAFETY_REMINDERS", "<h3>Drive safely</h3><p>Keep your phone out of reach while you drive, keep to the speed limit and leave room to brake.</p>"},
            {"SAFETY_REMINDER_BUTTON_TEXT", "I will drive safely"},
            // the eco score's cards, details screen and tutorials
            {"Ecoscore.Popover.Text", "You"}, {"Ecoscore.EmissionsCard.title", "Emissions"},
            {"EMISSIONS_SCALE_JSON_STRING", "{\"labels\":[\"Poor\",\"Average\",\"Great\"]}"},
            {"Ecoscore.EmissionSummary.descriptionText.android", "Your emissions in %s"},
            {"ECOSCORE_EMISSIONS_SEGMENT_TITLE", "Emissions"}, {"ECOSCORE_FUEL_SEGMENT_TITLE", "Fuel"},
            {"Ecoscore.FuelSummaryCard.savingsText.android", "Fuel savings in %s"},
            {"Ecoscore.FuelSummaryCard.efficiencyText.android", "Your fuel efficiency in %s"},
            {"Ecoscore.FuelSummary.averageCostText.android", "Average fuel price in %s"},
            {"Ecoscore.FuelSummary.estimatedCostText.android", "Fuel used in %s"},
            {"Ecoscore.FuelSummary.averageEfficiencyText.android", "Your efficiency in %s"},
            {"Ecoscore.FuelSummary.fuelPrice", "Fuel price"}, {"Ecoscore.FuelSummary.fuelUsed", "Fuel used"},
            {"Ecoscore.FuelSummary.vehicleEfficiency", "Vehicle efficiency"}, {"Ecoscore.FuelSummary.yourEfficiency", "Your efficiency"},
            {"Ecoscore.FuelSummary.infoText", "Fuel figures are estimates."},
            {"Ecoscore.FuelSummary.vehicleEfficiencyText", "Typical for your vehicle class"},
            {"ECOSCORE_RISK_ACCELERATION", "Harsh acceleration"}, {"ECOSCORE_RISK_SPEEDING", "Speeding"},
            {"ECOSCORE_RISK_BRAKING", "Hard braking"},
            {"ECOSCORE_RISK_HIGHIMPACT_EMISSION", "High impact"}, {"ECOSCORE_RISK_LOWIMPACT_EMISSION", "Low impact"},
            {"ECOSCORE_RISK_HIGHIMPACT_FUEL", "High impact"}, {"ECOSCORE_RISK_LOWIMPACT_FUEL", "Low impact"},
            {"ECOSCORE_RISK_HIGHIMPACT_FUEL_MPG", "High impact"}, {"ECOSCORE_RISK_LOWIMPACT_FUEL_MPG", "Low impact"},
            {"ECOSCORE_FACTORINFO_EMISSION", "What affects your emissions"}, {"ECOSCORE_FACTORINFO_FUEL", "What affects your fuel use"},
            {"ECOSCORE_TUTORIAL_CELL_TITLE_1", "How is it measured?"}, {"ECOSCORE_TUTORIAL_CELL_TITLE_2", "Why does it matter?"},
            {"ECOSCORE_TUTORIAL_CELL_TITLE_3", "How can I improve it?"},
            {"ECOSCORE_EMISSIONS_TUTORIAL_TITLE_1", "How is it measured?"},
            {"ECOSCORE_EMISSIONS_TUTORIAL_DESC_1", "Your emissions are worked out from the distance you drive, your vehicle class and fuel, and how you drive."},
            {"ECOSCORE_EMISSIONS_TUTORIAL_TITLE_2", "Why does it matter?"},
            {"ECOSCORE_EMISSIONS_TUTORIAL_DESC_2", "Less CO2 means cleaner air and less harm to the climate."},
            {"ECOSCORE_EMISSIONS_TUTORIAL_TITLE_3", "How can I improve it?"},
            {"ECOSCORE_EMISSIONS_TUTORIAL_DESC_3", "Speed up gently, keep to the limit and brake early."},
            {"ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_1", "How is it measured?"},
            {"ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_1", "Your fuel use is worked out from the distance you drive, your vehicle class and fuel, and how you drive."},
            {"ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_2", "Why does it matter?"},
            {"ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_2", "Using less fuel saves you money."},
            {"ECOSCORE_FUELSUMMARY_TUTORIAL_TITLE_3", "How can I improve it?"},
            {"ECOSCORE_FUELSUMMARY_TUTORIAL_DESC_3", "Speed up gently, keep to the limit and brake early."}};

    {
        for (String[] t : TEXTS) {
            JsonObject text = new JsonObject();
            text.addProperty("text", t[1]);
            marketingMaterials.getAsJsonObject("materials").add(t[0], text);
        }
    }
    /** get_target_view_contents: view name -> content. */
    public final Map<String, String> targetViewContents = new LinkedHashMap<>();
    /** get_rewards_spec_v2 catalogue brands (GetRewardsSpecV2Response.Brand JSON). */
    public final JsonArray rewardBrands = new JsonArray();
    public String rewardCatalogName = "rewards";
    /** get_tips catalogue: tip_type (the app's code, "2" braking) -> tip_text; a tip is given for the driver's weakest metric. */
    public final Map<String, String> tipTexts = new LinkedHashMap<>();
    /** roadside service types offered by api/crash-assist/v1/services (the app knows EMS and TOW). */
    public final List<String> roadsideServiceTypes = new ArrayList<>(List.of("EMS", "TOW"));
    /** api/crash-assist/v1/mobile-settings poll_configuration entries. */
    public final JsonArray crashPollConfiguration = new JsonArray();
    public boolean crashAssistEnabled = true;
    /** get_mobile_configuration fails (HTTP 503) while false. */
    public boolean configurationAvailable = true;

    /** One account and all it has posted. */
    public static class User {
        public final String userId;
        public final long shortUserId;
        public final JsonObject profile = new JsonObject();
        String pin;
        boolean registered;
        public final List<JsonObject> vehicles = new ArrayList<>();
        long nextVehicleId = 1;
        /** drive_id -> label, each with its "label_seq". */
        public final Map<String, JsonObject> labels = new LinkedHashMap<>();
        long labelSequence;
        /** drive_id -> drive summary (ProcessedTripSummary JSON). */
        public final Map<String, JsonObject> drives = new LinkedHashMap<>();
        long processingSequence;
        /** uploaded files: file name -> bytes. */
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();
        public final List<JsonObject> liveTracking = new ArrayList<>();
        public final List<JsonObject> impactAlerts = new ArrayList<>();
        public final List<JsonObject> svrAlerts = new ArrayList<>();
        public final List<JsonObject> supportMails = new ArrayList<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Map<String, String> claimedBadges = new LinkedHashMap<>();
        float claimedRewards;
        int rewardsClaimed;
        JsonObject awsTokens;

        User(String userId, long shortUserId) {
            this.userId = userId;
            this.shortUserId = shortUserId;
        }

        String name() {
            String first = str(profile, "first_name");
            String last = str(profile, "last_name");
            String user = str(profile, "username");
            if (first != null) {
                return last != null ? first + " " + last : first;
            }
            return user != null ? user : "Driver " + shortUserId;
        }
    }

    // ---------------------------------------------------------------- accounts and sessions

    User userForSession(String sessionId) {
        String id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    /** The user id a session belongs to, or null. */
    public synchronized String userIdOfSession(String sessionId) {
        return sessions.get(sessionId);
    }

    User newUser() {
        User u = new User(UUID.randomUUID().toString().replace("-", ""), nextShortUserId++);
        u.profile.addProperty("short_user_id", u.shortUserId);
        u.profile.addProperty("user_id", u.userId);
        u.profile.addProperty("registration_date", iso(System.currentTimeMillis()));
        u.profile.addProperty("registration_datetime", iso(System.currentTimeMillis()));
        u.profile.addProperty("tag_user", false);
        users.put(u.userId, u);
        return u;
    }

    /** The identifier keys a login or register body names (mobile, email, account id, short user id). */
    static List<String> identifiers(JsonObject body) {
        List<String> keys = new ArrayList<>();
        String mobile = str(body, "mobile");
        if (mobile != null) {
            keys.add("mobile:" + mobile.replaceAll("[^+0-9]", ""));
        }
        String email = str(body, "email");
        if (email != null) {
            keys.add("email:" + email.trim().toLowerCase(Locale.US));
        }
        String account = str(body, "account_id");
        if (account != null) {
            keys.add("account:" + account);
        }
        String shortId = str(body, "short_user_id");
        if (shortId != null && !"0".equals(shortId)) {
            keys.add("short:" + shortId);
        }
        return keys;
    }

    User findUser(List<String> keys) {
        for (User u : users.values()) {
            for (String k : identifiers(u.profile)) {
                if (keys.contains(k)) {
                    return u;
                }
            }
        }
        return null;
    }

    User findUserByRegToken(String token) {
        if (token == null) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(str(u.profile, "reg_token"))) {
                return u;
            }
        }
        return null;
    }

    String issuePin(List<String> keys) {
        String pin = String.format(Locale.US, "%04d", random.nextInt(10000));
        for (String k : keys) {
            pins.put(k, pin);
        }
        return pin;
    }

    /** The PIN last issued for a mobile number, e-mail or account id. */
    public synchronized String pinFor(String identifier) {
        for (Map.Entry<String, String> e : pins.entrySet()) {
            String key = e.getKey();
            String value = key.substring(key.indexOf(':') + 1);
            if (value.equalsIgnoreCase(identifier) || value.equals(identifier.replaceAll("[^+0-9]", ""))) {
                return e.getValue();
            }
        }
        return null;
    }

    String newSession(User u) {
        String sessionId = randomHex(16);
        sessions.put(sessionId, u.userId);
        return sessionId;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    long nextId() {
        return nextId++;
    }

    /** An impact alert the app reported, kept as /api/v1/crash_alerts/&lt;id&gt; for the verification that follows it. */
    JsonObject addCrashAlert(User u, String deviceId, JsonObject alert) {
        JsonObject o = alert.deepCopy();
        o.remove("ticks");
        long id = nextId();
        o.addProperty("id", id);
        o.addProperty("user_id", u.shortUserId);
        o.addProperty("device_id", deviceId);
        o.addProperty("created", iso(System.currentTimeMillis()));
        collections.computeIfAbsent("crash_alerts", k -> new LinkedHashMap<>()).put(Long.toString(id), o);
        return o;
    }

    /** The crash alerts (impact alerts the app reported), by id. */
    public Map<String, JsonObject> crashAlerts() {
        return collections.computeIfAbsent("crash_alerts", k -> new LinkedHashMap<>());
    }

    // ---------------------------------------------------------------- drives and scores

    /** A drive counts for scores when its label (if any) says the user drove it. */
    boolean scored(User u, JsonObject drive) {
        JsonObject label = u.labels.get(str(drive, "drive_id"));
        String mode = label == null ? null : str(label, "user_transportation_mode");
        return (mode == null || mode.startsWith("DRIVER")) && drive.get("score").getAsFloat() >= 0;
    }

    List<JsonObject> scoredDrives(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : u.drives.values()) {
            if (scored(u, d)) {
                list.add(d);
            }
        }
        return list;
    }

    /** Mean score of the scored drives, or -1 with none. */
    float score(User u) {
        List<JsonObject> list = scoredDrives(u);
        if (list.isEmpty()) {
            return -1f;
        }
        float sum = 0;
        for (JsonObject d : list) {
            sum += d.get("score").getAsFloat();
        }
        return Math.round(sum / list.size() * 10f) / 10f;
    }

    float distanceKm(User u) {
        float sum = 0;
        for (JsonObject d : scoredDrives(u)) {
            sum += d.get("distance_mapmatched_km").getAsFloat();
        }
        return sum;
    }

    /** Earned points: one per scored drive weighted by its score, plus five per claimed badge. */
    float earned(User u) {
        float sum = 0;
        for (JsonObject d : scoredDrives(u)) {
            sum += d.get("score").getAsFloat() / 100f;
        }
        return sum + 5f * u.claimedBadges.size();
    }

    float balance(User u) {
        return Math.round((earned(u) - u.claimedRewards) * 100f) / 100f;
    }

    /**
     * The achievements badges are given for, each with the stand-in's handle of the drive metric (see
     * ServiceApi.HANDLES), the app's achievement handle and the badge's words; and the good drives each level needs.
     */
    private static final String[][] ACHIEVEMENTS = {{"overall", "TOTAL", "Good drives"}, {"distraction", "DISTRACTION", "Phone left alone"},
            {"speeding", "SPEEDING", "Within the limit"}, {"brake", "BRAKE", "Gentle braking"}, {"accel", "ACCEL", "Gentle starts"},
            {"turn", "TURN", "Smooth turns"}};
    private static final int[] LEVEL_DRIVES = {1, 10, 50};

    /**
     * Badges computed from the drives: handle -> progress (0..100). A handle is the app's achievement handle and a level
     * digit (TOTAL1, BRAKE3): a level is earned with that many scored drives whose score for the metric is at least 80.
     */
    Map<String, Integer> badgeProgress(User u) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (String[] a : ACHIEVEMENTS) {
            int good = 0;
            for (JsonObject d : scoredDrives(u)) {
                good += ServiceApi.metric(d, a[0]) >= 80 ? 1 : 0;
            }
            for (int level = 1; level <= LEVEL_DRIVES.length; level++) {
                m.put(a[1] + level, Math.min(100, good * 100 / LEVEL_DRIVES[level - 1]));
            }
        }
        return m;
    }

    /** A badge's words: its achievement and the drives its level needs ("Gentle braking: 10 drives"). */
    private static String badgeText(String handle) {
        int level = handle.charAt(handle.length() - 1) - '0';
        for (String[] a : ACHIEVEMENTS) {
            if (handle.equals(a[1] + level)) {
                int drives = LEVEL_DRIVES[level - 1];
                return a[2] + ": " + drives + (drives == 1 ? " drive" : " drives");
            }
        }
        return handle;
    }

    JsonArray badges(User u) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, Integer> e : badgeProgress(u).entrySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("handle", e.getKey());
            b.addProperty("progress", e.getValue());
            if (e.getValue() >= 100) {
                b.addProperty("date", lastDriveIso(u));
            }
            b.addProperty("text", badgeText(e.getKey()));
            b.addProperty("claim_date", u.claimedBadges.get(e.getKey()));
            arr.add(b);
        }
        return arr;
    }

    private String lastDriveIso(User u) {
        String last = null;
        for (JsonObject d : u.drives.values()) {
            last = d.getAsJsonObject("end").get("ts").getAsString();
        }
        return last;
    }

    /** Users ranked by score (unscored users last). */
    List<User> ranking(Iterable<User> among) {
        List<User> list = new ArrayList<>();
        for (User u : among) {
            list.add(u);
        }
        list.sort((a, b) -> Float.compare(score(b), score(a)));
        return list;
    }

    JsonObject category(String title, User me, Iterable<User> among) {
        List<User> ranked = ranking(among);
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        JsonArray top = new JsonArray();
        int rank = 0;
        for (User u : ranked) {
            rank++;
            JsonObject t = rankEntry(u, rank);
            t.addProperty("friend_id", u.shortUserId);
            t.addProperty("is_you", u == me);
            t.add("badges", badges(u));
            top.add(t);
            if (u == me) {
                c.add("user_rank", rankEntry(u, rank));
            }
        }
        c.add("top_users", top);
        c.addProperty("count", ranked.size());
        c.addProperty("display_count", true);
        return c;
    }

    private JsonObject rankEntry(User u, int rank) {
        JsonObject r = new JsonObject();
        r.addProperty("rank", rank);
        r.addProperty("name", u.name());
        r.addProperty("score", score(u));
        r.addProperty("distance", distanceKm(u));
        return r;
    }

    /** Friends of u (and u), as users. */
    List<User> friendsAndSelf(User u) {
        List<User> list = new ArrayList<>();
        list.add(u);
        for (String id : u.friends) {
            User f = users.get(id);
            if (f != null) {
                list.add(f);
            }
        }
        return list;
    }

    /** Invites still open whose addressee is u (matched by e-mail, mobile, username or user id). */
    List<JsonObject> invitesFor(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject inv : invites) {
            if (!"open".equals(str(inv, "state"))) {
                continue;
            }
            if (u.userId.equals(str(inv, "to_user_id")) || matches(inv, "to_email", u.profile, "email")
                    || matches(inv, "to_mobile", u.profile, "mobile") || matches(inv, "to_username", u.profile, "username")) {
                list.add(inv);
            }
        }
        return list;
    }

    private static boolean matches(JsonObject a, String ka, JsonObject b, String kb) {
        String x = str(a, ka);
        String y = str(b, kb);
        return x != null && y != null && x.equalsIgnoreCase(y);
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject json(Map<String, String> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
