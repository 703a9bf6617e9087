// Stand-in back-end routes of the marketing sign-up service (under cheetah/): OAuth2 password-grant tokens and recipient opt-ins, in memory.
package backend;

import backend.LocalBackend.Call;
import backend.LocalBackend.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.LocalBackend.asObject;
import static backend.LocalBackend.json;
import static backend.LocalBackend.obj;
import static backend.LocalBackend.optString;

public final class CheetahRoutes implements LocalBackend.Routes {

    static final String SERVICE = "cheetah";
    static final int TOKEN_SECONDS = 3600;
    /** The opt-in forms this service knows (apiPostId). */
    static final List<String> FORMS = List.of("43");

    private LocalBackend backend;
    private final Map<String, Instant> tokens = new LinkedHashMap<>();
    /** Opted-in recipients by e-mail: the last name/value pairs sent. */
    public final Map<String, Map<String, String>> recipients = new LinkedHashMap<>();

    @Override
    public void register(LocalBackend backend) {
        this.backend = backend;
        backend.route(SERVICE, "POST", "authorization/oAuth2/Token", this::token);
        backend.route(SERVICE, "POST", "api/Recipients", this::recipients);
    }

    private synchronized Reply token(Call call) {
        String grant = call.formField("grant_type");
        String user = call.formField("username");
        String password = call.formField("password");
        if (!"password".equals(grant)) {
            return json(400, obj("error", "unsupported_grant_type"));
        }
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            return json(400, obj("error", "invalid_grant", "error_description", "username and password are required"));
        }
        // Any non-empty username and password get a token here, and the credentials are never
        // checked against an account. An OAuth2 password grant server must validate the resource
        // owner's credentials and refuse a wrong pair with invalid_grant, so a client cannot meet
        // that refusal against this stub.
        String token = UUID.randomUUID().toString();
        tokens.put(token, backend.clock().instant().plusSeconds(TOKEN_SECONDS));
        return json(obj("access_token", token, "token_type", "bearer", "expires_in", TOKEN_SECONDS, "refresh_token", null));
    }

    private synchronized boolean valid(String token) {
        Instant until = token == null ? null : tokens.get(token);
        return until != null && backend.clock().instant().isBefore(until);
    }

    private synchronized Reply recipients(Call call) {
        if (!valid(call.bearer())) return json(401, obj("success", false, "message", "invalid or expired token"));
        JsonObject body = asObject(call.json());
        String form = optString(body, "apiPostId");
        if (form == null || !FORMS.contains(form)) return json(400, obj("success", false, "message", "unknown apiPostId"));
        Map<String, String> fields = new LinkedHashMap<>();
        JsonElement data = body.get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject pair = e.getAsJsonObject();
                fields.put(optString(pair, "name"), optString(pair, "value"));
            }
        }
        boolean validate = !body.has("enable_validation") || body.get("enable_validation").getAsBoolean();
        String email = fields.get("email");
        List<String> problems = new ArrayList<>();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) problems.add("email");
        if (validate && (fields.get("first_name") == null || fields.get("first_name").isBlank())) problems.add("first_name");
        if (!problems.isEmpty()) return json(obj("success", false, "message", "invalid fields: " + problems));
        recipients.put(email.toLowerCase(), fields);
        return json(obj("success", true));
    }
}
