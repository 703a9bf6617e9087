// Stand-in back-end routes of the check-in service (under styleware/): wait times, check in, status and cancel over the in-memory queues.
package backend;

import backend.LocalBackend.BadRequest;
import backend.LocalBackend.Call;
import backend.LocalBackend.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.LocalBackend.asObject;
import static backend.LocalBackend.error;
import static backend.LocalBackend.json;
import static backend.LocalBackend.obj;
import static backend.LocalBackend.optInt;
import static backend.LocalBackend.optString;
import static backend.LocalBackend.requireString;

public final class StylewareRoutes implements LocalBackend.Routes {

    static final String SERVICE = "styleware";
    /** Minutes before closing after which no one can check in. */
    static final int LAST_CHECK_IN_MINUTES = 15;

    private LocalBackend backend;

    @Override
    public void register(LocalBackend backend) {
        this.backend = backend;
        backend.route(SERVICE, "POST", "api/store/waitTime", this::waitTimes);
        backend.route(SERVICE, "POST", "api/customer/checkIn", this::checkIn);
        backend.route(SERVICE, "POST", "api/customer/status", this::status);
        backend.route(SERVICE, "POST", "api/customer/cancel", this::cancel);
    }

    /** The salon's check-in state, by the names the app's SalonState reads. */
    static String salonState(BackendData.Salon s, ZonedDateTime now) {
        if (s.comingSoon()) return "ComingSoon";
        long toClose = s.minutesToClose(now);
        if (toClose < 0) {
            ZonedDateTime local = now.withZoneSameInstant(s.zone());
            java.time.LocalTime[] today = s.hoursOn(local.toLocalDate());
            if (today == null) return "ClosedToday";
            return local.toLocalTime().isBefore(today[0]) ? "NotYetOpenToday" : "ClosedToday";
        }
        if (toClose <= LAST_CHECK_IN_MINUTES) return "ExceedsClosed";
        if (toClose <= 60) return "ClosingCountdown";
        return "ActiveOci";
    }

    private Reply waitTimes(Call call) {
        JsonElement body = call.json();
        if (!body.isJsonArray()) throw new BadRequest("Expected a list of stores");
        ZonedDateTime now = backend.queues().now();
        List<Object> stores = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            String number = requireString(asObject(e), "storeNumber");
            BackendData.Salon s = backend.data().salon(number);
            if (s == null) continue;
            String state = salonState(s, now);
            long wait = state.equals("ActiveOci") || state.equals("ClosingCountdown") ? backend.queues().estimatedWait(s) : 0;
            stores.add(obj("storeNumber", s.number, "storeName", s.name, "estimatedWaitMinutes", wait,
                    "ociSalonStateCode", state, "ociSalonStateDescription", state));
        }
        return json(obj("stores", stores));
    }

    /** Errors carry a one-digit code in parentheses, which the app reads. */
    private static Reply fail(int status, String message, int code) {
        return error(status, message + " (" + code + ")");
    }

    private Reply checkIn(Call call) {
        JsonObject body = asObject(call.json());
        BackendData.Salon s = backend.data().salon(requireString(body, "storeNumber"));
        if (s == null) return fail(404, "Unknown salon", 1);
        String name = optString(body, "name");
        String phone = optString(body, "phone") == null ? "" : optString(body, "phone").replaceAll("\\D", "");
        Integer guests = optInt(body, "guests");
        if (name == null || name.isBlank()) return fail(400, "A name is required", 2);
        if (phone.length() < 10 || phone.length() > 11) return fail(400, "A valid phone number is required", 2);
        if (guests == null || guests < 1 || guests > 5) return fail(400, "Guests must be 1 to 5", 2);
        String state = salonState(s, backend.queues().now());
        if (!state.equals("ActiveOci") && !state.equals("ClosingCountdown")) {
            return fail(409, "The salon is not taking online check-ins now: " + state, 3);
        }
        Queues.Entry e = backend.queues().checkIn(s, name.trim(), phone, guests);
        e.applicationInstanceId = optString(body, "applicationInstanceId");
        e.profileId = optInt(body, "profileId");
        e.source = optString(body, "source");
        e.ipAddress = call.remoteAddress;
        return json(response(s, e));
    }

    private Queues.Entry entryFor(JsonObject body) {
        Long id;
        try {
            id = body.get("ociId") == null || body.get("ociId").isJsonNull() ? null : body.get("ociId").getAsLong();
        } catch (NumberFormatException e) {
            id = null;
        }
        if (id == null) throw new BadRequest("ociId is required");
        Queues.Entry e = backend.queues().find(id);
        String store = optString(body, "storeNumber");
        return e != null && (store == null || store.equals(e.storeNumber)) ? e : null;
    }

    private Reply status(Call call) {
        Queues.Entry e = entryFor(asObject(call.json()));
        if (e == null) return fail(404, "Check-in not found", 4);
        return json(response(backend.data().salon(e.storeNumber), e));
    }

    private Reply cancel(Call call) {
        JsonObject body = asObject(call.json());
        Queues.Entry e = entryFor(body);
        if (e == null) return fail(404, "Check-in not found", 4);
        if (e.state != Queues.State.WAITING && e.state != Queues.State.CANCELED) return fail(409, "The check-in can no longer be cancelled", 5);
        e = backend.queues().cancel(e.id);
        return json(response(backend.data().salon(e.storeNumber), e));
    }

    /** The check-in as the app's CheckInResponse reads it. */
    private Map<String, Object> response(BackendData.Salon s, Queues.Entry e) {
        Queues queues = backend.queues();
        String stateCode;
        switch (e.state) {
            case WAITING: stateCode = "1"; break;
            case IN_SERVICE: stateCode = "10"; break;
            case COMPLETED: stateCode = "11"; break;
            default: stateCode = "5"; break;
        }
        int place = queues.placeInLine(e);
        List<Object> waitList = new ArrayList<>();
        if (e.state == Queues.State.WAITING) {
            for (Queues.Entry w : queues.waiting(s)) {
                waitList.add(obj("displayName", displayName(w.name), "memberOfMyGroup", w.id == e.id,
                        "placeInLine", queues.placeInLine(w), "waitListState", "1"));
            }
        }
        return obj(
                "ociId", e.id,
                "computerId", Queues.computerId(s),
                "storeNumber", s.number,
                "name", e.name,
                "phone", e.phone,
                "guests", e.guests,
                "applicationInstanceId", e.applicationInstanceId,
                "profileId", e.profileId == null ? null : String.valueOf(e.profileId),
                "source", e.source,
                "ipAddress", e.ipAddress == null ? "" : e.ipAddress,
                "status", 0,
                "ociCustomerStateCode", stateCode,
                "estimatedWaitMinutes", queues.estimatedWait(e),
                "checkInType", "1",
                "country", s.address.country,
                "placeInLine", place,
                "numberOfStylists", s.stylists,
                "waitListInfo", waitList);
    }

    /** "Pat Smith" becomes "Pat S." on the wait list. */
    static String displayName(String name) {
        String[] parts = name.trim().split("\\s+");
        return parts.length < 2 ? parts[0] : parts[0] + " " + parts[parts.length - 1].charAt(0) + ".";
    }
}
