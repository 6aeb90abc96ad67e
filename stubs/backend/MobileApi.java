package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;
import backend.BackendServer.Response;
import backend.BackendStore.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendStore.iso;
import static backend.BackendStore.str;

/**
 * STAND-IN backend (part of {@link BackendServer}): the SDK's /mobile/v3/* calls. Bodies and answers
 * use the SDK's snake_case Gson names (e.g. short_vehicle_id, drive_labels, label_sequence).
 */
class MobileApi {
    private final BackendStore s;

    MobileApi(BackendStore store) {
        this.s = store;
    }

    Response handle(Request r) {
        String op = r.path.substring("/mobile/v3/".length());
        switch (op) {
            // ---- sign-in (plain stand-in) ----
            case "login_step1": return loginStep1(r);
            case "login_step2": return loginStep2(r);
            case "preregister": return preregister(r);
            case "register": return register(r);
            case "refresh_session": return refreshSession(r);
            case "deauthorize_device": return deauthorize(r);
            // ---- configuration and content ----
            case "get_mobile_configuration": return configuration();
            case "get_time": return time();
            case "get_marketing_materials": return marketingMaterials();
            case "get_target_view_contents": return Response.ok(BackendStore.json(s.targetViewContents));
            case "get_aws_tokens": return awsTokens(r.requireUser());
            case "email_support": return emailSupport(r);
            case "update_device_settings": return deviceSettings(r);
            // ---- profile ----
            case "get_profile": return Response.ok(r.requireUser().profile);
            case "update_profile": return updateProfile(r);
            // ---- vehicles and tags ----
            case "get_vehicles_v2": return vehicles(r.requireUser(), r.query);
            case "add_vehicle_v2": return addVehicle(r);
            case "update_vehicle_v2": return updateVehicle(r);
            case "get_vehicles": return vehicleTags(r.requireUser());
            case "set_vehicle_tag_v2": return setVehicleTag(r);
            case "get_tags_link_state": return tagsLinkState(r);
            case "authorize_tag": return authorizeTag(r);
            case "register_tag_connection": return tagConnection(r);
            case "get_tag_company_id": return tagCompanyId(r);
            case "get_tag_locations": return tagLocations(r.requireUser());
            case "get_vehicle_scores": return vehicleScores(r.requireUser());
            // ---- trips ----
            case "trip_files_uploaded": return tripFilesUploaded(r);
            case "get_drive_list": return driveList(r);
            case "get_drive_results": return driveResults(r.requireUser(), r.query.get("drive_id"));
            case "set_drive_labels": return setDriveLabels(r);
            case "get_drive_labels": return driveLabels(r.requireUser(), lng(r.query.get("label_sequence")));
            case "live_tracking": return store(r, r.requireUser().liveTracking);
            case "impact_alert": s.addCrashAlert(r.requireUser(), r.deviceId, r.json()); return store(r, r.user.impactAlerts);
            case "svr_alert": return svrAlert(r);
            // ---- scores, badges, rewards, friends ----
            case "get_user_summary": return userSummary(r.requireUser());
            case "get_streaks": return streaks(r.requireUser());
            case "get_badges": return badges(r.requireUser());
            case "claim_badges": return claimBadges(r);
            case "get_tips": return tips(r.requireUser());
            case "get_rewards_balance":
            case "get_rewards_balance_v2": return rewardsBalance(r.requireUser());
            case "get_rewards_spec_v2": return rewardsSpec();
            case "claim_reward":
            case "claim_reward_v2": return claimReward(r);
            case "get_leaderboard": return leaderboard(r.requireUser());
            case "get_friend_leaderboard": return friendLeaderboard(r.requireUser());
            case "search_username": return searchUsername(r);
            case "invite_friends": return inviteFriends(r);
            case "get_friend_requests_received": return friendRequests(r.requireUser(), new JsonObject());
            case "accept_friend_invites": return answerInvites(r, true);
            case "ignore_friend_invites": return answerInvites(r, false);
            default:
                throw new ApiError(404, 6, "unknown path " + r.path);
        }
    }

    // ------------------------------------------------------------------ sign-in

    private Response loginStep1(Request r) {
        r.requirePost();
        List<String> ids = BackendStore.identifiers(r.json());
        if (ids.isEmpty()) {
            throw new ApiError(400, 6, "mobile, email or account_id needed");
        }
        String pin = s.issuePin(ids);
        System.out.println("[backend stand-in] PIN for " + ids + ": " + pin);
        return Response.ok(new JsonObject());
    }

    private Response loginStep2(Request r) {
        r.requirePost();
        JsonObject b = r.json();
        List<String> ids = BackendStore.identifiers(b);
        String pin = str(b, "pin") != null ? str(b, "pin") : str(b, "auth_code");
        String issued = null;
        for (String id : ids) {
            issued = issued != null ? issued : s.pins.get(id);
        }
        if (issued == null) {
            throw new ApiError(400, 4, "no PIN was requested for this account");
        }
        if (!issued.equals(pin)) {
            throw new ApiError(400, 5, "wrong PIN");
        }
        for (String id : ids) {
            s.pins.remove(id);
        }
        User u = s.findUser(ids);
        boolean isNew = u == null;
        if (isNew) {
            u = s.newUser();
            copyIdentity(b, u.profile);
        }
        u.pin = pin;
        return Response.ok(sessionAnswer(u, s.newSession(u), isNew));
    }

