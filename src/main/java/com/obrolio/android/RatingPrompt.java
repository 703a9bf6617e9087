/*
 * Builds a full-width star-rating dialog for a visited salon and posts the result to a backend
 * rating service. The constructor inflates the dialog and wires its listeners, and showDialog
 * displays it and then sets the accessibility reading order. A star tap records mRating, recolors
 * the stars and points the follow-up button either at the store path (four or five stars, which
 * also submits) or at the feedback form (one to three stars), whose Submit button sends the same
 * request. submitRating builds the request from the form text and stored user data, and its
 * asynchronous callback either marks the prompt complete and closes the dialog or shows a
 * Retry/Cancel dialog. A 401 or 403 response triggers one token refresh, followed by a
 * resubmission.
 */
package com.obrolio.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.obrolio.android.utils.AccessibilityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

class RatingPrompt
{

    // Dialog
    private Activity mContext;
    /**
     * The SDK level is read once and passed to every Utils drawable, color, dialog and store
     * helper in this class.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;
    private Dialog mRatingDialog;
    private BigBlueTextView
            mThankYouForUsingText,
            mPleaseTapStarsText,
            mThankYouText,
            mPleaseLeaveReviewText,
            mNotNowText,
            mDontAskAgainText;
    private ImageButton mRatingStar1, mRatingStar2, mRatingStar3, mRatingStar4, mRatingStar5;
    private BigBlueButton mContinueRateUsButton, mSubmitButton;
    private EditText mCommentsText, mNameText, mEmailText, mPhoneText;
    private ScrollView mPleaseRateScrollView, mHelpImproveScrollView;
    /**
     * Holds the star count last tapped. It stays 0 until a star is tapped, and submitRating sends
     * whatever value it holds at that moment.
     */
    private Integer mRating = 0;
    private RelativeLayout mProgressSpinner;

    // Back end
    private BigBlueUser mBigBlueUser;
    /**
     * This service is built on the CMP path for the current user. Its restAdapter creates the
     * rating endpoint, and its inner classes build the request objects.
     */
    private BigBlueService mBigBlueCmpService;
    /**
     * Copied unchanged into every request as SalonVisited.
     */
    private String mSalonVisited;
    /**
     * Set on the first 401/403 so that a second such failure shows an error instead of refreshing
     * again. Nothing in this class clears it, so each prompt instance refreshes the token at most
     * once.
     */
    private Boolean mRetryAttempted = false;
    private BigBlueLogger mBigBlueLogger;

    /**
     * The Activity's Application must be a BigBlue, because the user and logger are read by
     * casting it; any other Application type throws ClassCastException here. The views are built
     * eagerly, so showDialog only has to show them.
     */
    RatingPrompt(Activity context, String salonVisited)
    {
        this.mContext = context;
        this.mSalonVisited = salonVisited;
        this.mBigBlueUser = ((BigBlue)context.getApplication()).getBigBlueUser();
        this.mBigBlueLogger = ((BigBlue)mContext.getApplication()).getBigBlueLogger();

        // This default service is used only to compute the CMP path for the user. The instance
        // that is kept is the second one, built on that path.
        BigBlueService bigBlueService = new BigBlueService();
        this.mBigBlueCmpService = new BigBlueService(bigBlueService.getCmpPath(mBigBlueUser));

        createViews();
    }

