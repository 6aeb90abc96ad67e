/*
 * Routes each request by its path, with any leading slash dropped, to one handler: file uploads,
 * heartbeats, device logs, model storage, impact alerts, crash-assist accidents and roadside
 * services, the /api/v1 resources, help pages and an icon; any other path throws a 404 ApiError.
 * All handlers read and write the shared BackendStore given to the constructor, so an impact alert
 * posted here later shows up as an accident under crash assist. Scores, streaks, trip metrics and
 * eco scores are not stored but worked out again on each GET from the user's scored drives,
 * live-tracking points and impact alerts. Family groups and memberships live in the store's
 * "groups" and "usergroups" collections, which the plain REST paths also read.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;
import backend.BackendServer.Response;
import backend.BackendStore.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static backend.BackendStore.iso;
import static backend.BackendStore.str;

/**
 * STAND-IN backend (part of {@link BackendServer}): the Retrofit services and the REST API: trip-file
 * uploads (mobile-upload/v1/upload, upload), sensor heartbeats, device-log upload (VTrack/log), model
 * download (api/v1/models/..), impact alerts (impact-alert-proxy/..), crash assist and roadside service
 * (api/crash-assist/v1/..), and the /api/v1/ resources: a plain REST store, plus what is worked out from a
 * user's drives (scores, score history, streaks, trip metrics, eco score, V1 drives) and family groups;
 * plain help pages (FAQ, privacy, terms) under /pages/; a plain icon image ({@link #ICON_PATH}).
 */
class ServiceApi {
    private final BackendStore s;

    ServiceApi(BackendStore store) {
        this.s = store;
    }

    /** The plain help pages this server serves under /pages/: title and text. */
    static final java.util.Map<String, String[]> PAGES = java.util.Map.of(
            "faq", new String[]{"Frequently asked questions", "Trips are recorded automatically while you drive."},
            "privacy", new String[]{"Privacy policy", "We keep your trips to score your driving and share them with no one else."},
            "terms", new String[]{"Terms of use", "Drive safely and keep the app running while you drive."});

