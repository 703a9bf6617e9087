// Stand-in back-end data: the made-up salons, places, accounts and key values of stubs/backend/salons.json, with the salon rules (distance, opening hours, status).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BackendData {

    /** System property naming another data file. */
    public static final String DATA_PROPERTY = "obrolio.backend.data";

    public static final class Address {
        public String line1;
        public String line2;
        public String city;
        public String state;
        public String postalCode;
        public String country;
    }

    public static final class SpecialDay {
        /** "MM-dd" (every year) or "yyyy-MM-dd". */
        public String date;
        public String reason;
        public String title;
        /** Null when closed that day. */
        public String open;
        public String close;
    }

    public static final class OpModData {
        public String title;
        public String message;
        public List<String> tags = new ArrayList<>();
    }

    public static final class Salon {
        public String number;
        public String name;
        public Address address;
        public String phone;
        public double lat;
        public double lng;
        public String timeZone;
        /** "open" or "coming_soon". */
        public String status = "open";
        public int stylists = 2;
        public int minutesPerCut = 20;
        public int walkIns;
        /** Day name (MONDAY...) to [open, close] as "HH:mm"; a missing day is closed. */
        public Map<String, List<String>> hours = new LinkedHashMap<>();
        public List<SpecialDay> specialDays = new ArrayList<>();
        public List<OpModData> opMods = new ArrayList<>();

        public ZoneId zone() {
            return ZoneId.of(timeZone == null ? "America/Chicago" : timeZone);
        }

        public boolean comingSoon() {
            return "coming_soon".equalsIgnoreCase(status);
        }

        public SpecialDay special(LocalDate date) {
            for (SpecialDay s : specialDays) {
                if (s.date.equals(date.toString()) || s.date.equals(date.toString().substring(5))) return s;
            }
            return null;
        }

        /** Opening and closing time on a date, or null when closed that day. */
        public LocalTime[] hoursOn(LocalDate date) {
            if (comingSoon()) return null;
            SpecialDay s = special(date);
            if (s != null) {
                return s.open == null || s.close == null ? null : new LocalTime[]{LocalTime.parse(s.open), LocalTime.parse(s.close)};
            }
            List<String> day = hours.get(date.getDayOfWeek().name());
            return day == null || day.size() < 2 ? null : new LocalTime[]{LocalTime.parse(day.get(0)), LocalTime.parse(day.get(1))};
        }

        public boolean isOpen(ZonedDateTime now) {
            ZonedDateTime local = now.withZoneSameInstant(zone());
            LocalTime[] h = hoursOn(local.toLocalDate());
            return h != null && !local.toLocalTime().isBefore(h[0]) && local.toLocalTime().isBefore(h[1]);
        }

        /** Minutes until closing when open, else -1. */
        public long minutesToClose(ZonedDateTime now) {
            if (!isOpen(now)) return -1;
            ZonedDateTime local = now.withZoneSameInstant(zone());
            LocalTime close = hoursOn(local.toLocalDate())[1];
            return java.time.Duration.between(local.toLocalTime(), close).toMinutes();
        }
    }

    public static final class Place {
        public int geonameId;
        public String name;
        public String adminCode1;
        public String adminName1;
        public String countryCode;
        public String countryName;
        public double lat;
        public double lng;
        public int population;
        public List<String> postalCodes = new ArrayList<>();
    }

    public static final class Account {
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String phone;
        public List<String> favoriteSalons = new ArrayList<>();
    }

    public static final class MaintenanceMessage {
        public String message;
        public boolean appLocked;
        public String visibleStartDate;
        public String visibleEndDate;
    }

    public static final class Maintenance {
        public String recommendedVersion;
        public String requiredVersion;
        public String recommendedReason;
        public String requiredReason;
        public List<MaintenanceMessage> messages = new ArrayList<>();
    }

    public List<Salon> salons = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public Map<String, Integer> keyValues = new LinkedHashMap<>();
    public List<String> homeAnimations = new ArrayList<>();
    public Maintenance maintenance = new Maintenance();
    /** Global notices that every salon's op mods start with. */
    public List<OpModData> opMods = new ArrayList<>();

    /** Reads the data file: the system property's file, else stubs/backend/salons.json found from the working folder up. */
    public static BackendData load() throws IOException {
        String named = System.getProperty(DATA_PROPERTY);
        Path file = named != null ? Paths.get(named) : find();
        return parse(Files.readString(file, StandardCharsets.UTF_8));
    }

    public static BackendData parse(String json) {
        return new Gson().fromJson(json, BackendData.class);
    }

    private static Path find() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/salons.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        throw new IOException("stubs/backend/salons.json not found; set -D" + DATA_PROPERTY);
    }

    public Salon salon(String number) {
        if (number == null) return null;
        for (Salon s : salons) if (s.number.equals(number.trim())) return s;
        return null;
    }

    /** Great-circle distance in miles. */
    public static double miles(double lat1, double lng1, double lat2, double lng2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Capitalised day name, e.g. "Monday". */
    public static String dayName(DayOfWeek day) {
        String n = day.name().toLowerCase(Locale.ENGLISH);
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    /** The "/Date(millis)/" form the app's date serializer reads; null stays null. */
    public static String msDate(ZonedDateTime time) {
        return time == null ? null : "/Date(" + time.toInstant().toEpochMilli() + ")/";
    }

    public static JsonObject toJsonTree(Object value) {
        return new Gson().toJsonTree(value).getAsJsonObject();
    }
}
