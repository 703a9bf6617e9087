package com.obrolio.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrolio.android.utils.AccessibileDialog;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Class for small and generic utility methods that are in lots of places.
 */
public class Utils {

    //**** TESTING ****
    private static final boolean PRODUCTION = true;

    /**
     * 15,778,476,000 ms is half of a 365.2425-day mean year: 365.2425 × 86,400,000 / 2.
     */
    static final long SIX_MONTHS_MS = 15778476000L;

    static final String[] snoozeOptions = new String[]{
            "1 hour",
            "3 hours",
            "6 hours",
            "1 day",
            "2 days",
            "3 days",
            "4 days",
            "6 days",
            "1 week"};

    /**
     * Method for getting a drawable with the appropriate method (getDrawable() is deprecated on
     * some SDK versions).
     *
     * @param context    Context in which the method is being called.
     * @param sdkVersion int SDK version value (Build.VERSION.SDK_INT).
     * @param id         int Drawable resource ID.
     * @return The drawable.
     */
    public static Drawable getDrawableGeneric(Context context, int sdkVersion, int id) {
        // Context.getDrawable(int) exists only from API 21.
        if (sdkVersion >= 21) {
            return context.getDrawable(id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Method for getting a color with the appropriate method (getColor() is deprecated on some SDK
     * versions).
     *
     * @param context    Context in which the method is being called.
     * @param sdkVersion int SDK version value (Build.VERSION.SDK_INT).
     * @param id         int Color resource ID.
     * @return The color.
     */
    public static int getColorGeneric(Context context, int sdkVersion, int id) {
        // Context.getColor(int), which ContextCompat uses, exists from API 23.
        if (sdkVersion >= 23) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Placeholder for showing a Toast message; currently shows nothing.
     *
     * @param contextIn
     * @param textIn
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void showToast(Context contextIn, String textIn) {
        if (!(contextIn instanceof Activity)) return;
    }

    /**
     * Method for launching the notification settings screen.
     *
     * @param context for launching activity.
     */
    public static void launchNotificationSettings(Context context) {
        Intent notificationSettingsIntent = new Intent();
        notificationSettingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // The app_package and app_uid extras are read by older settings screens.
        // android.provider.extra.APP_PACKAGE is Settings.EXTRA_APP_PACKAGE, used from API 26.
        notificationSettingsIntent.putExtra("app_package", context.getPackageName());
        notificationSettingsIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        notificationSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a non-Activity context throws.
        notificationSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(notificationSettingsIntent);
    }

    /**
     * Method for displaying a AlertDialog with the "Okay" button.
     *
     * @param contextIn
     * @param sdkVersion
     * @param title
     * @param message
     */
    public static void showErrorDialog(Context contextIn,
                                       int sdkVersion,
                                       String title,
                                       String message) {
        // A dialog needs an Activity window. Any other context returns without showing anything.
        if (!(contextIn instanceof Activity)) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(contextIn);
        if (null != title && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }

                });
        final AlertDialog alert = builder.create();
        // Showing a dialog for a finishing or destroyed Activity fails because its window is gone.
        // In that case the dialog is built but never shown.
        if (((Activity) contextIn).isFinishing()) return;
        // Activity.isDestroyed() exists only from API 17, so the check is gated on sdkVersion >
        // 16.
        if (sdkVersion > 16 && ((Activity) contextIn).isDestroyed()) return;
        alert.show();
    }

    /**
     * Same as showErrorDialog() but modified for accessibility reasons.
     *
     * @param activityIn
     * @param sdkVersion
     * @param title
     * @param message
     */
    public static void showAccessibleErrorDialog(final Activity activityIn,
                                                 final int sdkVersion,
                                                 final String title,
                                                 final String message) {
        LayoutInflater layoutInflater = activityIn.getLayoutInflater();
        View contentView = layoutInflater.inflate(R.layout.dialogue_sign_in_error, null);
        // A finishing Activity returns here and the inflated view is discarded. The destroyed
        // check is done after the dialog is built.
        if (activityIn.isFinishing()) return;

        final AccessibileDialog alert = new AccessibileDialog(activityIn, message);
        alert.setView(contentView);
        if (sdkVersion > 16 && activityIn.isDestroyed()) return;

        // Set the content description for TalkBack
        contentView.findViewById(R.id.sign_in_error_view).setContentDescription(message);

        // Title
        TextView titleText = ((TextView) contentView.findViewById(R.id.title));
        // The title also carries the message as its description, so TalkBack reads the message
        // when focus lands on the title.
        titleText.setContentDescription(message);
        titleText.setText(title);

        // Message
        TextView messageText = ((TextView) contentView.findViewById(R.id.message));
        messageText.setText(message);

        // Positive button text
        TextView positiveText = ((TextView) contentView.findViewById(R.id.positive_button));
        positiveText.setText("OK");

        // Positive button
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        alert.show();
    }

    /**
     * Same as showAccessibleErrorDialog() but with a listener for Okay button.
     *
     * @param activityIn
     * @param sdkVersion
     * @param title
     * @param message
     * @param onOkayListener
     */
    public static void showAccessibleErrorDialog(final Activity activityIn,
                                                 final int sdkVersion,
                                                 final String title,
                                                 final String message,
                                                 final View.OnClickListener onOkayListener) {
        LayoutInflater layoutInflater = activityIn.getLayoutInflater();
        View contentView = layoutInflater.inflate(R.layout.dialogue_sign_in_error, null);
        if (activityIn.isFinishing()) return;

        final AccessibileDialog alert = new AccessibileDialog(activityIn, message);
        alert.setView(contentView);
        if (sdkVersion > 16 && activityIn.isDestroyed()) return;

        // Set the content description for TalkBack
        contentView.findViewById(R.id.sign_in_error_view).setContentDescription(message);

        // Title
        TextView titleText = ((TextView) contentView.findViewById(R.id.title));
        titleText.setContentDescription(message);
        titleText.setText(title);

        // Message
        TextView messageText = ((TextView) contentView.findViewById(R.id.message));
        messageText.setText(message);

        // Positive button text
        TextView positiveText = ((TextView) contentView.findViewById(R.id.positive_button));
        positiveText.setText("OK");

        // Positive button
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // The dialog is dismissed before the caller's listener runs, so the listener sees
                // it already closed.
                onOkayListener.onClick(view);
            }
        });

