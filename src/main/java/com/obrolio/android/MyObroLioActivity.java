/*
 * Shows a signed-in user's ordered list of favorite salons, lets them search for salons, and lets
 * them add, remove and drag-reorder favorites while keeping that order in sync with a profile
 * service. On start, refreshFavoriteList fetches the profile through BigBlueAuthenticator, and
 * onAuthSuccess reconciles mFavoriteList with the stored favorite IDs. getSalon then fetches salon
 * details one at a time through getSalonCallback, and updateFavoriteOrder posts the resulting
 * order; its response drives updateScreenState. mFavoriteList, the children of mSalonDragLayout
 * and the favorites stored on bigBlueUser hold the same ordered data, and the add, remove and swap
 * paths update them in step. After a 401 or 403, a request is retried once by re-running
 * BigBlueInitializer, and a per-request flag guards that retry, while search text drives
 * getSalonList, whose results fill a cursor-backed suggestion adapter.
 */
package com.obrolio.android;

import android.Manifest;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.models.SalonResponseData;
import com.obrolio.android.utils.AccessibilityUtils;
import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.jmedeisis.draglinearlayout.DragLinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Screen state lives in this activity's fields, and the anonymous listeners and Retrofit callbacks
 * declared as fields read and write those fields directly. Changing one flag therefore affects
 * every request path that checks it.
 */
