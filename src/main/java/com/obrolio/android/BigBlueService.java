package com.obrolio.android;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import com.obrolio.android.models.SalonResponseData;

/**
 * The back-end of this version: four paths (device, CMP, data, account), a Retrofit 1 adapter for
 * one of them, and the service interfaces with their request and response bodies.
 *
 * The server is the one the setting BASE_URL_PROPERTY names (the system property that the local
 * back-end sets when it starts), on this machine by default; ENVIRONMENT_MODE (0 Prod, 2 Prep,
 * other Dev) picks the environment under it.
 */
public class BigBlueService
{
    public static final String BASE_URL_PROPERTY = "obrolio.backend.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public RestAdapter restAdapter;

    public BigBlueService()
    {
    }

    public BigBlueService(String endpoint)
    {
        restAdapter = new RestAdapter.Builder().setEndpoint(endpoint).build();
    }

    private String getBasePath(BigBlueUser bigBlueUser)
    {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        int mode = bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE);
        return base + (base.endsWith("/") ? "" : "/") + "bigblue/" + (mode == 0 ? "prod" : mode == 2 ? "prep" : "dev");
    }

    public String getDevicePath(BigBlueUser bigBlueUser) { return getBasePath(bigBlueUser) + "/device"; }
    public String getCmpPath(BigBlueUser bigBlueUser) { return getBasePath(bigBlueUser) + "/cmp"; }
    public String getDataPath(BigBlueUser bigBlueUser) { return getBasePath(bigBlueUser) + "/data"; }
    public String getAccountPath(BigBlueUser bigBlueUser) { return getBasePath(bigBlueUser) + "/account"; }

    /**
     * Text for a salon look-up result code ("20" found, "50" nothing found).
     */
    public String getSalonResultMessage(String resultCode)
    {
        if ("20".equals(resultCode))
            return "Salon data found";
        if ("50".equals(resultCode))
            return "No salon data found";
        return "Unknown result code " + resultCode;
    }

    // ---- profile (security) token ----

    public interface OnTokenAcquiredListener
    {
        void onTokenAcquired();
        void onInvalidLogin();
        void onUnknownError();
    }

    public interface SecurityTokenService
    {
        @FormUrlEncoded
        @POST("/token")
        void getToken(@Field("grant_type") String grantType, @Field("username") String username,
                      @Field("password") String password, Callback<TokenResponse> callback);
    }

    /**
     * Exchanges the user's credentials for a profile token, stored as PROFILE_TOKEN.
     */
    public void requestSecurityToken(final OnTokenAcquiredListener listener, String username, String password,
                                     final BigBlueUser bigBlueUser, final BigBlueLogger bigBlueLogger)
    {
        SecurityTokenService service = restAdapter.create(SecurityTokenService.class);
        service.getToken("password", username, password, new Callback<TokenResponse>()
        {
            @Override
            public void success(TokenResponse tokenResponse, Response response)
            {
                bigBlueUser.setDataString(BigBlueDatum.PROFILE_TOKEN,
                        tokenResponse.access_token == null ? "" : tokenResponse.access_token);
                listener.onTokenAcquired();
            }

            @Override
            public void failure(RetrofitError error)
            {
                int status = error.getResponse() == null ? 0 : error.getResponse().getStatus();
                if (status == 400 || status == 401)
                {
                    bigBlueLogger.logMessage(BigBlueLogger.WARNING, "Profile token refused: " + status);
                    listener.onInvalidLogin();
                }
                else
                {
                    bigBlueLogger.logMessage(BigBlueLogger.ERROR, "Profile token failure: " + status);
                    listener.onUnknownError();
                }
            }
        });
    }

    public static class TokenResponse
    {
        public String access_token;
        public String token_type;
        public int expires_in;
    }

    // ---- common response parts ----

    public static class KeyValueError
    {
        public String Key;
        public String Value;
    }

    public static class CmpResponse
    {
        public boolean IsValid;
        public List<KeyValueError> Errors;
    }

    // ---- device ----

    public interface DeviceTokenService
    {
        @FormUrlEncoded
        @POST("/connect/token")
        void getDeviceToken(@Field("grant_type") String grantType, @Field("client_secret") String clientSecret,
                            @Field("device_type") String deviceType, @Field("client_id") String clientId,
                            @Field("platform") String platform, @Field("scope") String scope,
                            @Field("device_id") String deviceId, Callback<DeviceTokenResponse> callback);
    }

    public static class DeviceTokenResponse extends TokenResponse
    {
    }

    public interface EnsureService
    {
        @POST("/application/ensure")
        void getEnsure(@Header("Authorization") String authorization, Callback<EnsureResponse> callback);
    }

    public static class EnsureResponse
    {
        public String DeviceObject;
    }

    public interface ApplicationUpdateService
    {
        @POST("/application/update")
        void update(@Header("Authorization") String authorization, @Body AppUpdateRequest request,
                    Callback<AppUpdateResponse> callback);
    }

    public class AppUpdateRequest
    {
        public String Manufacturer;
        public String Model;
        public String OSVersion;
        public String PushChannelID;

        public AppUpdateRequest(String manufacturer, String model, String osVersion, String pushChannelId)
        {
            Manufacturer = manufacturer;
            Model = model;
            OSVersion = osVersion;
            PushChannelID = pushChannelId;
        }
    }

    public static class AppUpdateResponse extends CmpResponse
    {
        public AppUpdateResult Result;

        public static class AppUpdateResult
        {
            public String ApplicationInstanceID;
        }
    }

    public interface MaintenanceService
    {
        @POST("/application/maintenance")
        void getInfo(@Header("Authorization") String authorization, @Body MaintenanceRequest request,
                     Callback<MaintenanceResponse> callback);
    }

    public class MaintenanceRequest
    {
        public String Platform = "Android";
    }

    public static class MaintenanceResponse extends CmpResponse
    {
        public MaintenanceResult Result;

        public static class MaintenanceResult
        {
            public String RequiredVersion;
            public String RequiredReason;
            public String RecommendedVersion;
            public String RecommendedReason;
            public List<MaintenanceMessage> MaintenanceMessages;
        }
    }

    public static class MaintenanceMessage
    {
        public String VisibleStartDate;
        public String VisibleEndDate;
        public String LockApp;
        public String Message;
    }

    // ---- profile ----

    public interface AssociateService
    {
        @POST("/profile/associate/{deviceObjectId}")
        void associate(@Path("deviceObjectId") String deviceObjectId, @Header("Authorization") String authorization,
                       Callback<Response> callback);
    }

    public interface GetProfileService
    {
        @GET("/profile/get")
        void getProfile(@Header("Authorization") String authorization, Callback<GetProfileResponse> callback);
    }

    public static class ProfileResult
    {
        public String ProfileID;
        public String FirstName;
        public String LastName;
        public String EmailAddress;
        public String PhoneNumber;
        public String Address1;
        public String Address2;
        public String City;
        public String StateProvince;
        public String PostalCode;
        public List<SalonFavorite> FavoriteSalons;
        public List<ProfilePreference> ProfilePreferences;
    }

    public static class GetProfileResponse extends CmpResponse
    {
        public ProfileResult Result;
    }

    public interface UpdateProfileService
    {
        @PUT("/profile/update")
        void update(@Header("Authorization") String authorization, @Body UpdateProfileRequest request,
                    Callback<UpdateProfileResponse> callback);
    }

    /**
     * A null field is left as it is on the server; ClearFavorites empties the favourites list.
     */
    public class UpdateProfileRequest
    {
        public String FirstName;
        public String LastName;
        public String EmailAddress;
        public String PhoneNumber;
        public String Address1;
        public String Address2;
        public String City;
        public String StateProvince;
        public String PostalCode;
        public String DeviceID;
        public List<SalonFavorite> FavoriteSalons;
        public boolean ClearFavorites;
        public List<ProfilePreference> ProfilePreferences;

        public UpdateProfileRequest(String firstName, String lastName, String emailAddress, String phoneNumber,
                                    String address1, String address2, String city, String stateProvince,
                                    String postalCode, String deviceId, List<SalonFavorite> favoriteSalons,
                                    boolean clearFavorites, List<ProfilePreference> profilePreferences)
        {
            FirstName = firstName;
            LastName = lastName;
            EmailAddress = emailAddress;
            PhoneNumber = phoneNumber;
            Address1 = address1;
            Address2 = address2;
            City = city;
            StateProvince = stateProvince;
            PostalCode = postalCode;
            DeviceID = deviceId;
            FavoriteSalons = favoriteSalons;
            ClearFavorites = clearFavorites;
            ProfilePreferences = profilePreferences;
        }
    }

    public static class UpdateProfileResponse extends CmpResponse
    {
        public ProfileResult Result;
    }

    // ---- reminders ----

    public interface GetReminderService
    {
        @GET("/reminder/get")
        void get(@Header("Authorization") String authorization, Callback<ReminderResponse> callback);
    }

    public interface CreateReminderService
    {
        @POST("/reminder/create")
        void create(@Header("Authorization") String authorization, @Body ReminderRequest request,
                    Callback<ReminderResponse> callback);
    }

    public interface UpdateReminderService
    {
        @PUT("/reminder/update")
        void update(@Header("Authorization") String authorization, @Body ReminderRequest request,
                    Callback<ReminderResponse> callback);
    }

    public interface SnoozeReminderService
    {
        @PUT("/reminder/snooze")
        void update(@Header("Authorization") String authorization, @Body SnoozeReminderRequest request,
                    Callback<ReminderResponse> callback);
    }

    public interface ResetReminderService
    {
        @PUT("/reminder/reset")
        void reset(@Header("Authorization") String authorization, Callback<ReminderResponse> callback);
    }

    public class ReminderData
    {
        public int FrequencyDays;
        public String ReminderTime;
        public String Timezone;
        public String ScheduledReminderDate;
        public Boolean DisableReminder;
    }

    public class ReminderRequest
    {
        public ReminderData Reminder;

        public ReminderRequest(ReminderData reminder)
        {
            Reminder = reminder;
        }
    }

    public class SnoozeReminderData
    {
        public int SnoozeDurationHours;
    }

    public class SnoozeReminderRequest
    {
        public SnoozeReminderData Snooze;

        public SnoozeReminderRequest(SnoozeReminderData snooze)
        {
            Snooze = snooze;
        }
    }

    public static class ReminderResponse extends CmpResponse
    {
        public ReminderResult Result;

        public static class ReminderResult
        {
            public int FrequencyDays;
            public String ReminderTime;
            public String Timezone;
            public String ScheduledReminderDate;
            public String NextActivityDate;
            public boolean IsSnoozing;
            public String SnoozeHours;
            public boolean DisableReminder;
        }
    }

    // ---- feedback and rating ----

    public interface CreateFeedbackService
    {
        @POST("/feedback/create")
        void create(@Header("Authorization") String authorization, @Body CreateFeedbackRequest request,
                    Callback<CreateFeedbackResponse> callback);
    }

    public class CreateFeedbackRequest
    {
        public String FirstName;
        public String LastName;
        public String PhoneNumber;
        public String EmailAddress;
        public String ContactMethod;
        public String SalonVisited;
        public String VisitedDate;
        public String Comments;
        public String LogData;

        public CreateFeedbackRequest(String firstName, String lastName, String phoneNumber, String emailAddress,
                                     String contactMethod, String salonVisited, String visitedDate, String comments,
                                     String logData)
        {
            FirstName = firstName;
            LastName = lastName;
            PhoneNumber = phoneNumber;
            EmailAddress = emailAddress;
            ContactMethod = contactMethod;
            SalonVisited = salonVisited;
            VisitedDate = visitedDate;
            Comments = comments;
            LogData = logData;
        }
    }

    public static class CreateFeedbackResponse extends CmpResponse
    {
    }

    public interface CreateRatingService
    {
        @POST("/rating/create")
        void create(@Header("Authorization") String authorization, @Body CreateRatingRequest request,
                    Callback<CreateRatingResponse> callback);
    }

    public class CreateRatingData
    {
        public String FirstName;
        public String LastName;
        public String PhoneNumber;
        public String EmailAddress;
        public String Comments;
        public String SalonVisited;
        public String VisitedDate;
        public String DeviceID;
        public String AppID;
        public Integer ProfileID;
        public Integer ApplicationInstanceID;
        public String OS;
        public String LogData;
        public int Rating;
    }

    public class CreateRatingRequest
    {
        public CreateRatingData Rating;

        public CreateRatingRequest(CreateRatingData rating)
        {
            Rating = rating;
        }
    }

    public static class CreateRatingResponse extends CmpResponse
    {
    }

    // ---- account ----

    public interface ForgotPasswordService
    {
        @POST("/password/forgot")
        void create(@Header("Authorization") String authorization, @Body ForgotPasswordRequest request,
                    Callback<ForgotPasswordResponse> callback);
    }

    public class ForgotPasswordRequest
    {
        public String EmailAddress;

        public ForgotPasswordRequest(String emailAddress)
        {
            EmailAddress = emailAddress;
        }
    }

    public static class ForgotPasswordResponse extends CmpResponse
    {
    }

    // ---- salon data ----

    public interface GetSalonService
    {
        @POST("/salon/get")
        void getSalon(@Header("Authorization") String authorization, @Body GetSalonRequest request,
                      Callback<GetSalonResponse> callback);
    }

    public interface GetSalonListService
    {
        @POST("/salon/search")
        void getSalon(@Header("Authorization") String authorization, @Body GetSalonListRequest request,
                      Callback<GetSalonResponse> callback);
    }

    public interface GetSalonHours
    {
        @POST("/salon/hours")
        void getSalonHours(@Header("Authorization") String authorization, @Body GetSalonHoursRequest request,
                           Callback<GetSalonHoursResponse> callback);
    }

    public class GetSalonRequest
    {
        public String SalonNumber;

        public GetSalonRequest(String salonNumber)
        {
            SalonNumber = salonNumber;
        }
    }

    public class GetSalonListRequest
    {
        public String SearchText;
        public String Latitude;
        public String Longitude;

        public GetSalonListRequest(String searchText, String latitude, String longitude)
        {
            SearchText = searchText;
            Latitude = latitude;
            Longitude = longitude;
        }
    }

    public static class GetSalonResponse
    {
        public String ResultCode;
        public String ResultMessage;
        public List<SalonResponseData> SalonData;
    }

    public class GetSalonHoursRequest
    {
        public String SalonNumber;

        public GetSalonHoursRequest(String salonNumber)
        {
            SalonNumber = salonNumber;
        }
    }

    public static class GetSalonHoursResponse
    {
        public Message Message;
        public Salon Salon;

        public static class Message
        {
            public List<MessageError> MessageErrors;

            public static class MessageError
            {
                public String ErrorCode;
                public String ErrorMessage;
            }
        }

        public static class Salon
        {
            public String SalonNumber;
            public List<SalonHours> SalonHours;

            public static class SalonHours
            {
                public String SalonHoursDate;
                public String SalonOpenTime;
                public String SalonCloseTime;
                public int SalonOpenStatusCode;
                public String SpecialHoursReason;
                public String SpecialHoursTitle;
            }
        }
    }
}