        alert.show();
    }

    /**
     * Method for displaying a AlertDialog with the "Okay" button.
     *
     * @param contextIn
     * @param sdkVersion
     * @param title
     * @param message
     * @param okClickListenerIn
     */
    public static void showErrorDialogAndListen(Context contextIn,
                                                int sdkVersion,
                                                String title,
                                                String message,
                                                final OnOkClickListener okClickListenerIn) {
        // Without an Activity, no dialog is shown and the OK listener is called immediately.
        if (!(contextIn instanceof Activity)) {
            okClickListenerIn.onOkClick();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(contextIn);
        if (null != title && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        // This is cancel() rather than dismiss(), so it fires the OnCancelListener
                        // below. Tapping OK and pressing back both reach onOkClick exactly once.
                        dialog.cancel();
                    }

                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                okClickListenerIn.onOkClick();
            }
        });
        final AlertDialog alert = builder.create();
        if (((Activity) contextIn).isFinishing()) return;
        if (sdkVersion > 16 && ((Activity) contextIn).isDestroyed()) return;

        alert.show();
    }

    /**
     * Method for displaying a custom AlertDialog.
     *
     * @param contextIn
     * @param sdkVersion
     * @param title
     * @param message
     * @param positiveText
     * @param okClickListenerIn
     * @param cancelClickListenerIn
     */
    public static void showCustomDialogAndListen(Context contextIn,
                                                 int sdkVersion,
                                                 String title,
                                                 String message,
                                                 String positiveText,
                                                 final OnOkClickListener okClickListenerIn,
                                                 final OnOkClickListener cancelClickListenerIn) {
        // Without an Activity, the OK outcome is reported at once. On this path the listener is
        // called without a null check, so it must be non-null.
        if (!(contextIn instanceof Activity)) {
            okClickListenerIn.onOkClick();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(contextIn);
        if (null != title && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        if (null != okClickListenerIn) {
                            okClickListenerIn.onOkClick();
                        }
                        // No OnCancelListener is set on this dialog, so back or an outside tap
                        // closes it without calling either listener.
                        dialog.cancel();
                    }

                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (null != cancelClickListenerIn) {
                            cancelClickListenerIn.onOkClick();
                        }
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        if (((Activity) contextIn).isFinishing()) return;
        if (sdkVersion > 16 && ((Activity) contextIn).isDestroyed()) return;

        alert.show();
    }

    /**
     * Method for displaying an uncancelable AlertDialog with a single positive button.
     *
     * @param contextIn
     * @param sdkVersion
     * @param title
     * @param message
     * @param positiveText
     * @param okClickListenerIn
     */
    public static void showUncancelableDialogAndListen(Context contextIn,
                                                       int sdkVersion,
                                                       String title,
                                                       String message,
                                                       String positiveText,
                                                       final OnOkClickListener okClickListenerIn) {
        if (!(contextIn instanceof Activity)) {
            okClickListenerIn.onOkClick();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(contextIn);
        if (null != title && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        if (null != okClickListenerIn) {
                            okClickListenerIn.onOkClick();
                        }
                        dialog.cancel();
                    }

                });
        final AlertDialog alert = builder.create();
        // Together with the next line, this blocks back presses and outside touches. Only the
        // positive button can close the dialog.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        if (((Activity) contextIn).isFinishing()) return;
        if (sdkVersion > 16 && ((Activity) contextIn).isDestroyed()) return;

        alert.show();
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    /**
     * Method for checking that a given string is a valid email.
     *
     * @param email
     * @return boolean
     */
    public static boolean isEmailValid(CharSequence email) {
        // The whole sequence must match, not just a substring. A null email throws.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * This method checks whether the device has a Wi-Fi or mobile data connection.
     *
     * @param contextIn calling Context.
     */
    public static Boolean isNetworkConnected(Context contextIn) {
        // Verify the device has an active connection.
        ConnectivityManager connMgr = (ConnectivityManager)
                contextIn.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi and mobile are checked. A device connected only through another transport
        // reports false.
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((null != networkInfo && networkInfo.isConnected())
                || (null != mobileInfo && mobileInfo.isConnected())) {
            return true;
        }
        return false;
    }

    /**
     * This method will check for an available network connection and will prompt the user to
     * resolve the situation if no connection is available.
     *
     * @param contextIn calling Context.
     */
    public static void verifyNetworkConnection(final Context contextIn,
                                               int sdkVersion) {
        if (!(contextIn instanceof Activity)) return;

        if (!isNetworkConnected(contextIn)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(contextIn);
            builder.setTitle("Network Disconnected")
                    .setMessage("This app needs a Wi-Fi "
                            + "or mobile data connection."
                            + "Would you like to check your settings?")
                    .setNeutralButton("3G", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int id) {
                            // The "3G" button opens data roaming settings.
                            Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                            // contextIn is an Activity on this path, so no NEW_TASK flag is
                            // needed.
                            contextIn.startActivity(intent);
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("Wi-Fi", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                            contextIn.startActivity(intent);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            if (((Activity) contextIn).isFinishing()) return;
            if (sdkVersion > 16 && ((Activity) contextIn).isDestroyed()) return;
            alert.show();
        }
    }

    /**
     * Method for returning the profile name of a given ID.
     *
     * @param id String of profile ID.
     * @return String for calling appropriate profile.
     */
    public static String getProfileName(String id) {
        // For example, "PROFILE_3" becomes "profile_saved_PROFILE_3.jpg".
        return String.format(Locale.US, "profile_saved_%s.jpg", id);
    }

    /**
     * Method for getting the profile image for a given profile.
     *
     * @param context     Context in which this is being called.
     * @param profileName String of profile name ("PROFILE_3").
     * @return Bitmap
     */
    public static Bitmap getProfileImage(Context context, String profileName) {
        Bitmap croppedProfilePicture = null;
        // The context must be an Activity whose Application is BigBlue. Otherwise the cast throws
        // here, before the try block.
        final BigBlueLogger BIG_BLUE_LOGGER =
                ((BigBlue) ((Activity) context).getApplication()).getBigBlueLogger();
        try {
            // listFiles() returns null when the directory can't be read. The resulting
            // NullPointerException is caught and logged, and the method returns null.
            if (context.getFilesDir().listFiles().length > 0) {
                for (File file : context.getFilesDir().listFiles()) {
                    if (file.getName().equals(getProfileName(profileName))) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        croppedProfilePicture = BitmapFactory.decodeFile(file.getAbsolutePath(),
                                options);
                        break;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            BIG_BLUE_LOGGER.logMessage(Log.VERBOSE,
                    "Null reference encountered while getting profile image.");
        }
        return croppedProfilePicture;
    }

    /**
     * Method for deleting the profile image for a given profile.
     *
     * @param context     Context in which this is being called.
     * @param profileName String of profile name ("PROFILE_3").
     * @return boolean whether the file was deleted or not.
     */
    public static boolean deleteProfileImage(Context context, String profileName) {
        final BigBlueLogger BIG_BLUE_LOGGER =
                ((BigBlue) ((Activity) context).getApplication()).getBigBlueLogger();
        // This starts true, so a profile with no saved image counts as deleted. A caught
        // NullPointerException also returns true.
        boolean deletionComplete = true;

        try {
            if (context.getFilesDir().listFiles().length > 0) {
                for (File file : context.getFilesDir().listFiles()) {
                    if (file.getName().equals(getProfileName(profileName))) {
                        // Only the first matching file is deleted. The result is whatever
                        // File.delete() reports.
                        deletionComplete = file.delete();
                        break;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            BIG_BLUE_LOGGER.logMessage(Log.VERBOSE,
                    "Null reference encountered while deleting profile image.");
        }

        return deletionComplete;
    }

    /**
     * Method for renaming a profile image.
     *
     * @param context    Context in which this is being called.
     * @param oldProfile String of old profile name ("PROFILE_3").
     * @param newProfile String of new profile name ("PROFILE_3").
     * @return boolean whether or not the rename was completed.
     */
    public static boolean renameProfileImage(Context context, String oldProfile, String newProfile) {
        final BigBlueLogger BIG_BLUE_LOGGER =
                ((BigBlue) ((Activity) context).getApplication()).getBigBlueLogger();
        // This stays false when no image exists for oldProfile.
        boolean renameComplete = false;

        try {
            if (context.getFilesDir().listFiles().length > 0) {
                for (File file : context.getFilesDir().listFiles()) {
                    if (file.getName().equals(getProfileName(oldProfile))) {
                        // The renamed file stays in the same files directory, named by
                        // getProfileName(newProfile).
                        File newFile = new File(context.getFilesDir(), getProfileName(newProfile));
                        renameComplete = file.renameTo(newFile);
                        break;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            BIG_BLUE_LOGGER.logMessage(Log.VERBOSE,
                    "Null reference encountered while renaming profile image.");
        }

        return renameComplete;
    }

    /**
     * Method for opening the Great Clips app store page.
     *
     * @param activity
     */
    static void launchStore(Activity activity, int sdkVersion) {
        // The package name is fixed, so this always opens the same listing, whatever
        // getPackageName() returns.
        String packName = "com.obrolio.android";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market: scheme needs a store app. If none is installed,
            // ActivityNotFoundException switches to the web URL below.
            intent.setData(Uri.parse("market://details?id=" + packName));
            // NO_HISTORY keeps the store out of the back stack. NEW_DOCUMENT with MULTIPLE_TASK
            // opens it as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // This fallback start is outside any try, so if nothing handles the web URL the
            // exception reaches the caller.
            activity.startActivity(intent);
        }
    }

    /**
     * Method for opening the free map that will display selected BigBlue favorites.
     *
     * @param activity
     * @param context
     * @param sdkVersion
     * @param user
     * @param mapType
     * @param fromNotification true if the user opened a notification which caused launchMap.
     */
    public static void launchMap(Activity activity,
                                 final Context context,
                                 int sdkVersion,
                                 BigBlueUser user,
                                 String mapType,
                                 boolean fromNotification) {
        List<String> favoriteIds = new ArrayList<>();

        // Full name.
        String fullName = null;
        // fullName stays null without a first name. A last name is added only after a first name.
        if (user.isDataStringSet(BigBlueDatum.FIRST_NAME)) {
            fullName = user.getDataString(BigBlueDatum.FIRST_NAME);
            if (user.isDataStringSet(BigBlueDatum.LAST_NAME)) {
                fullName += " " + user.getDataString(BigBlueDatum.LAST_NAME);
            }
        }

        // App instance ID.
        String appInstanceId = null;
        if (user.isDataStringSet(BigBlueDatum.APP_INSTANCE_ID)) {
            appInstanceId = user.getDataString(BigBlueDatum.APP_INSTANCE_ID);
        }

        // Profile ID.
        String profileId = null;
        if (user.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
            profileId = user.getDataString(BigBlueDatum.PROFILE_ID);
        }

        // User token (phone number).
        String userToken = null;
        if (user.isDataStringSet(BigBlueDatum.PHONE_NUMBER)) {
            userToken = user.getDataString(BigBlueDatum.PHONE_NUMBER);
        }

        // Favorite salon ID's.
        for (int i = 0; i < 100; ++i) {
            if (user.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                favoriteIds.add(user.getDataFavorite(BigBlueDatum.FAVORITE_ID, i));
            } else {
                break;
            }
        }

        // The context must be the BigBlue application itself, separate from the activity used to
        // start the map.
        BigBlue bigBlue = (BigBlue) context;
        // This flag is set before showMapActivity so that it is already in place when the map is
        // shown.
        bigBlue.getInitState().setMapFromNotification(fromNotification);
        ObroLioFrameworkPrincipal.sharedInstance().showMapActivity(activity,
                fullName,
                userToken,
                appInstanceId,
                profileId,
                favoriteIds,
                mapType);
    }

    /**
     * Method for converting a Calendar month-indexed int into a month text String.
     *
     * @param monthIn int month-indexed Calendar month value.
     * @return String of month (January = 0).
     */
    public static String getMonthString(int monthIn) {
        // monthIn must be 0..11, matching Calendar.MONTH (JANUARY = 0). Other values throw
        // ArrayIndexOutOfBoundsException.
        return new String[]{
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December"
        }[monthIn];
    }

    /**
     * Method for converting a Calendar month-indexed int into an abbreviated month text String.
     *
     * @param monthIn int month-indexed Calendar month value.
     * @return String of month (January = 0).
     */
    public static String getAbbreviatedMonthString(int monthIn) {
        // Same 0..11 range as getMonthString.
        return new String[]{
                "Jan",
                "Feb",
                "Mar",
                "Apr",
                "May",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Oct",
                "Nov",
                "Dec"
        }[monthIn];
    }

    /**
     * Method for converting a zero-based day-of-the-week index into an abbreviated day of the
     * week text String.
     *
     * @param dayIn int zero-based day-of-the-week index.
     * @return String of day (Sunday = 0).
     */
    public static String getAbbreviatedDayString(int dayIn) {
        // Index 0 is Sunday. Calendar.DAY_OF_WEEK counts Sunday as 1, so pass get(DAY_OF_WEEK) -
        // 1. Values outside 0..6 throw ArrayIndexOutOfBoundsException.
        return new String[]{
                "Sun",
                "Mon",
                "Tue",
                "Wed",
                "Thu",
                "Fri",
                "Sat"
        }[dayIn];
    }

    //Prompts for a salon ID and passes the entered text to the listener.
    public static void tempGetSalonNumber(Context contextIn,
                                          final OnSalonIdChosenListener listener) {
        final EditText input = new EditText(contextIn);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextIn);
        builder.setTitle("Please enter a 4 digit Salon ID");
        builder.setMessage("0111, 0112, 1401 and 1402 would all be valid.");
        builder.setView(input);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is passed on as typed. It may be empty or not four digits.
                String salonIdString = input.getText().toString();
                listener.onSalonIdChosen(salonIdString);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Unlike the other dialogs here, this one has no Activity or finishing check before it is
        // shown.
        builder.show();
    }

    public interface OnSalonIdChosenListener {
        void onSalonIdChosen(String salonId);
    }

    /**
     * Method for safely making sure nothing will crash when calling .setVisibility().
     *
     * @param viewIn
     * @param shouldDisplayIn
     */
    public static void safeSetVisible(View viewIn, boolean shouldDisplayIn) {
        if (null != viewIn) {
            // false gives INVISIBLE, not GONE, so the view keeps its layout space.
            viewIn.setVisibility(shouldDisplayIn ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Method for safely making sure nothing will crash when calling .setVisible().
     *
     * @param itemIn
     * @param shouldDisplayIn
     */
    public static void safeSetMenuItemVisible(MenuItem itemIn, boolean shouldDisplayIn) {
        if (null != itemIn) {
            itemIn.setVisible(shouldDisplayIn);
        }
    }

    /**
     * Method for converting DP (Display Pixels) to an integer.
     *
     * @param contextIn
     * @param dipValueIn
     * @return
     */
    public static int dipToInt(Context contextIn, int dipValueIn) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) contextIn.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The result is in pixels, rounded to the nearest one. For example, 15 dp at density 1.5
        // is 22.5, which gives 23.
        return Math.round(dipValueIn * metrics.density);
    }

    /**
     * Method for looking up a known Activity class by its name, falling back to SplashActivity.
     *
     * @param className
     * @return
     */
    public static Class getCallingActivity(String className) {
        List<Class> acceptedClasses = new ArrayList<>();
        acceptedClasses.add(FeedbackActivity.class);
        acceptedClasses.add(FeedbackSentActivity.class);
        acceptedClasses.add(ForgotPasswordActivity.class);
        acceptedClasses.add(HelpActivity.class);
        acceptedClasses.add(HomeActivity.class);
        acceptedClasses.add(MessagesActivity.class);
        acceptedClasses.add(MyObroLioActivity.class);
        acceptedClasses.add(PersonalInfoActivity.class);
        acceptedClasses.add(PrivacyPolicyActivity.class);
        acceptedClasses.add(ProfileCameraActivity.class);
        acceptedClasses.add(SalonInfoActivity.class);
        acceptedClasses.add(SettingsActivity.class);
        acceptedClasses.add(SignedOutActivity.class);
        acceptedClasses.add(SignInActivity.class);
        acceptedClasses.add(SignUpActivity.class);
        acceptedClasses.add(SplashActivity.class);
        acceptedClasses.add(TermsOfUseActivity.class);

        for (Class c : acceptedClasses) {
            // className must be fully qualified, e.g. "com.obrolio.android.HomeActivity". A
            // simple name never matches.
            if (c.getName().equals(className)) {
                return c;
            }
        }

        logError("JMG", String.format(Locale.US, "Activity %s not found.", className));
        // Unknown names, and a null className, fall back to SplashActivity.
        return SplashActivity.class;
    }

    public static void logError(String tag, String msg) {
        // PRODUCTION is true, so nothing is logged.
        if (!PRODUCTION) {
            Log.e(tag, msg);
        }
    }

    /**
     * Simple method for ensuring that a null String does not cause a crash.
     *
     * @param stringIn
     * @return
     */
    public static String nullStringFilter(String stringIn) {
        String cleanString;
        // Only null is replaced with "". Empty and other strings are returned unchanged.
        if (null == stringIn) {
            cleanString = "";
        } else {
            cleanString = stringIn;
        }

        return cleanString;
    }

}
