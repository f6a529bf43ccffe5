/*
 * Part of the backend stand-in (see BackendServer): /api/v1/users (UserService, DeviceService's
 * device registration): own account, profile, settings, billing, follows, blocks, contact, search.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.util.*;
import java.util.stream.Collectors;

class UserRoutes {
    static final String[] BILLING = {"firstName", "lastName", "nif", "employmentSituation", "paymentType", "paypalAccount",
            "bankAccountNumber", "addressLine1", "addressLine2", "city", "province", "postalCode", "country", "bic"};

    static void register(BackendServer b) {
        Store s = b.store;
        b.add("GET", "/api/v1/users/me/profile", q -> profile(s, q.user()));
        b.add("PUT", "/api/v1/users/me/profile", q -> {
            JsonObject u = q.user();
            q.body().entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) u.add(e.getKey(), e.getValue()); });
            return null;
        });
        b.add("GET", "/api/v1/users/me/settings", q -> q.user().get("settings"));
        b.add("PUT", "/api/v1/users/me/settings", q -> {
            JsonObject settings = q.user().getAsJsonObject("settings");
            q.body().entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) settings.add(e.getKey(), e.getValue()); });
            return null;
        });
        b.add("GET", "/api/v1/users/me/billing", q -> {
            JsonObject u = q.user();
            JsonObject bill = u.has("billing") ? u.getAsJsonObject("billing") : new JsonObject();
            JsonObject r = Store.pick(bill, BILLING);
            r.add("userId", u.get("id"));
            for (String doc : new String[]{"nifDocumentObverse", "nifDocumentReverse", "fiscalCertificate"})
                r.addProperty(doc + "Uploaded", bill.has(doc) && !bill.get(doc).isJsonNull());
            return r;
        });
        b.add("PUT", "/api/v1/users/me/billing", q -> {
            JsonObject u = q.user();
            if (!u.has("billing")) u.add("billing", new JsonObject());
            for (Map.Entry<String, JsonElement> e : q.body().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                if (e.getKey().startsWith("nif") && e.getKey().contains("Document") || e.getKey().equals("fiscalCertificate"))
                    if (!s.media.containsKey(e.getValue().getAsLong())) throw Store.notFound("Document " + e.getValue());
                u.getAsJsonObject("billing").add(e.getKey(), e.getValue());
            }
            return null;
        });
        b.add("PUT", "/api/v1/users/me", q -> {
            JsonObject u = q.user(), p = q.body();
            String username = Store.str(p, "username"), email = Store.str(p, "email");
            if (username != null && !username.equalsIgnoreCase(u.get("username").getAsString())) AuthRoutes.checkUsername(s, username, 1000);
            if (email != null && !email.equalsIgnoreCase(u.get("email").getAsString())) {
                if (!u.get("password").getAsString().equals(Store.str(p, "currentPassword"))) throw new ApiError(401, 6001, "Wrong current password");
                AuthRoutes.checkEmail(s, email);
                u.addProperty("validated", false);
                u.addProperty("email", email);
                AuthRoutes.sendValidation(s, u);
            }
            for (String k : new String[]{"avatar", "header"})
                if (p.has(k) && !p.get(k).isJsonNull() && !s.media.containsKey(p.get(k).getAsLong())) throw Store.notFound("Image " + p.get(k));
            for (String k : new String[]{"username", "firstName", "lastName", "avatar", "header", "country", "birthDate"})
                if (p.has(k) && !p.get(k).isJsonNull()) u.add(k, p.get(k));
            return null;
        });
        b.add("GET", "/api/v1/users/me/premium-services", q -> {
            JsonObject u = q.user();
            JsonArray list = new JsonArray();
            for (JsonElement id : u.getAsJsonArray("premiumServices")) {
                JsonObject ps = new JsonObject();
                ps.add("premiumService", s.ref("premiumServices", "id", id.getAsInt()));
                JsonObject until = u.has("premiumValidUntil") ? u.getAsJsonObject("premiumValidUntil") : new JsonObject();
                ps.add("validUntil", until.get(id.getAsString()));
                list.add(ps);
            }
            return list;
        });
        b.add("GET", "/api/v1/users/{userId}/profile/public", q -> s.publicProfile(s.user(q.pl("userId")), q.uidOpt()));
        b.add("PUT", "/api/v1/users/{userId}/follow", q -> { follow(s, q.uid(), q.pl("userId")); return null; });
        b.add("DELETE", "/api/v1/users/{userId}/unfollow", q -> { s.set("follow", q.uid(), s.user(q.pl("userId")).get("id"), false); return null; });
        b.add("PUT", "/api/v1/users/me/followed", q -> {
            long me = q.uid();
            for (JsonElement id : q.json().getAsJsonArray()) follow(s, me, id.getAsLong());
            return null;
        });
        for (String[] kind : new String[][]{{"follow/notifications", "notify"}, {"blocked", "block"}}) {
            b.add("PUT", "/api/v1/users/{userId}/" + kind[0], q -> { s.set(kind[1], q.uid(), s.user(q.pl("userId")).get("id"), true); return null; });
            b.add("DELETE", "/api/v1/users/{userId}/" + kind[0], q -> { s.set(kind[1], q.uid(), q.pl("userId"), false); return null; });
        }
        b.add("POST", "/api/v1/users/support/messages", q -> message(s, q, null));
        b.add("POST", "/api/v1/users/{userId}/messages", q -> message(s, q, s.user(q.pl("userId")).get("id").getAsLong()));
        b.add("DELETE", "/api/v1/users/me/profile/stats", q -> { q.user().addProperty("statsReset", Store.now()); return null; });
        b.add("GET", "/api/v1/users", q -> Store.cursorPage(search(s, q), u -> s.userSimple(u, q.uidOpt()), q.q("cursor"), q.qi("limit", 20)));
        b.add("GET", "/api/v1/users/scored", q -> Store.cursorPage(search(s, q), u -> {
            JsonObject r = new JsonObject();
            r.add("user", s.userSimple(u, q.uidOpt()));
            r.addProperty("score", s.count("follow", u.get("id")) + s.tipPosts(u.get("id").getAsLong(), p -> true).size());
            return r;
        }, q.q("cursor"), q.qi("limit", 20)));
        b.add("GET", "/api/v1/users/popular", q -> {
            Set<String> sports = new HashSet<>(q.ql("sports"));
            return ranked(s, q, u -> sports.isEmpty() || !q.qb("strict")
                    || Store.list(u.getAsJsonArray("sports")).stream().anyMatch(id -> sports.contains(id.getAsString())));
        });
        b.add("GET", "/api/v1/users/new/verified", q -> ranked(s, q, u -> u.get("verified").getAsBoolean()));
        b.add("GET", "/api/v1/users/recommended", q -> {
            Long me = q.uidOpt();
            return ranked(s, q, u -> me == null || !s.has("follow", me, u.get("id").getAsLong()));
        });
        b.add("GET", "/api/v1/users/me/managed", q -> {
            long me = q.uid();
            JsonArray list = new JsonArray();
            for (JsonObject u : s.users.values())
                if (u.has("managedBy") && u.get("managedBy").getAsLong() == me) list.add(s.userSimple(u, me));
            return list;
        });
        b.add("POST", "/api/v1/users/me/devices", q -> {
            JsonObject u = q.user(), p = q.body();
            if (Store.str(p, "token") == null || Store.str(p, "token").isEmpty()) throw new ApiError(400, 3020, "Push token rejected");
            u.add("device", p);
            return null;
        });
    }

    static JsonObject profile(Store s, JsonObject u) {
        JsonObject r = Store.pick(u, "gender", "phone", "bioResume", "fullStake");
        r.add("userId", u.get("id"));
        r.add("sports", s.sports(u.getAsJsonArray("sports")));
        return r;
    }

    static void follow(Store s, long me, long other) throws ApiError {
        JsonObject target = s.user(other);
        if (me == other || s.has("block", other, me)) throw new ApiError(400, 3038, "You can't follow this user");
        s.set("follow", me, target.get("id"), true);
        s.set("notify", me, target.get("id"), true); // a follow turns the follower's notifications of that user on
    }

    static Object message(Store s, Req q, Long to) throws ApiError {
        JsonObject m = q.body();
        m.addProperty("from", q.uid());
        m.addProperty("to", to);
        s.inbox.add(m);
        return null;
    }

    static List<JsonObject> search(Store s, Req q) {
        String text = q.q("query") == null ? "" : q.q("query").toLowerCase();
        Long followerOf = q.qlong("followerOf"), followedBy = q.qlong("followedBy"), notFollowedBy = q.qlong("notFollowedBy");
        List<String> countries = q.ql("countryCodes"), sports = q.ql("sportIds");
        return s.users.values().stream().filter(u -> {
            long id = u.get("id").getAsLong();
            String names = (u.get("username").getAsString() + " " + Store.str(u, "firstName") + " " + Store.str(u, "lastName")).toLowerCase();
            return names.contains(text)
                    && (q.q("verified") == null || u.get("verified").getAsBoolean() == q.qb("verified"))
                    && (countries.isEmpty() || countries.contains(u.get("country").getAsString()))
                    && (sports.isEmpty() || Store.list(u.getAsJsonArray("sports")).stream().anyMatch(x -> sports.contains(x.getAsString())))
                    && (followerOf == null || s.has("follow", id, followerOf))
                    && (followedBy == null || s.has("follow", followedBy, id))
                    && (notFollowedBy == null || (notFollowedBy != id && !s.has("follow", notFollowedBy, id)));
        }).collect(Collectors.toList());
    }

    /** Users passing the filter, most followed first, up to limit, never the caller. */
    static JsonArray ranked(Store s, Req q, java.util.function.Predicate<JsonObject> filter) {
        Long me = q.uidOpt();
        JsonArray list = new JsonArray();
        s.users.values().stream().filter(u -> !Long.valueOf(u.get("id").getAsLong()).equals(me) && filter.test(u))
                .sorted(Comparator.comparingLong(u -> -s.count("follow", u.get("id"))))
                .limit(q.qi("limit", 10)).forEach(u -> list.add(s.userSimple(u, me)));
        return list;
    }
}
