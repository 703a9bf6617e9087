// Stand-in back-end routes of the web services (under webservices/): salon search, hours, op mods, key values, devices, sign-in, profiles, feedback, wait alerts.
package backend;

import backend.LocalBackend.BadRequest;
import backend.LocalBackend.Call;
import backend.LocalBackend.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.LocalBackend.asObject;
import static backend.LocalBackend.error;
import static backend.LocalBackend.json;
import static backend.LocalBackend.obj;
import static backend.LocalBackend.optDouble;
import static backend.LocalBackend.optInt;
import static backend.LocalBackend.optString;
import static backend.LocalBackend.requireString;

public final class WebServicesRoutes implements LocalBackend.Routes {

    static final String SERVICE = "webservices";
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    private LocalBackend backend;

    @Override
    public void register(LocalBackend backend) {
        this.backend = backend;
        backend.route(SERVICE, "POST", "SalonSearchService/json/point", this::searchByPoint);
        backend.route(SERVICE, "POST", "SalonSearchService/json/term", this::searchByTerm);
        backend.route(SERVICE, "POST", "SalonSearchService/json/rect", this::searchByRect);
        backend.route(SERVICE, "POST", "SalonSearchService/json/salon", this::searchBySalon);
        backend.route(SERVICE, "GET", "gcProvider/v2/salonhours/GetSalonHours_Upcoming", this::salonHours);
        backend.route(SERVICE, "GET", "gcProvider/v2/OpMods/GetOpMods", this::opMods);
        backend.route(SERVICE, "GET", "customernotify/KeyValue/HomeScreenAnimations", this::homeAnimations);
        backend.route(SERVICE, "GET", "customernotify/KeyValue/{key}", this::keyValue);
        backend.route(SERVICE, "POST", "customernotify/WaitAlert", this::waitAlert);
        backend.route(SERVICE, "POST", "cmp2/maintenance/GetDeviceMaintenanceInformation", this::maintenance);
        backend.route(SERVICE, "GET", "cmp2/application/ensure", this::ensure);
        backend.route(SERVICE, "POST", "cmp2/application/update", this::updateApplication);
        backend.route(SERVICE, "POST", "cmp2/feedback/Create", this::feedback);
        backend.route(SERVICE, "POST", "cmp2/auth/authenticate", this::authenticate);
        backend.route(SERVICE, "GET", "cmp2/auth/linkable-account", this::linkableAccount);
        backend.route(SERVICE, "POST", "cmp2/auth/link", this::link);
        backend.route(SERVICE, "POST", "cmp2/auth/reset-password", this::resetPassword);
        backend.route(SERVICE, "GET", "cmp2/profile/get", this::getProfile);
        backend.route(SERVICE, "POST", "cmp2/profile/create", this::createProfile);
        backend.route(SERVICE, "POST", "cmp2/profile/update", this::updateProfile);
        backend.route(SERVICE, "DELETE", "cmp2/profile/delete", this::deleteProfile);
        backend.route(SERVICE, "GET", "cmp2/profile/associate", this::associate);
    }

    // ---- salons

    /** One salon in the search responses' shape; distance in miles or null. */
    public static Map<String, Object> salonJson(BackendData.Salon s, Double distance, ZonedDateTime now) {
        ZonedDateTime local = now.withZoneSameInstant(s.zone());
        LocalTime[] today = s.hoursOn(local.toLocalDate());
        BackendData.SpecialDay special = s.special(local.toLocalDate());
        String status;
        String statusEnum;
        if (s.comingSoon()) {
            status = "Coming Soon";
            statusEnum = "5";
        } else if (s.isOpen(now)) {
            status = "Open";
            statusEnum = "1";
        } else {
            status = "Closed";
            statusEnum = "2";
        }
        String none = "/Date(-62135575200000)/";
        Map<String, Object> address = obj("Line1", s.address.line1, "Line2", s.address.line2, "City", s.address.city,
                "Country", s.address.country, "PostalCode", s.address.postalCode, "StateOrProvince", s.address.state);
        return obj(
                "MarketingSalonName", s.name,
                "SalonName", s.name,
                "SalonNumber", s.number,
                "PrimaryAddress", address,
                "PhoneNumber", s.phone,
                "Distance", distance == null ? null : Math.round(distance * 100) / 100.0,
                "Longitude", s.lng,
                "Latitude", s.lat,
                "Status", status,
                "StatusEnum", statusEnum,
                "Proximity", distance == null ? null : String.format(Locale.ENGLISH, "%.1f mi", distance),
                "Hours_GMTUTC_Offset", local.getOffset().getTotalSeconds() / 3600,
                // The salon's wall-clock times written as if they were UTC; Hours_GMTUTC_Offset gives the instant.
                "TodayOpenTimeDT", today == null ? none : BackendData.msDate(local.with(today[0]).withZoneSameLocal(ZoneOffset.UTC)),
                "TodayCloseTimeDT", today == null ? none : BackendData.msDate(local.with(today[1]).withZoneSameLocal(ZoneOffset.UTC)),
                "TodaySpecialHoursReasonName", special == null ? null : special.reason,
                "TodaySpecialHoursEventTitle", special == null ? null : special.title);
    }

