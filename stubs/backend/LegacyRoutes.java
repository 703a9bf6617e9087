// Stand-in back-end routes of the older version: BigBlueService (under bigblue/{env}/: device token, ensure, application update, maintenance, profile token, profile, favourites, reminders, feedback, rating, forgot password, salon, salon search, salon hours) and the check-in framework (under stylewaretouch/{env}/checkin/: salons near a point, wait time, check in, cancel), over the shared in-memory state.
package backend;

import backend.LocalBackend.BadRequest;
import backend.LocalBackend.Call;
import backend.LocalBackend.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static backend.LocalBackend.asObject;
import static backend.LocalBackend.empty;
import static backend.LocalBackend.error;
import static backend.LocalBackend.json;
import static backend.LocalBackend.obj;
import static backend.LocalBackend.optInt;
import static backend.LocalBackend.optString;

public final class LegacyRoutes implements LocalBackend.Routes {

    static final String BIGBLUE = "bigblue";
    static final String CHECKIN = "stylewaretouch";
    static final int MAX_FAVORITES = 100;
    /** How far the map and the salon search look around a point, in miles. */
    static final double NEARBY_MILES = 50;

    /** A haircut reminder of one profile. */
    static final class Reminder {
        int frequencyDays;
        LocalTime time;
        String timezone;
        LocalDate scheduled;
        boolean disabled;
        ZonedDateTime snoozedUntil;
        int snoozeHours;
    }

    private LocalBackend backend;
    private final Map<String, Reminder> reminders = new LinkedHashMap<>();

    @Override
    public void register(LocalBackend backend) {
        this.backend = backend;
        backend.route(BIGBLUE, "POST", "{env}/device/connect/token", this::deviceToken);
        backend.route(BIGBLUE, "POST", "{env}/cmp/application/ensure", this::ensure);
        backend.route(BIGBLUE, "POST", "{env}/cmp/application/update", this::updateApplication);
        backend.route(BIGBLUE, "POST", "{env}/cmp/application/maintenance", this::maintenance);
        backend.route(BIGBLUE, "POST", "{env}/cmp/token", this::profileToken);
        backend.route(BIGBLUE, "POST", "{env}/cmp/profile/associate/{deviceObject}", this::associate);
        backend.route(BIGBLUE, "GET", "{env}/cmp/profile/get", this::getProfile);
        backend.route(BIGBLUE, "PUT", "{env}/cmp/profile/update", this::updateProfile);
        backend.route(BIGBLUE, "GET", "{env}/cmp/reminder/get", this::getReminder);
        backend.route(BIGBLUE, "POST", "{env}/cmp/reminder/create", this::createReminder);
        backend.route(BIGBLUE, "PUT", "{env}/cmp/reminder/update", this::updateReminder);
        backend.route(BIGBLUE, "PUT", "{env}/cmp/reminder/snooze", this::snoozeReminder);
        backend.route(BIGBLUE, "PUT", "{env}/cmp/reminder/reset", this::resetReminder);
        backend.route(BIGBLUE, "POST", "{env}/cmp/feedback/create", this::createFeedback);
        backend.route(BIGBLUE, "POST", "{env}/cmp/rating/create", this::createRating);
        backend.route(BIGBLUE, "POST", "{env}/account/password/forgot", this::forgotPassword);
        backend.route(BIGBLUE, "POST", "{env}/data/salon/get", this::getSalon);
        backend.route(BIGBLUE, "POST", "{env}/data/salon/search", this::searchSalons);
        backend.route(BIGBLUE, "POST", "{env}/data/salon/hours", this::salonHours);
        backend.route(CHECKIN, "GET", "{env}/checkin/salons", this::fetchSalons);
        backend.route(CHECKIN, "GET", "{env}/checkin/waittime", this::waitTime);
        backend.route(CHECKIN, "GET", "{env}/checkin/checkin", this::checkIn);
        backend.route(CHECKIN, "GET", "{env}/checkin/cancel", this::cancel);
    }

