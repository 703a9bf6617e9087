package app.network;

import A8.k;
import Cc.a_2;
import Ec.c_2;
import app.airship.AppUtils;
import app.auth.service.LinkAccountCoroutine;
import app.update.FetchWebMaintenance;
import app.update.FetchWebVersion;
import com.obrolio.android.core.model.deviceinfo.DeviceInfo;
import com.obrolio.android.core.model.location.LatLong;
import com.obrolio.android.core.model.readynext.ReadyNextCountries;

import java.util.List;

/**
 * Calls that take a continuation argument return Object. getStoreWaitTimes is the only call
 * without one, and it returns k directly.
 */
public interface ApiService {
    Object createAccount(String firstName, String lastName, String email, String phone, String password, a_2 continuation);

    Object createCheckIn(String storeId, String firstName, String lastName, String phone, List services, a_2 continuation);

    Object fetchAppConfig(a_2 continuation);

    Object fetchCurrentUser(c_2 continuation);

    Object fetchDefaultStore(a_2 continuation);

    /**
     * All three doubles share a type, so swapping latitude, longitude or radius still compiles.
     * limit is boxed and may be null.
     */
    Object fetchNearbyStores(double latitude, double longitude, double radius, Integer limit, a_2 continuation);

    Object fetchReadyNextStatus(a_2 continuation);

    /**
     * The store id is an int here but a String in fetchStoreDetails and createCheckIn.
     */
    Object fetchStoreById(int storeId, a_2 continuation);

    Object fetchStoreByZip(String zipCode, a_2 continuation);

    Object fetchStoreDetails(String storeId, c_2 continuation);

    Object fetchStoreList(a_2 continuation);

    Object fetchStoresNearRoute(LatLong start, LatLong end, LatLong current, Integer limit, a_2 continuation);

    k getStoreWaitTimes(int storeId);

    Object login(String username, String password, a_2 continuation);

    Object logout(a_2 continuation);

    Object refreshAuthToken(c_2 continuation);

    Object registerDevice(DeviceInfo deviceInfo, a_2 continuation);

    Object registerUser(String firstName, String lastName, String email, String password, a_2 continuation);

    Object saveReadyNextCountries(ReadyNextCountries readyNextCountries, c_2 continuation);

    Object searchStores(String query, a_2 continuation);

    Object searchStoresByAddress(String address, double radius, Integer limit, LatLong location, a_2 continuation);

    Object submitFeedback(AppUtils appUtils, c_2 continuation);

    Object updateNotificationPreferences(FetchWebMaintenance fetchWebMaintenance);

    Object updatePreferences(FetchWebVersion fetchWebVersion);

    Object verifyPhoneNumber(String phoneNumber, LinkAccountCoroutine linkAccountCoroutine);
}
