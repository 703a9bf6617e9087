/*
 * Signs a user in by chaining asynchronous calls to a remote service: a security token request,
 * then profile association, profile retrieval, a profile update and a haircut reminder fetch.
 * Within one authenticate call each step starts the next only from its success path, so the steps
 * run in that order and the chain stops at the first failure. Every outcome is reported to the
 * OnAuthResultListener given at construction, either onAuthSuccess from the reminder step or
 * onAuthFailure with an HTTP status or 0. Results are written into the BigBlueUser store taken
 * from the application, and the profile token read from that store authorizes each call after the
 * token step.
 */
package com.obrolio.android;

import android.content.Context;

import com.urbanairship.UAirship;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * One instance holds one listener for its lifetime, so every step of every authenticate call on it
 * reports to the same OnAuthResultListener.
 */
public class BigBlueAuthenticator {

    private OnAuthResultListener onAuthResultListener;
    private Context context;
    private int sdkVersion;
    /**
     * User store read for the device id and profile token and written with credentials, profile
     * and reminder data; it is taken from the BigBlue application object rather than created here.
     */
    private BigBlueUser bigBlueUser;
    /**
     * Bound to the path computed from bigBlueUser at construction; its restAdapter builds a new
     * proxy for each REST call below.
     */
    private BigBlueService bigBlueCmpService;
    private BigBlueLogger bigBlueLogger;