    Response handle(Request r) {
        String p = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        String[] seg = p.split("/");
        if (p.equals("mobile-upload/v1/upload") || p.equals("upload")) {
            return upload(r);
        }
        if (p.startsWith("sensor-upload/v1/device/") && p.endsWith("/heartbeat")) {
            r.requirePost();
            s.heartbeats.computeIfAbsent(seg[3], k -> new java.util.ArrayList<>()).add(r.raw);
            return Response.ok(new JsonObject());
        }
        if (p.equals("VTrack/log")) {
            r.requirePost();
            JsonObject log = new JsonObject();
            log.addProperty("device_id", r.deviceId);
            log.addProperty("prefix", r.query.get("prefix"));
            log.addProperty("timestamp", r.query.get("timestamp"));
            log.addProperty("bytes", r.raw.length);
            s.logUploads.add(log);
            return Response.ok(new JsonObject());
        }
        if (p.startsWith("api/v1/models/") && seg.length == 6) {
            return model(r, seg[3] + "/" + seg[4] + "/" + seg[5]);
        }
        if (p.startsWith("impact-alert-proxy/v1/companies/") && p.endsWith("/impact-alerts")) {
            return impactAlert(r, seg[5]);
        }
        if (p.startsWith("api/crash-assist/v1/")) {
            return crashAssist(r, p.substring("api/crash-assist/v1/".length()).split("/"));
        }
        if (p.startsWith("api/v1/") && seg.length >= 3) {
            return rest(r, seg);
        }
        if (p.startsWith("pages/") && seg.length == 2 && PAGES.containsKey(seg[1])) {
            return new Response(200, ("<html><body><h1>" + PAGES.get(seg[1])[0] + "</h1><p>" + PAGES.get(seg[1])[1]
                    + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        if (p.equals(ICON_PATH)) {
            return new Response(200, icon(), "image/png");
        }
        throw new ApiError(404, 6, "unknown path " + r.path);
    }

    /** The one image this server serves (for the icons its materials name): a plain green disc. */
    static final String ICON_PATH = "images/icon.png";

    /** A 48 x 48 PNG of one solid green disc on a clear ground, made here (the JDK's image writer). */
    private static byte[] icon() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x2e9e4f));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** Stores a trip or tick file (bytes as sent, still bzip2) under the user, or the device. */
    private Response upload(Request r) {
        r.requirePost();
        String name = r.query.get("filename");
        if (name == null || name.isEmpty()) {
            throw new ApiError(400, 6, "filename needed");
        }
        User u = r.user;
        if (u == null) {
            throw new ApiError(401, 2, "not authorized");
        }
        u.uploads.put(name, r.raw);
        JsonObject out = new JsonObject();
        out.addProperty("filename", name);
        out.addProperty("bytes", r.raw.length);
        out.addProperty("count", u.uploads.size());
        return Response.ok(out);
    }

    /** GET hands out a model that an operator stored with POST/PUT to the same path. */
    private Response model(Request r, String key) {
        if ("GET".equals(r.method)) {
            byte[] m = s.models.get(key);
            if (m == null) {
                throw new ApiError(404, 3, "no model " + key);
            }
            return new Response(200, m, "application/octet-stream");
        }
        r.requirePost();
        s.models.put(key, r.raw);
        return Response.ok(new JsonObject());
    }

    /** An impact alert opens an accident (crash notification) that crash assist then reports. */
    private Response impactAlert(Request r, String driverId) {
        r.requirePost();
        JsonObject b = r.json();
        User u = r.user != null ? r.user : s.users.get(driverId);
        JsonObject acc = new JsonObject();
        acc.addProperty("crash_notification_id", "cn-" + s.nextId());
        acc.addProperty("owner", u != null ? u.userId : driverId);
        acc.addProperty("escalation_state", "TRIAGE");
        acc.add("user_verified", null);
        double t = b.has("timestamp_seconds") ? b.get("timestamp_seconds").getAsDouble() : System.currentTimeMillis() / 1000.0;
        acc.addProperty("time", t);
        acc.addProperty("accident_state_updated_at", System.currentTimeMillis() / 1000.0);
        acc.addProperty("push_expires_at", t + 3600);
        JsonObject loc = new JsonObject();
        double[] last = lastPosition(u);
        loc.addProperty("latitude", last[0]);
        loc.addProperty("longitude", last[1]);
        acc.add("location", loc);
        JsonObject extras = b.deepCopy();
        extras.remove("ticks");
        acc.add("extra_fields", extras);
        s.accidents.add(acc);
        if (u != null) {
            u.impactAlerts.add(b);
            s.addCrashAlert(u, r.deviceId, b);
        }
        return Response.ok(new JsonObject());
    }

    private static double[] lastPosition(User u) {
        double[] p = {0, 0};
        if (u != null) {
            for (JsonObject lt : u.liveTracking) {
                if (lt.has("location") && lt.get("location").isJsonObject()) {
                    JsonObject l = lt.getAsJsonObject("location");
                    p = new double[]{l.get("lat").getAsDouble(), l.get("lon").getAsDouble()};
                }
            }
        }
        return p;
    }

    private Response crashAssist(Request r, String[] seg) {
        User u = r.requireUser();
        String first = seg[0];
        if (first.equals("driver-settings")) {
            JsonObject out = new JsonObject();
            out.addProperty("enabled", s.crashAssistEnabled);
            return Response.ok(out);
        }
        if (first.equals("mobile-settings")) {
            JsonObject out = new JsonObject();
            out.add("poll_configuration", s.crashPollConfiguration);
            return Response.ok(out);
        }
        if (first.equals("accidents") && seg.length == 1) {
            JsonArray arr = new JsonArray();
            for (JsonObject a : s.accidents) {
                if (u.userId.equals(str(a, "owner"))) {
                    JsonObject copy = a.deepCopy();
                    copy.remove("owner");
                    JsonArray services = new JsonArray();
                    for (String type : s.roadsideServiceTypes) {
                        JsonObject svc = new JsonObject();
                        svc.addProperty("id", type);
                        svc.addProperty("status", requested(u, type, str(a, "crash_notification_id")) ? "requested" : "available");
                        services.add(svc);
                    }
                    copy.add("services", services);
                    arr.add(copy);
                }
            }
            return results(arr);
        }
        if (first.equals("accidents") && seg.length >= 3) {
            r.requirePost();
            JsonObject acc = accident(u, seg[1]);
            JsonObject b = r.json();
            if (seg[2].equals("ems-requests")) {
                boolean ems = b.has("ems_requested") && b.get("ems_requested").getAsBoolean();
                acc.addProperty("escalation_state", ems ? "EMS_PENDING" : "SERVICES");
                acc.add("ems_requested_datetime", b.get("ems_requested_datetime"));
            } else if (seg[2].equals("user-verifications")) {
                boolean verified = b.has("user_verified") && b.get("user_verified").getAsBoolean();
                acc.addProperty("user_verified", verified);
                acc.addProperty("escalation_state", verified ? "SERVICES" : "CLOSED");
            } else if (seg[2].equals("services") && seg.length == 4) {
                return requestService(u, seg[3], acc, b);
            } else {
                throw new ApiError(404, 6, "unknown path " + r.path);
            }
            acc.addProperty("accident_state_updated_at", System.currentTimeMillis() / 1000.0);
            return Response.ok(new JsonObject());
        }
        if (first.equals("services") && seg.length == 1) {
            JsonArray arr = new JsonArray();
            for (String type : s.roadsideServiceTypes) {
                JsonObject svc = new JsonObject();
                svc.addProperty("id", type);
                svc.addProperty("status", openRequest(u, type) ? "requested" : "available");
                arr.add(svc);
            }
            return results(arr);
        }
        if (first.equals("services") && seg.length == 2) {
            r.requirePost();
            return requestService(u, seg[1], null, r.json());
        }
        if (first.equals("service-requests")) {
            JsonArray arr = new JsonArray();
            for (JsonObject req : s.serviceRequests) {
                if (u.userId.equals(str(req, "owner"))) {
                    JsonObject copy = req.deepCopy();
                    copy.remove("owner");
                    arr.add(copy);
                }
            }
            return results(arr);
        }
        throw new ApiError(404, 6, "unknown path " + r.path);
    }

    private JsonObject accident(User u, String id) {
        for (JsonObject a : s.accidents) {
            if (id.equals(str(a, "crash_notification_id")) && u.userId.equals(str(a, "owner"))) {
                return a;
            }
        }
        throw new ApiError(404, 3, "no accident " + id);
    }

    private boolean openRequest(User u, String type) {
        return requested(u, type, null);
    }

    /** Whether u asked for this service (for that crash, when crashId is given). */
    private boolean requested(User u, String type, String crashId) {
        for (JsonObject req : s.serviceRequests) {
            if (u.userId.equals(str(req, "owner")) && type.equals(str(req, "service_type"))
                    && (crashId == null || crashId.equals(str(req, "crash_notification_id")))) {
                return true;
            }
        }
        return false;
    }

    private Response requestService(User u, String type, JsonObject accident, JsonObject extras) {
        if (!s.roadsideServiceTypes.contains(type)) {
            throw new ApiError(404, 6, "no service " + type);
        }
        JsonObject req = new JsonObject();
        req.addProperty("id", "sr-" + s.nextId());
        req.addProperty("service_type", type);
        req.addProperty("crash_notification_id", accident == null ? null : str(accident, "crash_notification_id"));
        req.add("extras", extras);
        req.addProperty("owner", u.userId);
        s.serviceRequests.add(req);
        return Response.ok(new JsonObject());
    }

    private static Response results(JsonArray arr) {
        JsonObject out = new JsonObject();
        out.add("results", arr);
        out.addProperty("count", arr.size());
        return Response.ok(out);
    }

    // ------------------------------------------------------------------ /api/v1 REST store

    /**
     * /api/v1/&lt;name&gt;/ lists (filtered by the query's field=value pairs) or creates; /api/v1/&lt;name&gt;/&lt;id&gt;/..
     * reads, replaces (PUT/PATCH) or deletes what was stored there. appusers/me is the signed-in user; a user's
     * scores, streaks, metrics, eco score, location and drives are worked out from what that user posted;
     * groups and usergroups keep family groups, their invitation codes and memberships.
     */
    private Response rest(Request r, String[] seg) {
        User me = r.requireUser();
        String name = seg[2];
        boolean get = "GET".equals(r.method);
        if (name.equals("appusers") && seg.length >= 4 && (seg[3].equals("me") || isUser(seg[3]))) {
            User u = seg[3].equals("me") ? me : byShortId(seg[3]);
            if (seg.length == 4 && get) {
                JsonObject o = u.profile.deepCopy();
                o.addProperty("id", u.shortUserId);
                o.add("_links", userLinks(u.shortUserId));
                return Response.ok(o);
            }
            Response data = get ? userData(u, String.join("/", Arrays.copyOfRange(seg, 4, seg.length)), r.query) : null;
            if (data != null) {
                return data;
            }
        }
        if (name.equals("drives") && get) {
            return drives(me, seg, r.query);
        }
        if (name.equals("usertripmetrics") && seg.length == 4 && get) {
            return Response.ok(tripMetrics(byShortId(seg[3])));
        }
        if (name.equals("vehicles") && seg.length == 6 && seg[4].equals("eco_score") && get) {
            for (JsonObject v : me.vehicles) {
                if (seg[3].equals(str(v, "short_vehicle_id"))) {
                    String mac = str(v, "tag_mac_address");
                    return Response.ok(ecoScore(me, mac == null ? "" : mac));
                }
            }
            throw new ApiError(404, 3, "no vehicle " + seg[3]);
        }
        if ((name.equals("groups") || name.equals("usergroups")) && !get && !"DELETE".equals(r.method)) {
            Response family = family(r, me, name, seg.length >= 4 ? seg[3] : null);
            if (family != null) {
                return family;
            }
        }
        if (name.equals("groups") && seg.length == 3 && get) {
            return myGroups(me);
        }
        String coll = name;
        String id = null;
        if (seg.length >= 4) {
            id = seg[3];
            if (seg.length > 4) {
                coll = String.join("/", java.util.Arrays.copyOfRange(seg, 2, seg.length));
                id = null;
            }
        }
        Map<String, JsonObject> items = s.collections.computeIfAbsent(coll, k -> new LinkedHashMap<>());
        String self = "/api/v1/" + coll + "/";
        if (id == null) {
            if ("GET".equals(r.method)) {
                JsonArray arr = new JsonArray();
                for (JsonObject o : items.values()) {
                    if (matches(o, r.query)) {
                        arr.add(o);
                    }
                }
                return page(arr, self);
            }
            r.requirePost();
            JsonObject o = r.json().deepCopy();
            String newId = Long.toString(s.nextId());
            o.addProperty("id", Long.parseLong(newId));
            if (!o.has("user_id")) {
                o.addProperty("user_id", me.shortUserId);
            }
            o.addProperty("created", iso(System.currentTimeMillis()));
            o.add("_links", links(self + newId + "/"));
            items.put(newId, o);
            return Response.ok(o);
        }
        JsonObject o = items.get(id);
        if (o == null) {
            throw new ApiError(404, 3, "no " + coll + " " + id);
        }
        switch (r.method) {
            case "GET":
                return Response.ok(o);
            case "DELETE":
                items.remove(id);
                return new Response(204, (String) null);
            default:
                r.requirePost();
                for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("_links")) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                return Response.ok(o);
        }
    }

