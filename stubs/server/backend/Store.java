/*
 * Part of the backend stand-in (see BackendServer): the in-memory state that the calls build, the
 * reference data of data.json, and the builders of the JSON shapes the app's remote models read.
 */
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

/**
 * Keeps in-memory server state and builds the JSON answers from it. The constructor first turns
 * relative "InDays"/"InHours" fields of the data into UTC ISO dates. It then creates each seeded
 * user with an id from the shared counter that also numbers uploaded media and notifications. A
 * second pass links managedBy and subscribedTo by username, which works only once every seeded
 * user exists. It then loads images, decoding their base64 PNG bytes into the media map, and
 * competitions. Relations are kept as "kind:a:b" strings that has, count and related match by
 * prefix and suffix. The builders such as userRemote, publicProfile, postRemote and stats compute
 * counts, visibility and tip results from these maps each time they are called, and cursorPage and
 * simplePage slice the results into pages.
 */
class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final JsonObject data;
    long seq = 1000;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> mailTokens = new HashMap<>();
    final Map<String, Long> validationTokens = new HashMap<>(), resetTokens = new HashMap<>();
    /** Relations between ids, as "kind:a:b" (follow, block, notify, saved, vote, consent...). */
    final Set<String> rel = new HashSet<>();
    final TreeMap<Long, JsonObject> posts = new TreeMap<>(), comments = new TreeMap<>(), replies = new TreeMap<>(),
            stream = new TreeMap<>(), chat = new TreeMap<>(), notifications = new TreeMap<>(),
            competitions = new TreeMap<>(), formResponses = new TreeMap<>();
    final Map<Long, Object[]> media = new HashMap<>();
    final Map<String, JsonObject> participations = new HashMap<>(), userTrackers = new HashMap<>(), bookUsers = new HashMap<>();
    final List<JsonObject> inbox = new ArrayList<>();

    Store(JsonObject data) {
        this.data = data;
        dates(data, System.currentTimeMillis());
        for (JsonElement e : arr("users")) {
            JsonObject u = newUser(e.getAsJsonObject());
            users.put(u.get("id").getAsLong(), u);
        }
        for (JsonElement e : arr("users")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject u = byName(seed.get("username").getAsString());
            if (seed.has("managedBy")) u.addProperty("managedBy", byName(seed.get("managedBy").getAsString()).get("id").getAsLong());
            if (seed.has("subscribedTo")) for (JsonElement name : seed.getAsJsonArray("subscribedTo")) set("subscribed", u.get("id"), byName(name.getAsString()).get("id"), true);
        }
        for (JsonElement e : arr("images")) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            byte[] png = Base64.getDecoder().decode(img.remove("png").getAsString());
            img.addProperty("relativePath", "/media/images/" + img.get("id").getAsLong() + "/");
            media.put(img.get("id").getAsLong(), new Object[]{"images", "image/png", png, img});
        }
        for (JsonElement e : arr("competitions")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            competitions.put(c.get("id").getAsLong(), c);
        }
    }

    /** Turns each "xInDays" / "xInHours": n of the data into "x": that date from now (ISO 8601, UTC). */
    static void dates(JsonElement e, long now) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> dates(x, now));
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : new ArrayList<>(e.getAsJsonObject().entrySet())) {
            String k = en.getKey();
            long unit = k.endsWith("InDays") ? 86_400_000L : k.endsWith("InHours") ? 3_600_000L : 0;
            if (unit > 0) {
                e.getAsJsonObject().remove(k);
                e.getAsJsonObject().addProperty(k.substring(0, k.lastIndexOf("In")), iso(now + (long) (en.getValue().getAsDouble() * unit)));
            }
            else dates(en.getValue(), now);
        }
    }

    long next() { return ++seq; }
    JsonArray arr(String key) { return data.has(key) ? data.getAsJsonArray(key) : new JsonArray(); }

    /** The element of data[key] whose field equals value, or null. */
    JsonObject ref(String key, String field, Object value) {
        for (JsonElement e : arr(key)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    static ApiError notFound(String what) { return new ApiError(404, 4004, what + " not found"); }

    // ---- relations ----
    boolean has(String kind, Object a, Object b) { return rel.contains(kind + ":" + a + ":" + b); }
    void set(String kind, Object a, Object b, boolean on) { if (on) rel.add(kind + ":" + a + ":" + b); else rel.remove(kind + ":" + a + ":" + b); }
    long count(String kind, Object b) { return rel.stream().filter(r -> r.startsWith(kind + ":") && r.endsWith(":" + b)).count(); }
    List<Long> related(String kind, Object a) {
        List<Long> ids = new ArrayList<>();
        for (String r : rel) if (r.startsWith(kind + ":" + a + ":")) ids.add(Long.valueOf(r.substring(r.lastIndexOf(':') + 1)));
        return ids;
    }

    // ---- users ----
    JsonObject newUser(JsonObject fields) {
        JsonObject u = fields.deepCopy();
        long id = next();
        u.addProperty("id", id);
        def(u, "validated", false);
        def(u, "verified", false);
        if (!u.has("permissions")) u.add("permissions", arr("newUserPermissions").deepCopy());
        for (String k : new String[]{"roles", "premiumServices", "sports"}) if (!u.has(k)) u.add(k, new JsonArray());
        JsonObject settings = data.getAsJsonObject("defaultSettings").deepCopy();
        if (u.has("settings")) u.getAsJsonObject("settings").entrySet().forEach(en -> settings.add(en.getKey(), en.getValue()));
        u.add("settings", settings);
        if (!u.has("country") || u.get("country").isJsonNull()) u.addProperty("country", "ES");
        if (!u.has("birthDate") || u.get("birthDate").isJsonNull()) u.addProperty("birthDate", "1990-01-01T00:00:00.000Z");
        return u;
    }

    static void def(JsonObject o, String k, Object v) { if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, GSON.toJsonTree(v)); }

    JsonObject byName(String usernameOrEmail) {
        for (JsonObject u : users.values())
            if (u.get("username").getAsString().equalsIgnoreCase(usernameOrEmail) || u.get("email").getAsString().equalsIgnoreCase(usernameOrEmail)) return u;
        return null;
    }

    JsonObject user(long id) throws ApiError {
        JsonObject u = users.get(id);
        if (u == null) throw notFound("User " + id);
        return u;
    }

    static boolean can(JsonObject u, String permission) {
        for (JsonElement p : u.getAsJsonArray("permissions")) if (p.getAsString().equals(permission)) return true;
        return false;
    }

    String newSession(JsonObject u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.get("id").getAsLong());
        return token;
    }

    JsonObject session(JsonObject u, Boolean isNew) {
        JsonObject s = new JsonObject();
        s.addProperty("token", newSession(u));
        s.add("user", userRemote(u));
        s.addProperty("creationTime", now());
        s.addProperty("isNewUser", isNew);
        return s;
    }

    JsonObject userRemote(JsonObject u) {
        JsonObject r = pick(u, "id", "email", "username", "firstName", "lastName", "validated", "verified", "country",
                "birthDate", "permissions", "settings", "premiumServices", "roles");
        r.add("avatar", image(u.get("avatar")));
        r.add("header", image(u.get("header")));
        r.addProperty("followers", count("follow", u.get("id")));
        r.add("managedBy", u.has("managedBy") ? userRemote(users.get(u.get("managedBy").getAsLong())) : null);
        return r;
    }

    JsonObject userSimple(JsonObject u, Long viewer) {
        long id = u.get("id").getAsLong();
        JsonObject r = pick(u, "id", "username", "firstName", "lastName", "verified");
        r.add("avatar", image(u.get("avatar")));
        r.addProperty("followers", count("follow", id));
        r.add("stats", stats(id, p -> true, null));
        r.addProperty("following", viewer != null && has("follow", viewer, id));
        return r;
    }

    JsonObject publicProfile(JsonObject u, Long viewer) {
        long id = u.get("id").getAsLong();
        JsonObject r = pick(u, "id", "username", "firstName", "lastName", "verified", "bioResume", "fullStake", "statsReset");
        r.add("avatar", image(u.get("avatar")));
        r.add("header", image(u.get("header")));
        r.addProperty("followers", count("follow", id));
        r.addProperty("isFollower", viewer != null && has("follow", viewer, id));
        r.addProperty("isSubscriber", viewer != null && has("subscribed", viewer, id));
        r.add("endOfSubscription", null);
        r.add("sports", sports(u.getAsJsonArray("sports")));
        r.addProperty("blocked", viewer != null && has("block", viewer, id));
        r.addProperty("managed", viewer != null && u.has("managedBy") && u.get("managedBy").getAsLong() == viewer);
        r.addProperty("linkToShare", data.get("webUrl").getAsString() + "/profile/" + id); // the app opens a profile's link by its id
        JsonObject stats = new JsonObject();
        stats.add("statsSummary", stats(id, p -> true, null));
        JsonArray bySport = new JsonArray();
        for (JsonElement s : arr("sports")) {
            int sid = s.getAsJsonObject().get("id").getAsInt();
            JsonObject st = stats(id, p -> true, sid);
            if (st.get("tips").getAsInt() > 0) bySport.add(st);
        }
        stats.add("statsBySport", bySport);
        stats.add("statsFree", stats(id, p -> p.get("public").getAsBoolean(), null));
        stats.add("statsPremium", stats(id, p -> !p.get("public").getAsBoolean(), null));
        stats.add("history", history(id));
        stats.add("profitChart", new JsonArray());
        r.add("stats", stats);
        r.addProperty("hasStats", tipPosts(id, p -> true).size() > 0);
        JsonObject settings = u.getAsJsonObject("settings");
        boolean hasChannel = stream.values().stream().anyMatch(m -> m.get("ownerId").getAsLong() == id);
        r.addProperty("streamPrivacy", !hasChannel ? "NONE" : settings.get("publicStream").getAsBoolean() ? "PUBLIC" : "PRIVATE");
        r.addProperty("notifications", viewer != null && has("notify", viewer, id));
        r.addProperty("advanced", can(u, "UPLOAD_POST_VIDEOS"));
        r.addProperty("hasPremium", can(u, "SALE_SUBSCRIPTIONS"));
        r.addProperty("hasChannel", hasChannel);
        r.add("fixedPostId", u.get("fixedPostId"));
        return r;
    }

    // ---- tips and stats ----
    List<JsonObject> tipPosts(long owner, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts.values())
            if (p.get("ownerId").getAsLong() == owner && p.get("tip").isJsonObject() && filter.test(p)) list.add(p);
        return list;
    }

    JsonObject stats(long owner, Predicate<JsonObject> filter, Integer sportId) {
        int tips = 0, won = 0, lost = 0, voids = 0;
        double profit = 0, staked = 0, stakes = 0, odds = 0;
        JsonObject user = users.get(owner);
        String reset = user != null && user.has("statsReset") ? user.get("statsReset").getAsString() : "";
        for (JsonObject p : tipPosts(owner, filter)) {
            JsonObject t = p.getAsJsonObject("tip");
            if (sportId != null && t.getAsJsonObject("sport").get("id").getAsInt() != sportId) continue;
            if (p.get("creationTime").getAsString().compareTo(reset) < 0) continue;
            tips++;
            double stake = t.get("stake").getAsDouble(), o = t.get("odds").getAsDouble();
            stakes += stake;
            odds += o;
            switch (t.get("status").getAsString()) {
                case "WON" -> { won++; profit += stake * (o - 1); staked += stake; }
                case "LOST" -> { lost++; profit -= stake; staked += stake; }
                case "VOID" -> voids++;
                default -> { }
            }
        }
        JsonObject s = new JsonObject();
        s.add("sport", sportId == null ? null : sport(sportId));
        s.addProperty("tips", tips);
        s.addProperty("lost", lost);
        s.addProperty("won", won);
        s.addProperty("void", voids);
        s.addProperty("profit", profit);
        s.addProperty("yield", staked == 0 ? 0 : profit * 100 / staked);
        s.addProperty("stakeAvg", tips == 0 ? 0 : stakes / tips);
        double avg = tips == 0 ? 1 : odds / tips;
        s.addProperty("oddsAvg", avg);
        s.addProperty("fractionalOddsAvg", fractional(avg));
        s.addProperty("americanOddsAvg", american(avg));
        return s;
    }

    JsonArray history(long owner) {
        JsonArray list = new JsonArray();
        for (JsonObject p : tipPosts(owner, p -> true)) {
            JsonObject t = p.getAsJsonObject("tip");
            String status = t.get("status").getAsString();
            if (status.equals("PENDING") || status.equals("DELETED")) continue;
            double stake = t.get("stake").getAsDouble(), o = t.get("odds").getAsDouble();
            JsonObject h = pick(t, "status", "verified", "stake", "odds", "fractionalOdds", "americanOdds");
            h.addProperty("profit", status.equals("WON") ? stake * (o - 1) : status.equals("LOST") ? -stake : 0);
            list.add(h);
        }
        return list;
    }

    static String fractional(double decimal) {
        double v = decimal - 1;
        int bestN = 1, bestD = 1;
        double err = Double.MAX_VALUE;
        for (int d = 1; d <= 100; d++) {
            int n = (int) Math.round(v * d);
            if (n > 0 && Math.abs(v - (double) n / d) < err - 1e-9) { err = Math.abs(v - (double) n / d); bestN = n; bestD = d; }
        }
        return bestN + "/" + bestD;
    }

    static String american(double decimal) {
        if (decimal <= 1) return "0";
        return decimal >= 2 ? "+" + Math.round((decimal - 1) * 100) : "-" + Math.round(100 / (decimal - 1));
    }

    /** Sets odds, fractionalOdds and americanOdds on o. */
    static JsonObject odds(JsonObject o, double decimal) {
        o.addProperty("odds", decimal);
        o.addProperty("fractionalOdds", fractional(decimal));
        o.addProperty("americanOdds", american(decimal));
        return o;
    }

    // ---- reference data ----
    JsonObject sport(Object id) {
        JsonObject s = ref("sports", "id", id);
        return s == null ? null : s.deepCopy();
    }

    JsonArray sports(JsonArray ids) {
        JsonArray list = new JsonArray();
        if (ids != null) for (JsonElement id : ids) { JsonObject s = sport(id.getAsInt()); if (s != null) list.add(s); }
        return list;
    }

    JsonObject book(Object id) {
        JsonObject b = ref("books", "id", id);
        return b == null ? null : b.deepCopy();
    }

    // ---- media ----
    JsonObject image(JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        Object[] m = media.get(id.getAsLong());
        return m == null ? null : ((JsonObject) m[3]).deepCopy();
    }

    JsonObject video(JsonElement id) { return image(id); }

    /** Stores uploaded bytes; kind is images, videos or documents; the JSON is what the upload answers. */
    JsonObject putMedia(String kind, String type, byte[] bytes, JsonObject json) {
        long id = next();
        json.addProperty("id", id);
        if (!kind.equals("documents")) json.addProperty("relativePath", "/media/" + kind + "/" + id + "/");
        media.put(id, new Object[]{kind, type == null ? "application/octet-stream" : type, bytes, json});
        return json;
    }

    // ---- posts ----
    JsonObject post(long id) throws ApiError {
        JsonObject p = posts.get(id);
        if (p == null) throw notFound("Post " + id);
        return p;
    }

    /** A post as the viewer sees it: a private post is hidden unless the viewer owns it, subscribes or bought it. */
    JsonObject postRemote(JsonObject p, Long viewer) {
        long id = p.get("id").getAsLong(), owner = p.get("ownerId").getAsLong();
        JsonObject r = pick(p, "id", "public", "commentsDisabled", "message", "creationTime", "unhideMessage", "price",
                "guaranteed", "mentions", "tip");
        r.add("owner", userSimple(users.get(owner), viewer));
        r.add("image", image(p.get("imageId")));
        r.add("video", video(p.get("videoId")));
        r.add("tracker", p.has("trackerId") && !p.get("trackerId").isJsonNull()
                ? trackerRemote(owner, p.get("trackerId").getAsInt()) : null);
        r.addProperty("likeCount", 0);
        r.addProperty("commentCount", comments.values().stream().filter(c -> c.get("postId").getAsLong() == id).count());
        r.addProperty("liked", false);
        r.addProperty("linkToShare", data.get("webUrl").getAsString() + "/posts/" + id);
        r.addProperty("saved", viewer != null && has("saved", viewer, id));
        boolean hidden = !p.get("public").getAsBoolean() && (viewer == null || (viewer != owner
                && !has("subscribed", viewer, owner) && !has("purchased", viewer, id)));
        r.addProperty("hidden", hidden);
        JsonObject tip = p.get("tip").isJsonObject() ? p.getAsJsonObject("tip") : null;
        if (hidden) {
            if (!p.get("unhideMessage").getAsBoolean()) r.addProperty("message", "");
            r.add("tip", null);
            r.add("image", null);
            r.add("video", null);
        }
        if (hidden && tip != null) {
            JsonObject preview = new JsonObject();
            preview.add("startTime", tip.get("startTime"));
            preview.add("stake", tip.get("stake"));
            r.add("tipPreview", preview);
        } else r.add("tipPreview", null);
        r.add("preview", null);
        if (p.get("poll").isJsonObject()) {
            JsonObject poll = p.getAsJsonObject("poll").deepCopy();
            boolean voted = false;
            for (JsonElement o : poll.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                long oid = opt.get("optionId").getAsLong();
                opt.addProperty("count", count("vote", oid));
                boolean mine = viewer != null && has("vote", viewer, oid);
                voted |= mine;
                opt.addProperty("selected", mine);
            }
            r.add("poll", poll);
        } else r.add("poll", null);
        r.addProperty("privateCompetition", tip != null && tip.get("competition").isJsonObject()
                && competitions.containsKey(tip.getAsJsonObject("competition").get("id").getAsLong())
                && competitions.get(tip.getAsJsonObject("competition").get("id").getAsLong()).has("ownerId"));
        r.addProperty("mustBePurchased", hidden && tip != null && !tip.get("status").getAsString().equals("PENDING"));
        r.add("promo", null);
        return r;
    }

    JsonObject trackerRemote(long owner, int trackerId) {
        JsonObject t = ref("trackers", "id", trackerId);
        if (t == null) return null;
        JsonObject ut = userTrackers.get(owner + ":" + trackerId);
        JsonObject r = new JsonObject();
        JsonObject tr = t.deepCopy();
        tr.add("bookmaker", book(t.get("bookId").getAsInt()));
        r.add("tracker", tr);
        r.addProperty("link", ut == null ? null : data.get("webUrl").getAsString() + "/go/" + trackerId + "/" + owner);
        r.add("status", ut == null ? null : ut.get("status"));
        r.add("position", ut == null ? null : ut.get("position"));
        r.add("public", ut == null ? null : ut.get("public"));
        return r;
    }

    void notify(long to, String type, Long from, Long postId, String body) {
        if (from != null && from == to) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", next());
        n.addProperty("to", to);
        n.addProperty("notificationType", type);
        n.addProperty("unread", true);
        n.addProperty("from", from);
        n.addProperty("postId", postId);
        n.addProperty("creationTime", now());
        JsonObject c = new JsonObject();
        c.add("title", null);
        c.addProperty("body", body);
        c.add("url", null);
        c.addProperty("appOnly", false);
        n.add("content", c);
        notifications.put(n.get("id").getAsLong(), n);
    }

    // ---- helpers ----
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
        return r;
    }

    static String now() { return iso(System.currentTimeMillis()); }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    /** A cursor page, newest first: the cursor is the last id handed out. */
    static JsonObject cursorPage(Collection<JsonObject> items, java.util.function.Function<JsonObject, JsonElement> map, String cursor, int limit) {
        List<JsonObject> list = new ArrayList<>(items);
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        long after = cursor == null || !cursor.matches("\\d+") || Long.parseLong(cursor) <= 0 ? Long.MAX_VALUE : Long.parseLong(cursor);
        JsonArray out = new JsonArray();
        String nextCursor = null;
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() >= after) continue;
            if (out.size() == limit) { nextCursor = String.valueOf(((JsonObject) list.get(list.indexOf(o) - 1)).get("id").getAsLong()); break; }
            out.add(map.apply(o));
        }
        JsonObject page = new JsonObject();
        page.add("data", out);
        page.addProperty("nextCursor", nextCursor);
        page.addProperty("headCursor", list.isEmpty() ? null : list.get(0).get("id").getAsString());
        return page;
    }

    /** An index/count page. */
    static JsonObject simplePage(List<? extends JsonElement> items, int index, int count) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, index * Math.max(count, 1));
        for (int i = from; i < Math.min(items.size(), from + count); i++) out.add(items.get(i));
        JsonObject page = new JsonObject();
        page.add("data", out);
        page.addProperty("moreItems", from + count < items.size());
        return page;
    }

    static List<JsonElement> list(JsonArray a) { List<JsonElement> l = new ArrayList<>(); a.forEach(l::add); return l; }
}
