/*
 * Part of the backend stand-in (see BackendServer): tipster channels (ChannelsService), chats
 * (ChatService), competition team chats (CompetitionChatService) and the notification list, whose
 * endpoints the app has no Retrofit service for yet:
 *   GET /api/v1/users/me/notifications?cursor=&limit=   -> {data: [NotificationRemote], nextCursor}
 *   GET /api/v1/users/me/notifications/unread           -> the unread count (a number)
 *   PUT /api/v1/users/me/notifications/{id}/read        -> marks one read
 *   PUT /api/v1/users/me/notifications/read?from=       -> marks read all up to id "from" (all without it)
 * NotificationRemote: {id, notificationType, unread, user: UserSimpleRemote, postId, creationTime,
 * content: {title, body, url, appOnly}}.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.*;

import java.util.*;

class ChatRoutes {
    static void register(BackendServer b) {
        Store s = b.store;
        b.add("GET", "/api/v1/channels", q -> {
            String text = q.q("query") == null ? "" : q.q("query").toLowerCase();
            return activities(s, q, u -> u.get("username").getAsString().toLowerCase().contains(text));
        });
        b.add("GET", "/api/v1/feeds/channels", q -> {
            long me = q.uid();
            return activities(s, q, u -> s.has("follow", me, u.get("id")));
        });
        b.add("GET", "/api/v1/feeds/live", q -> {
            long me = q.uid();
            return Store.cursorPage(s.stream.values().stream().filter(m -> readable(s, m.get("ownerId").getAsLong(), me)
                    && (m.get("ownerId").getAsLong() == me || s.has("follow", me, m.get("ownerId")))).toList(), m -> {
                JsonObject r = message(s, m);
                r.add("owner", s.userSimple(s.users.get(m.get("ownerId").getAsLong()), me));
                r.addProperty("deleted", false);
                r.addProperty("hiden", false);
                return r;
            }, q.q("cursor"), q.qi("limit", 20));
        });
        b.add("GET", "/api/v1/users/{userId}/stream", q -> {
            long owner = s.user(q.pl("userId")).get("id").getAsLong();
            if (!readable(s, owner, q.uidOpt())) throw new ApiError(403, 3010, "Private channel: subscribers only");
            return Store.cursorPage(s.stream.values().stream().filter(m -> m.get("ownerId").getAsLong() == owner).toList(),
                    m -> message(s, m), q.q("cursor"), q.qi("limit", 20));
        });
        b.add("POST", "/api/v1/users/me/stream", q -> {
            JsonObject u = q.user(), p = q.body();
            PostRoutes.need(u, true, "CREATE_STREAM_MESSAGES");
            PostRoutes.need(u, PostRoutes.present(p, "unverifiedTip"), "CREATE_UNVERIFIED_TIPS");
            PostRoutes.blacklist(s, Store.str(p, "message"));
            for (String k : new String[]{"imageId", "videoId"})
                if (PostRoutes.present(p, k) && !s.media.containsKey(p.get(k).getAsLong())) throw Store.notFound("Media " + p.get(k));
            JsonObject m = new JsonObject();
            m.addProperty("id", s.next());
            m.add("ownerId", u.get("id"));
            m.addProperty("message", PostRoutes.present(p, "message") ? p.get("message").getAsString() : "");
            m.addProperty("creationTime", Store.now());
            m.add("imageId", p.get("imageId"));
            m.add("videoId", p.get("videoId"));
            if (PostRoutes.present(p, "unverifiedTip")) {
                JsonObject t = p.getAsJsonObject("unverifiedTip").deepCopy(), multiple = new JsonObject();
                JsonArray selections = new JsonArray();
                selections.add(t);
                multiple.add("stake", t.get("stake"));
                multiple.add("selections", selections);
                m.add("tip", PostRoutes.unverifiedTip(s, multiple));
            }
            s.stream.put(m.get("id").getAsLong(), m);
            for (JsonObject f : s.users.values())
                if (s.has("follow", f.get("id"), u.get("id")))
                    s.notify(f.get("id").getAsLong(), "NEW_STREAM_MESSAGE", u.get("id").getAsLong(), null, m.get("message").getAsString());
            return message(s, m);
        });
        b.add("DELETE", "/api/v1/users/me/stream/{messageId}", q -> {
            JsonObject m = s.stream.get(q.pl("messageId"));
            if (m == null || m.get("ownerId").getAsLong() != q.uid()) throw Store.notFound("Message");
            s.stream.remove(m.get("id").getAsLong());
            return null;
        });
        chat(b, "/api/v1/chats/{alias}/messages", (q, u) -> "chat:" + q.p("alias"));
        chat(b, "/api/v1/competitions/{competitionId}/teams/{teamId}/chat/messages", (q, u) -> {
            long c = q.pl("competitionId"), t = q.pl("teamId");
            CompetitionRoutes.team(s, CompetitionRoutes.competition(s, c), t);
            JsonObject part = s.participations.get(c + ":" + u.get("id").getAsLong());
            if (part == null || !part.has("teamId") || part.get("teamId").isJsonNull() || part.get("teamId").getAsLong() != t)
                throw new ApiError(403, 3010, "Only the team's members use its chat");
            return "team:" + c + ":" + t;
        });
        b.add("GET", "/api/v1/users/me/notifications", q -> {
            long me = q.uid();
            return Store.cursorPage(mine(s, me), n -> {
                JsonObject r = Store.pick(n, "id", "notificationType", "unread", "postId", "creationTime", "content");
                r.add("user", n.get("from").isJsonNull() ? null : s.userSimple(s.users.get(n.get("from").getAsLong()), me));
                return r;
            }, q.q("cursor"), q.qi("limit", 20));
        });
        b.add("GET", "/api/v1/users/me/notifications/unread", q -> mine(s, q.uid()).stream().filter(n -> n.get("unread").getAsBoolean()).count());
        b.add("PUT", "/api/v1/users/me/notifications/{id}/read", q -> {
            JsonObject n = s.notifications.get(q.pl("id"));
            if (n == null || n.get("to").getAsLong() != q.uid()) throw Store.notFound("Notification");
            n.addProperty("unread", false);
            return null;
        });
        b.add("PUT", "/api/v1/users/me/notifications/read", q -> {
            Long from = q.qlong("from");
            for (JsonObject n : mine(s, q.uid())) if (from == null || n.get("id").getAsLong() <= from) n.addProperty("unread", false);
            return null;
        });
    }

    static List<JsonObject> mine(Store s, long me) {
        return s.notifications.values().stream().filter(n -> n.get("to").getAsLong() == me).toList();
    }

    /** A public channel is read by anyone; a private one by its owner and subscribers. */
    static boolean readable(Store s, long owner, Long viewer) {
        return s.users.get(owner).getAsJsonObject("settings").get("publicStream").getAsBoolean()
                || viewer != null && (viewer == owner || s.has("subscribed", viewer, owner));
    }

    static JsonObject message(Store s, JsonObject m) {
        JsonObject r = Store.pick(m, "id", "message", "creationTime", "tip");
        r.add("image", s.image(m.get("imageId")));
        r.add("video", s.video(m.get("videoId")));
        r.add("preview", null);
        return r;
    }

    /** One entry per channel (user with messages) passing the filter, newest last message first. */
    static JsonObject activities(Store s, Req q, java.util.function.Predicate<JsonObject> filter) {
        Long me = q.uidOpt();
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : s.stream.values()) last.put(m.get("ownerId").getAsLong(), m);
        List<JsonObject> channels = new ArrayList<>();
        last.forEach((owner, m) -> { if (filter.test(s.users.get(owner))) channels.add(m); });
        return Store.cursorPage(channels, m -> {
            long owner = m.get("ownerId").getAsLong();
            JsonObject r = new JsonObject(), stats = new JsonObject(), lastMessage = message(s, m);
            r.add("user", s.publicProfile(s.users.get(owner), me));
            lastMessage.add("owner", s.userSimple(s.users.get(owner), me));
            lastMessage.addProperty("deleted", false);
            lastMessage.addProperty("hiden", !readable(s, owner, me));
            r.add("lastMessage", lastMessage);
            List<JsonObject> all = s.stream.values().stream().filter(x -> x.get("ownerId").getAsLong() == owner).toList();
            stats.addProperty("messages", all.size());
            stats.addProperty("images", all.stream().filter(x -> PostRoutes.present(x, "imageId")).count());
            stats.addProperty("videos", all.stream().filter(x -> PostRoutes.present(x, "videoId")
                    && !((JsonObject) s.media.get(x.get("videoId").getAsLong())[3]).get("audioOnly").getAsBoolean()).count());
            stats.addProperty("tips", all.stream().filter(x -> PostRoutes.present(x, "tip")).count());
            stats.addProperty("audios", all.stream().filter(x -> PostRoutes.present(x, "videoId")
                    && ((JsonObject) s.media.get(x.get("videoId").getAsLong())[3]).get("audioOnly").getAsBoolean()).count());
            r.add("recentStats", stats);
            return r;
        }, q.q("cursor"), q.qi("limit", 20));
    }

    interface Room { String of(Req q, JsonObject user) throws ApiError; }

    /** GET, POST and DELETE of ChatMessageRemote {id, cursor, owner, message, creationTime} in one room. */
    static void chat(BackendServer b, String path, Room room) {
        Store s = b.store;
        b.add("GET", path, q -> {
            JsonObject u = q.user();
            String r = room.of(q, u);
            return Store.cursorPage(s.chat.values().stream().filter(m -> m.get("room").getAsString().equals(r)).toList(),
                    m -> chatMessage(s, m, u.get("id").getAsLong()), q.q("cursor"), q.qi("limit", 20));
        });
        b.add("POST", path, q -> {
            JsonObject u = q.user();
            JsonObject m = PostRoutes.text(s, u, q.body());
            m.addProperty("room", room.of(q, u));
            s.chat.put(m.get("id").getAsLong(), m);
            return chatMessage(s, m, u.get("id").getAsLong());
        });
        b.add("DELETE", path + "/{messageId}", q -> {
            JsonObject u = q.user();
            JsonObject m = s.chat.get(q.pl("messageId"));
            if (m == null || !m.get("room").getAsString().equals(room.of(q, u))) throw Store.notFound("Message");
            if (m.get("ownerId").getAsLong() != u.get("id").getAsLong()) throw new ApiError(403, 3010, "Not your message");
            s.chat.remove(m.get("id").getAsLong());
            return null;
        });
    }

    static JsonObject chatMessage(Store s, JsonObject m, long viewer) {
        JsonObject r = Store.pick(m, "id", "message", "creationTime");
        r.addProperty("cursor", m.get("id").getAsString());
        r.add("owner", s.userSimple(s.users.get(m.get("ownerId").getAsLong()), viewer));
        return r;
    }
}