    /** A paged list answer ({count, next, previous, results, _links}), all on one page. */
    private Response page(JsonArray results, String self) {
        JsonObject out = new JsonObject();
        out.addProperty("count", results.size());
        out.add("next", null);
        out.add("previous", null);
        out.add("results", results);
        out.add("_links", links(self));
        return Response.ok(out);
    }

    private JsonObject links(String path, String user) {
        JsonObject l = links(path);
        l.addProperty("user", s.baseUrl + "/api/v1/appusers/" + user + "/");
        return l;
    }

    // ------------------------------------------------------------------ a user's data, worked out from the drives

    private JsonObject userLinks(long id) {
        String u = s.baseUrl + "/api/v1/appusers/" + id + "/";
        JsonObject l = links("/api/v1/appusers/" + id + "/");
        l.addProperty("detail", u);
        l.addProperty("current_score", u + "score/current/");
        l.addProperty("score_history", u + "score/history/");
        l.addProperty("profile_fields", u + "profile_fields/");
        l.addProperty("streaks", u + "streaks/");
        l.addProperty("location", u + "location/");
        l.addProperty("tripmetrics", s.baseUrl + "/api/v1/usertripmetrics/" + id);
        l.addProperty("usergroups", s.baseUrl + "/api/v1/usergroups/?user_id=" + id);
        l.addProperty("drives", s.baseUrl + "/api/v1/drives/?user_id=" + id);
        return l;
    }

