/*
 * Checks the server's maintenance info for the app and acts on the answer. request sends the
 * device token and an empty MaintenanceRequest through a Retrofit service built on the path from
 * getCmpPath. maintenanceCallback logs the outcome and passes valid responses to
 * processMaintenanceResponse. That method compares the installed versionName first with the
 * required version and then with the recommended one. Only if neither dialog is shown does it show
 * the first maintenance message whose visible window covers the current time. All dialogs belong
 * to the Activity given at construction, and the required-version and locked-app dialogs finish
 * it.
 */
package com.obrolio.android;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

class BigBlueMaintenance {
    /**
     * Hosts every dialog, supplies the package info for the version check, and is finished by the
     * required-version and locked-app dialogs.
     */
    private Activity context;
    private BigBlueUser bigBlueUser;
    private BigBlueLogger bigBlueLogger;
    private BigBlueService bigBlueCmpService;
    private int sdkVersion;

    BigBlueMaintenance(Activity c, int sdkV) {
        context = c;
        sdkVersion = sdkV;
        bigBlueUser = ((BigBlue) context.getApplicationContext()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) context.getApplicationContext()).getBigBlueLogger();
        // The service is built with the base path that a second, unconfigured BigBlueService
        // computes from the user, so the path is fixed when this object is constructed.
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));
    }

    void request() {
        BigBlueService.MaintenanceService
                maintenanceService = bigBlueCmpService.restAdapter
                .create(BigBlueService.MaintenanceService.class);

        BigBlueService.MaintenanceRequest
                maintenanceRequest = bigBlueCmpService.new MaintenanceRequest();

        bigBlueLogger.logMessage(1, "Maintenance request");
        try {
            // The call is asynchronous, so results reach maintenanceCallback and the catch only
            // covers a RetrofitError thrown while issuing it. If no token is stored, getDataString
            // returns INVALID_STRING and that text follows "Bearer ".
            maintenanceService.getInfo("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN),
                    maintenanceRequest, maintenanceCallback);
        } catch (RetrofitError e) {
            bigBlueLogger.logMessage(3, "Maintenance Info failure due to utility");
        }
    }

    /**
     * success branches on IsValid. For an invalid response it logs the first error pair, or a note
     * when the error list is empty, or the HTTP status and raw body when Errors is null.
     */
    Callback<BigBlueService.MaintenanceResponse> maintenanceCallback = new Callback<BigBlueService.MaintenanceResponse>() {
        @Override
        public void success(BigBlueService.MaintenanceResponse response, Response r) {
            if(response.IsValid) {
                bigBlueLogger.logMessage(1, "Maintenance Info acquired");
                processMaintenanceResponse(response);
            } else {
                if(response.Errors != null) {
                    if(!response.Errors.isEmpty()) {
                        bigBlueLogger.logMessage(2,
                                String.format(Locale.US, "Maintenance request returned error %s: %s",
                                        response.Errors.get(0).Key, response.Errors.get(0).Value));

                    } else {
                        bigBlueLogger.logMessage(2, "Maintenance failure with no error");
                    }
                } else {
                    // The raw body bytes are turned into text with the platform default charset.
                    bigBlueLogger.logMessage(3, String.format(Locale.US,
                            "Maintenance failed due to bad response: (%d) %s",
                            r.getStatus(),
                            new String(((TypedByteArray) r.getBody()).getBytes())));
                }
            }
        }
        @Override
        public void failure(RetrofitError error) {
            // Only NETWORK errors are logged at level 2. Any other kind is logged at level 3, with
            // the HTTP status appended when a response exists, giving for example "...reason:
            // 500".
            if(error.getKind() == RetrofitError.Kind.NETWORK) {
                bigBlueLogger.logMessage(2, "Maintenance failure due to bad network");
            } else {
                bigBlueLogger.logMessage(3,
                        String.format(Locale.US, "Maintenance failed for an unknown reason%s",
                                (error.getResponse() == null ? "" : ": " + error.getResponse().getStatus())));
            }
        }
    };

    /**
     * The three checks run in order, and each shown dialog returns at once. A required update
     * therefore hides the recommended one, and either hides maintenance messages. A break in a
     * version loop means the installed version is newer, and control falls through to the next
     * check.
     */
    private void processMaintenanceResponse(BigBlueService.MaintenanceResponse response) {
        PackageInfo pInfo;
        String[] versions;

        try {
            pInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // versionName is split on literal dots, and each part must parse as an int in the
            // comparisons below.
            versions = pInfo.versionName.split("\\.");
        } catch (PackageManager.NameNotFoundException e) {
            bigBlueLogger.logMessage(1, "Maintenance info process failure");
            return;
        }
        // FORCE CHECK VERSION
        if(response.Result.RequiredReason != null) {
            String[] requiredVersion = response.Result.RequiredVersion.split("\\.");
            // Parts compare as integers, so "2.10" is above "2.9". For installed "2.3.1" against
            // required "2.4", part 0 ties at 2 and part 1 has 3 < 4, so the dialog shows. Against
            // "2.2.9", part 1 has 3 > 2 and the loop breaks with no dialog. When all compared
            // parts tie, the app counts as current, but an installed name with fewer parts, such
            // as "2.1" against "2.1.0", shows the dialog.
            for (int i = 0; i < requiredVersion.length; i++) {
                if(i >= versions.length) {
                    showRequired(response.Result.RequiredVersion, response.Result.RequiredReason);
                    return;
                } else if(Integer.parseInt(versions[i]) < Integer.parseInt(requiredVersion[i])) {
                    showRequired(response.Result.RequiredVersion, response.Result.RequiredReason);
                    return;
                } else if(Integer.parseInt(versions[i]) > Integer.parseInt(requiredVersion[i])) {
                    break;
                }
            }
        }
        // SUGGESTED VERSION
        if(response.Result.RecommendedVersion != null) {
            // Uses the same part-by-part rule as the required check, applied to the recommended
            // version and reason.
            String[] recommendedVersion = response.Result.RecommendedVersion.split("\\.");
            for (int i = 0; i < recommendedVersion.length; i++) {
                if(i >= versions.length) {
                    showRecommended(response.Result.RecommendedVersion, response.Result.RecommendedReason);
                    return;
                } else if (Integer.parseInt(versions[i]) < Integer.parseInt(recommendedVersion[i])) {
                    showRecommended(response.Result.RecommendedVersion, response.Result.RecommendedReason);
                    return;
                } else if (Integer.parseInt(versions[i]) > Integer.parseInt(recommendedVersion[i])) {
                    break;
                }
            }
        }
        // MAINTENANCE MESSAGES
        if(response.Result.MaintenanceMessages != null && response.Result.MaintenanceMessages.size() > 0) {
            // Only the first message is considered. Every non-digit is stripped from each date
            // string, and the remaining digits are compared with System.currentTimeMillis, so they
            // must be epoch milliseconds. The window excludes both ends.
            Long startTime = Long.parseLong(response.Result.MaintenanceMessages.get(0).VisibleStartDate.replaceAll("[^0-9]", ""));
            Long endTime = Long.parseLong(response.Result.MaintenanceMessages.get(0).VisibleEndDate.replaceAll("[^0-9]", ""));
            Long currentTime = System.currentTimeMillis();

            if (startTime < currentTime &&
                    endTime > currentTime) {
                showMaintenance(response.Result.MaintenanceMessages.get(0));
            }
        }
    }

    private void showRequired(String version, String reason) {
        // The dialog cannot be dismissed, and its only button opens the store and finishes the
        // Activity instead of letting it continue.
        Utils.showUncancelableDialogAndListen(context, sdkVersion,
                "New Version Required", version+": "+reason+"\n\nPlease visit the Play Store to get the latest version of the app.",
                "Launch Play Store", new Utils.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        Utils.launchStore(context, sdkVersion);
                        context.finish();
                    }
                });
    }

    private void showRecommended(String version, String reason) {
        // Passes null as the last listener argument. The button only opens the store, and the
        // Activity stays open.
        Utils.showCustomDialogAndListen(context, sdkVersion,
                "New Version Recommended", version+": "+reason+"\n\nWould you like to visit the Play Store to get the latest version of the app?",
                "Launch Play Store", new Utils.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        Utils.launchStore(context, sdkVersion);
                    }
                },
                null);
    }

    private void showMaintenance(BigBlueService.MaintenanceMessage message) {
        // LockApp is a string and must equal "true" exactly. A locked message shows an
        // uncancelable dialog whose OK finishes the Activity, and any other value shows a
        // title-less error dialog.
        if(message.LockApp != null && message.LockApp.equals("true")) {
            Utils.showUncancelableDialogAndListen(context, sdkVersion, null, message.Message,
                    "OK", new Utils.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            context.finish();
                        }
                    });
        } else {
            Utils.showErrorDialog(context, sdkVersion, null, message.Message);
        }
    }
}