public class MyObroLioActivity extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate, before createViews or any request runs. The
     * callbacks use it wherever a Context is needed for dialogs, toasts, intents and service
     * helpers.
     */
    private Context context;

    private RelativeLayout mProgressSpinner;
    /**
     * Scrolling is switched off while edit mode is active (long press or Edit item) and back on
     * when Done is tapped or search opens, so dragging a row does not also scroll the list.
     */
    private LockableScrollView mScrollView;
    /**
     * Wraps the favorites list. Its pull-to-refresh is disabled in edit mode by showEditModeIcons
     * and shares mSwipeRefreshListener with the empty-state layout below.
     */
    private SwipeRefreshLayout mFavoriteSwipeRefreshLayout;
    /**
     * Wraps the empty-state layout, so pull-to-refresh also works when no favorites are shown.
     * showProgressSpinner checks both refresh layouts before showing its own overlay.
     */
    private SwipeRefreshLayout mNoFavoriteSwipeRefreshLayout;
    private RelativeLayout mCouldNotLoadLayout;
    private Button mRetryButton;
    private RelativeLayout mNoFavoritesLayout;
    private TextView mNoFavoritesTitle;
    private TextView mNoFavoritesText;
    private ImageView mNoFavoritesAddView;
    private Button mSignUpButton;
    private Button mHaveAccountButton;
    private ImageView mFavoriteAddView;
    private LayoutInflater mFavoriteInflator;
    /**
     * Holds one child per shown favorite, in the same order as mFavoriteList. Each child's tag is
     * its Salon object, which the swap listener and removeFavorite read back to match views to
     * list entries.
     */
    private DragLinearLayout mSalonDragLayout;
    private ImageButton mLittleBlueButton;
    /**
     * Handler and runnable together debounce reordering: each swap cancels the pending run and
     * reposts it, so a burst of drags ends in one updateFavoriteOrder call.
     */
    private Handler mUpdateFavoriteHandler;
    private Runnable mUpdateFavoriteRunnable;

    /**
     * Build.VERSION.SDK_INT captured once in onCreate and handed to the Utils helpers and BigBlue
     * classes that take it.
     */
    private int sdkVersion;
    /**
     * Index into mFavoriteList of the next favorite whose details the getSalon chain must fill. It
     * is reset to 0 by refreshFavoriteList, set to the new index when a favorite is added from
     * search, and reduced on removal. The chain ends once it reaches the list size.
     */
    private int mAcquiredCount = 0;
    /**
     * Becomes true after the first pass through processRequestedFavorite's callback. Later
     * refreshes then skip the "add requested salon" prompt driven by the launching intent.
     */
    private boolean mSalonRequestProcessed = false;
    /**
     * Guards the one-time token refresh after a 401/403 from the profile update. It is reset in
     * onStart and on pull-to-refresh.
     */
    private boolean mUpdateRetryAttempted = false;
    /**
     * Guards the one-time token refresh for both getSalon and getSalonList. Because the two share
     * it, once either has used the retry the other will not retry until onStart or a
     * pull-to-refresh resets it.
     */
    private boolean mSalonRetryAttempted = false;
    /**
     * Guards the one-time token refresh after a 401/403 from the profile fetch in onAuthFailure.
     */
    private boolean mGetProfileRetryAttempted = false;
    /**
     * True until updateScreenState first runs. While it is true, network and load failures show
     * the could-not-load layout instead of an error dialog.
     */
    private boolean mFirstLoad = true;
    /**
     * Set when reconciliation or the requested-favorite prompt changed mFavoriteList.
     * onAuthSuccess's continuation then clears the rows and refetches every salon instead of
     * keeping the cached rows.
     */
    private boolean mFavoriteUpdateRequired = false;
    /**
     * In-memory ordered favorites. Index i matches child i of mSalonDragLayout once the rows are
     * built, and the list position is the order sent to the server.
     */
    private List<Salon> mFavoriteList;
    /**
     * Last order built for a profile update. The retry listener resends it after a token refresh,
     * and updateProfileCallback compares the stored favorites against it.
     */
    private List<SalonFavorite> mFavoriteUpdateList;

    private MenuItem mSearchItem;
    private SearchView mSearchView;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Column layout for the MatrixCursor built in updateResultsList. CursorAdapter requires a
     * column named "_id", which is why it comes first; rows are filled in this order.
     */
    private String[] columns = {
            "_id",
            "is_favorite",
            "name",
            "address"
    };
    /**
     * Edit, Done and Cancel are created in onCreateOptionsMenu. Edit and Done swap visibility to
     * enter and leave edit mode, and Cancel starts hidden.
     */
    private MenuItem mEditItem;
    private MenuItem mDoneItem;
    private MenuItem mCancelItem;

    private BigBlueUser bigBlueUser;
    /**
     * Built from the data path and used for salon lookups (getSalon, getSalonList) and for
     * result-code text.
     */
    private BigBlueService bigBlueDataService;
    /**
     * Built from the cmp path and used only for profile updates that carry the favorite order.
     */
    private BigBlueService bigBlueCmpService;
    private BigBlueGPS bigBlueGPS;
    private BigBlueLogger bigBlueLogger;

    //Permission request
    static final int PERMISSION_REQUEST_PHONE = 2;
    /**
     * Number handed to the dialer by requestPhoneCall as a tel: URI.
     */
    private String mPhoneRequest;

    /**
     * Latest query text from the search box, kept so that a token refresh can rerun the same
     * search through onInitResultSalonListGetListener.
     */
    private String mSearchInput;

    /**
     * Pull-to-refresh handler attached to both swipe layouts.
     */
    SwipeRefreshLayout.OnRefreshListener mSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Clearing all retry flags gives a manual refresh a fresh one-time token retry for
            // each request type. Clearing the update flag stops a change from an earlier pass from
            // forcing a refetch.
            mUpdateRetryAttempted = false;
            mSalonRetryAttempted = false;
            mGetProfileRetryAttempted = false;
            mFavoriteUpdateRequired = false;
            refreshFavoriteList();
        }
    };

    /**
     * Receives the profile fetch result started by refreshFavoriteList. On success it reconciles
     * mFavoriteList with the profile's stored favorite IDs, then continues through
     * processRequestedFavorite.
     */
    BigBlueAuthenticator.OnAuthResultListener onAuthResultListener = new BigBlueAuthenticator.OnAuthResultListener() {

        @Override
        public void onAuthSuccess() {

            // Counts favorite slots that are filled contiguously from slot 0. For example, if
            // slots 0, 1 and 2 are set and slot 3 is not, the count is 3, and any set slot after
            // the gap is ignored.
            int totalFavoriteCount = 0;
            for (int i = 0; i < 100; i++) {
                if (bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                    ++totalFavoriteCount;
                } else {
                    break;
                }
            }

            Log.e("JMG", "mFavoriteList: " + mFavoriteList);
            // Walks the first totalFavoriteCount positions. Where the in-memory entry's number
            // differs from the profile's ID at that position, it swaps in a fresh Salon carrying
            // only the ID and flags that a full refetch is needed.
            for (int i = 0; i < 100; i++) {
                try {
                    Log.e("JMG", "salonFromFav.name: " + mFavoriteList.get(i).getName());
                } catch (Exception e){
                    Log.e("JMG", "Tried to get salonFromFav.name but it didn't work at index: " + i);
                }
                if (i < totalFavoriteCount) {
                    Salon salon = new Salon();

                    // If the local list is shorter than the profile's list, the blank Salon is
                    // appended so index i exists. The comparison below then fills in its number.
                    if (i >= mFavoriteList.size()){
                        Log.e("JMG", "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber());

                        mFavoriteList.add(salon);
                    }
                    // Example: local [A, B] against profile [A, C] leaves index 0 alone, replaces
                    // index 1 with a new Salon numbered C, and sets mFavoriteUpdateRequired.
                    if (!mFavoriteList.get(i).getNumber().equals(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i))) {
                        try {
                            Log.e("JMG", "salonFromFav.name2: " + mFavoriteList.get(i).getName());
                        } catch (Exception e){
                            Log.e("JMG", "tried but failed salonFromFav.name2: ");
                        }
                        salon.setNumber(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i));
                        mFavoriteList.set(i, salon);
                        mFavoriteUpdateRequired = true;
                    }
                } else {
                    break;
                }
            }
            // Trims local entries beyond the profile's count from the end, removing the matching
            // row when one exists. mAcquiredCount is lowered so it cannot point past the shortened
            // list.
            while (mFavoriteList.size() > totalFavoriteCount) {
                int index = mFavoriteList.size() - 1;
                if (mSalonDragLayout.getChildCount() > index) {
                    mSalonDragLayout.removeViewAt(index);
                }
                mFavoriteList.remove(index);
                if (mAcquiredCount > 0) {
                    mAcquiredCount--;
                }
            }

            // Runs after reconciliation, so the requested-salon check sees the profile's list; the
            // listener below continues once any prompt has closed.
            processRequestedFavorite(new Utils.OnOkClickListener() {
                @Override
                public void onOkClick() {
                    // Set before branching so that later refreshes in this activity never show the
                    // prompt again.
                    mSalonRequestProcessed = true;
                    if (mFavoriteList.size() > 0) {
                        // A changed list is rebuilt from scratch: every row and all 100 stored
                        // favorite slots are cleared, and the getSalon chain refetches from index
                        // 0. mAcquiredCount was already reset to 0 by refreshFavoriteList.
                        if (mFavoriteUpdateRequired) {
                            mSalonDragLayout.removeAllViews();
                            for (int i = 0; i < 100; i++) {
                                bigBlueUser.clearSalonFavorite(i);
                            }

                            showProgressSpinner(true);

                            Utils.safeSetMenuItemVisible(mEditItem, true);

                            getSalon(mFavoriteList.get(0).getNumber());
                        }
                        else {
                            showProgressSpinner(false);
                        }
                    }
                    else {
                        showNoFavorites();
                        showProgressSpinner(false);
                    }
                }
            });
        }

        // A 401 or 403 triggers one token refresh, whose success reruns refreshFavoriteList. A
        // second auth failure is logged and falls through to the normal failure handling below.
        @Override
        public void onAuthFailure(int status, String message) {

            if (status == 401 || status == 403) {
                if (!mGetProfileRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mGetProfileRetryAttempted = true;
                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion,
                            onInitResultGetProfileListener);
                    initializer.initialize();
                    return;
                }
                else {
                    bigBlueLogger.logMessage(2, "Get Profile failure due to expired token");
                }
            }

            showProgressSpinner(false);

            if (message != null) {
                bigBlueLogger.logMessage(2, String.format(Locale.US,"Get Profile failure: (%d) %s", status, message));

                // Error dialogs appear only after the first load has finished; during the first
                // load the could-not-load layout is shown instead.
                if (!mFirstLoad) {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            message);
                }
            }

            if (mFirstLoad) {
                showCouldNotLoad();
            }
        }
    };

    /**
     * After a token refresh for the profile fetch, the whole refresh restarts.
     * mGetProfileRetryAttempted stays true, so another auth failure will not loop.
     */
    BigBlueInitializer.OnInitResultListener onInitResultGetProfileListener =
            new BigBlueInitializer.OnInitResultListener() {

                @Override
                public void onInitSuccess() {

                    bigBlueLogger.logMessage(1, "Token refresh successful");

                    refreshFavoriteList();
                }

                @Override
                public void onInitFailure() {

                    bigBlueLogger.logMessage(2, "Token refresh failure");

                    // On refresh failure the spinner is hidden, and during the first load the
                    // could-not-load layout replaces the list.
                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "Something went wrong. Please try again.");

                    showProgressSpinner(false);
                    if (mFirstLoad) {
                        showCouldNotLoad();
                    }
                }
            };

    /**
     * Opens HomeActivity when a profile ID is stored and SignedOutActivity otherwise.
     */
    private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                bigBlueLogger.logMessage(1,
                        "Little blue clicked while signed in");
                Intent intent = new Intent(context, HomeActivity.class);
                startActivity(intent);
            } else {
                bigBlueLogger.logMessage(1,
                        "Little blue clicked while signed out");
                Intent intent = new Intent(context, SignedOutActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Handles each step of the sequential salon-detail chain. Every successful response fills the
     * entry at mAcquiredCount and either requests the next salon or, once all are filled, builds
     * the missing rows and posts the order.
     */
    Callback<BigBlueService.GetSalonResponse> getSalonCallback = new Callback<BigBlueService.GetSalonResponse>() {
        @Override
        public void failure(RetrofitError error) {

            showProgressSpinner(false);

            // Network failures are not retried. During the first load the could-not-load layout
            // appears; otherwise the dialog text depends on whether a network connection is
            // present.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                if (mFirstLoad) {
                    showCouldNotLoad();
                }
                else if (Utils.isNetworkConnected(context)) {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "There was a network error. Please try again.");
                }
                else {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "There is no network. Please check your settings and try again.");
                }

                bigBlueLogger.logMessage(2, "Get Salon failure due to bad network");
                return;
            }

            // A 401 or 403 triggers one token refresh through onInitResultSalonGetListener, which
            // restarts the whole favorite refresh rather than only this request.
            if (error.getResponse() != null
                    && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {

                if (!mSalonRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");

                    mSalonRetryAttempted = true;

                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultSalonGetListener);
                    initializer.initialize();
                    return;
                }
                else {
                    bigBlueLogger.logMessage(2, "Get Salon failure due to expired token");
                }
            }

            // Any other failure shows a generic dialog and logs the HTTP status when a response
            // exists. The chain stops here.
            Utils.showErrorDialog(context, sdkVersion,
                    "Oops!",
                    "Something went wrong. Please try again.");

            bigBlueLogger.logMessage(3, String.format(Locale.US, "Get Salon failed for an unknown reason%s",
                    (error.getResponse() == null) ? "" : ": " + error.getResponse().getStatus()));
        }

        @Override
        public void success(BigBlueService.GetSalonResponse response, Response response2) {

            Log.e("JMG", "response.RESULTCODE: " + response.ResultCode);
            Log.e("JMG", "response.SalonData: " + response.SalonData);
            // Result codes 20 and 50 are accepted; any other code shows the server's message with
            // the service's text for that code. Code 50 is also allowed to carry no salon data.
            if (response.ResultCode.equals("20") || response.ResultCode.equals("50")) {
                // Null data shows an error and stops the chain. The spinner is hidden at the end
                // of this method.
                if (response.SalonData == null ) {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Get Salon Failure",
                            "Null SalonData Array");
                    bigBlueLogger.logMessage(2, "Get salon failure due to missing salon data");

                } else if (response.SalonData.isEmpty() && !response.ResultCode.equals("50")) {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Get Salon Failure",
                            "Empty SalonData Array");
                    bigBlueLogger.logMessage(2, "Get salon failure due to empty salon data");
                } else {
                    Log.e("JMG", "Do I SEE THIS?");

                    // More than one salon for a single lookup is reported with a list of "number:
                    // name" lines, and the chain stops without filling the entry.
                    if (response.SalonData.size() > 1) {
                        String salonMessage = "";
                        for (SalonResponseData salonFromResponse : response.SalonData) {
                            salonMessage += String.format(Locale.US, "%s: %s\r\n",
                                    salonFromResponse.getSalonNumber(), salonFromResponse.getMarketingSalonName());
                        }
                        Utils.showErrorDialog(context, sdkVersion,
                                "Received Multiple Salons",
                                salonMessage);
                        bigBlueLogger.logMessage(2,
                                "Get salon failure due to multiple salons received");
                    }
                    else {

                        // For code 50 nothing is copied, and the cursor just moves past this
                        // favorite. That entry keeps no name, so the completion loop below will
                        // not build a row for it.
                        if (!response.ResultCode.equals("50")) {

                            // A result without a salon number stops the chain and hides the
                            // spinner here, because the return skips the hide at the end.
                            if (response.SalonData.get(0).getSalonNumber().isEmpty()) {
                                Utils.showErrorDialog(context, sdkVersion,
                                        "Get Salon Error",
                                        "Null Salon Number");
                                bigBlueLogger.logMessage(2,
                                        "Get salon failure due to missing salon number");

                                showProgressSpinner(false);

                                return;
                            }
                            Utils.showToast(context, "Received Salon Info");

                            SalonResponseData salon = response.SalonData.get(0);

                            bigBlueLogger.logMessage(1,
                                    "Salon " + salon.getSalonNumber() + " info received");

                            if (mAcquiredCount < mFavoriteList.size()) {
                                mFavoriteList.get(mAcquiredCount).setName(Utils.nullStringFilter(salon.getMarketingSalonName()));
                                mFavoriteList.get(mAcquiredCount).setAddress(String.format(Locale.US, "%s %s",
                                        Utils.nullStringFilter(salon.getPrimaryAddress().getLine1()),
                                        Utils.nullStringFilter(salon.getPrimaryAddress().getLine2())).trim());
                                mFavoriteList.get(mAcquiredCount).setCityStateZip(String.format(Locale.US, "%s, %s %s",
                                        Utils.nullStringFilter(salon.getPrimaryAddress().getCity()),
                                        Utils.nullStringFilter(salon.getPrimaryAddress().getStateOrProvince()),
                                        Utils.nullStringFilter(salon.getPrimaryAddress().getPostalCode())));
                                mFavoriteList.get(mAcquiredCount).setPhone(Utils.nullStringFilter(salon.getPhoneNumber()));

                                mAcquiredCount++;
                            } else {
                                bigBlueLogger.logMessage(2,
                                        String.format(Locale.US,
                                                "Acquired more salons than in current favorite list (%d, %d)",
                                                mAcquiredCount, mFavoriteList.size()));
                            }
                        } else {
                            mAcquiredCount++;
                        }

                        // Once every entry has been visited, rows are built only for entries past
                        // the current child count. Example: 2 rows shown and a list of 3 after
                        // adding from search builds only row 2.
                        if (mAcquiredCount >= mFavoriteList.size()) {

                            for (int i = mSalonDragLayout.getChildCount(); i < mFavoriteList.size(); i++) {
                                Salon salon = mFavoriteList.get(i);
                                Log.e("JMG", "i+: " + i + " getName(): " + salon.getName());
                                // Entries without a name get no row and are not stored on
                                // bigBlueUser. updateFavoriteOrder still sends every entry of
                                // mFavoriteList.
                                if (salon.getName() != null && !(salon.getName()).equals("")) {
                                    Log.e("JMG", "i: " + i + " getName(): " + salon.getName());
                                    new SalonAdder(salon);
                                    bigBlueUser.setSalonFavorite(i, salon);
                                }
                            }

                            updateFavoriteOrder();
                        }
                        else {
                            // Requests the next favorite; its response re-enters this callback, so
                            // favorites are fetched strictly one after another in list order.
                            getSalon(mFavoriteList.get(mAcquiredCount).getNumber());
                        }
                        // Returning skips the spinner hide below, so the spinner stays up while
                        // the chain or the profile update it started continues.
                        return;
                    }
                }
            } else {
                Utils.showErrorDialog(context, sdkVersion,
                        "Get Salon Failure",
                        String.format(Locale.US,"%s\r\n(%s - %s)",
                                response.ResultMessage,
                                response.ResultCode,
                                bigBlueDataService.getSalonResultMessage(response.ResultCode)));
                bigBlueLogger.logMessage(2, String.format(Locale.US,"Get Salon Failure: (%s) %s",
                        response.ResultCode, response.ResultMessage));
            }

            showProgressSpinner(false);
        }
    };

    /**
     * Handles search requests. Unlike getSalonCallback, it never touches the spinner or the
     * could-not-load layout, because search runs over a list that is already shown.
     */
    Callback<BigBlueService.GetSalonResponse> getSalonListCallback = new Callback<BigBlueService.GetSalonResponse>() {
        @Override
        public void failure(RetrofitError error) {

            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                if (Utils.isNetworkConnected(context)) {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "There was a network error. Please try again.");
                }
                else {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "There is no network. Please check your settings and try again.");
                }

                bigBlueLogger.logMessage(2, "Get Salon List failure due to bad network");
                return;
            }

            // Shares mSalonRetryAttempted with getSalonCallback. The retry listener reruns
            // getSalonList with mSearchInput.
            if (error.getResponse() != null
                    && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {

                if (!mSalonRetryAttempted) {
                    bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");

                    mSalonRetryAttempted = true;

                    BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultSalonListGetListener);
                    initializer.initialize();
                    return;
                }
                else {
                    bigBlueLogger.logMessage(2, "Get Salon List failure due to expired token");
                }
            }

            Utils.showErrorDialog(context, sdkVersion,
                    "Oops!",
                    "Something went wrong. Please try again.");

            bigBlueLogger.logMessage(3, String.format(Locale.US, "Get Salon List failed for an unknown reason%s",
                    (error.getResponse() == null) ? "" : ": " + error.getResponse().getStatus()));
        }

        @Override
        public void success(BigBlueService.GetSalonResponse response, Response response2) {

            // Only result code 20 is accepted for a search. An empty but non-null array still
            // reaches updateResultsList, which shows the no-result row.
            if (response.ResultCode.equals("20")) {

                if (response.SalonData == null) {
                    Utils.showErrorDialog(context, sdkVersion,
                            "Get Salon List Failure",
                            "Null SalonData Array");
                    bigBlueLogger.logMessage(2, "Get salon list failure due to missing salon data");
                }
                else {
                    Utils.showToast(context, "Received Salon List");

                    ArrayList<Salon> salonArray = new ArrayList<Salon>();

                    // Marks each result as a favorite when its number matches any entry in
                    // mFavoriteList. For example, results [A, D] against favorites [A, B] give A
                    // marked and D not.
                    for (SalonResponseData salonFromResponse : response.SalonData) {
                        Salon salon = new Salon();
                        salon.setNumber(salonFromResponse.getSalonNumber());
                        salon.setFavorite(false);

                        for (Salon salon2 : mFavoriteList) {
                            if (salon2.getNumber().equals(salonFromResponse.getSalonNumber())) {
                                salon.setFavorite(true);
                                break;
                            }
                        }

                        salon.setName(salonFromResponse.getMarketingSalonName());
                        salon.setCityStateZip(String.format(Locale.US, "%s, %s %s",
                                Utils.nullStringFilter(salonFromResponse.getPrimaryAddress().getCity()),
                                Utils.nullStringFilter(salonFromResponse.getPrimaryAddress().getStateOrProvince()),
                                Utils.nullStringFilter(salonFromResponse.getPrimaryAddress().getPostalCode())));

                        salonArray.add(salon);
                    }
                    
                    updateResultsList(salonArray);
                }
            }
            else {
                Utils.showErrorDialog(context, sdkVersion,
                        "Get Salon List Failure",
                        String.format(Locale.US,"%s\r\n(%s - %s)",
                                response.ResultMessage,
                                response.ResultCode,
                                bigBlueDataService.getSalonResultMessage(response.ResultCode)));
                bigBlueLogger.logMessage(2, String.format(Locale.US,"Get Salon List Failure: (%s) %s",
                        response.ResultCode, response.ResultMessage));
            }
        }
    };

    /**
     * Used after a token refresh for getSalon. Success reruns refreshFavoriteList, which resets
     * mAcquiredCount to 0 and fetches the profile again.
     */
    BigBlueInitializer.OnInitResultListener onInitResultSalonGetListener =
            new BigBlueInitializer.OnInitResultListener() {

                @Override
                public void onInitSuccess() {

                    bigBlueLogger.logMessage(1, "Token refresh successful");

                    refreshFavoriteList();
                }

                @Override
                public void onInitFailure() {

                    bigBlueLogger.logMessage(2, "Token refresh failure");

                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "Something went wrong. Please try again.");
                }
            };

    /**
     * Used after a token refresh for the search request, and reruns it with the last query text.
     */
    BigBlueInitializer.OnInitResultListener onInitResultSalonListGetListener =
            new BigBlueInitializer.OnInitResultListener() {

                @Override
                public void onInitSuccess() {

                    bigBlueLogger.logMessage(1, "Token refresh successful");

                    getSalonList(mSearchInput);
                }

                @Override
                public void onInitFailure() {

                    bigBlueLogger.logMessage(2, "Token refresh failure");

                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "Something went wrong. Please try again.");
                }
            };

    /**
     * Builds one favorite row inside the constructor by inflating it into mSalonDragLayout and
     * wiring its listeners. Callers discard the instance, and the listeners it attached keep its
     * fields reachable.
     */
    private class SalonAdder {
        /**
         * Captured at construction and used by the address click and removeSalon. It does not
         * follow later changes to the Salon.
         */
        private String mSalonNumber;
        private RelativeLayout mParentLayout;
        private RelativeLayout mSalonLayout;
        private ImageView mDragView;
        private TextView mNameText;
        private TextView mAddress1Text;
        private TextView mCityStateZipText;
        private TextView mSalonInfoText;
        private ImageView mRemoveView;

        /**
         * Long-pressing any part of a row enters edit mode the same way the Edit menu item does:
         * Edit hidden, Done shown, scrolling locked, drag and trash icons shown.
         */
        View.OnLongClickListener mSalonLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

                Utils.safeSetMenuItemVisible(mEditItem, false);
                Utils.safeSetMenuItemVisible(mDoneItem, true);

                mScrollView.setScrollingEnabled(false);

                showEditModeIcons(true);

                return true;
            }
        };

        /**
         * Shows the spinner, then hands the salon number to Utils.launchMap with this activity.
         */
        View.OnClickListener onAddressClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bigBlueLogger.logMessage(1,
                        "Address clicked for salon " + mSalonNumber);

                showProgressSpinner(true);

                Utils.launchMap(MyObroLioActivity.this, getApplicationContext(),
                        sdkVersion, bigBlueUser, mSalonNumber, false);
            }
        };

        public SalonAdder(final Salon salon) {

            // The index is read before inflating. Inflating with the parent attaches the new row
            // at the end, so it becomes the child at that old count; with 2 existing rows, the new
            // row is child 2.
            int index = mSalonDragLayout.getChildCount();
            mSalonNumber = salon.getNumber();

            mFavoriteInflator.inflate(R.layout.favorite_salon_layout, mSalonDragLayout);

            mParentLayout = (RelativeLayout) mSalonDragLayout.getChildAt(index);
            // The tag ties the row to its Salon, and the swap listener and removeFavorite read it
            // back.
            mParentLayout.setTag(salon);

            mSalonLayout = (RelativeLayout) mParentLayout.findViewById(R.id.favorite_salon_layout);
            mSalonLayout.setHapticFeedbackEnabled(true);
            mSalonLayout.setOnLongClickListener(mSalonLongClickListener);

            mDragView = (ImageView) mSalonLayout.findViewById(R.id.drag_icon);
            // Only the drag icon starts a drag. That icon is hidden outside edit mode by
            // showEditModeIcons.
            mSalonDragLayout.setViewDraggable(mParentLayout, mDragView);

            mNameText = (TextView) mSalonLayout.findViewById(R.id.salon_name_text);

            mAddress1Text = (TextView) mSalonLayout.findViewById(R.id.salon_address_1_text);
            mAddress1Text.setOnClickListener(onAddressClickListener);
            mAddress1Text.setHapticFeedbackEnabled(true);
            mAddress1Text.setOnLongClickListener(mSalonLongClickListener);

            mCityStateZipText = (TextView) mSalonLayout.findViewById(R.id.salon_city_state_zip_text);
            mCityStateZipText.setOnClickListener(onAddressClickListener);
            mCityStateZipText.setHapticFeedbackEnabled(true);
            mCityStateZipText.setOnLongClickListener(mSalonLongClickListener);

            mSalonInfoText = (TextView) mSalonLayout.findViewById(R.id.salon_info_text);
            mSalonInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bigBlueLogger.logMessage(1,
                            "Salon Info clicked for salon " + salon.getNumber());

                    showProgressSpinner(true);

                    Intent intent = new Intent(context, SalonInfoActivity.class);
                    // The later PREVIOUS_SCREEN_NAME_KEY extra uses the same key as the one
                    // addBackPressNameExtra sets, so it replaces that value.
                    addBackPressNameExtra(intent);
                    intent.putExtra("salonNumber", salon.getNumber());
                    intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "My Great Clips");
                    startActivity(intent);
                }
            });
            mSalonInfoText.setHapticFeedbackEnabled(true);
            mSalonInfoText.setOnLongClickListener(mSalonLongClickListener);

            mRemoveView = (ImageView) mSalonLayout.findViewById(R.id.trash_icon);
            mRemoveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bigBlueLogger.logMessage(1, "Remove salon " + salon.getNumber());

                    removeSalon();
                }
            });

            // Text and content descriptions are set last, after every view of the row has been
            // looked up.
            setNameText(salon.getName());
            setAddress1Text(salon.getAddress());
            setCityStateZipText(salon.getCityStateZip());
            addSalonItemContentDescription(salon, mNameText, mAddress1Text, mCityStateZipText);
            mSalonInfoText.setContentDescription(getString(R.string.salon_info_accessibility_description, salon.getName()));
        }

        /**
         * Gives each passed view the same "name address" description, so a screen reader announces
         * the salon fully from any of its text fields.
         */
        public void addSalonItemContentDescription(final Salon salon, View... views) {
            for (View view : views) {
                view.setContentDescription(String.format("%s %s", salon.getName(), salon.getAddress()));
            }
        }

        /**
         * Removes the salon from the row list, the in-memory list and the server, then shows the
         * list layout again.
         */
        public void removeSalon() {
            removeFavorite(mSalonNumber);
            showSalons();
        }

        public void setNameText(String name) {
            mNameText.setText(name);
        }

        public void setAddress1Text(String address) {
            mAddress1Text.setText(address);
        }

        public void setCityStateZipText(String cityStateZip) {
            mCityStateZipText.setText(cityStateZip);
        }
    }

    /**
     * Order matters here. context, bigBlueUser and bigBlueLogger are set and mFavoriteList is
     * created before createViews, because createViews fills the list and builds rows from stored
     * favorites.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_brand);

        BigBlue application = (BigBlue) getApplication();
        application.getTracker();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });

        AccessibilityUtils.setUpAccessibleUpButtonView(getIntent(), backBtn);

        context = this;
        sdkVersion = Build.VERSION.SDK_INT;
        bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueGPS = new BigBlueGPS(this);

        bigBlueLogger.logMessage(1, "SCREEN: My Great Clips loaded");

        // Initializes the shared framework instance with this activity. It switches off the test
        // server and forwards the framework's logging and screen callbacks to the fields at the
        // end of this class.
        ObroLioFrameworkPrincipal.sharedInstance().initialize(this);
        ObroLioFrameworkPrincipal.sharedInstance().setUseTestServer(false);
        ObroLioFrameworkPrincipal.sharedInstance().setLoggingCallback(loggingCallback);
        ObroLioFrameworkPrincipal.sharedInstance().setOciViewWillAppearCallback(ociViewWillAppearCallback);

        // Each service is built from a path that a throwaway BigBlueService derives from the user.
        bigBlueDataService = new BigBlueService(new BigBlueService().getDataPath(bigBlueUser));
        bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));

        mFavoriteList = new ArrayList<>();

        mUpdateFavoriteHandler = new Handler();

        // The debounced task posted by the swap listener. It sends the current order as a profile
        // update.
        mUpdateFavoriteRunnable = new Runnable() {
            @Override
            public void run() {
                updateFavoriteOrder();
            }
        };

        createViews();

        // Logs a screen event with an empty parameter bundle.
        Bundle bundle = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("My_Great_Clips_Screen", bundle);
    }

    /**
     * Each time the screen becomes visible, the drawables released in onStop are rebound, edit
     * mode is left, retry flags are cleared, and the favorites are refreshed from the profile.
     */
    @Override
    protected void onStart() {
        super.onStart();

        initializeViews(true);

        bigBlueLogger.logMessage(1, "My Great Clips screen visible");

        mUpdateRetryAttempted = false;
        mSalonRetryAttempted = false;
        mGetProfileRetryAttempted = false;

        Utils.safeSetMenuItemVisible(mEditItem, true);
        Utils.safeSetMenuItemVisible(mDoneItem, false);

        mScrollView.setScrollingEnabled(true);

        showEditModeIcons(false);

        mFavoriteUpdateRequired = false;
        refreshFavoriteList();
    }

    /**
     * Releases the drawables bound in onStart, hides any spinner, and collapses the search view so
     * the screen returns without an open search.
     */
    @Override
    public void onStop() {
        super.onStop();

        initializeViews(false);

        showProgressSpinner(false);

        bigBlueLogger.logMessage(1, "My Great Clips screen not visible");

        if (mSearchItem != null) {
            MenuItemCompat.collapseActionView(mSearchItem);
        }
    }

    /**
     * Entry point of the load flow. mAcquiredCount is reset so the getSalon chain starts at index
     * 0.
     */
    private void refreshFavoriteList() {

        mAcquiredCount = 0;

        showProgressSpinner(true);

        // A stored profile ID is the signed-in test here and in mLittleBlueClickListener. Without
        // one, no request is made and the signed-out layout with its traversal order is shown.
        if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
            BigBlueAuthenticator authenticator = new BigBlueAuthenticator(context, sdkVersion,
                    onAuthResultListener);
            authenticator.getProfileInfo();
        } else {
            setSignedOutAccessibilityRules();
            showNotSignedIn();
            showProgressSpinner(false);
        }
    }

    /**
     * Looks up and wires every view, then fills mFavoriteList and the drag layout from stored
     * favorites, so cached rows appear before any network response.
     */
    private void createViews() {

        mProgressSpinner = (RelativeLayout) findViewById(R.id.progressSpinnerLayout);
        mScrollView = (LockableScrollView) findViewById(R.id.sign_up_scrollview);
        mFavoriteSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.favorite_swipe_refresh_layout);
        mFavoriteSwipeRefreshLayout.setOnRefreshListener(mSwipeRefreshListener);
        mNoFavoriteSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.no_favorite_swipe_refresh_layout);
        mNoFavoriteSwipeRefreshLayout.setOnRefreshListener(mSwipeRefreshListener);

        mRetryButton = (Button) findViewById(R.id.retry_button);
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry relaunches this activity with its own intent and finishes the current one.
                // The new instance starts with mFirstLoad true and the requested-salon prompt
                // pending again.
                startActivity(getIntent());
                finish();
            }
        });

        // Both plus icons open the search action view. It does nothing until onCreateOptionsMenu
        // has created mSearchItem.
        mNoFavoritesAddView = (ImageView) findViewById(R.id.add_salon_image);
        mNoFavoritesAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchItem != null) {
                    MenuItemCompat.expandActionView(mSearchItem);
                }
            }
        });

        mFavoriteAddView = (ImageView) findViewById(R.id.add_salon_view);
        mFavoriteAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchItem != null) {
                    MenuItemCompat.expandActionView(mSearchItem);
                }
            }
        });

        // Starts sign-up and finishes this screen straight away.
        mSignUpButton = (Button) findViewById(R.id.sign_me_up_button);
        mSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bigBlueLogger.logMessage(1,
                        "Sign Me Up clicked");

                showProgressSpinner(true);

                Intent intent = new Intent(context, SignUpActivity.class);
                addBackPressNameExtra(intent);
                startActivityForResult(intent, 0);
                finish();
            }
        });

        mHaveAccountButton = (Button) findViewById(R.id.already_have_account_button);
        mHaveAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bigBlueLogger.logMessage(1,
                        "Have Account clicked");

                showProgressSpinner(true);

                Intent intent = new Intent(context, SignInActivity.class);
                addBackPressNameExtra(intent);
                // Forwards the requested salon and the queueFavorite flag to sign-in when the
                // launching intent carried them.
                if (getIntent().hasExtra("salonNumber")) {
                    intent.putExtra("salonNumber", getIntent().getStringExtra("salonNumber"));
                    intent.putExtra("queueFavorite", getIntent().getBooleanExtra("queueFavorite", false));
                }
                startActivityForResult(intent, 0);
                finish();
            }
        });

        mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);
        mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);

        mFavoriteInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSalonDragLayout = (DragLinearLayout) findViewById(R.id.salon_layout);
        mSalonDragLayout.setContainerScrollView(mScrollView);
        // Swaps the two Salon entries at the reported indices so mFavoriteList follows the drag.
        // Example: dragging row 0 below row 1 sets index 0 to the replaced salon and index 1 to
        // the dragged one.
        mSalonDragLayout.setOnViewSwapListener(new DragLinearLayout.OnViewSwapListener() {
            @Override
            public void onSwap(View draggedView, int oldIndex, View replacedView, int newIndex) {

                Salon draggedSalon = (Salon) draggedView.getTag();
                Salon replacedSalon = (Salon) replacedView.getTag();

                mFavoriteList.set(oldIndex, replacedSalon);
                mFavoriteList.set(newIndex, draggedSalon);

                bigBlueLogger.logMessage(1,
                        String.format(Locale.US, "Salon %s to position %d",
                                replacedSalon.getNumber(), oldIndex));
                bigBlueLogger.logMessage(1,
                        String.format(Locale.US, "Salon %s to position %d",
                                draggedSalon.getNumber(), newIndex));

                // An 800 ms debounce: every swap cancels the pending order update and reposts it,
                // so only the order after the last swap is sent.
                mUpdateFavoriteHandler.removeCallbacks(mUpdateFavoriteRunnable);
                mUpdateFavoriteHandler.postDelayed(mUpdateFavoriteRunnable, 800);
            }
        });

        mNoFavoritesLayout = (RelativeLayout) findViewById(R.id.not_signed_in_layout);
        mNoFavoritesTitle = (TextView) findViewById(R.id.no_favorites_title_text);
        mNoFavoritesText = (TextView) findViewById(R.id.no_favorites_message_text);
        mCouldNotLoadLayout = (RelativeLayout) findViewById(R.id.could_not_load_layout);

        // Reads stored favorites from slot 0 and stops at the first slot without a stored name.
        // Entries whose name is empty are skipped and get no row.
        for (int i = 0; i < 100; i++) {
            if (bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_NAME, i)) {
                Salon salon = bigBlueUser.getSalonFavorite(i);
                Log.e("JMG", "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                if (salon.getName() != null && !(salon.getName()).equals("")) {
                    mFavoriteList.add(salon);
                    new SalonAdder(salon);
                }
            }
            else {
                break;
            }
        }
        if (!mFavoriteList.isEmpty()) {
            showSalons();
        }
        // With an accessibility service on, focus goes to the first favorite row, if there is one.
        if (mSalonDragLayout.getChildAt(0) != null && AccessibilityUtils.isAccessibilityServiceEnabled(this)){
            mSalonDragLayout.getChildAt(0).requestFocus();
        }
    }

    /**
     * Sets the screen-reader order for the signed-out layout. Each call makes the first view
     * precede the second: title, message, sign-up, have-account, salon list, back button, logo.
     * The little blue button is also placed before the back button.
     */
    private void setSignedOutAccessibilityRules() {
        View appLogo = findViewById(R.id.my_brand_header);
        View messageTitleTextView = findViewById(R.id.no_favorites_title_text);
        findViewById(R.id.check_in_at_salon_text);
        View messageTextView = findViewById(R.id.no_favorites_message_text);
        findViewById(R.id.add_salon_image);
        View signUpButton = findViewById(R.id.sign_me_up_button);
        View alreadyHaveAccountButton = findViewById(R.id.already_have_account_button);
        View littleBlueButton = findViewById(R.id.little_blue_button);
        View toolbarBackButton = findViewById(R.id.back_btn);

        AccessibilityUtils.setTraversalBefore(messageTitleTextView, messageTextView);
        AccessibilityUtils.setTraversalBefore(messageTextView, signUpButton);
        AccessibilityUtils.setTraversalBefore(signUpButton, alreadyHaveAccountButton);
        AccessibilityUtils.setTraversalBefore(alreadyHaveAccountButton, mSalonDragLayout);
        AccessibilityUtils.setTraversalBefore(mSalonDragLayout, toolbarBackButton);
        AccessibilityUtils.setTraversalBefore(littleBlueButton, toolbarBackButton);
        AccessibilityUtils.setTraversalBefore(toolbarBackButton, appLogo);
    }

    /**
     * Passes this screen's accessible name to the started activity under PREVIOUS_SCREEN_NAME_KEY.
     */
    private void addBackPressNameExtra(Intent startIntent) {
        startIntent.putExtra("PREVIOUS_SCREEN_NAME_KEY", getString(R.string.brand_activity_accessibility_name));
    }

    /**
     * Passing true binds the images for the plus icons, little blue button and face images;
     * passing false clears them. onStart and onStop call it in pairs.
     */
    private void initializeViews(boolean bind) {

        if (bind) {
            mNoFavoritesAddView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion, R.drawable.plus_icon_big));
        } else {
            mNoFavoritesAddView.setImageDrawable(null);
        }

        if (bind) {
            mFavoriteAddView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion, R.drawable.plus_icon_big));
        } else {
            mFavoriteAddView.setImageDrawable(null);
        }

        if (bind) {
            mLittleBlueButton.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion, R.drawable.bottom_little_blue));
        } else {
            mLittleBlueButton.setImageDrawable(null);
        }

        ImageView imageView = (ImageView) findViewById(R.id.happy_face_image);
        if (bind) {
            imageView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion, R.drawable.icon_happy_face));
        } else {
            imageView.setImageDrawable(null);
        }

        imageView = (ImageView) findViewById(R.id.sad_face_image);
        if (bind) {
            imageView.setImageDrawable(Utils.getDrawableGeneric(
                    getApplicationContext(), sdkVersion, R.drawable.icon_sad_face));
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Chooses the layout from the stored favorites rather than mFavoriteList, so the screen
     * follows what the profile update stored. Clearing mFirstLoad here turns later failures into
     * dialogs.
     */
    private void updateScreenState() {

        if (bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, 0)) {
            showSalons();
        } else {
            bigBlueLogger.logMessage(1, "No favorites found");
            showNoFavorites();
        }

        mFirstLoad = false;
    }

    /**
     * Signed-in empty state: the sign-up buttons are hidden, signed-in texts and the plus icon are
     * shown, and Edit is hidden because there are no rows to edit.
     */
    private void showNoFavorites() {

        mSignUpButton.setVisibility(View.INVISIBLE);
        mHaveAccountButton.setVisibility(View.INVISIBLE);
        mNoFavoritesTitle.setText(getResources().getString(R.string.no_favorites_signed_in_title));
        mNoFavoritesText.setText(getResources().getString(R.string.no_favorites_signed_in_message));
        mNoFavoritesAddView.setVisibility(View.VISIBLE);
        mNoFavoritesLayout.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.INVISIBLE);

        Utils.safeSetMenuItemVisible(mEditItem, false);
    }

    /**
     * Signed-out state: the plus icon is removed from layout, the sign-up and have-account buttons
     * are shown, and the signed-out texts are used.
     */
    private void showNotSignedIn() {

        mNoFavoritesAddView.setVisibility(View.GONE);
        mSignUpButton.setVisibility(View.VISIBLE);
        mHaveAccountButton.setVisibility(View.VISIBLE);
        mNoFavoritesTitle.setText(getResources().getString(R.string.no_favorites_signed_out_title));
        mNoFavoritesText.setText(getResources().getString(R.string.no_favorites_signed_out_message));
        mNoFavoritesLayout.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.INVISIBLE);

        Utils.safeSetMenuItemVisible(mEditItem, false);
    }

    /**
     * No other method in this class makes this layout invisible again; the retry button leaves it
     * by restarting the activity.
     */
    private void showCouldNotLoad() {
        mNoFavoritesLayout.setVisibility(View.INVISIBLE);
        mScrollView.setVisibility(View.INVISIBLE);
        mCouldNotLoadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list and announces it to screen readers. The add icon is removed once 100
     * favorites exist, matching the cap checked in processRequestedFavorite and the search add
     * path.
     */
    private void showSalons() {
        mScrollView.setVisibility(View.VISIBLE);
        mNoFavoritesLayout.setVisibility(View.INVISIBLE);
        if (AccessibilityUtils.isAccessibilityServiceEnabled(this)) {
            findViewById(android.R.id.content).announceForAccessibility("Salon Results are showing");
        }
        if (mFavoriteList.size() >= 100) {
            mFavoriteAddView.setVisibility(View.GONE);
        }
        else {
            mFavoriteAddView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a salon requested through the launching intent's salonNumber extra. The listener is
     * called once on each path: already processed, no extra, already a favorite, list full, or
     * after the prompt closes.
     */
    private void processRequestedFavorite(final Utils.OnOkClickListener onOkClickListener) {

        if (mSalonRequestProcessed) {
            onOkClickListener.onOkClick();
            return;
        }

        Intent intent = getIntent();
        if (intent.hasExtra("salonNumber")) {

            final String salon_number = intent.getStringExtra("salonNumber");

            bigBlueLogger.logMessage(1,
                    "Salon " + salon_number + " requested as favorite");
            for (Salon salon : mFavoriteList) {
                if (salon.getNumber().equals(salon_number)) {
                    bigBlueLogger.logMessage(1,
                            "Salon " + salon_number + " already a favorite");
                    onOkClickListener.onOkClick();
                    return;
                }
            }
            if (mFavoriteList.size() >= 100) {
                bigBlueLogger.logMessage(1, "Favorite list maxed out");
                for (Salon salon : mFavoriteList) {
                    bigBlueLogger.logMessage(1,
                            "Favorite Salon " + salon.getNumber());
                }
                showMaxedOutDialogue();
                onOkClickListener.onOkClick();
                return;
            }

            // Both buttons cancel the dialog, and back or an outside tap cancel it too, so the
            // cancel listener is where the flow continues in every case.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("Add Salon");
            builder.setMessage("Do you want to add this salon to your favorites?");

            builder.setPositiveButton("Add",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            bigBlueLogger.logMessage(1,
                                    "Add salon " + salon_number);

                            Salon salon = new Salon();
                            salon.setNumber(salon_number);

                            Log.e("JMG", "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber());

                            // The new entry carries only a number. The update flag makes
                            // onAuthSuccess's continuation clear the rows and fetch details for
                            // every favorite, including this one.
                            mFavoriteList.add(salon);
                            mFavoriteUpdateRequired = true;
                            dialog.cancel();
                        }
                    });

            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onOkClickListener.onOkClick();
                }
            });

            AlertDialog alertDialog = builder.create();

            alertDialog.show();
        }
        else {
            onOkClickListener.onOkClick();
        }
    }

    /**
     * Shows the maximum-favorites dialog with its other button hidden, leaving only Close.
     */
    private void showMaxedOutDialogue() {

        final Dialog mDialog;
        Button closeButton;
        Button MyObroLioButton;

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialogue_maxed_out);

        MyObroLioButton =(Button) mDialog.findViewById(R.id.my_brand_button);
        MyObroLioButton.setVisibility(View.GONE);
        closeButton = (Button) mDialog.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Pairs each favorite's number with its list index. For example, [A, B, C] becomes (A,0),
     * (B,1), (C,2). The list is kept in mFavoriteUpdateList for the retry and the response check,
     * and whether it is empty is passed as its own argument.
     */
    private void updateFavoriteOrder() {

        mFavoriteUpdateList = new ArrayList<SalonFavorite>();

        for (int i = 0; i < mFavoriteList.size(); i++) {
            Salon salon = mFavoriteList.get(i);
            mFavoriteUpdateList.add(new SalonFavorite(salon.getNumber(), i));
        }

        updateProfile(bigBlueCmpService.new UpdateProfileRequest(
                null, null, null, null, null,
                null, null, null, null, null,
                mFavoriteUpdateList, mFavoriteUpdateList.isEmpty(), null));
    }

    /**
     * Requests one salon's details with the DEVICE_TOKEN bearer token. The result arrives in
     * getSalonCallback, and the catch only covers a RetrofitError thrown while issuing the call.
     */
    private void getSalon(String salonId) {
        Log.e("JMG", "getSalon called");
        showProgressSpinner(true);

        BigBlueService.GetSalonService getSalonService =
                bigBlueDataService.restAdapter.create(BigBlueService.GetSalonService.class);

        BigBlueService.GetSalonRequest getSalonRequest =
                bigBlueDataService.new GetSalonRequest(salonId);

        bigBlueLogger.logMessage(1,
                "Get Salon " + salonId + " request");

        try {
            getSalonService.getSalon("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN),
                    getSalonRequest, getSalonCallback);
        }
        catch (RetrofitError e) {

            bigBlueLogger.logMessage(1,
                    "Get Salon " + salonId + " failure due to utility");

            Utils.showErrorDialog(context, sdkVersion,
                    "Oops!",
                    "Something went wrong. Please try again.");

            showProgressSpinner(false);
        }
    }

    /**
     * A location is optional. Without a GPS fix the request goes out only if searchText is
     * non-empty, so an empty query with no location returns silently, while with a fix even an
     * empty query searches nearby.
     */
    private void getSalonList(String searchText) {

        BigBlueService.GetSalonListService getSalonListService =
                bigBlueDataService.restAdapter.create(BigBlueService.GetSalonListService.class);

        String lat = null;
        String lon = null;

        if (bigBlueGPS.retrieveLocation()) {
            lat = Double.toString(bigBlueGPS.getLatitude());
            lon = Double.toString(bigBlueGPS.getLongitude());
        }
        else if (searchText.isEmpty()) {
            return;
        }

        BigBlueService.GetSalonListRequest getSalonListRequest =
                bigBlueDataService.new GetSalonListRequest(searchText, lat, lon);

        bigBlueLogger.logMessage(1,
                String.format(Locale.US, "Get Salon List request: %s, %s, %s",
                        Utils.nullStringFilter(searchText),
                        Utils.nullStringFilter(lat),
                        Utils.nullStringFilter(lon)));

        try {
            getSalonListService.getSalon("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN),
                    getSalonListRequest, getSalonListCallback);
        }
        catch (RetrofitError e) {

            bigBlueLogger.logMessage(1,
                    "Get Salon List failure due to utility");

            Utils.showErrorDialog(context, sdkVersion,
                    "Oops!",
                    "Something went wrong. Please try again.");
        }
    }

    /**
     * Sends a profile update with the PROFILE_TOKEN bearer token, unlike the salon lookups, which
     * use DEVICE_TOKEN. The spinner stays up until updateProfileCallback finishes.
     */
    private void updateProfile(
            BigBlueService.UpdateProfileRequest profileRequest) {

        showProgressSpinner(true);

        BigBlueService.UpdateProfileService updateProfileService =
                bigBlueCmpService.restAdapter.create(BigBlueService.UpdateProfileService.class);

        bigBlueLogger.logMessage(1,
                "Profile Update request");

        try {
            updateProfileService.update("Bearer " + bigBlueUser.getDataString(BigBlueDatum.PROFILE_TOKEN),
                    profileRequest, updateProfileCallback);
        }
        catch (RetrofitError e) {
            Utils.showErrorDialog(context, sdkVersion,
                    "Oops!",
                    "Something went wrong. Please try again.");

            showProgressSpinner(false);

            bigBlueLogger.logMessage(1,
                    "Profile Update failure due to utility");
        }
    }

    /**
     * Removes the salon from all three places: its row (matched by the Salon tag), its
     * mFavoriteList entry, and the stored order sent to the server.
     */
    private void removeFavorite(String salonId) {

        for (int i = 0; i < mSalonDragLayout.getChildCount(); i++) {
            Salon tagSalon = (Salon) mSalonDragLayout.getChildAt(i).getTag();
            if (tagSalon.getNumber().equals(salonId)) {
                mSalonDragLayout.removeViewAt(i);
                break;
            }
        }

        for (Salon salon : mFavoriteList) {
            if (salon.getNumber().equals(salonId)) {
                mFavoriteList.remove(salon);
                if (mAcquiredCount > 0) mAcquiredCount--;
                break;
            }
        }

        mFavoriteUpdateList = new ArrayList<SalonFavorite>();
        boolean isInit = false;

        // Rebuild the stored favorites without the removed salon, shifting later positions up by one
        for (int i = 0; i < 100; i++) {
            if (bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                // Example: stored [A, B, C, D] with B removed gives (A,0), (C,1), (D,2).
                if (isInit) {
                    mFavoriteUpdateList.add(new SalonFavorite(
                            bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i), i - 1));
                } else if (salonId.equals(bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i))) {
                    isInit = true;
                } else {
                    mFavoriteUpdateList.add(new SalonFavorite(
                            bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i), i));
                }
            } else {
                break;
            }
        }

        // The update is sent only when the salon was found in the stored favorites. A salon that
        // was only in the local list changes the rows and list but sends no update.
        if (isInit) {
            updateProfile(bigBlueCmpService.new UpdateProfileRequest(
                    null, null, null, null, null,
                    null, null, null, null, null,
                    mFavoriteUpdateList, mFavoriteUpdateList.isEmpty(), null));
        }
    }

    /**
     * Dials straight away when CALL_PHONE is granted. Otherwise it requests the permission, first
     * showing a toast when the platform says a rationale should be shown; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestPhoneCallPermission() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            requestPhoneCall();
        }
        else {
            bigBlueLogger.logMessage(1,
                    "Requesting phone permission");
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "We can't make phone calls without your permission.",
                        Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_PHONE);
        }
    }

    /**
     * Only the phone request code is handled. A granted first result dials and anything else shows
     * the refusal toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_PHONE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bigBlueLogger.logMessage(1,
                            "Phone permission granted");
                    requestPhoneCall();
                }
                else {
                    bigBlueLogger.logMessage(1,
                            "Phone permission declined");
                    Toast.makeText(context, "We can't make phone calls without your permission.",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Opens the dialer with mPhoneRequest only on devices that report telephony; otherwise nothing
     * happens.
     */
    public void requestPhoneCall() {

        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mPhoneRequest));
            startActivity(callIntent);
        }
    }

    /**
     * Handles the profile update sent by updateFavoriteOrder, removeFavorite or the retry
     * listener. A valid response replaces the stored favorites with the server's list.
     */
    Callback<BigBlueService.UpdateProfileResponse> updateProfileCallback =
            new Callback<BigBlueService.UpdateProfileResponse>() {
                @Override
                public void success(BigBlueService.UpdateProfileResponse response,
                                    Response response2) {

                    if (response.IsValid) {
                        Utils.showToast(context, "Profile Updated");

                        bigBlueLogger.logMessage(1,
                                "Profile updated");

                        bigBlueUser.setSalonFavorites(response.Result.FavoriteSalons);

                        if (response.Result.FavoriteSalons.isEmpty()) {
                            Utils.safeSetMenuItemVisible(mEditItem, false);
                            Utils.safeSetMenuItemVisible(mDoneItem, false);
                        }

                        // Checks the stored favorites against the order that was sent, position by
                        // position. Example: sent [A, B] and stored [A, C] fails at slot 1, as
                        // does a stored third slot with no sent entry, and the first mismatch
                        // shows one dialog.
                        for (int i = 0; i < 100; i++) {
                            if (bigBlueUser.isDataFavoriteSet(BigBlueDatum.FAVORITE_ID, i)) {
                                if (i < mFavoriteUpdateList.size()) {
                                    if (!bigBlueUser.getDataFavorite(BigBlueDatum.FAVORITE_ID, i).equals(
                                            mFavoriteUpdateList.get(i).SalonNumber)) {
                                        Utils.showErrorDialog(context, sdkVersion,
                                                "Oops!",
                                                "Something went wrong. Please try again.");
                                        bigBlueLogger.logMessage(2,
                                                "Favorite Update response did not match request");
                                        break;
                                    }
                                }
                                else {
                                    Utils.showErrorDialog(context, sdkVersion,
                                            "Oops!",
                                            "Something went wrong. Please try again.");
                                    bigBlueLogger.logMessage(2,
                                            "Favorite Update response did not match request");
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    else if (response.Errors != null) {

                        if (!response.Errors.isEmpty()) {
                            Utils.showErrorDialog(context, sdkVersion,
                                    response.Errors.get(0).Key,
                                    response.Errors.get(0).Value);
                            bigBlueLogger.logMessage(2, String.format(Locale.US,
                                    "Profile update returned error %s: %s",
                                    response.Errors.get(0).Key, response.Errors.get(0).Value));
                        }
                        else {
                            Utils.showErrorDialog(context, sdkVersion,
                                    "Oops!",
                                    "Something went wrong. Please try again.");
                            bigBlueLogger.logMessage(2,
                                    "Profile update failure with no error");
                        }
                    }
                    else {

                        Utils.showErrorDialog(context, sdkVersion,
                                "Oops!",
                                "Something went wrong. Please try again.");

                        // A response that is neither valid nor carries errors is logged with its
                        // HTTP status and raw body.
                        bigBlueLogger.logMessage(2, String.format(Locale.US,
                                "Profile update failed with bad response: (%d) %s", response2.getStatus(),
                                new String(((TypedByteArray) response2.getBody()).getBytes())));
                    }

                    // Runs for every success outcome, including mismatches and errors, so the
                    // layout follows the stored favorites and mFirstLoad is cleared.
                    updateScreenState();

                    showProgressSpinner(false);
                }

                @Override
                public void failure(RetrofitError error) {

                    // Network failures are not retried. The spinner hides, and the first load
                    // falls back to the could-not-load layout.
                    if (error.getKind() == RetrofitError.Kind.NETWORK) {

                        showProgressSpinner(false);

                        if (mFirstLoad) {
                            showCouldNotLoad();
                        }
                        else if (Utils.isNetworkConnected(context)) {
                            Utils.showErrorDialog(context, sdkVersion,
                                    "Oops!",
                                    "There was a network error. Please try again.");
                        }
                        else {
                            Utils.showErrorDialog(context, sdkVersion,
                                    "Oops!",
                                    "There is no network. Please check your settings and try again.");
                        }

                        bigBlueLogger.logMessage(2,
                                "Profile update failure due to bad network");

                        return;
                    }

                    if (error.getResponse() != null
                            && (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {

                        if (!mUpdateRetryAttempted) {
                            bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");

                            mUpdateRetryAttempted = true;

                            BigBlueInitializer initializer = new BigBlueInitializer(context, sdkVersion, onInitResultUpdateListener);
                            initializer.initialize();
                            return;
                        }
                        else {
                            bigBlueLogger.logMessage(2,
                                    "Profile update failure due to expired token");
                        }
                    }

                    showProgressSpinner(false);

                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "Something went wrong. Please try again.");

                    bigBlueLogger.logMessage(3, String.format(Locale.US,
                            "Profile update failed for an unknown reason%s",
                            (error.getResponse() == null) ? "" : ": " + error.getResponse().getStatus()));

                    // For other failures, the first load shows the could-not-load layout and later
                    // loads recompute the layout from the stored favorites.
                    if (mFirstLoad) {
                        showCouldNotLoad();
                    }
                    else {
                        updateScreenState();
                    }
                }
            };

    /**
     * After a token refresh for a profile update, the same mFavoriteUpdateList is resent, so the
     * retried request carries the order that failed.
     */
    BigBlueInitializer.OnInitResultListener onInitResultUpdateListener =
            new BigBlueInitializer.OnInitResultListener() {

                @Override
                public void onInitSuccess() {

                    bigBlueLogger.logMessage(1, "Token refresh successful");

                    updateProfile(bigBlueCmpService.new UpdateProfileRequest(
                            null, null, null, null, null,
                            null, null, null, null, null,
                            mFavoriteUpdateList, mFavoriteUpdateList.isEmpty(), null));
                }

                @Override
                public void onInitFailure() {

                    bigBlueLogger.logMessage(2, "Token refresh failure");

                    showProgressSpinner(false);

                    Utils.showErrorDialog(context, sdkVersion,
                            "Oops!",
                            "Something went wrong. Please try again.");
                }
            };

    /**
     * Shows or hides the drag and trash icons on every row. The favorites pull-to-refresh is
     * disabled while the icons are shown, so a downward drag in edit mode cannot start a refresh.
     */
    private void showEditModeIcons(boolean showIcons) {

        mFavoriteSwipeRefreshLayout.setEnabled(!showIcons);

        for (int i = 0; i < mSalonDragLayout.getChildCount(); i++) {
            RelativeLayout salonLayout = (RelativeLayout) mSalonDragLayout.getChildAt(i);
            View dragView = salonLayout.findViewById(R.id.favorite_salon_layout).findViewById(R.id.drag_icon);
            dragView.setVisibility(showIcons ? View.VISIBLE : View.INVISIBLE);
            View trashView = salonLayout.findViewById(R.id.favorite_salon_layout).findViewById(R.id.trash_icon);
            trashView.setVisibility(showIcons ? View.VISIBLE : View.INVISIBLE);
        }

        bigBlueLogger.logMessage(1,
                showIcons ? "Edit Mode Active" : "Edit Mode Inactive");
    }

    /**
     * Showing displays the overlay only when neither swipe layout is already refreshing, so a
     * pull-to-refresh does not get a second spinner. Hiding clears the overlay and both refresh
     * indicators.
     */
    private void showProgressSpinner(boolean bind) {

        if (bind) {
            if (!mFavoriteSwipeRefreshLayout.isRefreshing() &&
                    !mNoFavoriteSwipeRefreshLayout.isRefreshing()) {
                Utils.safeSetVisible(mProgressSpinner, true);
            }
        } else {
            Utils.safeSetVisible(mProgressSpinner, false);
            mFavoriteSwipeRefreshLayout.setRefreshing(false);
            mNoFavoriteSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Back from the toolbar button, the hardware key and the home item all end up here and finish
     * the activity.
     */
    private void handleBackPress() {
        bigBlueLogger.logMessage(1, "Back button pressed");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the search view in code and adds the Search, Edit, Done and Cancel items. Edit starts
     * visible only when rows already exist.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        mSearchView = new SearchView(context);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setIconifiedByDefault(false);
        // Styles the search field's text and hint colours and its magnifier icon for the dark
        // toolbar.
        SearchView.SearchAutoComplete editText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(Color.LTGRAY);
        editText.setTextColor(Color.WHITE);
        ImageView searchIcon = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.ic_menu_search_holo_dark);
        mSearchView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mSearchView.setQueryHint("Search");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query)
            {
                // Every keystroke stores the text, but only non-blank text starts a search.
                // Submitting is consumed and does nothing further.
                mSearchInput = query;
                if (!(query.trim()).isEmpty()) {
                    getSalonList(mSearchInput);
                }
                return true;
            }
        });

        // Losing focus collapses the search item, which also runs the collapse listener below.
        mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus) {
                    MenuItemCompat.collapseActionView(mSearchItem);
                }
            }

        });


        mSearchItem = menu.add("Search");
        MenuItemCompat.setContentDescription(mSearchItem, getString(R.string.search_btn_content_description));

        mSearchItem.setIcon(Utils.getDrawableGeneric(
                context, sdkVersion, R.drawable.ic_menu_search_holo_dark));
        // Keeps the item in the bar and lets it collapse back to an icon when the search view
        // closes.
        MenuItemCompat.setShowAsAction(mSearchItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Opening search leaves edit mode and hides Edit and Done, so reordering and
                // searching never overlap.
                Utils.safeSetMenuItemVisible(mEditItem, false);
                Utils.safeSetMenuItemVisible(mDoneItem, false);
                mScrollView.setScrollingEnabled(true);
                showEditModeIcons(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                mScrollView.setScrollingEnabled(true);
                showEditModeIcons(false);

                Utils.safeSetMenuItemVisible(mDoneItem, false);

                // On collapse, Edit comes back only if there are rows to edit.
                if (mSalonDragLayout.getChildCount() > 0) {
                    Utils.safeSetMenuItemVisible(mEditItem, true);
                }
                else Utils.safeSetMenuItemVisible(mEditItem, false);

                return true;  // Return true to collapse action view
            }
        });

        // Swaps the search view's clear icon by reflection before the view is attached to the
        // item.
        setSearchClearIcon(mSearchView, R.drawable.ic_clear_search_api_holo_dark);

        MenuItemCompat.setActionView(mSearchItem, mSearchView);

        // Edit hides itself and shows Done, locks scrolling and shows the row icons, as a long
        // press does.
        mEditItem = menu.add("Edit");
        MenuItemCompat.setShowAsAction(mEditItem, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);

        Utils.safeSetMenuItemVisible(mEditItem, false);

        mEditItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Utils.safeSetMenuItemVisible(mEditItem, false);
                Utils.safeSetMenuItemVisible(mDoneItem, true);

                mScrollView.setScrollingEnabled(false);

                showEditModeIcons(true);

                return true;
            }
        });

        mDoneItem = menu.add("Done");
        MenuItemCompat.setContentDescription(mDoneItem, getString(R.string.done_btn_content_description));

        MenuItemCompat.setShowAsAction(mDoneItem, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);

        mDoneItem.setEnabled(true);
        Utils.safeSetMenuItemVisible(mDoneItem, false);

        mDoneItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                mScrollView.setScrollingEnabled(true);

                showEditModeIcons(false);

                Utils.safeSetMenuItemVisible(mDoneItem, false);

                // Edit is restored only when rows exist and the search view is not open, since
                // open search hides Edit.
                if (mSalonDragLayout.getChildCount() > 0 && !MenuItemCompat.isActionViewExpanded(mSearchItem)) {
                    Utils.safeSetMenuItemVisible(mEditItem, true);
                }
                else Utils.safeSetMenuItemVisible(mEditItem, false);

                return true;
            }
        });


        // Cancel starts hidden and, when tapped, collapses the search view.
        mCancelItem = menu.add("Cancel");
        MenuItemCompat.setShowAsAction(mCancelItem, MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);

        mCancelItem.setEnabled(true);
        Utils.safeSetMenuItemVisible(mCancelItem, false);
        mCancelItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                MenuItemCompat.collapseActionView(mSearchItem);

                return true;
            }
        });


        if (mSalonDragLayout.getChildCount() > 0) {
            Utils.safeSetMenuItemVisible(mEditItem, true);
        }
        else Utils.safeSetMenuItemVisible(mEditItem, false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reads SearchView's private mCloseButton field by reflection to change its image. If the
     * field is missing or not accessible, the error is logged and the default icon stays.
     */
    private void setSearchClearIcon(SearchView searchView, int iconId) {

        try {

            Field searchField = SearchView.class.getDeclaredField("mCloseButton");
            searchField.setAccessible(true);
            ImageView iv = (ImageView) searchField.get(searchView);
            iv.setImageResource(iconId);
        }
        catch (NoSuchFieldException e) {
            Log.e("SV NoSuchField", e.getMessage(), e);
            bigBlueLogger.logMessage(2,
                    "SV NoSuchField " + e.getMessage());
        }
        catch (IllegalAccessException e)  {
            Log.e("SV IllegalAccess", e.getMessage(), e);
            bigBlueLogger.logMessage(2,
                    "SV IllegalAccess " + e.getMessage());
        }
    }

    /**
     * Feeds search results to the search view's suggestion list. Cursor rows only set the row
     * count and position, while each row's data is read from mSalonList at the cursor position.
     */
    public class SearchResultAdapter extends CursorAdapter implements Filterable {

        private ArrayList<Salon> mSalonList;

        public SearchResultAdapter(Context context, Cursor cursor, ArrayList<Salon> salonList) {
            super(context, cursor, false);

            mSalonList = new ArrayList<Salon>();
            mSalonList.addAll(salonList);

            isAccessibilityHandled = false;
        }

        @Override
        public int getCount() {
            // An empty result still reports one row, so the placeholder cursor row is shown with
            // the no-result layout. Example: 0 salons gives count 1 and 3 salons gives count 3.
            return mSalonList.isEmpty() ? 1 : mSalonList.size();
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {

            if (!mSalonList.isEmpty()) {
                ViewHolder holder = (ViewHolder) view.getTag();
                int position = cursor.getPosition();
                final Salon salon = mSalonList.get(position);

                holder.favoriteIcon.setTag(salon.getNumber());
                // The favorite toggle is wired only for signed-in users. Orange means already a
                // favorite and tapping removes it; blue means not a favorite and tapping adds it.
                if (bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
                    holder.favoriteIcon.setClickable(true);
                    if (salon.isFavorite()) {
                        holder.favoriteIcon.setImageDrawable(Utils.getDrawableGeneric(
                                context, sdkVersion, R.drawable.icon_favorite_orange));
                        holder.favoriteIcon.setOnClickListener(onFavoriteClickListener);
                        holder.favoriteIcon.setContentDescription(getString(R.string.fav_btn_already));
                    } else {
                        holder.favoriteIcon.setImageDrawable(Utils.getDrawableGeneric(
                                context, sdkVersion, R.drawable.icon_favorite_blue));
                        holder.favoriteIcon.setOnClickListener(onNotFavoriteClickListener);
                        holder.favoriteIcon.setContentDescription(getString(R.string.fav_btn_add));
                    }
                }

                holder.salonName.setText(salon.getName());
                holder.salonCityStateZip.setText(salon.getCityStateZip());

                // Tapping a result opens SalonInfoActivity for that salon, with the spinner shown
                // first.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bigBlueLogger.logMessage(1,
                                "Search result clicked for salon " + salon.getNumber());

                        showProgressSpinner(true);

                        Intent intent = new Intent(getApplicationContext(), SalonInfoActivity.class);
                        addBackPressNameExtra(intent);
                        intent.putExtra("salonNumber", salon.getNumber());
                        intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "My Great Clips");
                        startActivity(intent);
                    }
                });

                // The first row's first layout triggers a "results showing" announcement, and 2000
                // ms later focus goes to that row if it is still attached. isAccessibilityHandled
                // limits this to once per adapter.
                if (position == 0 && !isAccessibilityHandled) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mSearchView.announceForAccessibility("Search results are showing");

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ViewCompat.isAttachedToWindow(view)) {
                                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                    }
                                }
                            }, 2000);
                        }
                    });
                    isAccessibilityHandled = true;
                }
            }
        }

        /**
         * The layout depends on whether there are results. Only result rows get a ViewHolder tag,
         * and bindView reads the tag only when results exist.
         */
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItem;
            ViewHolder holder = new ViewHolder();

            if (!mSalonList.isEmpty()) {
                listItem = layoutInflater.inflate(R.layout.search_result_layout, parent, false);

                holder.salonName = (TextView) listItem.findViewById(R.id.salon_name_text);
                holder.salonCityStateZip = (TextView) listItem.findViewById(R.id.salon_city_state_zip_text);
                holder.favoriteIcon = (ImageView) listItem.findViewById(R.id.favorite_icon);

                listItem.setTag(holder);
            }
            else {
                listItem = layoutInflater.inflate(R.layout.search_no_result_layout, parent, false);
            }

            return listItem;
        }

        /**
         * Starts false in the constructor, and a new adapter per search means the announcement can
         * happen once for each result set.
         */
        private boolean isAccessibilityHandled;
        public class ViewHolder {
            public TextView salonName;
            public TextView salonCityStateZip;
            public ImageView favoriteIcon;
        }

        /**
         * Removes the favorite through removeFavorite, turns the icon blue, and swaps in the add
         * listener, so the next tap adds the salon back.
         */
        private View.OnClickListener onFavoriteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String salonId = (String) v.getTag();
                removeFavorite(salonId);
                ((ImageView)v).setImageDrawable(Utils.getDrawableGeneric(
                        getApplicationContext(), sdkVersion, R.drawable.icon_favorite_blue));
                v.setOnClickListener(onNotFavoriteClickListener);
                showSalons();
            }
        };

        /**
         * Ignores salons already in the list and shows the maximum-favorites dialog at 100.
         * Otherwise it appends the salon and starts the detail chain for it.
         */
        private View.OnClickListener onNotFavoriteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String salon_number = (String) v.getTag();

                for (Salon salon : mFavoriteList) {
                    if (salon.getNumber().equals(salon_number)) {
                        bigBlueLogger.logMessage(2,
                                "Salon " + salon_number + " already a favorite");
                        return;
                    }
                }
                if (mFavoriteList.size() >= 100){
                    bigBlueLogger.logMessage(1, "Favorite list maxed out");
                    for (Salon salon : mFavoriteList) {
                        bigBlueLogger.logMessage(1,
                                "Favorite Salon " + salon.getNumber());
                    }
                    showMaxedOutDialogue();
                    return;
                }

                bigBlueLogger.logMessage(1, "Add salon " + salon_number);

                Salon salon = new Salon();
                salon.setNumber(salon_number);

                Log.e("JMG", "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber());

                // Pointing the cursor at the new index makes the chain fetch only this salon.
                // Example: 3 favorites put the cursor at 3 with a list size of 4, so one getSalon
                // call is made, row 3 is built and the order is posted.
                mAcquiredCount = mFavoriteList.size();
                mFavoriteList.add(salon);
                getSalon(salon.getNumber());

                ((ImageView)v).setImageDrawable(Utils.getDrawableGeneric(
                        getApplicationContext(), sdkVersion, R.drawable.icon_favorite_orange));
                v.setOnClickListener(onFavoriteClickListener);

                showSalons();
            }
        };
    }
    /**
     * The home item is routed to the same back handling as the toolbar button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a cursor with one row per salon, holding index, favorite flag, name and city line. An
     * empty list gets the single default row instead, and a new adapter replaces the previous one
     * on the search view.
     */
    private void updateResultsList(ArrayList<Salon> salonList) {

        Object[] lineItem = new Object[]{0, false, "Unknown", "Absolutely, OK 12345"};
        MatrixCursor matrixCursor = new MatrixCursor(columns);

        if (!salonList.isEmpty()) {
            for (int i = 0; i < salonList.size(); i++) {
                lineItem[0] = i;
                lineItem[1] = salonList.get(i).isFavorite();
                lineItem[2] = salonList.get(i).getName();
                lineItem[3] = salonList.get(i).getCityStateZip();
                matrixCursor.addRow(lineItem);
            }
        } else {
            matrixCursor.addRow(lineItem);
        }

        mSearchResultAdapter = new SearchResultAdapter(context, matrixCursor, salonList);
        mSearchView.setSuggestionsAdapter(mSearchResultAdapter);
    }

    /**
     * Forwards the framework's log messages to bigBlueLogger at the level given.
     */
    ObroLioFrameworkPrincipal.LoggingCallback loggingCallback =
            new ObroLioFrameworkPrincipal.LoggingCallback() {

                @Override
                public void log(int level, String message) {
                    bigBlueLogger.logMessage(level, message);
                }
            };

    /**
     * Logs each screen name the framework reports.
     */
    ObroLioFrameworkPrincipal.OCIViewWillAppearCallback ociViewWillAppearCallback =
            new ObroLioFrameworkPrincipal.OCIViewWillAppearCallback() {

                @Override
                public void apply(String screenName) {
                    bigBlueLogger.logMessage(1,
                            "OCI ociViewWillAppear screenName - " + screenName);
                }
            };

    /**
     * Opens SalonInfoActivity for the chosen salon number, showing the spinner first.
     */
    Utils.OnSalonIdChosenListener onSalonIdChosenListener = new Utils.OnSalonIdChosenListener() {
        @Override
        public void onSalonIdChosen(final String salonNumber) {

            showProgressSpinner(true);

            Intent intent = new Intent(context, SalonInfoActivity.class);
            addBackPressNameExtra(intent);
            intent.putExtra("salonNumber", salonNumber);
            intent.putExtra("PREVIOUS_SCREEN_NAME_KEY", "My Great Clips");
            startActivity(intent);
        }
    };
}
