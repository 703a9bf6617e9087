// Stand-in back-end state for people and devices: sign-in accounts, issued tokens, profiles with favourites, devices, feedback and wait alerts, in memory.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

public final class Accounts {

    public static final class Favorite {
        public final String salonNumber;
        public final int order;

        public Favorite(String salonNumber, int order) {
            this.salonNumber = salonNumber;
            this.order = order;
        }
    }

    public static final class Profile {
        public int profileId;
        public String subject;
        public String firstName;
        public String lastName;
        public String phoneNumber;
        public String emailAddress;
        public String address1;
        public String address2;
        public String city;
        public String stateProvince;
        public String postalCode;
        public Integer birthdayMonth;
        public Integer birthdayDay;
        public String pushAlias;
        public List<Favorite> favorites = new ArrayList<>();
        /** Preference code to value, e.g. "EmailMessages" to "true". */
        public Map<String, String> preferences = new LinkedHashMap<>();
        public List<Integer> devices = new ArrayList<>();
    }

    public static final class Device {
        public int deviceObject;
        public int applicationInstanceId;
        public String manufacturer;
        public String model;
        public String osBuild;
        public String osType;
        public String channelId;
    }

    private final BackendData data;
    private final Map<String, BackendData.Account> logins = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final Map<String, Profile> profiles = new LinkedHashMap<>();
    /** A linked (secondary) subject to the subject it was linked into. */
    private final Map<String, String> links = new LinkedHashMap<>();
    private final Map<String, Device> devicesByKey = new LinkedHashMap<>();
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> waitAlerts = new ArrayList<>();
    /** E-mail addresses a password reset was sent to, in order. */
    public final List<String> passwordResets = new ArrayList<>();
    private final AtomicInteger nextProfileId = new AtomicInteger(5001);
    private final AtomicInteger nextDevice = new AtomicInteger(70001);
    private final AtomicInteger nextInstance = new AtomicInteger(900001);

    Accounts(BackendData data) {
        this.data = data;
        for (BackendData.Account a : data.accounts) logins.put(a.email.toLowerCase(), a);
    }

    /** Adds an e-mail/password account (the older version's sign-up uses this). */
    public synchronized void addLogin(BackendData.Account account) {
        logins.put(account.email.toLowerCase(), account);
    }

    public synchronized BackendData.Account login(String email) {
        return email == null ? null : logins.get(email.trim().toLowerCase());
    }

    /** The older version's account of an e-mail (a record of the data file), or null. */
    public synchronized BackendData.Account olderAccount(String email) {
        BackendData.Account account = login(email);
        return account != null && data.accounts.contains(account) ? account : null;
    }

    /**
     * Whom the sign-in page signs in with an account's e-mail and password: the sign-in service's identity (auth0|…).
     * An older account's first sign-in there (or at the page for Google) makes that identity without a profile; signing in again while it has
     * none, before the two are linked, is the sign-in a link asks for and gives the older account (legacy|…). A
     * linked identity signs in as the account it was linked into.
     */
    public synchronized String pageSubject(BackendData.Account account) {
        String email = account.email.toLowerCase(Locale.ENGLISH);
        String subject = "auth0|" + email;
        String older = "legacy|" + email;
        if (data.accounts.contains(account) && !links.containsKey(older) && Stream.of(subject, "google-oauth2|" + email)
                .anyMatch(s -> tokens.containsValue(s) && !profiles.containsKey(s) && !links.containsKey(s))) {
            subject = older;
        }
        while (links.containsKey(subject)) subject = links.get(subject);
        return subject;
    }

    /** Checks an e-mail and password; on a match issues tokens for that account's subject, else null. */
    public synchronized Map<String, Object> authenticate(String email, String password) {
        BackendData.Account account = login(email);
        if (account == null || password == null || !account.password.equals(password)) return null;
        return issueTokens("legacy|" + account.email.toLowerCase(), account.email, 86400);
    }