    private Response preregister(Request r) {
        r.requirePost();
        JsonObject b = r.json();
        User u = s.findUserByRegToken(str(b, "reg_token"));
        if (u == null) {
            u = s.findUser(BackendStore.identifiers(b));
        }
        if (u != null && u.registered) {
            throw new ApiError(400, 7, "already registered");
        }
        if (u == null) {
            u = s.newUser();
            u.profile.addProperty("reg_token", s.randomHex(8));
        }
        merge(b, u.profile);
        JsonObject out = new JsonObject();
        out.add("profile", u.profile);
        return Response.ok(out);
    }

    private Response register(Request r) {
        r.requirePost();
        JsonObject b = r.json();
        String token = str(b, "reg_token") != null ? str(b, "reg_token") : str(b, "registration_token");
        User u = s.findUserByRegToken(token);
        if (u == null) {
            u = s.findUser(BackendStore.identifiers(b));
        }
        if (u != null && u.registered) {
            throw new ApiError(400, 7, "already registered");
        }
        if (u == null) {
            u = s.newUser();
        }
        merge(b, u.profile);
        u.registered = true;
        return Response.ok(sessionAnswer(u, s.newSession(u), true));
    }

    private Response refreshSession(Request r) {
        r.requirePost();
        JsonObject b = r.json();
        String old = str(b, "session_id") != null ? str(b, "session_id") : r.sessionId;
        User u = s.userForSession(old);
        if (u == null) {
            throw new ApiError(400, 2, "unknown session");
        }
        String pin = str(b, "pin");
        if (pin != null && !pin.equals(u.pin)) {
            boolean pending = false;
            for (String id : BackendStore.identifiers(u.profile)) {
                pending |= pin.equals(s.pins.remove(id));
            }
            if (!pending) {
                throw new ApiError(400, 5, "wrong PIN");
            }
            u.pin = pin;
        }
        s.sessions.remove(old);
        JsonObject out = new JsonObject();
        out.addProperty("session_id", s.newSession(u));
        return Response.ok(out);
    }

    private Response deauthorize(Request r) {
        r.requirePost();
        User u = r.requireUser();
        s.sessions.remove(r.sessionId);
        String device = str(r.json(), "device_id");
        if (device != null) {
            s.deviceSettings.remove(device);
        }
        u.profile.addProperty("deauthorized_device", device);
        return Response.ok(new JsonObject());
    }

    /** Both the SDK's Gson names (user_i_d for userID) and the core's (user_id). */
    private JsonObject sessionAnswer(User u, String sessionId, boolean isNew) {
        JsonObject out = new JsonObject();
        out.addProperty("session_id", sessionId);
        out.addProperty("user_id", u.userId);
        out.addProperty("user_i_d", u.userId);
        out.addProperty("is_new_user", isNew);
        out.add("profile", u.profile);
        return out;
    }

    private static void copyIdentity(JsonObject from, JsonObject to) {
        for (String k : new String[]{"mobile", "email", "account_id"}) {
            if (str(from, k) != null) {
                to.addProperty(k, str(from, k));
            }
        }
    }

