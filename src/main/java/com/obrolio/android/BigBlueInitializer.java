/*
 * Runs the app's startup sequence against the backend as a chain of asynchronous Retrofit calls: a
 * device token request, an ensure request, a wait for the Urban Airship channel id, an application
 * update, then sign-in with stored credentials if there are any. Each step is started only from
 * the success callback of the step before it. The device token is saved into BigBlueUser and read
 * back as the Bearer header of the later requests. Any failure shows an error dialog whose OK
 * listener ends the sequence through onInitFailure, and onInitSuccess is reached only at the end
 * of the chain.
 */
package com.obrolio.android;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.urbanairship.UAirship;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class BigBlueInitializer
{
    private Context context;
    private int sdkVersion;
    /**
     * Shared by every error dialog in the chain, so dismissing any of them reports onInitFailure
     * to the caller.
     */
    private Utils.OnOkClickListener onErrorOkClickListener;

    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;
    /**
     * Built on the device path and used only for the token request.
     */
    private BigBlueService bigBlueDeviceService;
    /**
     * Built on the cmp path and used for the ensure and application update requests.
     */
    private BigBlueService bigBlueCmpService;

    private OnInitResultListener onInitResultListener;

    /**
     * The context's application context must be a BigBlue, because the user and logger are taken
     * from it; any other type makes the casts throw ClassCastException.
     */
    BigBlueInitializer(Context context, int sdkVersion, OnInitResultListener onInitResultListener)
    {
        this.context = context;
        this.sdkVersion = sdkVersion;
        this.onInitResultListener = onInitResultListener;
        onErrorOkClickListener = new Utils.OnOkClickListener() {
            @Override
            public void onOkClick() {
                onInitResultListener.onInitFailure();
            }
        };

        // The user is read first because both service paths below are derived from it.
        bigBlueUser = ((BigBlue)context.getApplicationContext()).getBigBlueUser();
        bigBlueLogger = ((BigBlue)context.getApplicationContext()).getBigBlueLogger();
        // A plain BigBlueService is made only to compute the path, and a second one is then built
        // on that path.
        bigBlueDeviceService = new BigBlueService(new BigBlueService().getDevicePath(bigBlueUser));
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));
    }

    /**
     * Returns at once; the outcome arrives later through the listener given to the constructor.
     */
    public void initialize()
    {
        getDeviceToken();
    }

    private void getDeviceToken()
    {
        BigBlueService.DeviceTokenService deviceTokenService = bigBlueDeviceService.restAdapter.create(BigBlueService.DeviceTokenService.class);
        String deviceId = bigBlueUser.getDataString(BigBlueDatum.DEVICE_ID);
        // A stored id equal to the "ERROR" string is not sent: a new one is taken from
        // Installation.id and saved before the request goes out.
        if (deviceId.equals("ERROR"))
        {
            // try again now
            deviceId = Installation.id(context);
            bigBlueUser.setDataString(BigBlueDatum.DEVICE_ID, deviceId);
        }
        bigBlueLogger.logMessage(BigBlueLogger.INFO, "Device token request");
        String clientId = "YOUR_PROD_CLIENT_ID";
        // Any ENVIRONMENT_MODE above zero selects the dev client id; zero or below keeps the prod
        // one.
        if (bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) > 0)
            clientId = "YOUR_DEV_CLIENT_ID";

        try
        {
            // The response is delivered to deviceTokenCallback, which moves the chain on to the
            // ensure step.
            deviceTokenService.getDeviceToken("device",
                    "YOUR_CLIENT_SECRET",
                    "device",
                    clientId,
                    "Android",
                    "deviceapi device profile openid",
                    deviceId,
                    deviceTokenCallback);
        }
        catch (RetrofitError e)
        {
            // Only a RetrofitError thrown while the call is being made lands here; errors reported
            // later go to deviceTokenCallback.failure.
            bigBlueLogger.logMessage(BigBlueLogger.ERROR, "Device token failure due to utility");
            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
        }
    }

    Callback<BigBlueService.DeviceTokenResponse> deviceTokenCallback = new Callback<BigBlueService.DeviceTokenResponse>()
    {
        @Override
        public void success(BigBlueService.DeviceTokenResponse deviceTokenResponse, Response response)
        {
            // A response without access_token counts as failure even when the HTTP status is a
            // success.
            if (deviceTokenResponse.access_token != null)
            {
                bigBlueLogger.logMessage(BigBlueLogger.INFO, "Device token acquired");
                Utils.showToast(context, "Device Token Acquired");
                // The token must be saved before getEnsure runs, since that step reads it back
                // from the user for its Bearer header.
                bigBlueUser.setDataString(BigBlueDatum.DEVICE_TOKEN, deviceTokenResponse.access_token);

                // On to the next
                getEnsure();
            }
            else
            {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                // Logs the status and the raw body bytes turned into text with the platform's
                // default charset.
                bigBlueLogger.logMessage(BigBlueLogger.WARNING,
                        String.format(Locale.US, "Device token failure due to missing token: (%d) %s",
                                response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
            }
        }

        @Override
        public void failure(RetrofitError error)
        {
            // For network errors, the message depends on whether a connection exists: a network
            // error if connected, otherwise a prompt to check settings.
            if (error.getKind() == RetrofitError.Kind.NETWORK)
            {
                bigBlueLogger.logMessage(BigBlueLogger.WARNING, "Device token failure due to bad network");
                if (Utils.isNetworkConnected(context))
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", onErrorOkClickListener);
                else
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", onErrorOkClickListener);
            }
            else
            {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                // The ": status" suffix is added only when a response exists, for example "Device
                // token failed for an unknown reason: 401"; errors with no response log no suffix.
                bigBlueLogger.logMessage(BigBlueLogger.ERROR,
                                String.format(Locale.US, "Device token failed for an unknown reason%s",
                                        (error.getResponse() == null ? "" : (": " + error.getResponse().getStatus()))));
            }
        }
    };

    private void getEnsure()
    {
        // Ensure is sent through the cmp service, not the device service used for the token.
        BigBlueService.EnsureService ensureService = bigBlueCmpService.restAdapter.create(BigBlueService.EnsureService.class);
        bigBlueLogger.logMessage(BigBlueLogger.INFO, "Ensure request");

        try
        {
            // Authenticates with the device token saved by the previous step.
            ensureService.getEnsure("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN), ensureCallback);
        }
        catch (RetrofitError e)
        {
            bigBlueLogger.logMessage(BigBlueLogger.ERROR, "Ensure failure due to utility");
            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
        }
    }

    Callback<BigBlueService.EnsureResponse> ensureCallback = new Callback<BigBlueService.EnsureResponse>()
    {
        @Override
        public void success(BigBlueService.EnsureResponse ensureResponse, Response response)
        {
            // A missing DeviceObject is treated as failure, so no channel polling or update runs.
            if (ensureResponse.DeviceObject != null)
            {
                Utils.showToast(context, "Ensured");
                bigBlueLogger.logMessage(BigBlueLogger.INFO, "Ensured");
                bigBlueUser.setDataString(BigBlueDatum.DEVICE_OBJECT_ID, ensureResponse.DeviceObject);

                // Keep retrying until the UA channel ID is available, then update the application.
                mUpdateHandler = new Handler();
                // Checks the Urban Airship channel id and, while it is null, posts itself again
                // 100 ms later; the first time the id is non-null it calls updateApplication once
                // and stops.
                mUpdateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // new Handler() above is bound to the looper of the thread running this
                        // callback, so every check runs on that thread.
                        String uaChId = UAirship.shared().getChannel().getId();
                        if (uaChId != null) {
                            updateApplication();
                        } else {
                            mUpdateHandler.postDelayed(mUpdateRunnable, 100);
                        }
                    }
                };
                // The first check is posted after 1 ms rather than run inline in this callback.
                mUpdateHandler.postDelayed(mUpdateRunnable, 1);
            }
            else
            {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                bigBlueLogger.logMessage(BigBlueLogger.ERROR, String.format(Locale.US, "Ensure failure due to missing device object: (%d) %s",
                    response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
            }
        }

        @Override
        public void failure(RetrofitError error)
        {
            if (error.getKind() == RetrofitError.Kind.NETWORK)
            {
                if (Utils.isNetworkConnected(context))
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", onErrorOkClickListener);
                else
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", onErrorOkClickListener);
                bigBlueLogger.logMessage(BigBlueLogger.WARNING, "Ensure failure due to bad network");
            }
            else
            {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                bigBlueLogger.logMessage(BigBlueLogger.ERROR,
                        String.format(Locale.US, "Ensure failed for an unknown reason%s",
                                (error.getResponse() == null ? "" : (": " + error.getResponse().getStatus()))));
            }
        }
    };

    /**
     * Stored as fields, not locals, so the runnable can re-post itself through them.
     */
    private Handler mUpdateHandler;
    private Runnable mUpdateRunnable;
    /**
     * Sends the device manufacturer, model, OS release and Urban Airship channel id to the cmp
     * service.
     */
    private void updateApplication()
    {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        String osVersion = android.os.Build.VERSION.RELEASE;
        // Read again here; it was non-null when the polling runnable last checked it.
        String appChannel = UAirship.shared().getChannel().getId();

        BigBlueService.ApplicationUpdateService applicationUpdateService = bigBlueCmpService.restAdapter.create(BigBlueService.ApplicationUpdateService.class);
        // AppUpdateRequest is an inner class of BigBlueService, so an instance is needed to create
        // it.
        BigBlueService.AppUpdateRequest appUpdateRequest = bigBlueCmpService.new AppUpdateRequest(manufacturer, model, osVersion, appChannel);
        bigBlueLogger.logMessage(BigBlueLogger.INFO, "Update Application request");

        try
        {
            applicationUpdateService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN), appUpdateRequest, appUpdateCallback);
        }
        catch (RetrofitError e)
        {
            Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
            bigBlueLogger.logMessage(BigBlueLogger.ERROR, "Update Application failure due to utility");
        }
    }

    Callback<BigBlueService.AppUpdateResponse> appUpdateCallback = new Callback<BigBlueService.AppUpdateResponse>()
    {
        @Override
        public void success(BigBlueService.AppUpdateResponse appUpdateResponse, Response response)
        {
            // IsValid takes priority over Errors; when it is true, the instance id is saved and
            // authorization follows.
            if (appUpdateResponse.IsValid)
            {
                bigBlueUser.setDataString(BigBlueDatum.APP_INSTANCE_ID, appUpdateResponse.Result.ApplicationInstanceID);
                Utils.showToast(context, "Application Updated");
                bigBlueLogger.logMessage(BigBlueLogger.INFO, "Application updated");

                // Go to authorize step
                attemptAuthorization();
            }
            else if (appUpdateResponse.Errors != null)
            {
                // Only the first error is shown: its Key becomes the dialog title and its Value
                // the message.
                if (!appUpdateResponse.Errors.isEmpty())
                {
                    Utils.showErrorDialogAndListen(context, sdkVersion, appUpdateResponse.Errors.get(0).Key, appUpdateResponse.Errors.get(0).Value, onErrorOkClickListener);
                    bigBlueLogger.logMessage(BigBlueLogger.WARNING,
                                    String.format(Locale.US, "Application update returned error %s: %s",
                                            appUpdateResponse.Errors.get(0).Key, appUpdateResponse.Errors.get(0).Value));
                }
                else
                {
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                    bigBlueLogger.logMessage(BigBlueLogger.WARNING, "Application update failure with no error");
                }
            }
            else
            {
                // Neither valid nor carrying an Errors list counts as a bad response.
                Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                bigBlueLogger.logMessage(BigBlueLogger.ERROR,
                                String.format(Locale.US, "Application update failed due to bad response: (%d) %s",
                                        response.getStatus(), new String(((TypedByteArray)response.getBody()).getBytes())));
            }
        }

        @Override
        public void failure(RetrofitError error)
        {
            if (error.getKind() == RetrofitError.Kind.NETWORK)
            {
                if (Utils.isNetworkConnected(context))
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There was a network error. Please try again.", onErrorOkClickListener);
                else
                    Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", onErrorOkClickListener);
                bigBlueLogger.logMessage(BigBlueLogger.WARNING, "Update Application failure due to bad network");
            }
            else
            {
                Utils.showErrorDialogAndListen(context, sdkVersion, "Oops!", "Something went wrong. Please try again.", onErrorOkClickListener);
                bigBlueLogger.logMessage(BigBlueLogger.ERROR,
                        String.format(Locale.US, "Application update failed for an unknown reason%s",
                                (error.getResponse() == null ? "" : (": " + error.getResponse().getStatus()))));
            }
        }
    };

    private void attemptAuthorization()
    {
        // Both values must be set; with either one missing, sign-in is skipped and initialization
        // still succeeds.
        if (bigBlueUser.isDataStringSet(BigBlueDatum.USERNAME) && bigBlueUser.isDataStringSet(BigBlueDatum.PASSWORD))
        {
            // On to the next
            new BigBlueAuthenticator(context, sdkVersion, onAuthResultListener).authenticate(bigBlueUser.getDataString(BigBlueDatum.USERNAME),
                    bigBlueUser.getDataString(BigBlueDatum.PASSWORD));
        }
        else
        {
            bigBlueLogger.logMessage(BigBlueLogger.INFO, "User was not previously signed in.");
            onInitResultListener.onInitSuccess();
        }
    }

    BigBlueAuthenticator.OnAuthResultListener onAuthResultListener = new BigBlueAuthenticator.OnAuthResultListener()
    {
        @Override
        public void onAuthSuccess()
        {
            // Authentication success is the last step that reports onInitSuccess.
            bigBlueLogger.logMessage(BigBlueLogger.INFO, "Auth success");
            onInitResultListener.onInitSuccess();
        }

        @Override
        public void onAuthFailure(int responseCode, String errorText)
        {
            bigBlueLogger.logMessage(BigBlueLogger.WARNING, "Auth failure");
            // A null errorText is shown as "Unknown Failure"; dismissing the dialog leads to
            // onInitFailure.
            Utils.showErrorDialogAndListen(context, sdkVersion, "Auth Failure", (errorText == null ? "Unknown Failure" : errorText), onErrorOkClickListener);
        }
    };

    /**
     * onInitSuccess follows a successful sign-in, or follows the update when no credentials are
     * stored; onInitFailure follows the dismissal of an error dialog.
     */
    public interface OnInitResultListener
    {
        void onInitSuccess();
        void onInitFailure();
    }
}