    private static final class Hit {
        final BackendData.Salon salon;
        final Double distance;

        Hit(BackendData.Salon salon, Double distance) {
            this.salon = salon;
            this.distance = distance;
        }
    }

    private Reply searchResponse(List<Hit> hits, Integer limit) {
        hits.sort(Comparator.comparing((Hit h) -> h.distance == null ? Double.MAX_VALUE : h.distance)
                .thenComparing(h -> h.salon.number));
        ZonedDateTime now = backend.queues().now();
        List<Object> list = new ArrayList<>();
        for (Hit h : hits) {
            if (limit != null && limit > 0 && list.size() >= limit) break;
            list.add(salonJson(h.salon, h.distance, now));
        }
        return json(obj("ResultCode", "0", "ResultMessage", list.isEmpty() ? "No salons found" : "Success", "SalonData", list));
    }

    private Reply searchByPoint(Call call) {
        JsonObject body = asObject(call.json());
        Double lat = optDouble(body, "lat");
        Double lng = optDouble(body, "lng");
        if (lat == null || lng == null) throw new BadRequest("lat and lng are required");
        Double radius = optDouble(body, "radius");
        List<Hit> hits = new ArrayList<>();
        for (BackendData.Salon s : backend.data().salons) {
            double d = BackendData.miles(lat, lng, s.lat, s.lng);
            if (radius == null || d <= radius) hits.add(new Hit(s, d));
        }
        return searchResponse(hits, optInt(body, "limit"));
    }

    private Reply searchByTerm(Call call) {
        JsonObject body = asObject(call.json());
        String term = requireString(body, "term").trim().toLowerCase(Locale.ENGLISH);
        if (term.isEmpty()) throw new BadRequest("term is empty");
        Double radius = optDouble(body, "radius");
        Double lat = optDouble(body, "lat");
        Double lng = optDouble(body, "lng");
        // a place the term names (city, "city, state" or postal code) searches around that place
        BackendData.Place place = placeFor(term);
        List<Hit> hits = new ArrayList<>();
        for (BackendData.Salon s : backend.data().salons) {
            boolean named = matches(s, term);
            Double fromPlace = place == null ? null : BackendData.miles(place.lat, place.lng, s.lat, s.lng);
            boolean near = fromPlace != null && (radius == null || fromPlace <= radius);
            if (!named && !near) continue;
            Double d = lat != null && lng != null ? Double.valueOf(BackendData.miles(lat, lng, s.lat, s.lng)) : fromPlace;
            hits.add(new Hit(s, d));
        }
        return searchResponse(hits, optInt(body, "limit"));
    }