    private void createViews()
    {
        // Inflates dialogue_ratings into a title-less dialog and looks up every view by id,
        // casting each to the type the code expects. The continue/rate button gets no listener
        // here; onStarClick assigns one only after a rating is chosen.
        mRatingDialog = new Dialog(mContext, R.style.FullWidthDialog);
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        mRatingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRatingDialog.setContentView(R.layout.dialogue_ratings);

        // Elements across dialog
        mProgressSpinner = (RelativeLayout)mRatingDialog.findViewById(R.id.progressSpinnerLayout);
        mPleaseRateScrollView = (ScrollView) mRatingDialog.findViewById(R.id.please_rate_scrollview);
        mHelpImproveScrollView = (ScrollView) mRatingDialog.findViewById(R.id.help_us_improve_scrollview);
        mThankYouForUsingText = (BigBlueTextView) mRatingDialog.findViewById(R.id.thank_you_for_using_text);
        mPleaseTapStarsText = (BigBlueTextView) mRatingDialog.findViewById(R.id.please_tap_stars_text);

        // Rating stars
        mRatingStar1 = (ImageButton)mRatingDialog.findViewById(R.id.rating_star_1);
        // Each star passes its own position, 1 to 5, to onStarClick, which fills that many stars.
        mRatingStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick(1);
            }
        });
        mRatingStar2 = (ImageButton)mRatingDialog.findViewById(R.id.rating_star_2);
        mRatingStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick(2);
            }
        });
        mRatingStar3 = (ImageButton)mRatingDialog.findViewById(R.id.rating_star_3);
        mRatingStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick(3);
            }
        });
        mRatingStar4 = (ImageButton)mRatingDialog.findViewById(R.id.rating_star_4);
        mRatingStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick(4);
            }
        });
        mRatingStar5 = (ImageButton)mRatingDialog.findViewById(R.id.rating_star_5);
        mRatingStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick(5);
            }
        });

        // Rating follow-up elements
        mContinueRateUsButton = (BigBlueButton)mRatingDialog.findViewById(R.id.continue_rate_us_button);
        mThankYouText = (BigBlueTextView)mRatingDialog.findViewById(R.id.thank_you_text);
        mPleaseLeaveReviewText = (BigBlueTextView)mRatingDialog.findViewById(R.id.please_leave_review_text);
        mNotNowText = (BigBlueTextView)mRatingDialog.findViewById(R.id.not_now_text);
        mNotNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not Now only sets the postpone flag. Unlike Don't Ask Again, it records no
                // disable time.
                mBigBlueLogger.logMessage(1, "Not Now tapped");
                mBigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_POSTPONE, true);
                mRatingDialog.cancel();
            }
        });
        mDontAskAgainText = (BigBlueTextView)mRatingDialog.findViewById(R.id.dont_ask_again_text);
        mDontAskAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBigBlueLogger.logMessage(1, "Don't Ask Again tapped");
                mBigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_DISABLE, true);
                // Stores the current wall-clock time in milliseconds. This is the same datum the
                // success callback writes after a rating is sent.
                mBigBlueUser.setDataLong(BigBlueDatum.RATING_PROMPT_DISABLE_TIME, System.currentTimeMillis());
                mRatingDialog.cancel();
            }
        });

        // Feedback form elements
        mCommentsText = (EditText) mRatingDialog.findViewById(R.id.comments_text);
        // With an unlimited line count and no horizontal scrolling, long comments wrap and grow
        // downward instead of scrolling sideways.
        mCommentsText.setMaxLines(Integer.MAX_VALUE);
        mCommentsText.setHorizontallyScrolling(false);
        mNameText = (EditText) mRatingDialog.findViewById(R.id.name_text);
        mEmailText = (EditText) mRatingDialog.findViewById(R.id.email_text);
        mPhoneText = (EditText) mRatingDialog.findViewById(R.id.phone_text);
        // Tapping a field label moves focus into the input it labels. The phone, email and
        // feedback labels below follow the same pattern.
        mRatingDialog.findViewById(R.id.name_input_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNameText.requestFocus();
            }
        });
        mRatingDialog.findViewById(R.id.email_input_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEmailText.requestFocus();
            }
        });
        mRatingDialog.findViewById(R.id.phone_input_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneText.requestFocus();
            }
        });
        mRatingDialog.findViewById(R.id.feedback_input_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommentsText.requestFocus();
            }
        });
        mSubmitButton = (BigBlueButton)mRatingDialog.findViewById(R.id.submit_button);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current rating together with whatever the form fields hold at the
                // moment of the tap.
                submitRating();
            }
        });

        // Close button with a content description for accessibility; dismisses the dialog
        View closeButton = mRatingDialog.findViewById(R.id.close_button);
        // Sets a content description so screen readers can announce the close icon.
        closeButton.setContentDescription(mContext.getString(R.string.close_dialog_btn_accessibility_description));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here dismisses the dialog without writing the postpone, disable or
                // complete flags, so this choice leaves no stored trace.
                mRatingDialog.dismiss();
            }
        });
    }

    /** Sets the accessibility traversal order of the feedback elements */
    private void setAccessibilityRules() {
        // Looks up the feedback page views in the order they should be read: heading, prompt,
        // comments, name hint, name, email, phone, Submit.
        View please_rate_text = mRatingDialog.findViewById(R.id.tell_us_how_text);
        View please_write_text = mRatingDialog.findViewById(R.id.love_feedback_text);
        View feedback_view = mRatingDialog.findViewById(R.id.feedback_input_view);
        View optional_name_text = mRatingDialog.findViewById(R.id.optional_enter_name_text);
        View name_layout = mRatingDialog.findViewById(R.id.name_input_layout);
        View email_layout = mRatingDialog.findViewById(R.id.email_input_layout);
        View phone_layout = mRatingDialog.findViewById(R.id.phone_number_layout);
        View submit_button = mRatingDialog.findViewById(R.id.submit_button);

        // Each call links a view to the one after it, so the seven calls chain all eight views
        // into a single traversal sequence.
        AccessibilityUtils.setTraversalBefore(please_rate_text, please_write_text);
        AccessibilityUtils.setTraversalBefore(please_write_text, feedback_view);
        AccessibilityUtils.setTraversalBefore(feedback_view, optional_name_text);
        AccessibilityUtils.setTraversalBefore(optional_name_text, name_layout);
        AccessibilityUtils.setTraversalBefore(name_layout, email_layout);
        AccessibilityUtils.setTraversalBefore(email_layout, phone_layout);
        AccessibilityUtils.setTraversalBefore(phone_layout, submit_button);
    }

    /**
     * Changes state of rating star based on user selection
     * @param rating Value between 1 and 5 of star ranking
     */
    private void onStarClick(int rating)
    {
        // Locale.US keeps the logged number format independent of the device locale.
        mBigBlueLogger.logMessage(1, String.format(Locale.US, "Tapped star rating: %d", rating));

        // mRating is stored before the switch so that the threshold check below and any later
        // submitRating see the new value.
        mRating = rating;
        // Fills the first `rating` stars orange and turns the rest gray. For example, a rating of
        // 3 makes stars 1 to 3 orange and stars 4 and 5 gray. A value outside 1 to 5 matches no
        // case and leaves the stars unchanged, but the text updates below still run.
        switch (mRating)
        {
            case 5:
            {
                mRatingStar1.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar2.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar3.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar4.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar5.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                break;
            }
            case 4:
            {
                mRatingStar1.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar2.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar3.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar4.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar5.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                break;
            }
            case 3:
            {
                mRatingStar1.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar2.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar3.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar4.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                mRatingStar5.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                break;
            }
            case 2:
            {
                mRatingStar1.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar2.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar3.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                mRatingStar4.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                mRatingStar5.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                break;
            }
            case 1:
            {
                mRatingStar1.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_orange));
                mRatingStar2.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                mRatingStar3.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                mRatingStar4.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                mRatingStar5.setImageDrawable(Utils.getDrawableGeneric(mContext, sdkVersion, R.drawable.ic_rate_star_gray));
                break;
            }
        }
        // After any tap, the intro text is dimmed to banner_gray.
        mThankYouForUsingText.setTextColor(Utils.getColorGeneric(mContext, sdkVersion, R.color.banner_gray));
        // A new delegate is installed on every tap. Each one marks the intro text as a heading for
        // accessibility services.
        ViewCompat.setAccessibilityDelegate(mThankYouForUsingText, new AccessibilityDelegateCompat()
        {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
            {
                // Mark the text as a heading
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHeading(true);
            }
        });
        mPleaseTapStarsText.setTextColor(Utils.getColorGeneric(mContext, sdkVersion, R.color.banner_gray));

        // Rating of 4 or above
        if (mRating >= 4)
        {
            mThankYouText.setText(mContext.getString(R.string.great_thank_you));
            mContinueRateUsButton.setText(mContext.getString(R.string.rate_us));
            mContinueRateUsButton.setContentDescription(
                    mContext.getString(R.string.rate_us_play_store_btn_accessibility_description));
            // The listener is replaced on every tap, so the button always follows the latest
            // rating, even when the user changes it from 2 to 5.
            mContinueRateUsButton.setOnClickListener(onRateUsClickListener);

            mThankYouText.setVisibility(View.VISIBLE);
            mPleaseLeaveReviewText.setVisibility(View.VISIBLE);
            mContinueRateUsButton.setVisibility(View.VISIBLE);
        }
        // Rating below or at 3
        else
        {
            mThankYouText.setText(mContext.getString(R.string.thank_you));
            mContinueRateUsButton.setText(mContext.getString(R.string.continue_str));
            mContinueRateUsButton.setContentDescription(
                    mContext.getString(R.string.continue_to_feedback_btn_accessibility_description));
            mContinueRateUsButton.setOnClickListener(onContinueClickListener);

            // The review prompt is hidden explicitly, because an earlier high rating may have made
            // it visible.
            mPleaseLeaveReviewText.setVisibility(View.GONE);
            mThankYouText.setVisibility(View.VISIBLE);
            mContinueRateUsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Continue swaps the rating page for the feedback page by toggling the visibility of the two
     * scroll views.
     */
    private View.OnClickListener onContinueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBigBlueLogger.logMessage(1, "Continue clicked");
            mHelpImproveScrollView.setVisibility(View.VISIBLE);
            mPleaseRateScrollView.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener onRateUsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBigBlueLogger.logMessage(1, "Rate Us clicked");
            // submitRating only starts the asynchronous request, so the store launches right away,
            // before the callback runs. On this path the feedback form was never shown, so its
            // empty fields are left out of the request.
            submitRating();
            Utils.launchStore(mContext, sdkVersion);
        }
    };

    /**
     * Logs the display and shows the dialog, then applies the traversal order every time it is
     * shown.
     */
    void showDialog() {
        mBigBlueLogger.logMessage(1, "Rating prompt shown");
        mRatingDialog.show();
        // Runs after show(), so the reading order is applied to the views of the dialog that is
        // now showing.
        setAccessibilityRules();
    }


    /**
     * Receives the result of the create-rating call. Only a response with IsValid closes the
     * dialog; every other outcome leaves the dialog open and shows an error dialog or starts a
     * token refresh.
     */
    private Callback<BigBlueService.CreateRatingResponse> createRatingCallback = new Callback<BigBlueService.CreateRatingResponse>() {
        @Override
        public void success(BigBlueService.CreateRatingResponse createRatingResponse, Response response)
        {

            // Successful response - assume plumbing is okay.
            if (createRatingResponse.IsValid)
            {
                mBigBlueLogger.logMessage(1, "Rating sent");
                // Marks the prompt complete and reuses the disable-time datum to record when the
                // rating was sent.
                mBigBlueUser.setDataBoolean(BigBlueDatum.RATING_PROMPT_COMPLETE, true);
                mBigBlueUser.setDataLong(BigBlueDatum.RATING_PROMPT_DISABLE_TIME, System.currentTimeMillis());
                mRatingDialog.cancel();
            }
            else if (createRatingResponse.Errors != null)
            {
                if (!createRatingResponse.Errors.isEmpty())
                {
                    // Shows only the first error's Key and Value. This branch offers no Retry,
                    // unlike the other failure branches.
                    Utils.showErrorDialog(mContext, sdkVersion, createRatingResponse.Errors.get(0).Key, createRatingResponse.Errors.get(0).Value);
                    mBigBlueLogger.logMessage(2, String.format(Locale.US, "Rating creation returned error %s: %s", createRatingResponse.Errors.get(0).Key, createRatingResponse.Errors.get(0).Value));
                }
                else
                {
                    // An Errors list that is present but empty is handled the same way as a
                    // missing one: a generic Retry/Cancel dialog.
                    Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                    mBigBlueLogger.logMessage(2, "Rating creation failure with no error");
                }
            }
            else
            {
                Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                // Logs the HTTP status and the raw response body, which is read by casting the
                // body to TypedByteArray.
                mBigBlueLogger.logMessage(2, String.format(Locale.US, "Rating creation failed with bad response: (%d) %s", response.getStatus(), new String(((TypedByteArray) response.getBody()).getBytes())));
            }
            // The spinner is hidden after every success branch, including the ones that report an
            // error.
            Utils.safeSetVisible(mProgressSpinner, false);
        }

        @Override
        public void failure(RetrofitError retrofitError)
        {

            // The spinner is hidden first, so it is already gone before any error dialog or token
            // refresh starts.
            Utils.safeSetVisible(mProgressSpinner, false);

            // A network failure picks its message from a live connectivity check and returns
            // before the status-code handling.
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK)
            {
                if (Utils.isNetworkConnected(mContext))
                    Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "There was a network error. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                else
                    Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
                mBigBlueLogger.logMessage(2, "Create rating failure due to bad network");
                return;
            }

            // Both 401 and 403 are treated as an expired device token.
            if (retrofitError.getResponse() != null
                    && (retrofitError.getResponse().getStatus() == 401 // Unauthorized
                                || retrofitError.getResponse().getStatus() == 403    // Forbidden
                        ))
            {
                if (!mRetryAttempted)
                {
                    mBigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
                    mRetryAttempted = true;
                    // Starts a token refresh, and onInitResultListener resubmits when it succeeds.
                    // The return skips the generic error dialog.
                    new BigBlueInitializer(mContext, sdkVersion, onInitResultListener).initialize();
                    return;
                }
                else
                    mBigBlueLogger.logMessage(2, "Create rating failure due to expired token");
            }

            // Reached for every other error kind, for 401/403 responses that arrive after a
            // refresh was already tried, and for non-network errors without a response.
            Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
            // Appends the status when a response exists (for example ": 500") and appends nothing
            // when there is none.
            mBigBlueLogger.logMessage(3, String.format(Locale.US,
                    "Rating creation failed for an unknown reason%s",
                    retrofitError.getResponse() == null ? "" : ": " + retrofitError.getResponse().getStatus()));
        }
    };

    /**
     * After a successful refresh the rating is submitted again. mRetryAttempted stays true, so
     * another 401/403 ends in the error dialog.
     */
    private BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener() {
        @Override
        public void onInitSuccess() {
            mBigBlueLogger.logMessage(1, "Token refresh successful");
            submitRating();
        }

        @Override
        public void onInitFailure() {
            mBigBlueLogger.logMessage(2, "Token refresh failure");
            // A failed refresh shows the same Retry/Cancel dialog. Retry calls submitRating
            // directly and does not refresh again.
            Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
        }
    };

    private Utils.OnOkClickListener onErrorRetryClickListener = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
            // Retry rebuilds the request from the current field contents rather than resending the
            // earlier request.
            submitRating();
        }
    };
    private Utils.OnOkClickListener onErrorCancelClickListener = new Utils.OnOkClickListener() {
        @Override
        public void onOkClick() {
            // Cancel closes the rating dialog without setting any prompt flag.
            mRatingDialog.cancel();
        }
    };

    /**
     * Sends rating to the API
     */
    private void submitRating()
    {

        // Old log messages are cleared before this submission logs its header with the device
        // model, Android release and app build text.
        mBigBlueLogger.clearOldMessages();
        mBigBlueLogger.logMessage(1, String.format(Locale.US, "Rating Submission Request (Device %s, Android Version %s, Build %s)", android.os.Build.MODEL, android.os.Build.VERSION.RELEASE, "Version: " + "4.10.5" + ", Build: 4661"));
        // ENVIRONMENT_MODE 2 is logged as Prep, 0 as Prod, and any other value as Dev.
        String environment = "Dev";
        if (mBigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) == 2)
            environment = "Prep";
        else if (mBigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) == 0)
            environment = "Prod";
        mBigBlueLogger.logMessage(1, String.format(Locale.US, "Environment: %s", environment));

        // CreateRatingData is an inner class, so it is created through the mBigBlueCmpService
        // instance.
        BigBlueService.CreateRatingData createRatingData = mBigBlueCmpService.new CreateRatingData();
        String nameStringTrimmed = mNameText.getText().toString().trim();
        if (!nameStringTrimmed.isEmpty())
        {
            // The trimmed name is split on runs of whitespace. For example, "first second third"
            // gives FirstName "first" and LastName "second", and every word after the second is
            // dropped. Trimming first keeps the split from producing an empty leading token.
            String[] nameStringArray = nameStringTrimmed.split("\\s+");
            if (nameStringArray.length >= 1)
            {
                createRatingData.FirstName = nameStringArray[0];
                if (nameStringArray.length >= 2)
                    createRatingData.LastName = nameStringArray[1];
            }
        }
        // Blank phone, email and comment fields are left unset rather than sent as empty strings.
        String phoneStringTrimmed = mPhoneText.getText().toString().trim();
        if (!phoneStringTrimmed.isEmpty())
        {
            createRatingData.PhoneNumber = phoneStringTrimmed;
        }
        String emailStringTrimmed = mEmailText.getText().toString().trim();
        if (!emailStringTrimmed.isEmpty())
        {
            createRatingData.EmailAddress = emailStringTrimmed;
        }
        String commentStringTrimmed = mCommentsText.getText().toString().trim();
        if (!commentStringTrimmed.isEmpty())
        {
            createRatingData.Comments = commentStringTrimmed;
        }
        createRatingData.SalonVisited = mSalonVisited;
        String polledInitialFormat = "MM/dd/yyyy";
        // The visit date is the device's current date, formatted in US locale as a two-digit
        // month, two-digit day and four-digit year separated by slashes.
        SimpleDateFormat sdf = new SimpleDateFormat(polledInitialFormat, Locale.US);
        Date date = new Date();
        createRatingData.VisitedDate = sdf.format(date);
        createRatingData.DeviceID = mBigBlueUser.getDataString(BigBlueDatum.DEVICE_ID);
        createRatingData.AppID = null;
        // The stored IDs are parsed as ints. A value that is not a valid number is ignored, and
        // that field is left unset.
        if (mBigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID))
        {
            try
            {
                createRatingData.ProfileID = Integer.parseInt(mBigBlueUser.getDataString(BigBlueDatum.PROFILE_ID));
            }
            catch (NumberFormatException ignored)
            {
            }
        }
        if (mBigBlueUser.isDataStringSet(BigBlueDatum.APP_INSTANCE_ID))
        {
            try
            {
                createRatingData.ApplicationInstanceID = Integer.parseInt(mBigBlueUser.getDataString(BigBlueDatum.APP_INSTANCE_ID));
            }
            catch (NumberFormatException ignored)
            {
            }
        }

        createRatingData.OS = "Android";
        // The stored activity log is attached as LogData after passing through
        // Utils.nullStringFilter.
        createRatingData.LogData = Utils.nullStringFilter(mBigBlueUser.getDataString(BigBlueDatum.ACTIVITY_LOG));
        // The rating is sent exactly as held in mRating, with no range check in this method.
        createRatingData.Rating = mRating;

        // The endpoint proxy is created from the service's restAdapter on every submission.
        BigBlueService.CreateRatingService createRatingService = mBigBlueCmpService.restAdapter.create(BigBlueService.CreateRatingService.class);
        BigBlueService.CreateRatingRequest createRatingRequest = mBigBlueCmpService.new CreateRatingRequest(createRatingData);
        try
        {
            // The spinner is shown before the call. It is hidden again by either callback method
            // or by the catch block below.
            Utils.safeSetVisible(mProgressSpinner, true);
            // Sends the stored device token as a Bearer authorization header, and the outcome
            // arrives in createRatingCallback. The catch handles only a RetrofitError thrown
            // synchronously while the call is being made.
            createRatingService.create("Bearer " + mBigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN), createRatingRequest, createRatingCallback);
        }
        catch (RetrofitError ignored)
        {
            Utils.safeSetVisible(mProgressSpinner, false);
            Utils.showCustomDialogAndListen(mContext, sdkVersion, "Oops!", "Something went wrong. Please try again.", "Retry", onErrorRetryClickListener, onErrorCancelClickListener);
            mBigBlueLogger.logMessage(2, "Create rating failure due to utility");
        }
    }
}
