// Stand-in back-end routes of the place look-up service (under typeahead/): place names and postal codes that start with what was typed, from the data file's places.
package backend;

import backend.LocalBackend.BadRequest;
import backend.LocalBackend.Call;
import backend.LocalBackend.Reply;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.LocalBackend.json;
import static backend.LocalBackend.obj;

public final class TypeAheadRoutes implements LocalBackend.Routes {

    static final String SERVICE = "typeahead";

    private LocalBackend backend;

    @Override
    public void register(LocalBackend backend) {
        this.backend = backend;
        backend.route(SERVICE, "GET", "searchJSON", this::search);
        backend.route(SERVICE, "GET", "postalCodeSearchJSON", this::postalCodes);
    }

    private static int maxRows(Call call) {
        try {
            String raw = call.queryParam("maxRows");
            return raw == null ? 10 : Math.max(1, Integer.parseInt(raw));
        } catch (NumberFormatException e) {
            throw new BadRequest("maxRows must be a number");
        }
    }

    private static boolean inCountries(Call call, String countryCode) {
        List<String> countries = call.queryParams("country");
        return countries.isEmpty() || countries.stream().anyMatch(c -> c.equalsIgnoreCase(countryCode));
    }

    private Reply search(Call call) {
        String prefix = call.queryParam("name_startsWith");
        if (prefix == null) throw new BadRequest("name_startsWith is required");
        String p = prefix.trim().toLowerCase(Locale.ENGLISH);
        String featureClass = call.queryParam("featureClass");
        List<BackendData.Place> hits = new ArrayList<>();
        for (BackendData.Place place : backend.data().places) {
            // every place of the data file is a populated place (feature class P)
            if (featureClass != null && !featureClass.equalsIgnoreCase("P")) continue;
            if (inCountries(call, place.countryCode) && place.name.toLowerCase(Locale.ENGLISH).startsWith(p)) hits.add(place);
        }
        hits.sort(Comparator.comparingInt((BackendData.Place x) -> -x.population).thenComparing(x -> x.name));
        List<Object> geonames = new ArrayList<>();
        for (BackendData.Place place : hits) {
            if (geonames.size() >= maxRows(call)) break;
            geonames.add(obj(
                    "adminCode1", place.adminCode1,
                    "lng", String.valueOf(place.lng),
                    "geonameId", place.geonameId,
                    "toponymName", place.name,
                    "countryId", place.countryCode.equals("CA") ? "6251999" : "6252001",
                    "fcl", "P",
                    "population", place.population,
                    "countryCode", place.countryCode,
                    "name", place.name,
                    "fclName", "city, village,...",
                    "adminCodes1", obj("ISO3166_2", place.adminCode1),
                    "countryName", place.countryName,
                    "fcodeName", "populated place",
                    "adminName1", place.adminName1,
                    "lat", String.valueOf(place.lat),
                    "fcode", "PPL"));
        }
        return json(obj("totalResultsCount", hits.size(), "geonames", geonames));
    }

    private Reply postalCodes(Call call) {
        String prefix = call.queryParam("postalcode_startsWith");
        if (prefix == null) throw new BadRequest("postalcode_startsWith is required");
        String p = prefix.replace(" ", "").toUpperCase(Locale.ENGLISH);
        List<Object> codes = new ArrayList<>();
        for (BackendData.Place place : backend.data().places) {
            if (!inCountries(call, place.countryCode)) continue;
            for (String code : place.postalCodes) {
                if (codes.size() >= maxRows(call)) break;
                if (code.replace(" ", "").toUpperCase(Locale.ENGLISH).startsWith(p)) {
                    codes.add(obj("adminCode1", place.adminCode1, "lat", place.lat, "lng", place.lng,
                            "countryCode", place.countryCode, "postalCode", code, "adminName1", place.adminName1,
                            "placeName", place.name, "ISO3166-2", place.adminCode1));
                }
            }
        }
        return json(obj("postalCodes", codes));
    }
}