    /** appusers/&lt;id&gt;/&lt;sub&gt;; null when sub is none of these (the plain store answers). */
    private Response userData(User u, String sub, Map<String, String> query) {
        String self = "/api/v1/appusers/" + u.shortUserId + "/" + sub + "/";
        switch (sub) {
            case "score/current":
                return Response.ok(score(u, LocalDate.now(), self));
            case "score/history": {
                String maxAge = query.get("max_age");
                LocalDate from = maxAge == null ? LocalDate.MIN : LocalDate.now().minus(Period.parse(maxAge));
                TreeSet<LocalDate> days = new TreeSet<>();
                for (JsonObject d : s.scoredDrives(u)) {
                    if (!day(d).isBefore(from)) {
                        days.add(day(d));
                    }
                }
                JsonArray arr = new JsonArray();
                for (LocalDate day : days) {
                    arr.add(score(u, day, self));
                }
                return page(arr, self);
            }
            case "profile_fields": {
                JsonArray arr = new JsonArray();
                for (JsonObject f : coll("profilefields").values()) {
                    if (Long.toString(u.shortUserId).equals(str(f, "user_id"))) {
                        arr.add(f);
                    }
                }
                return page(arr, self);
            }
            case "streaks": {
                JsonObject all = new JsonObject();
                for (String h : HANDLES) {
                    if (!h.equals("overall")) {
                        all.add(h, streak(u, h));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("user_id", u.shortUserId);
                o.add("streaks", all);
                o.add("_links", links(self, Long.toString(u.shortUserId)));
                return Response.ok(o);
            }
            case "location": {
                JsonObject last = null;
                for (JsonObject lt : u.liveTracking) {
                    if (lt.has("location") && lt.get("location").isJsonObject()) {
                        last = lt;
                    }
                }
                if (last == null) {
                    throw new ApiError(404, 3, "no location of user " + u.shortUserId);
                }
                JsonObject o = last.getAsJsonObject("location").deepCopy();
                long epoch = o.has("epoch") ? o.remove("epoch").getAsLong() : last.get("received").getAsLong();
                o.addProperty("ts", iso(epoch < 100_000_000_000L ? epoch * 1000 : epoch));
                o.addProperty("last_update_ts", iso(last.has("received") ? last.get("received").getAsLong() : epoch));
                o.addProperty("user_id", u.shortUserId);
                o.add("_links", links(self, Long.toString(u.shortUserId)));
                return Response.ok(o);
            }
            case "eco_score/current":
                return Response.ok(ecoScore(u, null));
            default:
                return null;
        }
    }

    static final String[] HANDLES = {"overall", "accel", "brake", "turn", "speeding", "distraction"};

    /**
     * A drive's score for one handle. The only events a drive has are its impact alerts (hard brakes), which
     * make its score; no other kind is recorded, so accel, turn, speeding and distraction score 100.
     */
    static double metric(JsonObject d, String handle) {
        return handle.equals("overall") || handle.equals("brake") ? d.get("score").getAsDouble() : 100;
    }

    private static LocalDate day(JsonObject d) {
        return OffsetDateTime.parse(ts(d, "start")).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
    }

    private static String ts(JsonObject d, String end) {
        return d.getAsJsonObject(end).get("ts").getAsString();
    }

    private static double seconds(JsonObject d) {
        return Duration.between(OffsetDateTime.parse(ts(d, "start")), OffsetDateTime.parse(ts(d, "end"))).getSeconds();
    }

    /** The user's scored drives that started on days from..to (both included; from null: any). */
    private List<JsonObject> drivesIn(User u, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : s.scoredDrives(u)) {
            if ((from == null || !day(d).isBefore(from)) && !day(d).isAfter(to)) {
                list.add(d);
            }
        }
        return list;
    }

    /** Trips, km and the mean score per handle (null without drives) of these drives, under names with prefix. */
    private static void totals(JsonObject o, String prefix, List<JsonObject> drives) {
        double km = 0;
        for (JsonObject d : drives) {
            km += d.get("distance_mapmatched_km").getAsDouble();
        }
        o.addProperty(prefix + "trips", drives.size());
        o.addProperty(prefix + "km", km);
        for (String h : HANDLES) {
            o.addProperty(prefix + h, mean(drives, h));
        }
    }

    private static Double mean(List<JsonObject> drives, String handle) {
        double sum = 0;
        for (JsonObject d : drives) {
            sum += metric(d, handle);
        }
        return drives.isEmpty() ? null : Math.round(sum / drives.size() * 10) / 10.0;
    }

    /** The score as it stood at the end of day: the 14 days up to it, its trend against the 14 before, all drives up to it. */
    private JsonObject score(User u, LocalDate day, String self) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.shortUserId);
        o.addProperty("date", day.toString());
        List<JsonObject> last14 = drivesIn(u, day.minusDays(13), day);
        totals(o, "", last14);
        totals(o, "cumulative_", drivesIn(u, null, day));
        Double now = mean(last14, "overall");
        Double before = mean(drivesIn(u, day.minusDays(27), day.minusDays(14)), "overall");
        o.addProperty("score_14d", now);
        o.addProperty("score_14d_trend", now == null || before == null ? 0 : Math.round(now - before));
        o.add("_links", links(self, Long.toString(u.shortUserId)));
        return o;
    }

    /** Best and current runs of consecutive scored drives whose score for handle is at least 80 (as get_streaks counts). */
    JsonObject streak(User u, String handle) {
        JsonObject best = streakPart(0, 0, null, null, 0);
        JsonObject current = best;
        double km = 0;
        double min = 0;
        int n = 0;
        String start = null;
        for (JsonObject d : s.scoredDrives(u)) {
            if (metric(d, handle) < 80) {
                n = 0;
                km = 0;
                min = 0;
                current = streakPart(0, 0, null, null, 0);
                continue;
            }
            start = n++ == 0 ? ts(d, "start") : start;
            km += d.get("distance_mapmatched_km").getAsDouble();
            min += seconds(d) / 60;
            current = streakPart(km, min, start, null, n);
            if (n > best.get("trip_count").getAsInt()) {
                best = streakPart(km, min, start, ts(d, "end"), n);
            }
        }
        current.remove("end_ts");
        JsonObject o = new JsonObject();
        o.add("best", best);
        o.add("current", current);
        return o;
    }

    /** One run; its times in the form the streak screens read (2020-01-31T08:00:00Z, no milliseconds). */
    private static JsonObject streakPart(double km, double min, String start, String end, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("distance", km);
        o.addProperty("duration", min);
        o.addProperty("start_ts", start == null ? null : OffsetDateTime.parse(start).withOffsetSameInstant(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        o.addProperty("end_ts", end == null ? null : OffsetDateTime.parse(end).withOffsetSameInstant(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        o.addProperty("trip_count", count);
        return o;
    }

    /** usertripmetrics: the scored drives summed per day, per week (from Sunday) and per month, keyed yyyy-MM-dd. */
    private JsonObject tripMetrics(User u) {
        JsonObject out = new JsonObject();
        JsonObject[] maps = {new JsonObject(), new JsonObject(), new JsonObject()};
        List<JsonObject> drives = s.scoredDrives(u);
        for (JsonObject d : drives) {
            LocalDate day = day(d);
            LocalDate[] keys = {day, day.minusDays(day.getDayOfWeek().getValue() % 7), day.withDayOfMonth(1)};
            for (int i = 0; i < 3; i++) {
                JsonObject m = maps[i].getAsJsonObject(keys[i].toString());
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("date", keys[i].toString());
                    maps[i].add(keys[i].toString(), m);
                }
                add(m, "total_trips", 1);
                add(m, "total_time_sec", seconds(d));
                add(m, "total_distance_km", d.get("distance_mapmatched_km").getAsDouble());
                add(m, "count_brake_events", impacts(u, str(d, "drive_id")).size());
                add(m, "total_score", Math.round(d.get("score").getAsDouble()));
                add(m, "driver_score", Math.round(d.get("score").getAsDouble()));
            }
        }
        out.addProperty("count", drives.size());
        out.add("daily", maps[0]);
        out.add("weekly", maps[1]);
        out.add("monthly", maps[2]);
        return out;
    }

    private static void add(JsonObject o, String key, double value) {
        double sum = (o.has(key) ? o.get(key).getAsDouble() : 0) + value;
        if (sum == Math.rint(sum)) {
            o.addProperty(key, (long) sum);
        } else {
            o.addProperty(key, sum);
        }
    }

    /** Litres per 100 km in town and on highways, and kg of CO2 per litre, for the eco score's fuel estimate. */
    private static final double CITY_L_PER_100KM = 8.0;
    private static final double HIGHWAY_L_PER_100KM = 6.0;
    private static final double CO2_KG_PER_L = 2.31;

    /** Eco score of the last 30 days' drives (of the tag with this MAC address, when given), with the driver's percentile among all drivers. */
    private JsonObject ecoScore(User u, String mac) {
        JsonObject o = fuelUse(u, mac);
        o.addProperty("overall_ntile", ntile(u));
        return o;
    }

    /** The share (in %) of drivers with drives in the last 30 days who use as many litres per 100 km as this driver or more; 0 without drives. */
    private int ntile(User u) {
        double mine = litresPer100Km(u);
        int drivers = 0;
        int asMany = 0;
        for (User other : s.users.values()) {
            double l = litresPer100Km(other);
            if (l > 0) {
                drivers++;
                asMany += l >= mine ? 1 : 0;
            }
        }
        return mine > 0 ? Math.round(100f * asMany / drivers) : 0;
    }

    private double litresPer100Km(User u) {
        JsonObject f = fuelUse(u, null);
        double km = f.get("city_fuel_distance_km").getAsDouble() + f.get("highway_fuel_distance_km").getAsDouble();
        return km > 0 ? f.get("fuel_consumed").getAsDouble() / km * 100 : 0;
    }

    /** Fuel and CO2 of the last 30 days' drives (of the tag with this MAC address, when given); a drive averaging 70 km/h or more counts as highway. */
    private JsonObject fuelUse(User u, String mac) {
        double city = 0;
        double highway = 0;
        for (JsonObject d : drivesIn(u, LocalDate.now().minusDays(29), LocalDate.now())) {
            if (mac == null || mac.equalsIgnoreCase(str(d, "tag_mac_address"))) {
                double km = d.get("distance_mapmatched_km").getAsDouble();
                double h = seconds(d) / 3600;
                if (h > 0 && km / h >= 70) {
                    highway += km;
                } else {
                    city += km;
                }
            }
        }
        double fuel = (city * CITY_L_PER_100KM + highway * HIGHWAY_L_PER_100KM) / 100;
        JsonObject o = new JsonObject();
        o.addProperty("score_date", LocalDate.now().toString());
        o.addProperty("score_interval", 30);
        o.addProperty("city_fuel_distance_km", city);
        o.addProperty("highway_fuel_distance_km", highway);
        o.addProperty("fuel_consumed", fuel);
        o.addProperty("co2_emissions", fuel * CO2_KG_PER_L);
        return o;
    }

    private List<JsonObject> impacts(User u, String driveId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ia : u.impactAlerts) {
            if (driveId.equals(str(ia, "drive_id"))) {
                list.add(ia);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ drives (V1)

    /** drives/?user_id=..: links to a user's drives (trip_start_lb, hide, ordering=-drive_start); drives/&lt;id&gt;/: the drive. */
    private Response drives(User me, String[] seg, Map<String, String> q) {
        if (seg.length >= 4) {
            for (User u : s.users.values()) {
                if (u.drives.containsKey(seg[3])) {
                    return Response.ok(driveV1(u, u.drives.get(seg[3])));
                }
            }
            throw new ApiError(404, 3, "no drive " + seg[3]);
        }
        User u = q.containsKey("user_id") ? byShortId(q.get("user_id")) : me;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : u.drives.values()) {
            if ((!q.containsKey("trip_start_lb") || day(d).toString().compareTo(q.get("trip_start_lb")) >= 0)
                    && (!q.containsKey("hide") || q.get("hide").equals(str(d, "hide")))) {
                JsonObject link = new JsonObject();
                link.addProperty("id", str(d, "drive_id"));
                link.add("_links", driveLinks(d));
                list.add(link);
            }
        }
        if ("-drive_start".equals(q.get("ordering"))) {
            Collections.reverse(list);
        }
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        return page(arr, "/api/v1/drives/");
    }

    /** self = detail: the drive's URL with its processing sequence, so a drive that changed gets a new link. */
    private JsonObject driveLinks(JsonObject d) {
        JsonObject l = links("/api/v1/drives/" + str(d, "drive_id") + "/?v=" + str(d, "processing_sequence"));
        l.add("detail", l.get("self"));
        return l;
    }

    /** The drive (DriveV1): its summary, its route (live-tracking points) and events (impact alerts as hard brakes). */
    private JsonObject driveV1(User u, JsonObject d) {
        String id = str(d, "drive_id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user_id", u.shortUserId);
        o.addProperty("utc_offset", "00:00"); // the stand-in keeps times in UTC; a negative offset reads "-05:00"
        for (String k : new String[]{"hide", "start", "end", "distance_mapmatched_km", "score", "tag_mac_address"}) {
            o.add(k, d.get(k));
        }
        o.addProperty("star_rating", Math.round(d.get("star_rating").getAsFloat()));
        for (JsonObject v : u.vehicles) {
            if (str(v, "tag_mac_address") != null && str(v, "tag_mac_address").equalsIgnoreCase(str(d, "tag_mac_address"))) {
                o.add("vehicle_id", v.get("vehicle_id"));
            }
        }
        JsonObject label = u.labels.get(id);
        if (label != null) {
            o.add("classification_label", label.get("user_transportation_mode"));
        } else {
            o.addProperty("classification_label", "DRIVER"); // the server's own classification of a drive nobody labelled
        }
        JsonArray waypoints = new JsonArray();
        for (JsonObject lt : u.liveTracking) {
            if (id.equals(str(lt, "drive_id")) && lt.has("location") && lt.get("location").isJsonObject()) {
                JsonObject l = lt.getAsJsonObject("location");
                long epoch = l.has("epoch") ? l.get("epoch").getAsLong() : lt.get("received").getAsLong();
                JsonObject w = new JsonObject();
                w.add("lat", l.get("lat"));
                w.add("lon", l.get("lon"));
                w.addProperty("ts", iso(epoch < 100_000_000_000L ? epoch * 1000 : epoch));
                waypoints.add(w);
            }
        }
        JsonArray events = new JsonArray();
        for (JsonObject ia : impacts(u, id)) {
            JsonObject ev = new JsonObject();
            ev.addProperty("event_type", 2);
            ev.addProperty("ts", ia.has("timestamp_seconds") ? iso((long) (ia.get("timestamp_seconds").getAsDouble() * 1000)) : ts(d, "start"));
            ev.add("lat", ia.has("lat") ? ia.get("lat") : d.getAsJsonObject("start").get("lat"));
            ev.add("lon", ia.has("lon") ? ia.get("lon") : d.getAsJsonObject("start").get("lon"));
            ev.addProperty("severe", true);
            events.add(ev);
        }
        o.add("waypoints", waypoints);
        o.add("events", events);
        o.add("_links", driveLinks(d));
        return o;
    }

    // ------------------------------------------------------------------ family sharing (groups, usergroups)

    private Map<String, JsonObject> coll(String name) {
        return s.collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** A group made (with its creator as ADMIN), an invitation code issued, a membership by code or invitation; null: the plain store answers. */
    private Response family(Request r, User me, String name, String id) {
        r.requirePost();
        JsonObject body = r.json();
        long now = System.currentTimeMillis();
        if (name.equals("groups") && id == null) {
            JsonObject g = body.deepCopy();
            long gid = s.nextId();
            g.addProperty("id", gid);
            g.addProperty("create_user_id", me.shortUserId);
            g.addProperty("created_date", iso(now));
            g.addProperty("last_modified_date", iso(now));
            g.add("unique_group_name", null);
            g.add("invitation_code", null);
            JsonObject l = links("/api/v1/groups/" + gid + "/");
            l.addProperty("memberships", s.baseUrl + "/api/v1/usergroups/?group_id=" + gid);
            l.addProperty("create_user", s.baseUrl + "/api/v1/appusers/" + me.shortUserId + "/");
            g.add("_links", l);
            coll("groups").put(Long.toString(gid), g);
            membership(gid, me.shortUserId, "ADMIN", null);
            return Response.ok(g);
        }
        if (name.equals("groups") && body.has("make_invitation_code") && body.get("make_invitation_code").getAsBoolean()) {
            JsonObject g = coll("groups").get(id);
            if (g == null) {
                throw new ApiError(404, 3, "no group " + id);
            }
            g.addProperty("invitation_code", s.randomHex(3).toUpperCase(Locale.US));
            g.addProperty("invitation_code_expiration_date", iso(now + 7L * 24 * 3600 * 1000));
            g.addProperty("invitation_code_usage_count_left", 5);
            g.addProperty("last_modified_date", iso(now));
            JsonArray one = new JsonArray();
            one.add(g);
            return page(one, "/api/v1/groups/");
        }
        if (name.equals("usergroups") && id == null) {
            long uid = body.has("user_id") ? body.get("user_id").getAsLong() : me.shortUserId;
            if (!body.has("invitation_code")) {
                String status = str(body, "membership_status");
                return Response.ok(membership(body.get("group_id").getAsLong(), uid, status == null ? "INVITE_PENDING" : status, null));
            }
            String code = str(body, "invitation_code");
            for (JsonObject g : coll("groups").values()) {
                if (code != null && code.equalsIgnoreCase(str(g, "invitation_code")) && g.get("invitation_code_usage_count_left").getAsInt() > 0
                        && iso(now).compareTo(str(g, "invitation_code_expiration_date")) < 0) {
                    long gid = g.get("id").getAsLong();
                    for (JsonObject m : coll("usergroups").values()) {
                        if (m.get("group_id").getAsLong() == gid && m.get("user_id").getAsLong() == uid) {
                            return new Response(400, "{\"error_code_str\":\"DUPLICATE_INVITATION\"}");
                        }
                    }
                    g.addProperty("invitation_code_usage_count_left", g.get("invitation_code_usage_count_left").getAsInt() - 1);
                    return Response.ok(membership(gid, uid, "MEMBER", code));
                }
            }
            return new Response(400, "{\"error_code_str\":\"INVALID_INVITATION_CODE\"}");
        }
        return null;
    }

    private JsonObject membership(long groupId, long userId, String status, String code) {
        JsonObject m = new JsonObject();
        long mid = s.nextId();
        long now = System.currentTimeMillis();
        m.addProperty("id", mid);
        m.addProperty("group_id", groupId);
        m.addProperty("user_id", userId);
        m.addProperty("membership_status", status);
        m.addProperty("allow_sharing_location_data", !"INVITE_PENDING".equals(status));
        m.addProperty("allow_sharing_trip_data", !"INVITE_PENDING".equals(status));
        m.addProperty("invitation_code", code);
        m.addProperty("created_date", iso(now));
        m.addProperty("last_modified_date", iso(now));
        JsonObject l = links("/api/v1/usergroups/" + mid + "/", Long.toString(userId));
        l.add("detail", l.get("self"));
        l.addProperty("group", s.baseUrl + "/api/v1/groups/" + groupId + "/");
        m.add("_links", l);
        coll("usergroups").put(Long.toString(mid), m);
        return m;
    }

    /** The groups the user belongs to (an invitation not yet accepted does not count). */
    private Response myGroups(User me) {
        JsonArray arr = new JsonArray();
        for (JsonObject g : coll("groups").values()) {
            for (JsonObject m : coll("usergroups").values()) {
                if (m.get("group_id").getAsLong() == g.get("id").getAsLong() && m.get("user_id").getAsLong() == me.shortUserId
                        && !"INVITE_PENDING".equals(str(m, "membership_status"))) {
                    arr.add(g);
                    break;
                }
            }
        }
        return page(arr, "/api/v1/groups/");
    }

    private boolean isUser(String id) {
        return id.matches("\\d+") && byShortIdOrNull(id) != null;
    }

    private User byShortId(String id) {
        User u = byShortIdOrNull(id);
        if (u == null) {
            throw new ApiError(404, 3, "no user " + id);
        }
        return u;
    }

    private User byShortIdOrNull(String id) {
        for (User u : s.users.values()) {
            if (Long.toString(u.shortUserId).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject o, Map<String, String> query) {
        for (Map.Entry<String, String> q : query.entrySet()) {
            List<String> paging = List.of("page", "page_size", "limit", "offset", "ordering", "format");
            if (!paging.contains(q.getKey()) && o.has(q.getKey()) && !q.getValue().equals(str(o, q.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject links(String path) {
        JsonObject l = new JsonObject();
        l.addProperty("self", s.baseUrl + path);
        return l;
    }
}