    // ---- answers in the BigBlue shape

    private static Reply valid(Object result) {
        return json(obj("IsValid", true, "Errors", List.of(), "Result", result));
    }

    private static Reply invalid(String key, String value) {
        return json(obj("IsValid", false, "Errors", List.of(obj("Key", key, "Value", value)), "Result", null));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The profile the bearer token stands for, or null. */
    private Accounts.Profile profile(Call call) {
        String token = call.bearer();
        return token == null ? null : backend.accounts().profile(backend.accounts().subject(token));
    }

    // ---- device

    private Reply deviceToken(Call call) {
        String grant = call.formField("grant_type");
        String deviceId = call.formField("device_id");
        if (!"device".equals(grant) || blank(call.formField("client_id")) || blank(call.formField("client_secret")) || blank(deviceId)) {
            return json(400, obj("error", "invalid_request"));
        }
        Map<String, Object> tokens = backend.accounts().issueTokens("device|" + deviceId, null, 86400);
        return json(obj("access_token", tokens.get("access_token"), "token_type", "Bearer", "expires_in", 86400));
    }

    private Reply ensure(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        Accounts.Device device = backend.accounts().ensureDevice(call.bearer());
        return json(obj("DeviceObject", String.valueOf(device.deviceObject)));
    }

    private Reply updateApplication(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        JsonObject body = asObject(call.json());
        Accounts.Device device = backend.accounts().ensureDevice(call.bearer());
        synchronized (backend.accounts()) {
            device.manufacturer = optString(body, "Manufacturer");
            device.model = optString(body, "Model");
            device.osBuild = optString(body, "OSVersion");
            device.osType = "Android";
            device.channelId = optString(body, "PushChannelID");
            if (device.applicationInstanceId == 0) device.applicationInstanceId = backend.accounts().newApplicationInstance();
        }
        return valid(obj("ApplicationInstanceID", String.valueOf(device.applicationInstanceId)));
    }

    /** Maintenance dates go out as "/Date(millis)/", whose digits the app reads as epoch milliseconds. */
    private Reply maintenance(Call call) {
        BackendData.Maintenance m = backend.data().maintenance;
        List<Object> messages = new ArrayList<>();
        for (BackendData.MaintenanceMessage msg : m.messages) {
            messages.add(obj("Message", msg.message, "LockApp", String.valueOf(msg.appLocked),
                    "VisibleStartDate", msDate(msg.visibleStartDate), "VisibleEndDate", msDate(msg.visibleEndDate)));
        }
        return valid(obj("RequiredVersion", m.requiredVersion, "RequiredReason", m.requiredReason,
                "RecommendedVersion", m.recommendedVersion, "RecommendedReason", m.recommendedReason,
                "MaintenanceMessages", messages));
    }

    private static String msDate(String isoLocal) {
        if (isoLocal == null) return null;
        return "/Date(" + LocalDateTime.parse(isoLocal).toInstant(ZoneOffset.UTC).toEpochMilli() + ")/";
    }

    // ---- profile

    private Reply profileToken(Call call) {
        if (!"password".equals(call.formField("grant_type"))) return json(400, obj("error", "unsupported_grant_type"));
        Map<String, Object> tokens = backend.accounts().authenticate(call.formField("username"), call.formField("password"));
        if (tokens == null) return json(400, obj("error", "invalid_grant"));
        return json(obj("access_token", tokens.get("access_token"), "token_type", "Bearer", "expires_in", tokens.get("expires_in")));
    }

    private Reply associate(Call call) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        int deviceObject;
        try {
            deviceObject = Integer.parseInt(call.pathParams.get("deviceObject"));
        } catch (NumberFormatException e) {
            throw new BadRequest("Bad device object");
        }
        if (backend.accounts().device(deviceObject) == null) return error(404, "Unknown device object");
        synchronized (backend.accounts()) {
            if (!p.devices.contains(deviceObject)) p.devices.add(deviceObject);
        }
        return empty();
    }