    /** Copies posted fields, keeping the server's own identity fields. */
    private static void merge(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            String k = e.getKey();
            if (k.equals("short_user_id") || k.equals("user_id") || k.equals("registration_date") || k.equals("reg_token")
                    || k.equals("registration_token") || k.equals("pin") || e.getValue().isJsonNull()) {
                continue;
            }
            to.add(k, e.getValue());
        }
    }

    // ------------------------------------------------------------------ configuration, support

    private Response configuration() {
        if (!s.configurationAvailable) {
            return new Response(503, "{}");
        }
        JsonObject out = BackendStore.json(s.mobileConfiguration);
        if (!out.has("remote_logging_base_url")) {
            out.addProperty("remote_logging_base_url", s.baseUrl);
        }
        return Response.ok(out);
    }

    private Response time() {
        JsonObject out = new JsonObject();
        out.addProperty("timestamp", System.currentTimeMillis());
        return Response.ok(out);
    }

    private Response awsTokens(User u) {
        long now = System.currentTimeMillis();
        if (u.awsTokens == null || BackendStore.str(u.awsTokens, "expires_ms") == null
                || Long.parseLong(str(u.awsTokens, "expires_ms")) < now + 60_000) {
            u.awsTokens = new JsonObject();
            u.awsTokens.addProperty("access_key", "AK" + s.randomHex(8).toUpperCase());
            u.awsTokens.addProperty("secret_key", s.randomHex(20));
            u.awsTokens.addProperty("session_token", s.randomHex(32));
            u.awsTokens.addProperty("expiration", iso(now + 3_600_000));
            u.awsTokens.addProperty("expires_ms", Long.toString(now + 3_600_000));
        }
        JsonObject out = u.awsTokens.deepCopy();
        out.remove("expires_ms");
        return Response.ok(out);
    }

    private Response emailSupport(Request r) {
        r.requirePost();
        JsonObject mail = r.json().deepCopy();
        mail.addProperty("received", iso(System.currentTimeMillis()));
        if (r.user != null) {
            r.user.supportMails.add(mail);
        } else {
            s.logUploads.add(mail);
        }
        return Response.ok(new JsonObject());
    }

    private Response deviceSettings(Request r) {
        r.requirePost();
        s.deviceSettings.put(r.deviceId != null ? r.deviceId : "unknown", r.json());
        return Response.ok(new JsonObject());
    }

    private Response updateProfile(Request r) {
        r.requirePost();
        User u = r.requireUser();
        merge(r.json(), u.profile);
        return Response.ok(u.profile);
    }

    // ------------------------------------------------------------------ vehicles and tags

    private Response vehicles(User u, Map<String, String> filter) {
        JsonArray arr = new JsonArray();
        for (JsonObject v : u.vehicles) {
            boolean keep = true;
            for (Map.Entry<String, String> f : filter.entrySet()) {
                if (v.has(f.getKey()) && !f.getValue().equals(str(v, f.getKey()))) {
                    keep = false;
                }
            }
            if (keep) {
                arr.add(v);
            }
        }
        JsonObject out = new JsonObject();
        out.add("vehicles", arr);
        return Response.ok(out);
    }

    private Response addVehicle(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonObject v = r.json().deepCopy();
        long id = u.nextVehicleId++;
        v.addProperty("short_vehicle_id", id);
        v.addProperty("vehicle_id", u.shortUserId + "-" + id);
        u.vehicles.add(v);
        return vehicles(u, Map.of());
    }

    private Response updateVehicle(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonObject v = findVehicle(u, str(r.json(), "short_vehicle_id"));
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            if (!e.getKey().equals("short_vehicle_id") && !e.getKey().equals("vehicle_id")) {
                v.add(e.getKey(), e.getValue());
            }
        }
        return vehicles(u, Map.of());
    }

    private JsonObject findVehicle(User u, String shortVehicleId) {
        for (JsonObject v : u.vehicles) {
            if (String.valueOf(shortVehicleId).equals(str(v, "short_vehicle_id"))) {
                return v;
            }
        }
        throw new ApiError(400, 6, "no vehicle " + shortVehicleId);
    }

    private JsonObject tag(String mac) {
        if (mac == null) {
            throw new ApiError(400, 6, "tag_mac_address needed");
        }
        return s.tags.computeIfAbsent(mac.toUpperCase(), k -> {
            JsonObject t = new JsonObject();
            t.addProperty("tag_mac_address", k);
            t.addProperty("connections", 0);
            return t;
        });
    }

    private Response vehicleTags(User u) {
        JsonArray arr = new JsonArray();
        for (JsonObject v : u.vehicles) {
            String mac = str(v, "tag_mac_address");
            if (mac == null) {
                continue;
            }
            JsonObject t = tag(mac);
            JsonObject vt = new JsonObject();
            vt.addProperty("vehicle_id", str(v, "vehicle_id"));
            vt.addProperty("tag_mac_address", mac);
            vt.addProperty("battery_level", t.has("battery_level") ? t.get("battery_level").getAsInt() : 100);
            vt.addProperty("primary_session_key", str(t, "session_key"));
            vt.addProperty("primary_session_key_hash", str(t, "session_key_hash"));
            vt.addProperty("secondary_session_key", str(t, "previous_session_key"));
            vt.addProperty("secondary_session_key_hash", str(t, "previous_session_key_hash"));
            arr.add(vt);
        }
        JsonObject out = new JsonObject();
        out.add("vehicles", arr);
        return Response.ok(out);
    }

    private Response setVehicleTag(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonObject b = r.json();
        JsonObject t = tag(str(b, "tag_mac_address"));
        String owner = str(t, "owner");
        if (owner != null && !owner.equals(u.userId)) {
            throw new ApiError(400, 1, "tag is linked to another account");
        }
        String mac = str(t, "tag_mac_address");
        for (JsonObject v : u.vehicles) {
            if (mac.equals(str(v, "tag_mac_address"))) {
                v.remove("tag_mac_address");
            }
        }
        String shortVehicleId = str(b, "short_vehicle_id");
        long linked = 0;
        if (shortVehicleId != null) {
            JsonObject v = findVehicle(u, shortVehicleId);
            v.addProperty("tag_mac_address", mac);
            t.addProperty("owner", u.userId);
            t.addProperty("challenge", str(b, "challenge"));
            linked = v.get("short_vehicle_id").getAsLong();
            u.profile.addProperty("tag_user", true);
        } else {
            t.remove("owner");
        }
        JsonObject out = new JsonObject();
        out.addProperty("short_vehicle_id", linked);
        out.addProperty("tag_mac_address", mac);
        out.addProperty("supports_blink", true);
        out.addProperty("supports_beep", true);
        out.add("instructions", new JsonArray());
        return Response.ok(out);
    }

    private Response tagsLinkState(Request r) {
        User u = r.requireUser();
        JsonArray arr = new JsonArray();
        JsonArray asked = r.json().has("tags") ? r.json().getAsJsonArray("tags") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject t = tag(e.getAsString());
            String owner = str(t, "owner");
            JsonObject st = new JsonObject();
            st.addProperty("tag_mac_address", str(t, "tag_mac_address"));
            st.addProperty("is_linked", u.userId.equals(owner));
            st.addProperty("can_link", owner == null || u.userId.equals(owner));
            st.addProperty("supports_blink", true);
            st.addProperty("supports_beep", true);
            arr.add(st);
        }
        JsonObject out = new JsonObject();
        out.add("tags", arr);
        return Response.ok(out);
    }

    private Response authorizeTag(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonObject t = tag(str(r.json(), "tag_mac_address"));
        String owner = str(t, "owner");
        if (owner != null && !owner.equals(u.userId)) {
            throw new ApiError(400, 2, "tag belongs to another account");
        }
        if (t.has("session_key")) {
            t.addProperty("previous_session_key", str(t, "session_key"));
            t.addProperty("previous_session_key_hash", str(t, "session_key_hash"));
        }
        String key = s.randomHex(16);
        t.addProperty("session_key", key);
        t.addProperty("session_key_hash", BackendStore.sha256(key + String.valueOf(str(r.json(), "challenge"))));
        JsonObject out = new JsonObject();
        out.addProperty("session_key", key);
        out.addProperty("session_key_hash", str(t, "session_key_hash"));
        out.add("instructions", new JsonArray());
        return Response.ok(out);
    }

    private Response tagConnection(Request r) {
        r.requirePost();
        r.requireUser();
        JsonObject b = r.json();
        JsonObject t = tag(str(b, "tag_mac_address"));
        t.addProperty("connections", t.get("connections").getAsInt() + 1);
        t.addProperty("last_connection", iso(System.currentTimeMillis()));
        if (b.has("details") && b.get("details").isJsonObject()) {
            JsonObject d = b.getAsJsonObject("details");
            t.add("details", d);
            if (d.has("battery_level")) {
                t.add("battery_level", d.get("battery_level"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("desired_firmware_version", null);
        out.addProperty("desired_firmware_deliberate_abort_count", 0);
        out.add("missing_log_chunks", new JsonArray());
        out.add("instructions", new JsonArray());
        out.addProperty("session_key", str(t, "session_key"));
        out.addProperty("session_key_hash", str(t, "session_key_hash"));
        return Response.ok(out);
    }

    private Response tagCompanyId(Request r) {
        JsonObject t = tag(r.query.get("tag_mac_address"));
        String ownerCompany = null;
        User owner = s.users.get(str(t, "owner"));
        if (owner != null) {
            ownerCompany = str(owner.profile, "company_id");
        }
        if (ownerCompany == null) {
            ownerCompany = s.mobileConfiguration.get("company_id");
        }
        if (ownerCompany == null) {
            throw new ApiError(404, 3, "tag has no company");
        }
        JsonObject out = new JsonObject();
        out.addProperty("tag_company_id", Short.parseShort(ownerCompany));
        return Response.ok(out);
    }

    private Response tagLocations(User u) {
        JsonArray arr = new JsonArray();
        for (JsonObject v : u.vehicles) {
            String mac = str(v, "tag_mac_address");
            if (mac == null || !tag(mac).has("location")) {
                continue;
            }
            JsonObject loc = new JsonObject();
            loc.addProperty("short_vehicle_id", v.get("short_vehicle_id").getAsLong());
            loc.addProperty("tag_mac_address", mac);
            loc.add("location", tag(mac).get("location"));
            arr.add(loc);
        }
        JsonObject out = new JsonObject();
        out.add("vehicles", arr);
        return Response.ok(out);
    }

    private Response svrAlert(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonObject b = r.json();
        u.svrAlerts.add(b);
        if (str(b, "mac") != null && b.has("location")) {
            tag(str(b, "mac")).add("location", b.get("location"));
        }
        return Response.ok(new JsonObject());
    }

    private Response vehicleScores(User u) {
        JsonArray arr = new JsonArray();
        for (JsonObject v : u.vehicles) {
            String mac = str(v, "tag_mac_address");
            float sum = 0;
            int n = 0;
            for (JsonObject d : s.scoredDrives(u)) {
                if (mac != null && mac.equalsIgnoreCase(str(d, "tag_mac_address"))) {
                    sum += d.get("score").getAsFloat();
                    n++;
                }
            }
            JsonObject sv = new JsonObject();
            sv.addProperty("vehicle_id", str(v, "vehicle_id"));
            sv.addProperty("score", n == 0 ? null : sum / n);
            arr.add(sv);
        }
        JsonObject out = new JsonObject();
        out.add("vehicles", arr);
        return Response.ok(out);
    }

    // ------------------------------------------------------------------ trips

    private Response store(Request r, List<JsonObject> into) {
        r.requirePost();
        JsonObject b = r.json();
        b.addProperty("received", System.currentTimeMillis());
        into.add(b);
        return Response.ok(new JsonObject());
    }

    /** Each newly reported drive becomes a processed trip: its start and end from the uploaded trip files
     * (the drive's start_stop lines) and its route from the location lines between them, else from its
     * live-tracking points; score 100 less 10 per impact alert of that drive. */
    private Response tripFilesUploaded(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonArray trips = r.json().has("trips") ? r.json().getAsJsonArray("trips") : new JsonArray();
        for (JsonElement e : trips) {
            JsonObject t = e.getAsJsonObject();
            String driveId = str(t, "drive_id");
            if (driveId == null) {
                continue;
            }
            JsonObject d = u.drives.get(driveId);
            if (d == null) {
                d = new JsonObject();
                d.addProperty("drive_id", driveId);
                d.add("files", new JsonArray());
                u.drives.put(driveId, d);
            }
            d.getAsJsonArray("files").add(str(t, "file"));
            process(u, d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("processing_sequence", u.processingSequence);
        out.addProperty("count", trips.size());
        return Response.ok(out);
    }

    private void process(User u, JsonObject d) {
        String driveId = str(d, "drive_id");
        long now = System.currentTimeMillis();
        List<double[]> pts = new ArrayList<>();
        String mac = null;
        for (JsonObject lt : u.liveTracking) {
            if (driveId.equals(str(lt, "drive_id")) && lt.has("location") && lt.get("location").isJsonObject()) {
                JsonObject l = lt.getAsJsonObject("location");
                long epoch = l.has("epoch") ? l.get("epoch").getAsLong() : lt.get("received").getAsLong();
                pts.add(new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble(), epoch < 100_000_000_000L ? epoch * 1000 : epoch});
                mac = mac != null ? mac : str(lt, "tag_mac_address");
            }
        }
        pts.sort((a, b) -> Double.compare(a[2], b[2]));
        long[] span = new long[2];
        List<double[]> fixes = tripData(u, driveId, span);
        if (!fixes.isEmpty()) {
            pts = fixes;
        }
        double km = 0;
        for (int i = 1; i < pts.size(); i++) {
            km += BackendStore.km(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
        }
        int impacts = 0;
        for (JsonObject ia : u.impactAlerts) {
            if (driveId.equals(str(ia, "drive_id"))) {
                impacts++;
            }
        }
        float score = Math.max(0, 100 - 10 * impacts);
        d.add("start", position(pts.isEmpty() ? null : pts.get(0), now));
        d.add("end", position(pts.isEmpty() ? null : pts.get(pts.size() - 1), now));
        if (span[0] > 0) {
            d.getAsJsonObject("start").addProperty("ts", iso(span[0]));
            d.getAsJsonObject("end").addProperty("ts", iso(span[1] > 0 ? span[1] : now));
        }
        d.addProperty("distance_mapmatched_km", (float) km);
        d.addProperty("trip_state", "COMPLETE");
        d.addProperty("tag_mac_address", mac);
        d.addProperty("score", score);
        d.addProperty("star_rating", score / 20f);
        d.addProperty("primary_driver", true);
        d.addProperty("hide", false);
        d.addProperty("processing_sequence", ++u.processingSequence);
    }

    /** The drive's fixes [lat, lon, ts (ms), else now] in the uploaded trip files (bzip2 tick files, a line each: engine
     * clock, key, JSON): the location lines clocked between its start_stop HIGH and LOW lines, whose ts (ms)
     * go into span. */
    private static List<double[]> tripData(User u, String driveId, long[] span) {
        List<String[]> lines = new ArrayList<>();
        for (byte[] raw : u.uploads.values()) {
            try (java.io.InputStream in = new org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream(
                    new java.io.ByteArrayInputStream(raw), true)) {
                for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
                    String[] f = line.split("\t", 3);
                    if (f.length == 3 && f[2].startsWith("{")) {
                        lines.add(f);
                    }
                }
            } catch (java.io.IOException e) {
                // not a trip file
            }
        }
        long from = Long.MAX_VALUE, to = Long.MAX_VALUE;
        for (String[] f : lines) {
            JsonObject o = com.google.gson.JsonParser.parseString(f[2]).getAsJsonObject();
            if ("start_stop".equals(f[1]) && driveId.equals(str(o, "drive_id"))) {
                boolean start = "HIGH".equals(str(o, "level"));
                span[start ? 0 : 1] = o.get("ts").getAsLong();
                if (start) {
                    from = Long.parseLong(f[0]);
                } else {
                    to = Long.parseLong(f[0]);
                }
            }
        }
        List<double[]> fixes = new ArrayList<>();
        for (String[] f : lines) {
            long clock = Long.parseLong(f[0]);
            if (("gps".equals(f[1]) || "location".equals(f[1])) && clock >= from && clock <= to) {
                JsonObject o = com.google.gson.JsonParser.parseString(f[2]).getAsJsonObject();
                String lat = o.has("lat") ? "lat" : "latitude";
                String lon = o.has("lon") ? "lon" : "longitude";
                if (o.has(lat) && o.has(lon)) {
                    fixes.add(new double[]{clock, o.get(lat).getAsDouble(), o.get(lon).getAsDouble(),
                            o.has("ts") ? o.get("ts").getAsLong() : System.currentTimeMillis()});
                }
            }
        }
        fixes.sort((x, y) -> Double.compare(x[0], y[0]));
        List<double[]> route = new ArrayList<>();
        for (double[] x : fixes) {
            route.add(new double[]{x[1], x[2], x[3]});
        }
        return route;
    }

    private static JsonObject position(double[] p, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("ts", iso(p == null ? now : (long) p[2]));
        o.addProperty("lat", p == null ? 0 : p[0]);
        o.addProperty("lon", p == null ? 0 : p[1]);
        return o;
    }

    private Response driveList(Request r) {
        User u = r.requireUser();
        long since = lng(r.query.get("processing_sequence"));
        JsonArray arr = new JsonArray();
        for (JsonObject d : u.drives.values()) {
            if (d.get("processing_sequence").getAsLong() > since) {
                JsonObject copy = d.deepCopy();
                copy.remove("files");
                JsonObject label = u.labels.get(str(d, "drive_id"));
                if (label != null) {
                    copy.add("classification_label", label.get("user_transportation_mode"));
                }
                arr.add(copy);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("processing_sequence", u.processingSequence);
        out.add("drives", arr);
        return Response.ok(out);
    }

    /** A processed drive's route (as process made it: the fixes of its uploaded trip files, else its live-tracking
     * points; ts in ms) and events (its impact alerts, as hard brakes). */
    private Response driveResults(User u, String driveId) {
        if (driveId == null || !u.drives.containsKey(driveId)) {
            throw new ApiError(404, 3, "no drive " + driveId);
        }
        JsonArray waypoints = new JsonArray();
        for (double[] p : tripData(u, driveId, new long[2])) {
            JsonObject w = new JsonObject();
            w.addProperty("lat", p[0]);
            w.addProperty("lon", p[1]);
            w.addProperty("ts", (long) p[2]);
            waypoints.add(w);
        }
        boolean fromTripFiles = waypoints.size() > 0;
        for (JsonObject lt : u.liveTracking) {
            if (!fromTripFiles && driveId.equals(str(lt, "drive_id")) && lt.has("location") && lt.get("location").isJsonObject()) {
                JsonObject l = lt.getAsJsonObject("location");
                long epoch = l.has("epoch") ? l.get("epoch").getAsLong() : lt.get("received").getAsLong();
                JsonObject w = new JsonObject();
                w.add("lat", l.get("lat"));
                w.add("lon", l.get("lon"));
                w.addProperty("ts", epoch < 100_000_000_000L ? epoch * 1000 : epoch);
                waypoints.add(w);
            }
        }
        JsonArray events = new JsonArray();
        for (JsonObject ia : u.impactAlerts) {
            if (driveId.equals(str(ia, "drive_id"))) {
                JsonObject ev = new JsonObject();
                ev.addProperty("event_type", 2);
                ev.addProperty("ts", iso(ia.get("received").getAsLong()));
                for (String k : new String[]{"lat", "lon"}) {
                    if (ia.has(k)) {
                        ev.add(k, ia.get(k));
                    }
                }
                ev.addProperty("severe", true);
                events.add(ev);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("drive_id", driveId);
        out.add("waypoints", waypoints);
        out.add("events", events);
        return Response.ok(out);
    }

    private Response setDriveLabels(Request r) {
        r.requirePost();
        User u = r.requireUser();
        long since = lng(str(r.json(), "label_sequence"));
        JsonArray labels = r.json().has("drive_labels") ? r.json().getAsJsonArray("drive_labels") : new JsonArray();
        for (JsonElement e : labels) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            if (str(l, "drive_id") == null) {
                throw new ApiError(400, 6, "drive_id needed");
            }
            l.addProperty("label_seq", ++u.labelSequence);
            u.labels.put(str(l, "drive_id"), l);
            JsonObject d = u.drives.get(str(l, "drive_id"));
            if (d != null) {
                d.addProperty("processing_sequence", ++u.processingSequence);
            }
        }
        return driveLabels(u, since);
    }

    private Response driveLabels(User u, long since) {
        JsonArray arr = new JsonArray();
        for (JsonObject l : u.labels.values()) {
            if (l.get("label_seq").getAsLong() > since) {
                JsonObject copy = l.deepCopy();
                copy.remove("label_seq");
                arr.add(copy);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("label_sequence", u.labelSequence);
        out.add("drive_labels", arr);
        return Response.ok(out);
    }

    // ------------------------------------------------------------------ scores, badges, rewards

    private Response userSummary(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("score", s.score(u));
        out.addProperty("max_score", 100);
        out.addProperty("tickets", s.scoredDrives(u).size());
        List<JsonObject> drives = s.scoredDrives(u);
        out.addProperty("last_trip_rating", drives.isEmpty() ? 0 : Math.round(drives.get(drives.size() - 1).get("star_rating").getAsFloat()));
        out.addProperty("customer_mode", str(u.profile, "customer_mode"));
        out.addProperty("competition_mode", false);
        JsonObject latest = null;
        for (JsonElement b : s.badges(u)) {
            if (b.getAsJsonObject().get("progress").getAsInt() >= 100) {
                latest = b.getAsJsonObject();
            }
        }
        out.add("latest_badge", latest);
        return Response.ok(out);
    }

    /**
     * Streaks: a list with one entry per handle (overall, accel, brake, turn, speeding, distraction), each
     * its best and current runs of consecutive scored drives whose score for it is at least 80.
     */
    private Response streaks(User u) {
        JsonArray arr = new JsonArray();
        for (String h : ServiceApi.HANDLES) {
            JsonObject streak = new ServiceApi(s).streak(u, h);
            streak.addProperty("handle", h);
            arr.add(streak);
        }
        JsonObject out = new JsonObject();
        out.add("streaks", arr);
        return Response.ok(out);
    }

    private Response badges(User u) {
        JsonObject out = new JsonObject();
        out.add("badges", s.badges(u));
        out.addProperty("balance", s.balance(u));
        return Response.ok(out);
    }

    private Response claimBadges(Request r) {
        r.requirePost();
        User u = r.requireUser();
        Map<String, Integer> progress = s.badgeProgress(u);
        JsonArray handles = r.json().has("handles") ? r.json().getAsJsonArray("handles") : new JsonArray();
        for (JsonElement h : handles) {
            Integer p = progress.get(h.getAsString());
            if (p == null || p < 100) {
                throw new ApiError(400, 6, "badge not earned: " + h.getAsString());
            }
            u.claimedBadges.putIfAbsent(h.getAsString(), iso(System.currentTimeMillis()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("balance", s.balance(u));
        return Response.ok(out);
    }

    /** The catalogue's tip for the metric the driver did worst on (impacts, then distance driven). */
    private Response tips(User u) {
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, String> tip : s.tipTexts.entrySet()) {
            boolean applies = tip.getKey().equals("2") ? !u.impactAlerts.isEmpty() : s.score(u) >= 0 && s.score(u) < 90;
            if (applies) {
                JsonObject t = new JsonObject();
                t.addProperty("tip_type", tip.getKey());
                t.addProperty("tip_text", tip.getValue());
                arr.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.add("tips", arr);
        return Response.ok(out);
    }

    private Response rewardsBalance(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("balance", s.balance(u));
        out.addProperty("ever_eligible", s.earned(u) > 0);
        out.addProperty("num_rewards_claimed", u.rewardsClaimed);
        return Response.ok(out);
    }

    private Response rewardsSpec() {
        JsonObject out = new JsonObject();
        out.addProperty("catalogName", s.rewardCatalogName);
        out.add("brands", s.rewardBrands);
        return Response.ok(out);
    }

    private Response claimReward(Request r) {
        r.requirePost();
        User u = r.requireUser();
        float value = r.json().has("value") ? r.json().get("value").getAsFloat() : 0;
        if (value <= 0 || value > s.balance(u)) {
            throw new ApiError(400, 6, "balance too low");
        }
        u.claimedRewards += value;
        u.rewardsClaimed++;
        JsonObject out = new JsonObject();
        out.addProperty("balance", s.balance(u));
        return Response.ok(out);
    }

    private Response leaderboard(User u) {
        JsonObject out = new JsonObject();
        JsonArray cats = new JsonArray();
        cats.add(s.category("Overall", u, s.users.values()));
        cats.add(s.category("Friends", u, s.friendsAndSelf(u)));
        out.add("categories", cats);
        return Response.ok(out);
    }

    private Response friendLeaderboard(User u) {
        JsonArray friends = new JsonArray();
        int rank = 0;
        for (User f : s.ranking(s.friendsAndSelf(u))) {
            rank++;
            JsonObject af = new JsonObject();
            af.addProperty("friend_id", f.shortUserId);
            af.addProperty("name", f.name());
            af.addProperty("email", str(f.profile, "email"));
            af.addProperty("score", s.score(f));
            af.addProperty("rank", rank);
            af.add("badges", s.badges(f));
            friends.add(af);
        }
        JsonObject out = new JsonObject();
        out.add("friends", friends);
        JsonArray cats = new JsonArray();
        cats.add(s.category("Friends", u, s.friendsAndSelf(u)));
        out.add("categories", cats);
        return Response.ok(out);
    }

    private Response searchUsername(Request r) {
        r.requireUser();
        String q = String.valueOf(str(r.json(), "username")).toLowerCase();
        JsonArray names = new JsonArray();
        for (User u : s.users.values()) {
            String name = str(u.profile, "username");
            if (name != null && name.toLowerCase().startsWith(q)) {
                names.add(name);
            }
        }
        JsonObject out = new JsonObject();
        out.add("usernames", names);
        return Response.ok(out);
    }

    private Response inviteFriends(Request r) {
        r.requirePost();
        User u = r.requireUser();
        JsonArray sent = new JsonArray();
        JsonArray texts = new JsonArray();
        JsonArray to = r.json().has("to") ? r.json().getAsJsonArray("to") : new JsonArray();
        for (JsonElement e : to) {
            JsonObject who = e.getAsJsonObject();
            JsonObject inv = new JsonObject();
            inv.addProperty("invite_id", s.nextId());
            inv.addProperty("invite_secret", s.randomHex(6));
            inv.addProperty("from_user_id", u.userId);
            inv.addProperty("from_name", u.name());
            inv.addProperty("from_email", str(u.profile, "email"));
            inv.addProperty("to_name", str(who, "name"));
            inv.addProperty("to_email", str(who, "email"));
            inv.addProperty("to_mobile", str(who, "mobile"));
            inv.addProperty("to_username", str(who, "username"));
            inv.addProperty("invite_date", iso(System.currentTimeMillis()));
            inv.addProperty("state", "open");
            s.invites.add(inv);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"to_name", "to_email", "to_mobile", "invite_date", "invite_id"}) {
                row.add(k, inv.get(k));
            }
            boolean registered = false;
            for (User other : s.users.values()) {
                registered |= s.invitesFor(other).contains(inv);
            }
            row.addProperty("is_registered", registered);
            sent.add(row);
            if (str(who, "mobile") != null) {
                JsonObject text = new JsonObject();
                text.addProperty("mobile", str(who, "mobile"));
                text.addProperty("text", u.name() + " invites you to compare driving scores. Code: " + str(inv, "invite_secret"));
                texts.add(text);
            }
        }
        JsonObject out = new JsonObject();
        out.add("requests_sent", sent);
        out.add("mobile_texts", texts);
        return Response.ok(out);
    }

    private Response friendRequests(User u, JsonObject out) {
        JsonArray arr = new JsonArray();
        for (JsonObject inv : s.invitesFor(u)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"from_email", "from_name", "invite_date", "invite_id"}) {
                row.add(k, inv.get(k));
            }
            arr.add(row);
        }
        out.add("requests_received", arr);
        return Response.ok(out);
    }

    /** Accepts (friends both ways) or ignores invites named by invite_id or invite_secret. */
    private Response answerInvites(Request r, boolean accept) {
        r.requirePost();
        User u = r.requireUser();
        JsonArray asked = r.json().has("invites") ? r.json().getAsJsonArray("invites") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject a = e.getAsJsonObject();
            for (JsonObject inv : s.invites) {
                boolean byId = str(a, "invite_id") != null && str(a, "invite_id").equals(str(inv, "invite_id"));
                boolean bySecret = str(a, "invite_secret") != null && str(a, "invite_secret").equals(str(inv, "invite_secret"));
                if ((byId && s.invitesFor(u).contains(inv)) || (bySecret && "open".equals(str(inv, "state")))) {
                    inv.addProperty("state", accept ? "accepted" : "ignored");
                    inv.addProperty("to_user_id", u.userId);
                    if (accept) {
                        u.friends.add(str(inv, "from_user_id"));
                        User from = s.users.get(str(inv, "from_user_id"));
                        if (from != null) {
                            from.friends.add(u.userId);
                        }
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("mobile_texts", new JsonArray());
        return friendRequests(u, out);
    }

    private static long lng(String v) {
        try {
            return v == null ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The stored materials, plus links to this server's own help pages (FAQ, privacy policy, terms) and its plain icon
     * for the eco score tutorials' icons, where none are stored.
     */
    private Response marketingMaterials() {
        JsonObject out = s.marketingMaterials.deepCopy();
        JsonObject materials = out.getAsJsonObject("materials");
        String[][] pages = {{"FAQ_LINK", "faq"}, {"PRIVACY_POLICY_LINK", "privacy"}, {"TERMS_TRIAL", "terms"}};
        for (String[] page : pages) {
            if (!materials.has(page[0])) {
                JsonObject link = new JsonObject();
                link.addProperty("url", s.baseUrl + "/pages/" + page[1]);
                materials.add(page[0], link);
            }
        }
        // the eco score tutorials' icons (the pop-up reads each one's address with no default): this server's plain icon
        for (String kind : new String[]{"EMISSION", "FUEL"}) {
            for (String step : new String[]{"MEASURE", "MATTER", "IMPROVE"}) {
                String key = "ECOSCORE_TUTORIAL_" + kind + "_" + step + "_ICON";
                if (!materials.has(key)) {
                    JsonObject icon = new JsonObject();
                    icon.addProperty("url", s.baseUrl + "/" + ServiceApi.ICON_PATH);
                    materials.add(key, icon);
                }
            }
        }
        return Response.ok(out);
    }
}
