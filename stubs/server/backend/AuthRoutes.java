/*
 * Part of the backend stand-in (see BackendServer): /api/v1/auth (AuthService): availability checks,
 * registration, password and social login, login-as, password reset and change, email validation.
 */
package backend;

import backend.BackendServer.ApiError;
import com.google.gson.JsonObject;

import java.util.UUID;

class AuthRoutes {
    static void register(BackendServer b) {
        Store s = b.store;
        b.add("GET", "/api/v1/auth/emails/available/{email}", q -> { checkEmail(s, q.p("email")); return null; });
        b.add("GET", "/api/v1/auth/usernames/available/{username}", q -> { checkUsername(s, q.p("username"), 1000); return null; });
        b.add("POST", "/api/v1/auth", q -> {
            JsonObject p = q.body();
            checkEmail(s, Store.str(p, "email"));
            checkUsername(s, Store.str(p, "username"), 3002);
            JsonObject fields = Store.pick(p, "email", "password", "username", "country", "birthDate");
            fields.getAsJsonObject().add("settings", commercial(p));
            JsonObject u = s.newUser(fields);
            s.users.put(u.get("id").getAsLong(), u);
            sendValidation(s, u);
            return s.session(u, true);
        });
        b.add("POST", "/api/v1/auth/login", q -> {
            JsonObject p = q.body();
            JsonObject u = s.byName(String.valueOf(Store.str(p, "usernameOrEmail")));
            if (u == null || !u.get("password").getAsString().equals(Store.str(p, "password")))
                throw new ApiError(401, 6001, "Wrong username, email or password");
            if (!u.get("validated").getAsBoolean()) throw new ApiError(403, 6003, "Email not validated");
            return s.session(u, false);
        });
        for (String provider : new String[]{"facebook", "google", "twitter", "huawei"})
            b.add("POST", "/api/v1/auth/" + provider + "/login", q -> socialLogin(s, provider, q.body()));
        b.add("POST", "/api/v1/auth/loginAs", q -> {
            JsonObject me = q.user();
            JsonObject target = s.byName(String.valueOf(Store.str(q.body(), "usernameOrEmail")));
            if (target == null) throw new ApiError(404, 6005, "No such user to log in as");
            boolean manages = target.has("managedBy") && target.get("managedBy").getAsLong() == me.get("id").getAsLong();
            if (!manages && !Store.can(me, "LOGIN_AS")) throw new ApiError(403, 6005, "Not allowed to log in as this user");
            return s.session(target, false);
        });
        b.add("POST", "/api/v1/auth/password/reset", q -> {
            JsonObject p = q.body();
            String email = Store.str(p, "email");
            if (email == null && p.size() > 0) email = p.entrySet().iterator().next().getValue().getAsString();
            JsonObject u = email == null ? null : s.byName(email);
            if (u == null) throw new ApiError(404, 6004, "No account with this email");
            String token = UUID.randomUUID().toString();
            s.resetTokens.put(token, u.get("id").getAsLong());
            s.mailTokens.put(u.get("email").getAsString(), token);
            return null;
        });
        b.add("POST", "/api/v1/auth/password", q -> {
            JsonObject p = q.body();
            String password = Store.str(p, "password");
            if (password == null || password.length() < 6) throw new ApiError(400, 6007, "Password too short");
            JsonObject u;
            String token = Store.str(p, "token");
            if (token != null) {
                Long id = s.resetTokens.remove(token);
                if (id == null) throw new ApiError(400, 6009, "Reset link expired or unknown");
                u = s.user(id);
            } else {
                u = q.user();
                if (!u.get("validated").getAsBoolean()) throw new ApiError(403, 6003, "Email not validated");
                if (!u.get("password").getAsString().equals(Store.str(p, "currentPassword")))
                    throw new ApiError(401, 6001, "Wrong current password");
            }
            u.addProperty("password", password);
            return s.session(u, false);
        });
        b.add("POST", "/api/v1/auth/emails/validation", q -> { sendValidation(s, q.user()); return null; });
        b.add("POST", "/api/v1/auth/emails", q -> {
            Long id = s.validationTokens.remove(Store.str(q.body(), "token"));
            if (id == null) throw new ApiError(400, 6009, "Validation link expired or unknown");
            JsonObject u = s.user(id);
            u.addProperty("validated", true);
            return s.session(u, false);
        });
        b.add("GET", "/api/v1/auth/me", q -> s.userRemote(q.user()));
    }

    static void checkEmail(Store s, String email) throws ApiError {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw new ApiError(400, 3082, "Invalid email");
        for (com.google.gson.JsonElement d : s.arr("blacklistedEmailDomains"))
            if (email.toLowerCase().endsWith("@" + d.getAsString())) throw new ApiError(400, 3082, "Email domain not allowed");
        if (s.byName(email) != null) throw new ApiError(409, 3001, "Email already in use");
    }

    /** A taken name is refused with the code its caller maps: 1000 on the check and the profile, 3002 at registration. */
    static void checkUsername(Store s, String username, int inUse) throws ApiError {
        if (username == null || !username.matches("[A-Za-z0-9_.]{3,20}")) throw new ApiError(400, 3002, "Invalid username");
        if (s.byName(username) != null) throw new ApiError(409, inUse, "Username already in use");
    }

    static JsonObject commercial(JsonObject p) {
        JsonObject settings = new JsonObject();
        boolean on = p.has("enableCommercialEmails") && !p.get("enableCommercialEmails").isJsonNull() && p.get("enableCommercialEmails").getAsBoolean();
        for (String k : new String[]{"newsEmails", "offerEmails", "productEmails"}) settings.addProperty(k, on);
        return settings;
    }

    static void sendValidation(Store s, JsonObject u) {
        String token = UUID.randomUUID().toString();
        s.validationTokens.put(token, u.get("id").getAsLong());
        s.mailTokens.put(u.get("email").getAsString(), token);
    }

    /** The provider's token names the account; a new account needs email, consent and birth date (asked in that order). */
    static JsonObject socialLogin(Store s, String provider, JsonObject p) throws ApiError {
        String key = provider + ":" + Store.str(p, "token");
        for (JsonObject u : s.users.values())
            if (key.equals(Store.str(u, "social"))) return s.session(u, false);
        if (p.has("loginOnly") && p.get("loginOnly").getAsBoolean()) throw new ApiError(404, 6008, "No account for this login");
        String email = Store.str(p, "email");
        if (email == null) throw new ApiError(400, 2004, "Email required");
        if (!p.has("allowThirdParties") || p.get("allowThirdParties").isJsonNull()) throw new ApiError(400, 6006, "Consent required");
        if (!p.has("birthDate") || p.get("birthDate").isJsonNull()) throw new ApiError(400, 2006, "Birth date required");
        checkEmail(s, email);
        JsonObject fields = Store.pick(p, "email", "country", "birthDate");
        fields.addProperty("social", key);
        fields.addProperty("validated", true);
        fields.addProperty("password", UUID.randomUUID().toString());
        fields.add("settings", commercial(p));
        JsonObject u = s.newUser(fields);
        u.addProperty("username", email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9_.]", "") + u.get("id").getAsLong());
        s.users.put(u.get("id").getAsLong(), u);
        return s.session(u, true);
    }
}
