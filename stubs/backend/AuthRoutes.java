// Stand-in for the sign-in service (Auth0's server) under auth/: its sign-in page (authorize, which takes the e-mail and password the page would ask for, and acts for Google on the google-oauth2 connection), its database sign-up (dbconnections/signup) and its token endpoint (PKCE code, refresh token, password), over the back-end's accounts.
package backend;

import backend.LocalBackend.Call;
import backend.LocalBackend.Reply;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.LocalBackend.json;
import static backend.LocalBackend.obj;

public final class AuthRoutes implements LocalBackend.Routes {

    private static final String SERVICE = "auth";
    private static final int EXPIRES_IN = 86400;

    /** A code the sign-in page gave out: for whom, to which redirect, with which PKCE challenge. */
    private record Grant(String subject, String email, String redirectUri, String challenge) {}

    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private LocalBackend backend;

    @Override
    public void register(LocalBackend backend) {
        this.backend = backend;
        backend.route(SERVICE, "GET", "authorize", this::authorize);
        backend.route(SERVICE, "POST", "oauth/token", this::token);
        backend.route(SERVICE, "POST", "dbconnections/signup", this::signUp);
    }

    /** A new e-mail login at the database connection (the app's own sign-up form); an e-mail in use gives user_exists. */
    private Reply signUp(Call call) {
        JsonObject body = LocalBackend.asObject(call.json());
        String email = LocalBackend.optString(body, "email");
        String password = LocalBackend.optString(body, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            return json(400, obj("code", "invalid_signup", "description", "An e-mail and a password are required."));
        }
        Accounts accounts = backend.accounts();
        synchronized (accounts) {
            if (accounts.login(email.trim()) != null) {
                return json(400, obj("code", "user_exists", "description", "The user already exists."));
            }
            BackendData.Account account = new BackendData.Account();
            account.email = email.trim();
            account.password = password;
            accounts.addLogin(account);
        }
        return json(obj("_id", UUID.randomUUID().toString(), "email", email.trim(), "email_verified", false));
    }

    /**
     * The sign-in page, submitted: with screen_hint=signup an unknown e-mail becomes a new account. The browser is sent
     * back to redirect_uri with a code and the state, or with error=access_denied.
     */
    private Reply authorize(Call call) {
        String email = call.queryParam("username");
        String password = call.queryParam("password");
        BackendData.Account account = backend.accounts().login(email);
        if (account == null && "signup".equals(call.queryParam("screen_hint")) && email != null && password != null) {
            account = new BackendData.Account();
            account.email = email.trim();
            account.password = password;
            backend.accounts().addLogin(account);
        }
        String back;
        if (account == null || !account.password.equals(password)) {
            back = "error=access_denied&error_description=" + encode("Wrong email or password.");
        } else {
            String code = UUID.randomUUID().toString();
            // The google-oauth2 connection: the page acts for Google, whose identity for the e-mail is google-oauth2|….
            String subject = "google-oauth2".equals(call.queryParam("connection"))
                    ? "google-oauth2|" + account.email.toLowerCase(Locale.ENGLISH) : backend.accounts().pageSubject(account);
            codes.put(code, new Grant(subject, account.email, call.queryParam("redirect_uri"), call.queryParam("code_challenge")));
            back = "code=" + code;
        }
        String state = call.queryParam("state");
        Reply reply = new Reply(302, "text/plain", "");
        reply.headers.put("Location", call.queryParam("redirect_uri") + "?" + back + (state == null ? "" : "&state=" + encode(state)));
        return reply;
    }

    private Reply token(Call call) throws Exception {
        JsonObject body = call.body != null && call.body.trim().startsWith("{") ? LocalBackend.asObject(call.json()) : null;
        String grantType = field(call, body, "grant_type");
        Accounts accounts = backend.accounts();
        if ("authorization_code".equals(grantType)) {
            Grant grant = codes.remove(String.valueOf(field(call, body, "code")));
            String verifier = field(call, body, "code_verifier");
            if (grant == null || verifier == null || !grant.challenge().equals(challenge(verifier))
                    || !grant.redirectUri().equals(field(call, body, "redirect_uri"))) {
                return invalidGrant("Invalid authorization code");
            }
            return json(accounts.issueTokens(grant.subject(), grant.email(), EXPIRES_IN));
        }
        if ("refresh_token".equals(grantType)) {
            String subject = accounts.refreshSubject(field(call, body, "refresh_token"));
            if (subject == null) return invalidGrant("Unknown or invalid refresh token.");
            return json(accounts.issueTokens(subject, subject.substring(subject.indexOf('|') + 1), EXPIRES_IN));
        }
        if ("password".equals(grantType) || "http://auth0.com/oauth/grant-type/password-realm".equals(grantType)) {
            BackendData.Account account = accounts.login(field(call, body, "username"));
            if (account == null || !account.password.equals(field(call, body, "password"))) return invalidGrant("Wrong email or password.");
            return json(accounts.issueTokens("auth0|" + account.email.toLowerCase(Locale.ENGLISH), account.email, EXPIRES_IN));
        }
        return json(400, obj("error", "unsupported_grant_type", "error_description", "Unsupported grant type: " + grantType));
    }

    /**
     * What the person at the sign-in page does, for a run without a browser (tests): opens [authorizeUri] with their
     * e-mail and password and returns where the page sends the browser back to (the app's callback URI).
     */
    public static String signInAt(String authorizeUri, String email, String password) throws Exception {
        URI page = URI.create(authorizeUri.replaceFirst("^https://", "http://"));
        HttpURLConnection connection = (HttpURLConnection) new URL(page + "&username=" + encode(email) + "&password=" + encode(password)).openConnection();
        connection.setInstanceFollowRedirects(false);
        try {
            connection.getResponseCode();
            return connection.getHeaderField("Location");
        } finally {
            connection.disconnect();
        }
    }

    private static String field(Call call, JsonObject body, String name) {
        return body != null ? LocalBackend.optString(body, name) : call.formField(name);
    }

    private static Reply invalidGrant(String description) {
        return json(403, obj("error", "invalid_grant", "error_description", description));
    }

    /** The S256 code challenge of a verifier: its SHA-256, base64url without padding. */
    private static String challenge(String verifier) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