    private static boolean matches(BackendData.Salon s, String term) {
        String[] fields = {s.name, s.number, s.address.line1, s.address.city, s.address.state, s.address.postalCode,
                s.address.city + ", " + s.address.state};
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.ENGLISH).contains(term)) return true;
        }
        return false;
    }

    private BackendData.Place placeFor(String term) {
        String compact = term.replace(" ", "");
        for (BackendData.Place p : backend.data().places) {
            String name = p.name.toLowerCase(Locale.ENGLISH);
            if (term.equals(name) || term.equals(name + ", " + p.adminCode1.toLowerCase(Locale.ENGLISH))
                    || term.startsWith(name + ",") || term.startsWith(name + " ")) return p;
            for (String code : p.postalCodes) {
                if (code.replace(" ", "").equalsIgnoreCase(compact)) return p;
            }
        }
        return null;
    }

    private Reply searchByRect(Call call) {
        JsonObject body = asObject(call.json());
        Double lat1 = optDouble(body, "lat1");
        Double lng1 = optDouble(body, "lng1");
        Double lat2 = optDouble(body, "lat2");
        Double lng2 = optDouble(body, "lng2");
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) throw new BadRequest("lat1, lng1, lat2 and lng2 are required");
        double south = Math.min(lat1, lat2), north = Math.max(lat1, lat2);
        double west = Math.min(lng1, lng2), east = Math.max(lng1, lng2);
        double centerLat = (south + north) / 2, centerLng = (west + east) / 2;
        List<Hit> hits = new ArrayList<>();
        for (BackendData.Salon s : backend.data().salons) {
            if (s.lat >= south && s.lat <= north && s.lng >= west && s.lng <= east) {
                hits.add(new Hit(s, BackendData.miles(centerLat, centerLng, s.lat, s.lng)));
            }
        }
        return searchResponse(hits, optInt(body, "limit"));
    }

    private Reply searchBySalon(Call call) {
        String number = requireString(asObject(call.json()), "Num");
        List<Hit> hits = new ArrayList<>();
        BackendData.Salon s = backend.data().salon(number);
        if (s != null) hits.add(new Hit(s, null));
        return searchResponse(hits, null);
    }

    private BackendData.Salon salonParam(Call call) {
        String number = call.queryParam("salonNumber");
        if (number == null) throw new BadRequest("salonNumber is required");
        return backend.data().salon(number);
    }

    private Reply salonHours(Call call) {
        BackendData.Salon s = salonParam(call);
        if (s == null) return error(404, "Unknown salon");
        LocalDate today = backend.queues().now().withZoneSameInstant(s.zone()).toLocalDate();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate date = today.plusDays(i);
            LocalTime[] h = s.hoursOn(date);
            BackendData.SpecialDay special = s.special(date);
            days.add(obj(
                    "SalonHoursId", Integer.parseInt(s.number.replaceAll("\\D", "0")) * 10 + i,
                    "SalonHoursDate", date.atStartOfDay().format(DAY),
                    "DayOfWeekCode", date.getDayOfWeek().getValue(),
                    "DayOfWeek", BackendData.dayName(date.getDayOfWeek()),
                    "SalonOpenStatusCode", h == null ? 2 : 1,
                    "SalonOpenStatus", h == null ? "Closed" : "Open",
                    "SpecialHoursReason", special == null ? null : special.reason,
                    "SpecialHoursTitle", special == null ? null : special.title,
                    "SalonOpenTime", h == null ? "Closed" : h[0].format(HOUR),
                    "SalonCloseTime", h == null ? "Closed" : h[1].format(HOUR)));
        }
        return json(obj("Salon", obj("SalonHours", days)));
    }

    private Reply opMods(Call call) {
        BackendData.Salon s = salonParam(call);
        if (s == null) return error(404, "Unknown salon");
        List<Object> mods = new ArrayList<>();
        List<BackendData.OpModData> all = new ArrayList<>(backend.data().opMods);
        all.addAll(s.opMods);
        for (BackendData.OpModData m : all) mods.add(obj("Title", m.title, "Message", m.message, "Tags", m.tags));
        return json(obj("OpMods", mods));
    }

    // ---- key values, maintenance, devices

    private Reply homeAnimations(Call call) {
        List<Object> list = new ArrayList<>();
        for (String id : backend.data().homeAnimations) list.add(obj("id", id));
        return json(obj("animations", list));
    }

    private Reply keyValue(Call call) {
        Integer value = backend.data().keyValues.get(call.pathParams.get("key"));
        return value == null ? error(404, "No value for " + call.pathParams.get("key")) : json(value);
    }

    private Reply maintenance(Call call) {
        JsonObject data = asObject(asObject(call.json()).get("Data"));
        String os = requireString(data, "DeviceOSType");
        if (!os.equalsIgnoreCase("Android")) {
            return json(obj("Result", null, "IsValid", false, "Errors", List.of(obj("Key", "DeviceOSType", "Value", "Unsupported OS " + os))));
        }
        BackendData.Maintenance m = backend.data().maintenance;
        List<Object> messages = new ArrayList<>();
        for (BackendData.MaintenanceMessage msg : m.messages) {
            messages.add(obj("Message", msg.message, "AppLocked", msg.appLocked,
                    "VisibleStartDate", msg.visibleStartDate, "VisibleEndDate", msg.visibleEndDate));
        }
        return json(obj("Result", obj("RecommendedVersion", m.recommendedVersion, "RequiredVersion", m.requiredVersion,
                "RecommendedReason", m.recommendedReason, "RequiredReason", m.requiredReason, "MaintenanceMessages", messages),
                "IsValid", true, "Errors", null));
    }

    private Reply ensure(Call call) {
        Accounts.Device device = backend.accounts().ensureDevice(call.bearer());
        return json(obj("DeviceObject", device.deviceObject));
    }

    private Reply updateApplication(Call call) {
        JsonObject data = asObject(asObject(call.json()).get("Data"));
        Integer sub = optInt(data, "DeviceSubID");
        Accounts.Device device = sub == null ? null : backend.accounts().device(sub);
        if (device == null) {
            return json(400, obj("Result", null, "IsValid", false, "Errors", List.of(obj("Key", "DeviceSubID", "Value", "Unknown device"))));
        }
        synchronized (backend.accounts()) {
            device.manufacturer = optString(data, "DeviceManufacturer");
            device.model = optString(data, "DeviceModel");
            device.osBuild = optString(data, "DeviceOSBuild");
            device.osType = optString(data, "DeviceOSType");
            device.channelId = optString(data, "ChannelID");
            if (device.applicationInstanceId == 0) device.applicationInstanceId = backend.accounts().newApplicationInstance();
        }
        return json(obj("Result", obj(
                        "ApplicationInstanceID", device.applicationInstanceId,
                        "DeviceSubjectID", device.deviceObject,
                        "AppID", "android-app",
                        "ChannelID", device.channelId,
                        "PushNotificationEnabled", device.channelId != null && !device.channelId.isEmpty(),
                        "DeviceManufacturer", device.manufacturer,
                        "DeviceModel", device.model,
                        "DeviceOSBuild", device.osBuild,
                        "DeviceOSType", device.osType,
                        "HasProfile", backend.accounts().hasProfileWithDevice(device.deviceObject)),
                "IsValid", true, "Errors", null));
    }

    // ---- feedback and wait alerts

    private Reply feedback(Call call) {
        JsonObject data = asObject(asObject(call.json()).get("Data"));
        String comments = optString(data, "Comments");
        if (comments == null || comments.isBlank()) {
            return json(obj("IsValid", false, "Errors", List.of(obj("Key", "Comments", "Value", "Comments are required."))));
        }
        String email = optString(data, "EmailAddress");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return json(obj("IsValid", false, "Errors", List.of(obj("Key", "EmailAddress", "Value", "The e-mail address is not valid."))));
        }
        synchronized (backend.accounts()) {
            backend.accounts().feedback.add(obj("Comments", comments, "FirstName", optString(data, "FirstName"),
                    "LastName", optString(data, "LastName"), "PhoneNumber", optString(data, "PhoneNumber"),
                    "EmailAddress", email, "OS", optString(data, "OS"), "ProfileID", optInt(data, "ProfileID")));
        }
        return json(obj("IsValid", true, "Errors", null));
    }

    private Reply waitAlert(Call call) {
        JsonObject body = asObject(call.json());
        String checkInId = requireString(body, "CheckInID");
        String phone = requireString(body, "PhoneNumber").replaceAll("\\D", "");
        String country = optString(body, "Country");
        String salonNumber = requireString(body, "SalonNumber");
        Queues.Entry entry;
        try {
            entry = backend.queues().find(Long.parseLong(checkInId.trim()));
        } catch (NumberFormatException e) {
            entry = null;
        }
        Integer enabled = country == null ? null : backend.data().keyValues.get("FeatureState_WaitAlert_" + country.toUpperCase(Locale.ENGLISH));
        boolean ok = entry != null && entry.state == Queues.State.WAITING && entry.storeNumber.equals(salonNumber)
                && phone.length() >= 10 && enabled != null && enabled == 1;
        if (!ok) return json(obj("Result", null, "WasSuccessful", false, "IsValid", false));
        Map<String, Object> result = obj("CheckInID", checkInId, "PhoneNumber", phone, "Country", country, "SalonNumber", salonNumber);
        synchronized (backend.accounts()) {
            backend.accounts().waitAlerts.add(result);
        }
        return json(obj("Result", result, "WasSuccessful", true, "IsValid", true));
    }

    // ---- sign-in and profiles

    private Reply authenticate(Call call) {
        Map<String, Object> tokens = backend.accounts().authenticate(call.formField("username"), call.formField("password"));
        if (tokens == null) {
            return json(401, obj("error", "invalid_grant", "error_description", "Wrong email or password."));
        }
        return json(tokens);
    }

    private String subjectOrNull(Call call) {
        return backend.accounts().subject(call.bearer());
    }

    private static Reply unauthorized() {
        return error(401, "A valid bearer token is required");
    }

    private static String provider(String subject) {
        int bar = subject.indexOf('|');
        String p = bar < 0 ? "auth0" : subject.substring(0, bar);
        return p.equals("legacy") ? "auth0" : p;
    }

    private Reply linkableAccount(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        Accounts accounts = backend.accounts();
        String email = accounts.email(call.bearer());
        Accounts.Profile own = accounts.profile(subject);
        if (email == null && own != null) email = own.emailAddress;
        BackendData.Account legacy = accounts.olderAccount(email);
        boolean linkable = false;
        if (legacy != null) {
            String legacySubject = "legacy|" + legacy.email.toLowerCase(Locale.ENGLISH);
            linkable = !legacySubject.equals(subject) && !accounts.isLinked(legacySubject);
        }
        return json(obj("AccountAvailableToLink", linkable, "Provider", linkable ? "auth0" : provider(subject)));
    }

    private Reply link(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        String secondary = backend.accounts().subject(requireString(asObject(call.json()), "secondaryToken"));
        backend.accounts().link(subject, secondary);
        return LocalBackend.empty();
    }

    /** The reset e-mail goes out (is kept in passwordResets) when an account uses the address. */
    private Reply resetPassword(Call call) {
        String email = requireString(asObject(call.json()), "email");
        boolean known = backend.accounts().login(email) != null;
        if (known) backend.accounts().passwordResets.add(email.trim().toLowerCase(Locale.ENGLISH));
        return json(obj("IsValid", known));
    }

    static Map<String, Object> profileJson(Accounts.Profile p) {
        List<Object> favorites = new ArrayList<>();
        for (Accounts.Favorite f : p.favorites) favorites.add(obj("SalonNumber", f.salonNumber, "Order", f.order));
        List<Object> prefs = new ArrayList<>();
        for (Map.Entry<String, String> e : p.preferences.entrySet()) prefs.add(obj("Preference", e.getKey(), "Value", e.getValue()));
        return obj("ProfileID", p.profileId, "FirstName", p.firstName == null ? "" : p.firstName,
                "LastName", p.lastName == null ? "" : p.lastName, "PhoneNumber", p.phoneNumber,
                "EmailAddress", p.emailAddress == null ? "" : p.emailAddress, "Address1", p.address1, "Address2", p.address2,
                "City", p.city, "StateProvince", p.stateProvince, "PostalCode", p.postalCode,
                "BirthdayMonth", p.birthdayMonth, "BirthdayDay", p.birthdayDay, "PushAlias", p.pushAlias,
                "FavoriteSalons", favorites, "ProfilePreferences", prefs);
    }

    private Reply getProfile(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        Accounts.Profile p = backend.accounts().profile(subject);
        return json(obj("Result", p == null ? null : profileJson(p)));
    }

    private static void putPreferences(Accounts.Profile p, JsonElement list) {
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String code = optString(o, "Preference");
            String value = optString(o, "Value");
            if (code != null && value != null) p.preferences.put(code, value);
        }
    }

    private Reply createProfile(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        JsonObject data = asObject(asObject(call.json()).get("Data"));
        String first = requireString(data, "FirstName").trim();
        String last = requireString(data, "LastName").trim();
        String email = requireString(data, "EmailAddress").trim();
        if (first.isEmpty() || last.isEmpty()) throw new BadRequest("First and last name are required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BadRequest("The e-mail address is not valid");
        Accounts accounts = backend.accounts();
        synchronized (accounts) {
            if (accounts.profile(subject) != null) return error(409, "A profile already exists for this account");
            Accounts.Profile p = accounts.newProfile(subject, first, last, optString(data, "PhoneNumber"), email);
            putPreferences(p, data.get("ProfilePreferences"));
            return json(obj("Result", profileJson(p)));
        }
    }

    private Reply updateProfile(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        JsonObject data = asObject(asObject(call.json()).get("Data"));
        Accounts accounts = backend.accounts();
        synchronized (accounts) {
            Accounts.Profile p = accounts.profile(subject);
            if (p == null) return error(404, "No profile for this account");
            Integer id = optInt(data, "ProfileID");
            if (id != null && id != p.profileId) return error(403, "ProfileID does not belong to this account");
            String email = optString(data, "EmailAddress");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BadRequest("The e-mail address is not valid");
            JsonElement favorites = data.get("FavoriteSalons");
            List<Accounts.Favorite> newFavorites = null;
            if (favorites != null && favorites.isJsonArray()) {
                newFavorites = new ArrayList<>();
                for (JsonElement e : favorites.getAsJsonArray()) {
                    JsonObject f = e.getAsJsonObject();
                    String number = requireString(f, "SalonNumber");
                    if (backend.data().salon(number) == null) throw new BadRequest("Unknown salon " + number);
                    Integer order = optInt(f, "Order");
                    newFavorites.add(new Accounts.Favorite(number, order == null ? newFavorites.size() + 1 : order));
                }
                newFavorites.sort(Comparator.comparingInt(f -> f.order));
            }
            if (optString(data, "FirstName") != null) p.firstName = optString(data, "FirstName");
            if (optString(data, "LastName") != null) p.lastName = optString(data, "LastName");
            if (optString(data, "PhoneNumber") != null) p.phoneNumber = optString(data, "PhoneNumber");
            if (email != null) p.emailAddress = email;
            if (optString(data, "Address1") != null) p.address1 = optString(data, "Address1");
            if (optString(data, "Address2") != null) p.address2 = optString(data, "Address2");
            if (optString(data, "City") != null) p.city = optString(data, "City");
            if (optString(data, "StateProvince") != null) p.stateProvince = optString(data, "StateProvince");
            if (optString(data, "PostalCode") != null) p.postalCode = optString(data, "PostalCode");
            if (optInt(data, "BirthdayMonth") != null) p.birthdayMonth = optInt(data, "BirthdayMonth");
            if (optInt(data, "BirthdayDay") != null) p.birthdayDay = optInt(data, "BirthdayDay");
            if (optString(data, "PushAlias") != null) p.pushAlias = optString(data, "PushAlias");
            if (newFavorites != null) p.favorites = newFavorites;
            putPreferences(p, data.get("ProfilePreferences"));
            return json(obj("Result", profileJson(p)));
        }
    }

    private Reply deleteProfile(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        if (backend.accounts().deleteProfile(subject)) return json(obj("IsValid", true, "Errors", null));
        return json(obj("IsValid", false, "Errors", List.of(obj("Key", "Profile", "Value", "No profile found."))));
    }

    private Reply associate(Call call) {
        String subject = subjectOrNull(call);
        if (subject == null) return unauthorized();
        String raw = call.queryParam("deviceObject");
        Accounts accounts = backend.accounts();
        synchronized (accounts) {
            Accounts.Profile p = accounts.profile(subject);
            Accounts.Device d;
            try {
                d = raw == null ? null : accounts.device(Integer.parseInt(raw));
            } catch (NumberFormatException e) {
                d = null;
            }
            if (p == null) return json(obj("IsValid", false, "Errors", List.of(obj("Key", "Profile", "Value", "No profile found."))));
            if (d == null) return json(obj("IsValid", false, "Errors", List.of(obj("Key", "DeviceObject", "Value", "Unknown device."))));
            if (!p.devices.contains(d.deviceObject)) p.devices.add(d.deviceObject);
            return json(obj("IsValid", true, "Errors", null));
        }
    }
}