    private Map<String, Object> profileJson(Accounts.Profile p) {
        List<Object> favorites = new ArrayList<>();
        for (Accounts.Favorite f : p.favorites) favorites.add(obj("SalonNumber", f.salonNumber, "Order", f.order));
        List<Object> prefs = new ArrayList<>();
        for (Map.Entry<String, String> e : p.preferences.entrySet()) prefs.add(obj("Preference", e.getKey(), "Value", e.getValue()));
        return obj("ProfileID", String.valueOf(p.profileId), "FirstName", p.firstName, "LastName", p.lastName,
                "EmailAddress", p.emailAddress, "PhoneNumber", p.phoneNumber, "Address1", p.address1, "Address2", p.address2,
                "City", p.city, "StateProvince", p.stateProvince, "PostalCode", p.postalCode,
                "FavoriteSalons", favorites, "ProfilePreferences", prefs);
    }

    private Reply getProfile(Call call) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        synchronized (backend.accounts()) {
            return valid(profileJson(p));
        }
    }

    /** Null fields are left as they are; a non-empty favourites list replaces the old one, ClearFavorites empties it. */
    private Reply updateProfile(Call call) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        JsonObject body = asObject(call.json());
        JsonElement favorites = body.get("FavoriteSalons");
        if (favorites != null && favorites.isJsonArray() && favorites.getAsJsonArray().size() > MAX_FAVORITES) {
            return invalid("FavoriteSalons", "At most " + MAX_FAVORITES + " favorite salons");
        }
        String email = optString(body, "EmailAddress");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("EmailAddress", "Not a valid e-mail address");
        synchronized (backend.accounts()) {
            if (optString(body, "FirstName") != null) p.firstName = optString(body, "FirstName");
            if (optString(body, "LastName") != null) p.lastName = optString(body, "LastName");
            if (email != null) p.emailAddress = email;
            if (optString(body, "PhoneNumber") != null) p.phoneNumber = optString(body, "PhoneNumber");
            if (optString(body, "Address1") != null) p.address1 = optString(body, "Address1");
            if (optString(body, "Address2") != null) p.address2 = optString(body, "Address2");
            if (optString(body, "City") != null) p.city = optString(body, "City");
            if (optString(body, "StateProvince") != null) p.stateProvince = optString(body, "StateProvince");
            if (optString(body, "PostalCode") != null) p.postalCode = optString(body, "PostalCode");
            if (optString(body, "DeviceID") != null) p.pushAlias = optString(body, "DeviceID");
            if (favorites != null && favorites.isJsonArray() && favorites.getAsJsonArray().size() > 0) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : favorites.getAsJsonArray()) list.add(asObject(e));
                list.sort(Comparator.comparingInt(o -> optInt(o, "Order") == null ? 0 : optInt(o, "Order")));
                p.favorites.clear();
                for (JsonObject f : list) {
                    String number = optString(f, "SalonNumber");
                    if (number != null && p.favorites.stream().noneMatch(x -> x.salonNumber.equals(number))) {
                        p.favorites.add(new Accounts.Favorite(number, p.favorites.size()));
                    }
                }
            } else if (body.has("ClearFavorites") && body.get("ClearFavorites").getAsBoolean()) {
                p.favorites.clear();
            }
            JsonElement prefs = body.get("ProfilePreferences");
            if (prefs != null && prefs.isJsonArray()) {
                for (JsonElement e : prefs.getAsJsonArray()) {
                    JsonObject pref = asObject(e);
                    if (optString(pref, "Preference") != null) p.preferences.put(optString(pref, "Preference"), optString(pref, "Value"));
                }
            }
            return valid(profileJson(p));
        }
    }

    // ---- reminders

    private static final DateTimeFormatter TIME_OUT = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter NEXT_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The zone whose display name the app sent (as TimeZone.getDisplayName gives it); UTC when none matches. */
    private static ZoneId zoneOf(String displayName) {
        if (displayName != null) {
            for (String id : TimeZone.getAvailableIDs()) {
                if (TimeZone.getTimeZone(id).getDisplayName().equals(displayName)) return ZoneId.of(id);
            }
        }
        return ZoneOffset.UTC;
    }

    /** "yyyy-MM-dd" or "MM/dd/yyyy". */
    private static LocalDate parseDate(String s) {
        if (s == null) throw new BadRequest("ScheduledReminderDate is required");
        if (s.contains("/")) return LocalDate.parse(s, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    /** When the reminder next goes off, in UTC: the snooze end, else the scheduled date at the reminder time. */
    private ZonedDateTime nextActivity(Reminder r) {
        ZonedDateTime now = backend.queues().now();
        if (r.snoozedUntil != null && r.snoozedUntil.isAfter(now)) return r.snoozedUntil.withZoneSameInstant(ZoneOffset.UTC);
        return ZonedDateTime.of(r.scheduled, r.time, zoneOf(r.timezone)).withZoneSameInstant(ZoneOffset.UTC);
    }

    private Reply reminderReply(Reminder r) {
        boolean snoozing = r.snoozedUntil != null && r.snoozedUntil.isAfter(backend.queues().now());
        return valid(obj("FrequencyDays", r.frequencyDays, "ReminderTime", r.time.format(TIME_OUT), "Timezone", r.timezone,
                "ScheduledReminderDate", r.scheduled.toString(), "NextActivityDate", nextActivity(r).format(NEXT_OUT),
                "IsSnoozing", snoozing, "SnoozeHours", snoozing ? String.valueOf(r.snoozeHours) : null,
                "DisableReminder", r.disabled));
    }

    private Reply getReminder(Call call) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        synchronized (reminders) {
            Reminder r = reminders.get(p.subject);
            return r == null ? invalid("Haircut Reminder not found", "No haircut reminder is set up for this profile") : reminderReply(r);
        }
    }

    private Reply saveReminder(Call call, boolean create) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        JsonObject data = asObject(asObject(call.json()).get("Reminder"));
        Integer frequency = optInt(data, "FrequencyDays");
        if (frequency == null || frequency < 7 || frequency > 84) return invalid("FrequencyDays", "Choose every 1 to 12 weeks");
        String time = optString(data, "ReminderTime");
        if (time == null) return invalid("ReminderTime", "ReminderTime is required");
        synchronized (reminders) {
            Reminder r = reminders.get(p.subject);
            if (r == null) {
                if (!create) return invalid("Haircut Reminder not found", "No haircut reminder is set up for this profile");
                r = new Reminder();
            }
            r.frequencyDays = frequency;
            r.time = LocalTime.parse(time.length() == 5 ? time : time.substring(0, 5));
            r.timezone = optString(data, "Timezone");
            r.scheduled = parseDate(optString(data, "ScheduledReminderDate"));
            r.disabled = data.has("DisableReminder") && !data.get("DisableReminder").isJsonNull() && data.get("DisableReminder").getAsBoolean();
            r.snoozedUntil = null;
            reminders.put(p.subject, r);
            return reminderReply(r);
        }
    }

    private Reply createReminder(Call call) {
        return saveReminder(call, true);
    }

    private Reply updateReminder(Call call) {
        return saveReminder(call, false);
    }

    private Reply snoozeReminder(Call call) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        Integer hours = optInt(asObject(asObject(call.json()).get("Snooze")), "SnoozeDurationHours");
        if (hours == null || hours < 1 || hours > 168) return invalid("SnoozeDurationHours", "Snooze for 1 to 168 hours");
        synchronized (reminders) {
            Reminder r = reminders.get(p.subject);
            if (r == null) return invalid("Haircut Reminder not found", "No haircut reminder is set up for this profile");
            r.snoozeHours = hours;
            r.snoozedUntil = backend.queues().now().plusHours(hours);
            return reminderReply(r);
        }
    }

    /** After a visit: the next reminder is one frequency from today. */
    private Reply resetReminder(Call call) {
        Accounts.Profile p = profile(call);
        if (p == null) return error(401, "Unknown profile token");
        synchronized (reminders) {
            Reminder r = reminders.get(p.subject);
            if (r == null) return invalid("Haircut Reminder not found", "No haircut reminder is set up for this profile");
            r.scheduled = backend.queues().now().withZoneSameInstant(zoneOf(r.timezone)).toLocalDate().plusDays(r.frequencyDays);
            r.snoozedUntil = null;
            return reminderReply(r);
        }
    }

    // ---- feedback, rating, password

    private Reply createFeedback(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        JsonObject body = asObject(call.json());
        if (blank(optString(body, "EmailAddress"))) return invalid("EmailAddress", "E-mail address is required");
        if (blank(optString(body, "Comments"))) return invalid("Comments", "Comments are required");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", "feedback");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) entry.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        synchronized (backend.accounts()) {
            backend.accounts().feedback.add(entry);
        }
        return valid(null);
    }

    private Reply createRating(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        JsonObject data = asObject(asObject(call.json()).get("Rating"));
        Integer rating = optInt(data, "Rating");
        if (rating == null || rating < 1 || rating > 5) return invalid("Rating", "Rate from 1 to 5 stars");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", "rating");
        for (Map.Entry<String, JsonElement> e : data.entrySet()) entry.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        synchronized (backend.accounts()) {
            backend.accounts().feedback.add(entry);
        }
        return valid(null);
    }

    private Reply forgotPassword(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        String email = optString(asObject(call.json()), "EmailAddress");
        if (blank(email) || backend.accounts().login(email) == null) return invalid("EmailAddress", "No account uses this e-mail address");
        return valid(null);
    }

    // ---- salon data

    private Reply salonList(List<Map<String, Object>> salons) {
        return json(obj("ResultCode", "20", "ResultMessage", "Success", "SalonData", salons));
    }

    private Reply getSalon(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        BackendData.Salon s = backend.data().salon(optString(asObject(call.json()), "SalonNumber"));
        if (s == null) return json(obj("ResultCode", "50", "ResultMessage", "Salon not found", "SalonData", List.of()));
        return salonList(List.of(WebServicesRoutes.salonJson(s, null, backend.queues().now())));
    }

    /** By text (name, number, city, postal code) and/or near a point, nearest first. */
    private Reply searchSalons(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        JsonObject body = asObject(call.json());
        String text = optString(body, "SearchText");
        Double lat = parseDouble(optString(body, "Latitude"));
        Double lon = parseDouble(optString(body, "Longitude"));
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ENGLISH);
        ZonedDateTime now = backend.queues().now();
        List<Object[]> hits = new ArrayList<>();
        for (BackendData.Salon s : backend.data().salons) {
            Double miles = lat == null || lon == null ? null : BackendData.miles(lat, lon, s.lat, s.lng);
            boolean textMatch = !needle.isEmpty() && (s.name.toLowerCase(Locale.ENGLISH).contains(needle) || s.number.equals(needle)
                    || s.address.city.toLowerCase(Locale.ENGLISH).contains(needle) || needle.equals(s.address.postalCode));
            if (needle.isEmpty() ? miles != null && miles <= NEARBY_MILES : textMatch) hits.add(new Object[]{s, miles});
        }
        hits.sort(Comparator.comparingDouble(h -> h[1] == null ? Double.MAX_VALUE : (Double) h[1]));
        List<Map<String, Object>> salons = new ArrayList<>();
        for (Object[] h : hits) salons.add(WebServicesRoutes.salonJson((BackendData.Salon) h[0], (Double) h[1], now));
        return salonList(salons);
    }

    private static Double parseDouble(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final DateTimeFormatter HOURS_OUT = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    /** Seven days from today in the salon's zone; a closed day reads "Closed". */
    private Reply salonHours(Call call) {
        if (call.bearer() == null) return error(401, "No device token");
        String number = optString(asObject(call.json()), "SalonNumber");
        BackendData.Salon s = backend.data().salon(number);
        if (s == null) {
            return json(obj("Message", obj("MessageErrors", List.of(obj("ErrorCode", "50", "ErrorMessage", "Salon " + number + " not found"))),
                    "Salon", null));
        }
        LocalDate today = backend.queues().now().withZoneSameInstant(s.zone()).toLocalDate();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate date = today.plusDays(i);
            LocalTime[] h = s.hoursOn(date);
            BackendData.SpecialDay special = s.special(date);
            days.add(obj("SalonHoursDate", date + "T00:00:00",
                    "SalonOpenTime", h == null ? "Closed" : h[0].format(HOURS_OUT),
                    "SalonCloseTime", h == null ? "Closed" : h[1].format(HOURS_OUT),
                    "SalonOpenStatusCode", h == null ? 0 : 1,
                    "SpecialHoursReason", special == null ? null : special.reason,
                    "SpecialHoursTitle", special == null ? null : special.title));
        }
        return json(obj("Message", obj("MessageErrors", List.of()), "Salon", obj("SalonNumber", s.number, "SalonHours", days)));
    }

    // ---- check-in framework

    private static final DateTimeFormatter FRAMEWORK_HOURS = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private static String hoursText(BackendData.Salon s, LocalDate date) {
        LocalTime[] h = s.hoursOn(date);
        return h == null ? "" : h[0].format(FRAMEWORK_HOURS) + " - " + h[1].format(FRAMEWORK_HOURS);
    }

    /** The wait the map shows, or the framework's codes: -4 coming soon, -5 closed, -2 no more check-ins today. */
    private long waitCode(BackendData.Salon s, ZonedDateTime now) {
        if (s.comingSoon()) return -4;
        long toClose = s.minutesToClose(now);
        if (toClose < 0) return -5;
        if (toClose <= StylewareRoutes.LAST_CHECK_IN_MINUTES) return -2;
        return backend.queues().estimatedWait(s);
    }

    /** 0, or -6 closing within the hour, -7 when the wait runs past closing. */
    private static int stateFlag(BackendData.Salon s, ZonedDateTime now, long wait) {
        long toClose = s.minutesToClose(now);
        if (wait < 0 || toClose < 0) return 0;
        if (wait >= toClose - StylewareRoutes.LAST_CHECK_IN_MINUTES) return -7;
        if (toClose <= 60) return -6;
        return 0;
    }

    private Map<String, Object> frameworkSalon(BackendData.Salon s, ZonedDateTime now, Double miles) {
        LocalDate today = now.withZoneSameInstant(s.zone()).toLocalDate();
        LocalDate monday = today.with(java.time.DayOfWeek.MONDAY);
        long wait = waitCode(s, now);
        return obj("number", s.number, "name", s.name, "latitude", s.lat, "longitude", s.lng,
                "hours_mon", hoursText(s, monday), "hours_sat", hoursText(s, monday.plusDays(5)), "hours_sun", hoursText(s, monday.plusDays(6)),
                "ZIP", s.address.postalCode, "State", s.address.state, "City", s.address.city, "Thoroughfare", s.address.line1,
                "phone", s.phone, "CountryCode", s.address.country, "estimatedWaitMinutes", wait,
                "stateFlag", stateFlag(s, now, wait),
                "proximity", miles == null ? null : String.format(Locale.US, "%.1f mi", miles));
    }

    private static String required(Call call, String name) {
        String value = call.queryParam(name);
        if (blank(value)) throw new BadRequest(name + " is required");
        return value;
    }

    private Reply fetchSalons(Call call) {
        Double lat = parseDouble(call.queryParam("lat"));
        Double lon = parseDouble(call.queryParam("lon"));
        if (lat == null || lon == null) throw new BadRequest("lat and lon are required");
        List<String> priority = new ArrayList<>();
        String p = call.queryParam("priority");
        if (p != null) for (String n : p.split(",")) if (!n.isBlank()) priority.add(n.trim());
        ZonedDateTime now = backend.queues().now();
        List<Object[]> hits = new ArrayList<>();
        for (BackendData.Salon s : backend.data().salons) {
            double miles = BackendData.miles(lat, lon, s.lat, s.lng);
            if (miles <= NEARBY_MILES || priority.contains(s.number)) hits.add(new Object[]{s, miles});
        }
        hits.sort(Comparator.comparingDouble(h -> (Double) h[1]));
        List<Object> salons = new ArrayList<>();
        for (Object[] h : hits) salons.add(frameworkSalon((BackendData.Salon) h[0], now, (Double) h[1]));
        return json(salons);
    }

    /** The guest's waiting entry at the salon, by name, phone and party size; null when not in line. */
    private Queues.Entry findGuest(BackendData.Salon s, Call call) {
        String name = required(call, "name");
        String phone = call.queryParam("phone") == null ? "" : call.queryParam("phone").replaceAll("\\D", "");
        Integer guests = optIntParam(call, "guests");
        for (Queues.Entry e : backend.queues().waiting(s)) {
            if (e.name.equalsIgnoreCase(name.trim()) && e.phone.replaceAll("\\D", "").equals(phone)
                    && (guests == null || e.guests == guests)) return e;
        }
        return null;
    }

    private static Integer optIntParam(Call call, String name) {
        try {
            return blank(call.queryParam(name)) ? null : Integer.valueOf(call.queryParam(name));
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " must be a number");
        }
    }

    /** The guest's current wait; -2 once they are no longer waiting (served or removed). */
    private Reply waitTime(Call call) {
        BackendData.Salon s = backend.data().salon(required(call, "salon"));
        if (s == null) return error(404, "Unknown salon");
        Queues.Entry e = findGuest(s, call);
        return json(obj("estimatedWaitMinutes", e == null ? -2 : backend.queues().estimatedWait(e)));
    }

    private static Reply refused(String message) {
        return json(obj("success", false, "message", message));
    }

    private Reply checkIn(Call call) {
        BackendData.Salon s = backend.data().salon(required(call, "salon"));
        if (s == null) return refused("Unknown salon");
        String name = call.queryParam("name");
        if (blank(name) || !name.matches("[A-Za-z0-9.' ]+")) return refused("Please enter your name");
        String phone = call.queryParam("phone") == null ? "" : call.queryParam("phone").replaceAll("\\D", "");
        if (phone.length() != 10) return refused("Please enter a 10-digit phone number");
        Integer guests = optIntParam(call, "guests");
        if (guests == null || guests < 1 || guests > 5) return refused("Parties of 1 to 5 can check in online");
        ZonedDateTime now = backend.queues().now();
        long wait = waitCode(s, now);
        if (wait < 0) return refused(wait == -4 ? "This salon is not open yet" : "Online check-in is closed at this salon right now");
        if (findGuest(s, call) != null) return refused("You are already checked in at this salon");
        Queues.Entry e = backend.queues().checkIn(s, name.trim(), phone, guests);
        synchronized (backend.queues()) {
            e.applicationInstanceId = call.queryParam("appInstanceId");
            e.profileId = optIntParam(call, "profileId");
            e.source = "oci";
            e.ipAddress = call.remoteAddress;
        }
        return json(obj("success", true, "customerPk", e.id, "computerId", Queues.computerId(s),
                "estimatedWaitMinutes", backend.queues().estimatedWait(e)));
    }

    private Reply cancel(Call call) {
        BackendData.Salon s = backend.data().salon(required(call, "salon"));
        if (s == null) return refused("Unknown salon");
        Queues.Entry e = findGuest(s, call);
        if (e == null) return refused("Your name is not on this salon's wait list");
        backend.queues().cancel(e.id);
        return json(obj("success", true));
    }
}
