/*
 * Part of the backend stand-in (see BackendServer): posts, feeds, comments, replies, polls and tips
 * (PostService).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

class PostRoutes {
    static void register(BackendServer b) {
        Store s = b.store;
        b.add("GET", "/api/v1/feeds/timeline", q -> {
            long me = q.uid();
            return feed(s, q, p -> owner(p) == me || s.has("follow", me, owner(p)));
        });
        b.add("GET", "/api/v1/feeds/timeline/free", q -> {
            long me = q.uid();
            return feed(s, q, p -> (owner(p) == me || s.has("follow", me, owner(p))) && isPublic(p));
        });
        b.add("GET", "/api/v1/feeds/timeline/premium", q -> {
            long me = q.uid();
            return feed(s, q, p -> (owner(p) == me || s.has("follow", me, owner(p))) && !isPublic(p));
        });
        b.add("GET", "/api/v1/feeds/explore", q -> feed(s, q, p -> true));
        b.add("GET", "/api/v1/feeds/subscribed", q -> {
            long me = q.uid();
            return feed(s, q, p -> s.has("subscribed", me, owner(p)));
        });
        b.add("GET", "/api/v1/feeds/saved", q -> {
            long me = q.uid();
            return feed(s, q, p -> s.has("saved", me, p.get("id")));
        });
        b.add("GET", "/api/v1/feeds/event/{eventId}/book/{bookId}", q -> {
            Long me = q.uidOpt();
            boolean followed = q.qb("followed");
            return feed(s, q, p -> p.get("tip").isJsonObject() && Store.list(tipSelections(p)).stream().anyMatch(sel ->
                    q.p("eventId").equals(Store.str(sel.getAsJsonObject(), "bookEventId"))
                            && q.p("bookId").equals(Store.str(sel.getAsJsonObject(), "bookId")))
                    && (!followed || me != null && s.has("follow", me, owner(p))));
        });
        for (String kind : new String[]{"", "/free", "/premium"})
            b.add("GET", "/api/v1/users/{userId}/posts" + kind, q -> {
                long user = s.user(q.pl("userId")).get("id").getAsLong();
                return feed(s, q, p -> owner(p) == user && (kind.isEmpty() || isPublic(p) == kind.equals("/free")));
            });
        b.add("GET", "/api/v1/posts/{id}", q -> s.postRemote(s.post(q.pl("id")), q.uidOpt()));
        b.add("POST", "/api/v1/posts", q -> {
            JsonObject u = q.user();
            JsonObject p = build(s, u, q.body(), null);
            s.posts.put(p.get("id").getAsLong(), p);
            for (JsonObject f : s.users.values())
                if (s.has("notify", f.get("id"), u.get("id"))) s.notify(f.get("id").getAsLong(), "NEW_SUBSCRIBED_POST", u.get("id").getAsLong(), p.get("id").getAsLong(), "published a new post");
            return s.postRemote(p, u.get("id").getAsLong());
        });
        b.add("PUT", "/api/v1/posts/{id}", q -> {
            JsonObject old = own(s, q, q.pl("id"), 4014);
            JsonObject p = build(s, q.user(), q.body(), old);
            s.posts.put(p.get("id").getAsLong(), p);
            return s.postRemote(p, q.uid());
        });
        b.add("DELETE", "/api/v1/posts/{id}", q -> { s.posts.remove(own(s, q, q.pl("id"), 4014).get("id").getAsLong()); return null; });
        b.add("GET", "/api/v1/posts/{postId}/comments", q -> {
            long post = s.post(q.pl("postId")).get("id").getAsLong();
            return Store.cursorPage(s.comments.values().stream().filter(c -> c.get("postId").getAsLong() == post).toList(),
                    c -> comment(s, c, q.uidOpt()), q.q("cursor"), q.qi("limit", 20));
        });
        b.add("POST", "/api/v1/posts/{postId}/comments", q -> {
            JsonObject u = q.user(), p = s.post(q.pl("postId"));
            if (!Store.can(u, "CREATE_COMMENT") || !u.get("validated").getAsBoolean()) throw new ApiError(403, 3010, "Not allowed to comment");
            if (p.get("commentsDisabled").getAsBoolean() || s.users.get(owner(p)).getAsJsonObject("settings").get("disableComments").getAsBoolean())
                throw new ApiError(403, 4005, "Comments are disabled");
            JsonObject c = text(s, u, q.body());
            c.add("postId", p.get("id"));
            s.comments.put(c.get("id").getAsLong(), c);
            s.notify(owner(p), "NEW_COMMENT", u.get("id").getAsLong(), p.get("id").getAsLong(), c.get("message").getAsString());
            return comment(s, c, u.get("id").getAsLong());
        });
        b.add("GET", "/api/v1/posts/{postId}/comments/{commentId}/replies", q -> {
            long comment = commentOf(s, q).get("id").getAsLong();
            return Store.cursorPage(s.replies.values().stream().filter(r -> r.get("commentId").getAsLong() == comment).toList(),
                    r -> reply(s, r, q.uidOpt()), q.q("cursor"), q.qi("limit", 20));
        });
        b.add("POST", "/api/v1/posts/{postId}/comments/{commentId}/replies", q -> {
            JsonObject u = q.user(), c = commentOf(s, q);
            if (!Store.can(u, "CREATE_COMMENT")) throw new ApiError(403, 3010, "Not allowed to comment");
            JsonObject r = text(s, u, q.body());
            r.add("commentId", c.get("id"));
            s.replies.put(r.get("id").getAsLong(), r);
            s.notify(c.get("ownerId").getAsLong(), "NEW_REPLY", u.get("id").getAsLong(), c.get("postId").getAsLong(), r.get("message").getAsString());
            return reply(s, r, u.get("id").getAsLong());
        });
        b.add("DELETE", "/api/v1/posts/{postId}/comments/{commentId}", q -> {
            JsonObject c = commentOf(s, q);
            mayDelete(s, q, c);
            s.comments.remove(c.get("id").getAsLong());
            s.replies.values().removeIf(r -> r.get("commentId").equals(c.get("id")));
            return null;
        });
        b.add("DELETE", "/api/v1/posts/{postId}/comments/{commentId}/replies/{replyId}", q -> {
            commentOf(s, q);
            JsonObject r = s.replies.get(q.pl("replyId"));
            if (r == null) throw Store.notFound("Reply");
            mayDelete(s, q, r);
            s.replies.remove(r.get("id").getAsLong());
            return null;
        });
        b.add("PUT", "/api/v1/posts/{postId}/saved", q -> { s.set("saved", q.uid(), s.post(q.pl("postId")).get("id"), true); return null; });
        b.add("DELETE", "/api/v1/posts/{postId}/saved", q -> { s.set("saved", q.uid(), q.pl("postId"), false); return null; });
        for (String[] flag : new String[][]{{"public", "public", "true"}, {"comments/enabled", "commentsDisabled", "false"}}) {
            b.add("PUT", "/api/v1/posts/{postId}/" + flag[0], q -> { own(s, q, q.pl("postId"), 3030).addProperty(flag[1], Boolean.parseBoolean(flag[2])); return null; });
            b.add("DELETE", "/api/v1/posts/{postId}/" + flag[0], q -> { own(s, q, q.pl("postId"), 3030).addProperty(flag[1], !Boolean.parseBoolean(flag[2])); return null; });
        }
        b.add("DELETE", "/api/v1/posts/{postId}/price", q -> { own(s, q, q.pl("postId"), 3030).add("price", JsonNull.INSTANCE); return null; });
        b.add("POST", "/api/v1/posts/{postId}/report", q -> {
            JsonObject r = q.body();
            r.addProperty("from", q.uid());
            r.add("postId", s.post(q.pl("postId")).get("id"));
            s.inbox.add(r);
            return null;
        });
        b.add("PUT", "/api/v1/users/me/profile/post", q -> {
            long id = q.body().get("postId").getAsLong();
            own(s, q, id, 3030);
            q.user().addProperty("fixedPostId", id);
            return null;
        });
        b.add("DELETE", "/api/v1/users/me/profile/post", q -> { q.user().add("fixedPostId", JsonNull.INSTANCE); return null; });
        b.add("PUT", "/api/v1/posts/{postId}/answer", q -> {
            long me = q.uid(), id = q.pl("postId");
            JsonObject p = s.posts.get(id);
            if (p == null) p = s.posts.values().stream().filter(x -> x.get("poll").isJsonObject()
                    && x.getAsJsonObject("poll").get("id").getAsLong() == id).findFirst().orElseThrow(() -> Store.notFound("Poll " + id));
            if (!p.get("poll").isJsonObject()) throw Store.notFound("Poll");
            long option = q.body().get("pollOptionId").getAsLong();
            boolean known = false;
            for (JsonElement o : p.getAsJsonObject("poll").getAsJsonArray("options")) {
                long oid = o.getAsJsonObject().get("optionId").getAsLong();
                known |= oid == option;
                s.set("vote", me, oid, false);
            }
            if (!known) throw Store.notFound("Poll option " + option);
            s.set("vote", me, option, true);
            return null;
        });
        b.add("PUT", "/api/v1/tips/{id}", q -> {
            JsonObject tip = ownTip(s, q);
            tip.add("status", q.body().get("status"));
            return null;
        });
        b.add("DELETE", "/api/v1/tips/{id}/selections/{selectionId}", q -> {
            JsonObject tip = ownTip(s, q);
            double odds = 1;
            boolean found = false;
            for (JsonElement e : tipSelections(tip)) {
                JsonObject sel = e.getAsJsonObject();
                if (sel.get("id").getAsLong() == q.pl("selectionId")) { sel.addProperty("void", true); found = true; }
                if (!sel.get("void").getAsBoolean()) odds *= sel.get("odds").getAsDouble();
            }
            if (!found) throw Store.notFound("Selection");
            Store.odds(tip, odds);
            return null;
        });
    }

    static long owner(JsonObject p) { return p.get("ownerId").getAsLong(); }
    static boolean isPublic(JsonObject p) { return p.get("public").getAsBoolean(); }
    static JsonArray tipSelections(JsonObject postOrTip) {
        JsonObject tip = postOrTip.has("tip") ? postOrTip.getAsJsonObject("tip") : postOrTip;
        return tip.getAsJsonArray("selections");
    }

    /** A cursor page of the posts passing the filter, less those of users the caller blocked. */
    static JsonObject feed(Store s, Req q, Predicate<JsonObject> filter) {
        Long me = q.uidOpt();
        return Store.cursorPage(s.posts.values().stream().filter(p -> filter.test(p) && (me == null || !s.has("block", me, owner(p)))).toList(),
                p -> s.postRemote(p, me), q.q("cursor"), q.qi("limit", 20));
    }

    static JsonObject own(Store s, Req q, long postId, int code) throws ApiError {
        JsonObject p = s.post(postId);
        if (owner(p) != q.uid()) throw new ApiError(403, code, "Not your post");
        return p;
    }

    static JsonObject ownTip(Store s, Req q) throws ApiError {
        long me = q.uid(), id = q.pl("id");
        for (JsonObject p : s.posts.values())
            if (p.get("tip").isJsonObject() && p.getAsJsonObject("tip").get("id").getAsLong() == id) {
                if (owner(p) != me) throw new ApiError(403, 3010, "Not your tip");
                return p.getAsJsonObject("tip");
            }
        throw Store.notFound("Tip " + id);
    }

    static JsonObject commentOf(Store s, Req q) throws ApiError {
        s.post(q.pl("postId"));
        JsonObject c = s.comments.get(q.pl("commentId"));
        if (c == null || c.get("postId").getAsLong() != q.pl("postId")) throw Store.notFound("Comment");
        return c;
    }

    static void mayDelete(Store s, Req q, JsonObject item) throws ApiError {
        long me = q.uid();
        if (item.get("ownerId").getAsLong() != me && owner(s.post(q.pl("postId"))) != me) throw new ApiError(403, 3010, "Not yours to delete");
    }

    /** A comment, reply or message: the caller's text (message, or the body's first string) with owner and time. */
    static JsonObject text(Store s, JsonObject u, JsonObject body) throws ApiError {
        String msg = Store.str(body, "message");
        if (msg == null) for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getValue().isJsonPrimitive() && msg == null) msg = e.getValue().getAsString();
        if (msg == null || msg.isBlank()) throw new ApiError(400, 3011, "Empty message");
        blacklist(s, msg);
        JsonObject c = new JsonObject();
        c.addProperty("id", s.next());
        c.add("ownerId", u.get("id"));
        c.addProperty("message", msg);
        c.addProperty("creationTime", Store.now());
        return c;
    }

    static void blacklist(Store s, String text) throws ApiError {
        for (JsonElement url : s.arr("blacklistedUrls"))
            if (text != null && text.contains(url.getAsString())) throw new ApiError(400, 3093, "URL in blacklist");
    }

    static JsonObject comment(Store s, JsonObject c, Long viewer) {
        JsonObject r = Store.pick(c, "id", "postId", "message", "creationTime");
        r.add("owner", s.userSimple(s.users.get(c.get("ownerId").getAsLong()), viewer));
        r.addProperty("replyCount", s.replies.values().stream().filter(x -> x.get("commentId").equals(c.get("id"))).count());
        return r;
    }

    static JsonObject reply(Store s, JsonObject c, Long viewer) {
        JsonObject r = Store.pick(c, "id", "commentId", "message", "creationTime");
        r.add("owner", s.userSimple(s.users.get(c.get("ownerId").getAsLong()), viewer));
        return r;
    }

    static void need(JsonObject u, boolean when, String permission) throws ApiError {
        if (when && !Store.can(u, permission)) throw new ApiError(403, 3010, "Missing permission " + permission);
    }

    static boolean present(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull(); }

    /** A stored post from a PostCreateRemote; an edit keeps id, time and the old tip if none is sent. */
    static JsonObject build(Store s, JsonObject u, JsonObject c, JsonObject old) throws ApiError {
        need(u, present(c, "imageId"), "UPLOAD_POST_IMAGES");
        need(u, present(c, "videoId"), "UPLOAD_POST_VIDEOS");
        need(u, present(c, "guaranteed") && c.get("guaranteed").getAsBoolean(), "CREATE_GUARANTEED_POSTS");
        need(u, present(c, "multipleTip"), "CREATE_UNVERIFIED_TIPS");
        for (String k : new String[]{"imageId", "videoId"})
            if (present(c, k) && !s.media.containsKey(c.get(k).getAsLong())) throw Store.notFound("Media " + c.get(k));
        blacklist(s, Store.str(c, "message"));
        JsonObject p = new JsonObject();
        long id = old == null ? s.next() : old.get("id").getAsLong();
        p.addProperty("id", id);
        p.add("ownerId", u.get("id"));
        p.addProperty("creationTime", old == null ? Store.now() : old.get("creationTime").getAsString());
        boolean isPublic = !present(c, "public") || c.get("public").getAsBoolean();
        p.addProperty("public", isPublic);
        for (String k : new String[]{"commentsDisabled", "unhideMessage", "guaranteed"})
            p.addProperty(k, present(c, k) && c.get(k).getAsBoolean());
        p.addProperty("message", present(c, "message") ? c.get("message").getAsString() : "");
        for (String k : new String[]{"imageId", "videoId", "trackerId"}) p.add(k, c.has(k) ? c.get(k) : JsonNull.INSTANCE);
        p.add("price", !isPublic && present(c, "price") ? c.get("price") : JsonNull.INSTANCE);
        p.add("mentions", new JsonArray());
        JsonElement tip = old == null ? JsonNull.INSTANCE : old.get("tip");
        if (present(c, "verifiedTip")) tip = verifiedTip(s, u, c.getAsJsonObject("verifiedTip"), id);
        else if (present(c, "multipleTip")) tip = unverifiedTip(s, c.getAsJsonObject("multipleTip"));
        p.add("tip", tip);
        JsonElement poll = old == null ? JsonNull.INSTANCE : old.get("poll");
        if (present(c, "poll")) {
            JsonObject pc = c.getAsJsonObject("poll"), pr = new JsonObject();
            pr.addProperty("id", s.next());
            JsonArray options = new JsonArray();
            for (JsonElement caption : pc.getAsJsonArray("options")) {
                JsonObject o = new JsonObject();
                o.addProperty("optionId", s.next());
                o.add("caption", caption);
                options.add(o);
            }
            pr.add("options", options);
            pr.add("endDate", pc.get("endDate"));
            poll = pr;
        }
        p.add("poll", poll);
        return p;
    }

    static JsonObject tip(Store s, List<JsonObject> selections, double stake, boolean verified) {
        JsonObject t = new JsonObject(), first = selections.get(0);
        t.addProperty("id", s.next());
        t.addProperty("verified", verified);
        for (String k : new String[]{"startTime", "sport", "tournament", "fixture", "pick", "bookId", "bookEventId", "bookMarketId", "bookSelectionId"})
            t.add(k, selections.size() == 1 ? first.get(k) : JsonNull.INSTANCE);
        if (selections.size() > 1) {
            t.add("startTime", first.get("startTime"));
            t.add("sport", first.get("sport"));
            t.addProperty("fixture", selections.stream().map(x -> x.get("fixture").getAsString()).reduce((a, b) -> a + " / " + b).get());
            t.addProperty("pick", selections.size() + " selections");
        }
        double odds = selections.stream().mapToDouble(x -> x.get("odds").getAsDouble()).reduce(1, (a, b) -> a * b);
        Store.odds(t, odds);
        t.addProperty("stake", stake);
        t.addProperty("status", "PENDING");
        t.addProperty("multiple", selections.size() > 1);
        JsonArray list = new JsonArray();
        selections.forEach(list::add);
        t.add("selections", list);
        t.add("competition", JsonNull.INSTANCE);
        return t;
    }

    static JsonObject unverifiedTip(Store s, JsonObject m) throws ApiError {
        List<JsonObject> selections = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("selections")) {
            JsonObject in = e.getAsJsonObject(), sel = Store.pick(in, "startTime", "tournament", "fixture", "pick");
            sel.addProperty("id", s.next());
            sel.add("sport", s.sport(in.get("sportId").getAsInt()));
            if (sel.get("sport").isJsonNull()) throw Store.notFound("Sport " + in.get("sportId"));
            Store.odds(sel, in.get("odds").getAsDouble());
            sel.addProperty("void", false);
            for (String k : new String[]{"bookId", "bookEventId", "bookMarketId", "bookSelectionId", "competitionId"}) sel.add(k, JsonNull.INSTANCE);
            selections.add(sel);
        }
        if (selections.isEmpty()) throw new ApiError(400, 3011, "A tip needs a selection");
        return tip(s, selections, m.get("stake").getAsDouble(), false);
    }

    /** A tip on the bookmaker's events and markets of data.json; a competition tip counts against its maximum. */
    static JsonObject verifiedTip(Store s, JsonObject u, JsonObject v, long postId) throws ApiError {
        int bookId = v.get("bookId").getAsInt();
        Long compId = present(v, "competitionId") ? v.get("competitionId").getAsLong() : null;
        List<JsonObject> selections = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("selections")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject[] found = MiscRoutes.selection(s, bookId, in.get("bookEventId").getAsString(), in.get("bookMarketId").getAsString(), in.get("bookSelectionId").getAsString());
            JsonObject ev = found[0], market = found[1], choice = found[2];
            for (JsonObject p : s.tipPosts(u.get("id").getAsLong(), p -> p.get("id").getAsLong() != postId))
                for (JsonElement old : tipSelections(p))
                    if (choice.get("selectionId").equals(old.getAsJsonObject().get("bookSelectionId"))
                            && in.get("bookEventId").equals(old.getAsJsonObject().get("bookEventId")))
                        throw new ApiError(409, 3064, "Duplicated tip");
            JsonObject sel = new JsonObject();
            sel.addProperty("id", s.next());
            sel.add("startTime", MiscRoutes.start(ev));
            sel.add("sport", s.sport(ev.get("sportId").getAsInt()));
            sel.add("tournament", ev.get("tournament"));
            sel.add("fixture", ev.get("fixture"));
            sel.addProperty("pick", market.get("description").getAsString() + ": " + choice.get("description").getAsString());
            Store.odds(sel, choice.get("odds").getAsDouble());
            sel.addProperty("void", false);
            sel.addProperty("bookId", bookId);
            sel.add("bookEventId", ev.get("eventId"));
            sel.add("bookMarketId", market.get("marketId"));
            sel.add("bookSelectionId", choice.get("selectionId"));
            sel.addProperty("competitionId", compId);
            selections.add(sel);
        }
        if (selections.isEmpty()) throw new ApiError(400, 3011, "A tip needs a selection");
        JsonObject t = tip(s, selections, v.get("stake").getAsDouble(), true);
        t.addProperty("bookId", bookId);
        if (compId != null) {
            JsonObject comp = CompetitionRoutes.competition(s, compId);
            if (!s.participations.containsKey(compId + ":" + u.get("id").getAsLong())) throw new ApiError(403, 3010, "Not in this competition");
            if (CompetitionRoutes.tipCount(s, compId, u.get("id").getAsLong()) >= comp.get("maxTipCount").getAsInt())
                throw new ApiError(409, 3063, "Competition tip limit reached");
            t.add("competition", CompetitionRoutes.simple(s, comp, u.get("id").getAsLong()));
        }
        return t;
    }
}