    /** Access, refresh and id tokens for a subject; the id token an unsigned JWT with sub, email, names, phone and profile_complete. */
    public synchronized Map<String, Object> issueTokens(String subject, String email, int expiresIn) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, subject);
        refreshTokens.put(refresh, subject);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", subject);
        claims.addProperty("email", email);
        Profile profile = profile(subject);
        BackendData.Account account = login(email);
        claims.addProperty("given_name", profile != null ? profile.firstName : account != null ? account.firstName : null);
        claims.addProperty("family_name", profile != null ? profile.lastName : account != null ? account.lastName : null);
        claims.addProperty("phone_number", profile != null ? profile.phoneNumber : account != null ? account.phone : null);
        claims.addProperty("profile_complete", profile != null);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + expiresIn);
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        return LocalBackend.obj("id_token", idToken, "expires_in", expiresIn, "refresh_token", refresh,
                "access_token", access, "token_type", "Bearer");
    }

    /** The subject a refresh token was issued to, or null. */
    public synchronized String refreshSubject(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.get(refreshToken);
    }

    /**
     * Who a bearer token stands for: a token this server issued, else the "sub" claim of a JWT (the sign-in service's),
     * else the token itself. Linked subjects resolve to the subject they were linked into.
     */
    public synchronized String subject(String token) {
        if (token == null) return null;
        String subject = tokens.get(token);
        if (subject == null) {
            JsonObject claims = LocalBackend.jwtClaims(token);
            if (claims != null && claims.has("sub")) subject = claims.get("sub").getAsString();
        }
        if (subject == null) subject = token;
        while (links.containsKey(subject)) subject = links.get(subject);
        return subject;
    }

    /** The e-mail a token carries: from the JWT claims or the account it was issued for. */
    public synchronized String email(String token) {
        JsonObject claims = token == null ? null : LocalBackend.jwtClaims(token);
        if (claims != null && claims.has("email")) return claims.get("email").getAsString();
        String subject = token == null ? null : tokens.get(token);
        return subject != null && (subject.startsWith("legacy|") || subject.startsWith("auth0|") || subject.startsWith("google-oauth2|")) ? subject.substring(subject.indexOf('|') + 1) : null;
    }

    /** The profile of a subject; an account of the older version gets its profile from its stored details on first use. */
    public synchronized Profile profile(String subject) {
        Profile p = profiles.get(subject);
        if (p == null && subject != null && subject.startsWith("legacy|")) {
            BackendData.Account a = login(subject.substring(7));
            if (a != null) {
                p = newProfile(subject, a.firstName, a.lastName, a.phone, a.email);
                int order = 1;
                for (String s : a.favoriteSalons) p.favorites.add(new Favorite(s, order++));
            }
        }
        return p;
    }

    public synchronized Profile newProfile(String subject, String first, String last, String phone, String email) {
        Profile p = new Profile();
        p.profileId = nextProfileId.getAndIncrement();
        p.subject = subject;
        p.firstName = first;
        p.lastName = last;
        p.phoneNumber = phone;
        p.emailAddress = email;
        profiles.put(subject, p);
        return p;
    }

    public synchronized Profile profileById(int id) {
        for (Profile p : profiles.values()) if (p.profileId == id) return p;
        return null;
    }

    public synchronized boolean deleteProfile(String subject) {
        return profiles.remove(subject) != null;
    }

    public synchronized boolean isLinked(String subject) {
        return links.containsKey(subject);
    }

    /** Links a secondary subject into a primary one: favourites move over, and the secondary's tokens then reach the primary. */
    public synchronized void link(String primary, String secondary) {
        if (primary.equals(secondary)) return;
        Profile from = profile(secondary);
        Profile into = profile(primary);
        if (from != null && into != null) {
            int order = into.favorites.size() + 1;
            for (Favorite f : from.favorites) {
                boolean present = into.favorites.stream().anyMatch(x -> x.salonNumber.equals(f.salonNumber));
                if (!present) into.favorites.add(new Favorite(f.salonNumber, order++));
            }
            profiles.remove(secondary);
        } else if (from != null) {
            profiles.remove(secondary);
            from.subject = primary;
            profiles.put(primary, from);
        }
        links.put(secondary, primary);
    }

    /** The device a caller stands for (keyed by its token), made on first call. */
    public synchronized Device ensureDevice(String key) {
        Device d = key == null ? null : devicesByKey.get(key);
        if (d == null) {
            d = new Device();
            d.deviceObject = nextDevice.getAndIncrement();
            devices.put(d.deviceObject, d);
            if (key != null) devicesByKey.put(key, d);
        }
        return d;
    }

    public synchronized Device device(int deviceObject) {
        return devices.get(deviceObject);
    }

    public synchronized int newApplicationInstance() {
        return nextInstance.getAndIncrement();
    }

    /** True when some profile has this subject (used for HasProfile). */
    public synchronized boolean hasProfileWithDevice(int deviceObject) {
        for (Profile p : profiles.values()) if (p.devices.contains(deviceObject)) return true;
        return false;
    }
}