    /**
     * Requires that context.getApplicationContext() is a BigBlue, otherwise both casts throw
     * ClassCastException. The service path is computed once here, so a later change to the user
     * data does not move this instance to another path.
     */
    BigBlueAuthenticator(Context context, int sdkVersion, OnAuthResultListener onAuthResultListener) {
        this.context = context;
        this.sdkVersion = sdkVersion;
        this.onAuthResultListener = onAuthResultListener;
        bigBlueUser = ((BigBlue) context.getApplicationContext()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) context.getApplicationContext()).getBigBlueLogger();
        // The inner BigBlueService is built only to compute the path; the outer one, built with
        // that path, is the one kept and used.
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));
    }

    /**
     * Receives the chain's result: onAuthSuccess after the reminder step, or onAuthFailure where
     * statusCode is the HTTP status when a response exists and 0 when none does, as for network
     * errors or an empty token.
     */
    public interface OnAuthResultListener {
        public void onAuthSuccess();

        public void onAuthFailure(int statusCode, String errorMsg);
    }

    /**
     * Credentials from the latest authenticate call, kept in fields because they are saved only
     * after profile retrieval succeeds, several callbacks later. They start empty so a chain begun
     * without authenticate does not overwrite saved credentials.
     */
    private String mRequestedUsername = "";
    private String mRequestedPassword = "";

    public void authenticate(String username, String password) {
        mRequestedUsername = username;
        mRequestedPassword = password;
        // Decides whether the chain continues: only onTokenAcquired with a non-empty stored token
        // moves on to associateProfile; the other two cases end in onAuthFailure with status 0.
        BigBlueService.OnTokenAcquiredListener mOnTokenAcquiredListener = new BigBlueService.OnTokenAcquiredListener() {
            @Override
            public void onTokenAcquired() {
                // An empty token would make every later bearer header carry nothing, so the chain
                // fails here instead of sending requests that cannot be authorized.
                if (bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN).isEmpty()) {
                    bigBlueLogger.logMessage(3, "Profile token was returned empty.");
                    onAuthResultListener.onAuthFailure(0, "Something went wrong. Please try again.");
                } else {
                    bigBlueLogger.logMessage(1, "Acquired profile token");
                    Utils.showToast(context, "Acquired Profile Token");
                    associateProfile();
                }
            }

            @Override
            public void onInvalidLogin() {
                // Stored user data is cleared before the failure is reported, so the listener sees
                // the store already reset.
                bigBlueUser.clearData();

                onAuthResultListener.onAuthFailure(0, "The username or password you provided is not correct. Please " +
                        "try again.\n\nIt may also be that you haven't yet created an account with us. " +
                        "Even if you've previously checked-in using the app, it may have been without an account. " +
                        "If that's the case, please go back to the home screen and tap the Sign Up button.");
            }

            @Override
            public void onUnknownError() {
                onAuthResultListener.onAuthFailure(0, "Something went wrong. Please try again.");
            }
        };

        bigBlueLogger.logMessage(1, "Attempting auth with username: " + username);
        // The username is logged but the password is not; the listener above receives the outcome
        // of this request.
        bigBlueCmpService.requestSecurityToken(mOnTokenAcquiredListener, username, password, bigBlueUser, bigBlueLogger);
    }

    /**
     * Links the device, by its stored DEVICE_OBJECT_ID, to the profile behind the bearer token;
     * associateCallback calls getProfileInfo when the server answers 200.
     */
    public void associateProfile() {
        BigBlueService.AssociateService associateService = bigBlueCmpService.restAdapter.create(BigBlueService.AssociateService.class);
        bigBlueLogger.logMessage(1, "Attempting to associate profile");
        // Only a RetrofitError thrown while issuing the call is caught here; errors after the
        // request is sent arrive in associateCallback.failure instead.
        try {
            associateService.associate(bigBlueUser.getDataString
                                            (BigBlueDatum.DEVICE_OBJECT_ID),
                                       "Bearer " + bigBlueUser.getDataString
                                            (BigBlueDatum.PROFILE_TOKEN),
                                       associateCallback);
        } catch (RetrofitError e) {
            bigBlueLogger.logMessage(2, "Associate failed due to utility error");
            onAuthResultListener.onAuthFailure(0, "Something went wrong. Please try again.");
        }
    }

    /**
     * Fetches the profile with the bearer token; getProfileCallback stores it and continues with
     * updateProfile.
     */
    public void getProfileInfo() {
        BigBlueService.GetProfileService getProfileService = bigBlueCmpService.restAdapter.create
                (BigBlueService.GetProfileService.class);
        bigBlueLogger.logMessage(1, "Attempt to retrieve profile information");
        // As in associateProfile, this catch covers only errors raised while issuing the call;
        // later ones reach getProfileCallback.failure.
        try {
            getProfileService.getProfile("Bearer " + bigBlueUser.getDataString
                    (BigBlueDatum.PROFILE_TOKEN), getProfileCallback);
        } catch (RetrofitError e) {
            bigBlueLogger.logMessage(3, "Profile retrieval failure due to utility error");
            onAuthResultListener.onAuthFailure(0, "Something went wrong. Please try again.");
        }
    }

    /**
     * Handles the profile reply in three cases: a valid result, a server error list, or a body
     * with neither. Only the valid case continues the chain.
     */
    Callback<BigBlueService.GetProfileResponse> getProfileCallback =
            new Callback<BigBlueService.GetProfileResponse>() {
                @Override
                public void success(final BigBlueService.GetProfileResponse getProfileResponse,
                                    Response response) {
                    // IsValid is the server's own success flag, so an HTTP success carrying
                    // IsValid false still ends in onAuthFailure with that HTTP status.
                    if (getProfileResponse.IsValid) {
                        bigBlueLogger.logMessage(1, "Acquired Profile Info");
                        Utils.showToast(context, "Acquired Profile Info");

                        // Both must be non-empty, so a chain started without authenticate, or with
                        // a blank field, leaves any saved username and password as they were.
                        if (!mRequestedUsername.isEmpty() && !mRequestedPassword.isEmpty()) {
                            bigBlueUser.setDataString(BigBlueDatum.USERNAME, mRequestedUsername);
                            bigBlueUser.setDataString(BigBlueDatum.PASSWORD, mRequestedPassword);
                        }

                        bigBlueUser.setDataString(BigBlueDatum.PROFILE_ID, getProfileResponse.Result.ProfileID);
                        bigBlueUser.setDataString(BigBlueDatum.FIRST_NAME, getProfileResponse.Result.FirstName);
                        bigBlueUser.setDataString(BigBlueDatum.LAST_NAME, getProfileResponse.Result.LastName);
                        bigBlueUser.setDataString(BigBlueDatum.PHONE_NUMBER, getProfileResponse.Result.PhoneNumber);

                        bigBlueUser.setDataString(BigBlueDatum.ADDRESS_1, getProfileResponse.Result.Address1);
                        bigBlueUser.setDataString(BigBlueDatum.ADDRESS_2, getProfileResponse.Result.Address2);
                        bigBlueUser.setDataString(BigBlueDatum.CITY, getProfileResponse.Result.City);
                        bigBlueUser.setDataString(BigBlueDatum.STATE_PROVINCE, getProfileResponse.Result.StateProvince);
                        bigBlueUser.setDataString(BigBlueDatum.POSTAL_CODE, getProfileResponse.Result.PostalCode);
                        bigBlueUser.setSalonFavorites(getProfileResponse.Result.FavoriteSalons);

                        // Matches each returned preference to a ProfilePrefKey by its key string;
                        // keys with no matching ProfilePrefKey are dropped, and if the server
                        // sends one key twice the later value overwrites the earlier.
                        for (ProfilePreference pp : getProfileResponse.Result.ProfilePreferences) {
                            for (ProfilePrefKey pk : ProfilePrefKey.values()) {
                                if (pp.Preference.equals(pk.key)) {
                                    bigBlueUser.setProfilePreference(pk, pp.Value);
                                }
                            }
                        }

                        // The push named user id becomes the profile id only when messaging is
                        // enabled and null otherwise; updateProfile reads this id back as its
                        // device id, so this must run before it.
                        if (bigBlueUser.getDataBoolean(BigBlueDatum.MESSAGING_ENABLE)) {
                            UAirship.shared().getNamedUser().setId(bigBlueUser.getDataString(BigBlueDatum.PROFILE_ID));
                        } else {
                            UAirship.shared().getNamedUser().setId(null);
                        }

                        updateProfile();

                    } else {
                        // Only the first error is used: an Errors list of (K1, V1) then (K2, V2)
                        // logs and reports K1 and V1 joined by a newline, with the response's HTTP
                        // status; K2 is ignored.
                        if (getProfileResponse.Errors != null) {
                            if (!getProfileResponse.Errors.isEmpty()) {
                                bigBlueLogger.logMessage(2,
                                        String.format(Locale.US, "Profile retrieval returned error %s: " + "%s", getProfileResponse.Errors.get(0).Key,
                                                getProfileResponse.Errors.get(0).Value));
                                onAuthResultListener.onAuthFailure(response.getStatus(),
                                                                   String.format(Locale.US, "%s\n%s",
                                                                                 getProfileResponse.Errors.get(0).Key,
                                                                                 getProfileResponse.Errors.get(0).Value));
                            } else {
                                bigBlueLogger.logMessage(2, "Profile retrieval failure with no error");
                                onAuthResultListener.onAuthFailure(response.getStatus(), "Something went wrong. Please try again.");
                            }
                        } else {
                            // With no error list at all, the raw response body is logged as text
                            // beside the status, and the user only sees the generic message.
                            bigBlueLogger.logMessage(3,
                                    String.format(Locale.US, "Profile retrieval failed due to bad response: (%d)" +
                                                    " %s", response.getStatus(),
                                            new String(((TypedByteArray) response.getBody()).getBytes())));
                            onAuthResultListener.onAuthFailure(response.getStatus(), "Something went wrong. Please try again.");
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A NETWORK error is split by current connectivity, so the user is told either
                    // to retry or to check settings; other kinds report the HTTP status when a
                    // response exists, or 0 when it does not.
                    if (error.getKind() == RetrofitError.Kind.NETWORK) {
                        bigBlueLogger.logMessage(2, "Profile retrieval failure due to bad network");

                        if (Utils.isNetworkConnected(context)) {
                            onAuthResultListener.onAuthFailure(0, "There was a network error. " +
                                    "Please try again.");
                        } else {
                            onAuthResultListener.onAuthFailure(0, "There is no network. " +
                                    "Please check your settings and try again.");
                        }
                    } else {
                        bigBlueLogger.logMessage(3,
                                String.format(Locale.US, "Profile retrieval failed for an unknown reason%s",
                                              (error.getResponse() == null) ? "" :
                                                      ": " + error.getResponse().getStatus()));
                        // Same status rule as the log line above: for example an HTTP error
                        // response with status 500 reports 500, while a kind with no response
                        // reports 0.
                        onAuthResultListener.onAuthFailure((error.getResponse() != null) ?
                                error.getResponse().getStatus() : 0, "Something went wrong. Please try" +
                                " again.");
                    }
                }
            };

    /**
     * Continues the chain to getProfileInfo; its failure side mirrors getProfileCallback.failure.
     */
    Callback<Response> associateCallback = new Callback<Response>() {
        @Override
        public void success(Response response, Response response2) {
            // Only status 200 counts as success; any other status that reaches success, such as
            // 204, is reported as a failure carrying that status.
            if (response2.getStatus() == 200) {
                Utils.showToast(context, "Associated");
                bigBlueLogger.logMessage(1, "Profile associated");
                getProfileInfo();
            } else {
                bigBlueLogger.logMessage(2, "Unknown associate response: " + response2.getStatus());
                onAuthResultListener.onAuthFailure(response2.getStatus(), "Something went wrong. Please " +
                        "try " + "again.");
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Same connectivity split as getProfileCallback.failure.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                bigBlueLogger.logMessage(2, "Associate failed due to network error");

                if (Utils.isNetworkConnected(context)) {
                    onAuthResultListener.onAuthFailure(0, "There was a network error. Please try again.");
                } else {
                    onAuthResultListener.onAuthFailure(0, "There is no network. Please check your " +
                            "settings and " +
                            "try again.");
                }
            } else {
                bigBlueLogger.logMessage(2,
                        String.format(Locale.US, "Associate failed due to unknown reason%s",
                                (error.getResponse() == null) ? "" :
                                        ": " + error.getResponse().getStatus()));
                onAuthResultListener.onAuthFailure((error.getResponse() != null) ?
                        error.getResponse().getStatus() : 0,
                        "Something went wrong. Please try again.");
            }
        }
    };

    /**
     * Sends the push named user id and three notification preferences to the server;
     * updatePushAliasCallback continues with getHaircutReminder on a valid reply.
     */
    public void updateProfile() {
        // Read back from UAirship after getProfileCallback set it, so within the chain it is the
        // profile id when messaging is enabled and null otherwise.
        String deviceId = UAirship.shared().getNamedUser().getId();

        List<ProfilePreference> profilePreferences = new ArrayList<>();
        // Each stored preference string becomes a boolean by exact comparison with
        // ProfilePreference.TRUE, so any other stored string, including one differing only in
        // case, sends false.
        profilePreferences.add(new ProfilePreference(ProfilePrefKey.EMAIL_MESSAGES, bigBlueUser
                .getPreferenceString(ProfilePrefKey.EMAIL_MESSAGES).equals(ProfilePreference.TRUE)));
        profilePreferences.add(new ProfilePreference(ProfilePrefKey.PUSH_NOTIFICATIONS,
                                                     bigBlueUser.getPreferenceString(ProfilePrefKey
                                                                                             .PUSH_NOTIFICATIONS)
                                                             .equals(ProfilePreference.TRUE)));

        profilePreferences.add(new ProfilePreference(ProfilePrefKey.REMINDER_NOTIFICATIONS,
                                                     bigBlueUser.getPreferenceString(ProfilePrefKey
                                                                                             .REMINDER_NOTIFICATIONS)
                                                             .equals(ProfilePreference.TRUE)));

        // Only the device id, a false flag and the preference list are given; every other argument
        // is passed as null.
        BigBlueService.UpdateProfileRequest req = bigBlueCmpService.new UpdateProfileRequest(null,
                                                                                             null,
                                                                                             null,
                                                                                             null,
                                                                                             null,
                                                                                             null,
                                                                                             null,
                                                                                             null,
                                                                                             null, deviceId, null, false, profilePreferences);

        BigBlueService.UpdateProfileService updateService = bigBlueCmpService.restAdapter.create
                (BigBlueService.UpdateProfileService.class);

        bigBlueLogger.logMessage(1, "Attempting to update profile");

        // Errors raised while issuing the call are caught here; replies and later errors go to
        // updatePushAliasCallback.
        try {
            updateService.update("Bearer " + bigBlueUser.getDataString
                    (BigBlueDatum.PROFILE_TOKEN), req, updatePushAliasCallback);
        } catch (RetrofitError e) {
            bigBlueLogger.logMessage(2, "Update failed due to utility error");
            onAuthResultListener.onAuthFailure(0, "Something went wrong. Please try again.");
        }
    }

    /**
     * Same three-way reply handling as getProfileCallback; on IsValid it moves to the last step,
     * getHaircutReminder, instead of storing anything.
     */
    Callback<BigBlueService.UpdateProfileResponse> updatePushAliasCallback =
            new Callback<BigBlueService.UpdateProfileResponse>() {
                @Override
                public void success(final BigBlueService.UpdateProfileResponse upr,
                                    Response response) {
                    if (upr.IsValid){
                        bigBlueLogger.logMessage(1, "Updated Profile");
                        Utils.showToast(context, "Updated Profile");
                        getHaircutReminder();
                    } else {
                        // As with the profile reply, only the first error is shown, and a body
                        // with no error list is logged raw with its status.
                        if (upr.Errors != null) {
                            if (!upr.Errors.isEmpty()) {
                                bigBlueLogger.logMessage(2,
                                                         String.format(Locale.US, "Profile update returned error %s: " +
                                                                                          "%s",
                                                                       upr.Errors.get(0).Key, upr
                                                                               .Errors.get(0).Value));
                                onAuthResultListener.onAuthFailure(response.getStatus(),
                                                                   String.format(Locale.US, "%s\n%s",
                                                                                 upr.Errors.get(0).Key,
                                                                                 upr.Errors.get(0).Value));
                            } else {
                                bigBlueLogger.logMessage(2, "Profile update failure with no error");
                                onAuthResultListener.onAuthFailure(response.getStatus(), "Something went wrong. Please try again.");
                            }
                        } else {
                            bigBlueLogger.logMessage(3,
                                                     String.format(Locale.US, "Profile " +
                                                                                      "update failed due to bad response: (%d)" +
                                                                                      " %s", response.getStatus(),
                                                                   new String(((TypedByteArray) response.getBody()).getBytes())));
                            onAuthResultListener.onAuthFailure(response.getStatus(), "Something went wrong. Please try again.");
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Same connectivity split and status-or-0 rule as the other failure handlers.
                    if (error.getKind() == RetrofitError.Kind.NETWORK) {
                        bigBlueLogger.logMessage(2, "Profile update failure due " +
                                "to " +
                                "bad network");

                        if (Utils.isNetworkConnected(context)) {
                            onAuthResultListener.onAuthFailure(0, "There was a network error. " +
                                    "Please try again.");
                        } else {
                            onAuthResultListener.onAuthFailure(0, "There is no network. " +
                                    "Please check your settings and try again.");
                        }
                    } else {
                        bigBlueLogger.logMessage(3,
                                String.format(Locale.US, "Profile update failed for an unknown reason%s",
                                              (error.getResponse() == null) ? "" :
                                                      ": " + error.getResponse().getStatus()));
                        onAuthResultListener.onAuthFailure((error.getResponse() != null) ?
                                error.getResponse().getStatus() : 0, "Something went wrong. Please try" +
                                " again.");
                    }
                }
            };

    /**
     * Last step of the chain: fetches the reminder with the bearer token and lets
     * getReminderCallback store it and report the final result.
     */
    public void getHaircutReminder() {
        BigBlueService.GetReminderService getReminderService = bigBlueCmpService.restAdapter.create(BigBlueService
                                                                                                            .GetReminderService.class);

        bigBlueLogger.logMessage(1, "Attempting to get reminder");

        // Errors raised while issuing the call are caught here; later errors reach
        // getReminderCallback.failure.
        try {
            getReminderService.get("Bearer " + bigBlueUser.getDataString(BigBlueDatum
                                                                                 .PROFILE_TOKEN), getReminderCallback);
        } catch (RetrofitError e) {
            bigBlueLogger.logMessage(2, "Get reminder failed due to utility error");
            onAuthResultListener.onAuthFailure(0, "Something went wrong. Please try again.");
        }
    }

    /**
     * Unlike the earlier callbacks, some outcomes that are not a normal reminder still end in
     * onAuthSuccess, since an unreadable date or a reminder that was never set does not block
     * sign-in.
     */
    private Callback<BigBlueService.ReminderResponse> getReminderCallback = new Callback<BigBlueService
            .ReminderResponse>() {
        @Override
        public void success(BigBlueService.ReminderResponse getReminderResponse, Response response) {
            if (getReminderResponse.IsValid) {
                Calendar calendar = Calendar.getInstance();
                TimeZone tz = TimeZone.getDefault();

                bigBlueLogger.logMessage(1, "Reminder acquired");
                Utils.showToast(context, "Acquired reminder");

                for (String s : TimeZone.getAvailableIDs()) {
                    if (TimeZone.getTimeZone(s).getDisplayName().equals(getReminderResponse.Result.Timezone)) {
                        tz = TimeZone.getTimeZone(s);
                        break;
                    }
                }

                // The server's NextActivityDate is parsed as UTC while calendar keeps the device's
                // default zone, so the stored year, day, hour and minute are local fields; for
                // example 15:00 UTC read on a device at UTC-5 stores hour 10.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                try {
                    calendar.setTime(dateFormat.parse(getReminderResponse.Result.NextActivityDate));
                } catch (ParseException pe) {
                    bigBlueLogger.logMessage(1, "Unparsable date " + getReminderResponse
                            .Result.NextActivityDate);
                    Utils.showToast(context, "Unparsable date " + getReminderResponse
                            .Result.NextActivityDate);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
                    bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);
                    onAuthResultListener.onAuthSuccess();
                    return;
                }

                // Integer division drops partial weeks: 30 FrequencyDays stores 4, 14 stores 2,
                // and anything under 7 stores 0.
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_FREQUENCY_WEEKS, getReminderResponse.Result
                        .FrequencyDays / 7);
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_YEAR, calendar.get(Calendar.YEAR));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                bigBlueUser.setDataInt(BigBlueDatum.REMINDER_MINUTE, calendar.get(Calendar.MINUTE));
                // Pending is set only after the date parsed and all schedule fields were stored,
                // so it never refers to a half-written reminder.
                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, true);

                bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_SNOOZE_ACTIVE, getReminderResponse
                        .Result.IsSnoozing);
                bigBlueUser.setDataString(BigBlueDatum.REMINDER_SNOOZE_HOURS, getReminderResponse.Result.SnoozeHours);

                onAuthResultListener.onAuthSuccess();
            } else {
                // Error handling follows the earlier callbacks except for the one error key below,
                // which is treated as success.
                if (getReminderResponse.Errors != null) {
                    if (!getReminderResponse.Errors.isEmpty()) {
                        // if the error returned has "Haircut Reminder not found" as the key, we can
                        // assume this user just hasn't set a haircut reminder yet.
                        if (getReminderResponse.Errors.get(0).Key.equals("Haircut Reminder not found")) {
                            bigBlueLogger.logMessage(1, "Uninitialized Reminder acquired");
                            Utils.showToast(context, "Acquired uninitialized reminder");

                            bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_PENDING, false);
                            bigBlueUser.setDataBoolean(BigBlueDatum.REMINDER_IS_CONFIGURED, false);

                            onAuthResultListener.onAuthSuccess();
                        } else {
                            bigBlueLogger.logMessage(2,
                                                     String.format(Locale.US, "Get reminder returned error %s: " +
                                                                                      "%s", getReminderResponse
                                                                           .Errors.get(0).Key,
                                                                   getReminderResponse.Errors.get(0).Value));
                            // Any other first error is reported as a failure with its key and
                            // value joined by a newline and the response's HTTP status.
                            onAuthResultListener.onAuthFailure(response.getStatus(),
                                                               String.format(Locale.US, "%s\n%s",
                                                                             getReminderResponse.Errors.get(0).Key,
                                                                             getReminderResponse.Errors.get(0).Value));
                        }
                    } else {
                        bigBlueLogger.logMessage(2, "Get reminder failure with no error");
                        onAuthResultListener.onAuthFailure(response.getStatus(), "Something went wrong. Please try again.");
                    }
                } else {
                    // With no error list, the raw response body is logged as text beside the
                    // status before a generic failure is reported.
                    bigBlueLogger.logMessage(3,
                                             String.format(Locale.US, "Get reminder failed due to" +
                                                                              " bad response: (%d) %s", response.getStatus(),
                                                           new String(((TypedByteArray) response.getBody()).getBytes())));
                    onAuthResultListener.onAuthFailure(response.getStatus(), "Something went wrong. Please try again.");
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Same connectivity split and status-or-0 rule as the other failure handlers.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                bigBlueLogger.logMessage(2, "Get reminder failure due to bad network");

                if (Utils.isNetworkConnected(context)) {
                    onAuthResultListener.onAuthFailure(0, "There was a network error. Please try again.");
                } else {
                    onAuthResultListener.onAuthFailure(0, "There is no network. Please check your " +
                            "settings and try again.");
                }
            } else {
                bigBlueLogger.logMessage(3,
                                         String.format(Locale.US, "Get reminder failed for an unknown reason%s",
                                                       (error.getResponse() == null) ? "" : ": " +
                                                               error.getResponse().getStatus()));
                onAuthResultListener.onAuthFailure((error.getResponse() != null) ? error.getResponse()
                        .getStatus() : 0, "Something went wrong. Please try again.");
            }
        }
    };
}
