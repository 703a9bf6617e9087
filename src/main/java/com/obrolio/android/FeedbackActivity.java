/*
 * Runs a feedback form screen: it prefills name and email from the stored user, lets the user pick
 * a visit date, checks that email and comments are filled in, and posts the form through a
 * Retrofit service with the device token as a bearer credential. The send path goes from
 * mSendFeedbackClickListener to isRequiredFieldsValid, then submitFeedback, then
 * createFeedbackCallback. A 401 or 403 response triggers one token refresh through
 * BigBlueInitializer, and onInitResultListener then resubmits. The field defaults captured in
 * createViews let handleBackPress tell an edited form from an untouched one. It also offers a
 * dial-out support number behind a runtime phone permission request, and a fixed accessibility
 * traversal order.
 */
package com.obrolio.android;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrolio.android.utils.AccessibilityUtils;
import com.obrolio.android.utils.KeyboardUtil;

import java.util.Calendar;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class FeedbackActivity extends AppCompatActivity {

  /**
   * Request code that onRequestPermissionsResult matches to tell this screen's phone permission
   * request from any other.
   */
  static final int PERMISSION_REQUEST_PHONE = 2;

  private EditText mFirstNameText, mLastNameText, mEmailText, mSalonVisitedText, mCommentsText;
  private TextView mDateOfVisitText;
  private Button mSendFeedbackButton;
  private ImageButton mLittleBlueButton;
  private ConstraintLayout mCustomerSupportPhoneLayout;
  private ProgressBar mProgressSpinner;
  private Context context;
  private int sdkVersion;
  Calendar mVisitedCalendar;
  private BigBlueService bigBlueCmpService;
  private BigBlueUser bigBlueUser;
  private BigBlueLogger bigBlueLogger;
  /**
   * Limits token refresh to one per visible session: failure sets it on the first 401 or 403, and
   * onStart clears it. Because a successful refresh does not clear it, a second auth failure in
   * the same session shows the generic error instead of looping.
   */
  private boolean mRetryAttempted = false;
  /**
   * Values the inputs held right after createViews filled them in. handleBackPress compares
   * against these, so prefilled but untouched text does not count as an edit. They stay empty
   * strings when the user has no stored value.
   */
  private String mFirstNameDefault = "", mLastNameDefault = "", mDateDefault = "",mEmailDefault = "", mCommentsDefault = "";

  /**
   * Passed to three of the traversal links in setAccessibilityRules. When called, it re-checks a
   * non-empty email so an invalid prefilled address is reported. Both null checks guard against a
   * call before createViews has bound the fields.
   */
  private AccessibilityUtils.AccessibilityFocusListener accessibilityFocusListener = new AccessibilityUtils.AccessibilityFocusListener() {
    @Override
    public void onAccessibilityFocus() {
      //in case the user gets to this screen with an invalid email address
      if (mCommentsText != null && mEmailText != null && !mEmailText.getText().toString().isEmpty()) {
        validateEmailInput();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedack_updated);
    // Obtain the shared Tracker instance.
    BigBlue application = (BigBlue) getApplication();
    application.getTracker();

    View backButton = findViewById(R.id.back_btn);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleBackPress();
      }
    });

    // The order below matters: createViews reads bigBlueUser to prefill fields, and the logger
    // must exist before the first logMessage, so both are fetched from the application first.
    Intent intent = getIntent();
    AccessibilityUtils.setUpAccessibleUpButtonView(intent, backButton);
    context = this;
    sdkVersion = Build.VERSION.SDK_INT;
    bigBlueUser = ((BigBlue) this.getApplication()).getBigBlueUser();
    bigBlueLogger = ((BigBlue) this.getApplication()).getBigBlueLogger();
    bigBlueLogger.logMessage(1, "SCREEN: Feedback loaded");
    // The service is built in two steps: a default-constructed BigBlueService computes the path
    // for this user, and that path is passed to the instance that builds the feedback request.
    bigBlueCmpService = new BigBlueService(new BigBlueService().getCmpPath(bigBlueUser));

    createViews();

    // The event is logged with an empty parameter bundle; only its name marks that the screen was
    // shown.
    Bundle feedbackScreenName = new Bundle();
    FirebaseAnalytics.getInstance(this).logEvent("Feedback_Screen", feedbackScreenName);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Clearing the flag here gives each new visible session one fresh token-refresh attempt.
    mRetryAttempted = false;
    bigBlueLogger.logMessage(1, "Feedback screen visible");
  }

  @Override
  public void onStop() {
    super.onStop();
    // Hides the spinner whenever the screen leaves view, so it is not still showing on return, for
    // example after the little-blue button showed it and started another activity.
    Utils.safeSetVisible(mProgressSpinner, false);
    bigBlueLogger.logMessage(1, "Feedback screen not visible");
  }

  /**
   * Binds the views, wires every listener, then prefills from the stored user and records the
   * defaults. It must run after bigBlueUser is set.
   */
  public void createViews() {

    mProgressSpinner = (ProgressBar) findViewById(R.id.progressBar);
    mFirstNameText = (EditText) findViewById(R.id.first_name_text);
    KeyboardUtil.setKeyboadDismissListener(this, mFirstNameText);
    mLastNameText = (EditText) findViewById(R.id.last_name_text);
    KeyboardUtil.setKeyboadDismissListener(this, mLastNameText);
    mSalonVisitedText = (EditText) findViewById(R.id.salon_visited_text);
    KeyboardUtil.setKeyboadDismissListener(this, mSalonVisitedText);
    mCommentsText = (EditText) findViewById(R.id.comments_text);
    KeyboardUtil.setKeyboadDismissListener(this, mCommentsText);
    mEmailText = (EditText) findViewById(R.id.email_text);
    KeyboardUtil.setKeyboadDismissListener(this, mEmailText);

    mDateOfVisitText = (TextView) findViewById(R.id.date_of_visit_text);
    mCustomerSupportPhoneLayout = (ConstraintLayout) findViewById(R.id.customer_support_layout);
    mSendFeedbackButton = (Button) findViewById(R.id.send_feedback_button);
    mLittleBlueButton = (ImageButton) findViewById(R.id.little_blue_button);

    // Each label forwards a tap to its input, so tapping the caption focuses the field beside it.
    findViewById(R.id.first_name_input_label).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mFirstNameText.requestFocus();
      }
    });
    findViewById(R.id.last_name_input_label).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mLastNameText.requestFocus();
      }
    });
    findViewById(R.id.email_input_label).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mEmailText.requestFocus();
      }
    });
    findViewById(R.id.date_visited_input_label).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDateOfVisitText.requestFocus();
      }
    });
    findViewById(R.id.salon_name_input_label).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mSalonVisitedText.requestFocus();
      }
    });
    findViewById(R.id.comments_input_label).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mCommentsText.requestFocus();
      }
    });

    findViewById(R.id.customer_support_layout).setOnClickListener(mPhoneClickListener);

    // Applied to the first name, last name, email and salon fields only; the multi-line comments
    // field is left out.
    AccessibilityUtils.disableNextKeyActionDuringAccessibilityMode(this, mFirstNameText,
                                                                   mLastNameText,
                                                                   mEmailText,
                                                                   mSalonVisitedText);

    // Sets the initial date to today's date
    mVisitedCalendar = Calendar.getInstance();
    // Calendar.MONTH is zero-based, hence the +1. The output is month/day/year with no padding on
    // month or day, and the year is padded to four digits, so a year of 987 prints as 0987.
    mDateOfVisitText.setText(String.format(Locale.US, "%d/%d/%04d", mVisitedCalendar.get(Calendar.MONTH) + 1, mVisitedCalendar.get(Calendar.DAY_OF_MONTH)
        , mVisitedCalendar.get(Calendar.YEAR)));

    mSendFeedbackButton.setOnClickListener(mSendFeedbackClickListener);
    mDateOfVisitText.setOnClickListener(onDateClickListener);
    mLittleBlueButton.setOnClickListener(mLittleBlueClickListener);
    // Read after the text is set, so a date that is left at today's value is not treated as an
    // edit on back press.
    mDateDefault = mDateOfVisitText.getText().toString();

    // Each stored value fills both the field and its default. A missing value leaves the field and
    // its default empty, which keeps the two equal.
    if(bigBlueUser.isDataStringSet(BigBlueDatum.FIRST_NAME)) {
      mFirstNameText.setText(bigBlueUser.getDataString(BigBlueDatum.FIRST_NAME));
      mFirstNameDefault = bigBlueUser.getDataString(BigBlueDatum.FIRST_NAME);
    }
    if(bigBlueUser.isDataStringSet(BigBlueDatum.LAST_NAME)) {
      mLastNameText.setText(bigBlueUser.getDataString(BigBlueDatum.LAST_NAME));
      mLastNameDefault = bigBlueUser.getDataString(BigBlueDatum.LAST_NAME);
    }
    if(bigBlueUser.isDataStringSet(BigBlueDatum.USERNAME)) {
      mEmailText.setText(bigBlueUser.getDataString(BigBlueDatum.USERNAME));
      mEmailDefault = bigBlueUser.getDataString(BigBlueDatum.USERNAME);
    }

    setAccessibilityRules();
  }

  /**
   * Chains the screen's accessibility focus order: first name, last name, email, date, salon,
   * comments, send button, support phone, little-blue button, back button.
   */
  private void setAccessibilityRules() {
    final View firstNameAccessibilityView = findViewById(R.id.first_name_accessibility_view);
    final View lastNameAccessibilityView = findViewById(R.id.last_name_accessibility_view);
    final View emailAccessibilityView = findViewById(R.id.email_accessibility_view);
    final View dateVisitedAccessibilityView = findViewById(R.id.date_visited_accessibility_view);
    final View salonVisitedAccessibilityView = findViewById(R.id.salon_visited_accessibility_view);
    final View commentAccessibilityView = findViewById(R.id.comment_accessibility_view);

    final View sendFeedbackButton = findViewById(R.id.send_feedback_button);
    final View customerSupportLayout = findViewById(R.id.customer_support_layout);
    final View littleBlueButton = findViewById(R.id.little_blue_button);
    final View backButton = findViewById(R.id.back_btn);


    AccessibilityUtils.setTraversalBefore(firstNameAccessibilityView, lastNameAccessibilityView);
    // The focus listener rides on this link and the next two, so the email check can fire as focus
    // moves through the middle of the form.
    AccessibilityUtils.setTraversalBefore(lastNameAccessibilityView, emailAccessibilityView, accessibilityFocusListener);
    AccessibilityUtils.setTraversalBefore(emailAccessibilityView, dateVisitedAccessibilityView);
    AccessibilityUtils.setTraversalBefore(dateVisitedAccessibilityView, salonVisitedAccessibilityView, accessibilityFocusListener);
    AccessibilityUtils.setTraversalBefore(salonVisitedAccessibilityView, commentAccessibilityView, accessibilityFocusListener);
    AccessibilityUtils.setTraversalBefore(commentAccessibilityView, sendFeedbackButton);
    AccessibilityUtils.setTraversalBefore(sendFeedbackButton, customerSupportLayout);
    AccessibilityUtils.setTraversalBefore(customerSupportLayout, littleBlueButton);
    AccessibilityUtils.setTraversalBefore(littleBlueButton, backButton);
  }

  /**
   * If CALL_PHONE is already granted, it dials at once. Otherwise it asks the system, and the
   * answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_PHONE.
   */
  public void requestPhoneCallPermission() {
    if (ContextCompat.checkSelfPermission(context,
        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      requestPhoneCall();
    } else {
      bigBlueLogger.logMessage(1, "Requesting phone permission");
      // The toast only appears once the system reports that a rationale should be shown, typically
      // after an earlier denial; the request is made either way.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
          Manifest.permission.CALL_PHONE)) {
        Toast.makeText(context, "We can't make phone calls without your permission.", Toast.LENGTH_LONG).show();
      }

      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.CALL_PHONE},
          PERMISSION_REQUEST_PHONE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case PERMISSION_REQUEST_PHONE: {
        // An empty grantResults array, as when the request is cancelled, falls into the declined
        // branch. Other request codes are ignored.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          bigBlueLogger.logMessage(1, "Phone permission granted");
          requestPhoneCall();
        } else {
          bigBlueLogger.logMessage(1, "Phone permission declined");
          Toast.makeText(context, "We can't make phone calls without your permission.", Toast.LENGTH_LONG).show();
        }
        return;
      }
    }
  }

  public void requestPhoneCall() {
    // On devices without telephony nothing happens and no message is shown.
    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
      // user.
      Intent callIntent = new Intent(Intent.ACTION_DIAL);
      callIntent.setData(Uri.parse("tel:5555550100"));
      startActivity(callIntent);
    }
  }

  private View.OnClickListener mPhoneClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      bigBlueLogger.logMessage(1, "Phone number clicked");
      requestPhoneCallPermission();
    }
  };

  private View.OnClickListener mLittleBlueClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Shows the spinner before switching screens. A stored PROFILE_ID picks the signed-in home
      // screen over the signed-out one, and finish removes this form from the back stack.
      Utils.safeSetVisible(mProgressSpinner, true);
      if(bigBlueUser.isDataStringSet(BigBlueDatum.PROFILE_ID)) {
        bigBlueLogger.logMessage(1, "Little blue clicked while signed in");
        startActivity(new Intent(context, HomeActivity.class));
      } else {
        bigBlueLogger.logMessage(1, "Little blue clicked while signed out");
        startActivity(new Intent(context, SignedOutActivity.class));
      }
      finish();
    }
  };

  private View.OnClickListener onDateClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      DatePickerFragment datePicker = new DatePickerFragment();
      // The picker opens on the last chosen date, or today. The callback writes the picked values
      // back into the same Calendar, so reopening starts from the new choice.
      datePicker.setInitialDate(mVisitedCalendar);
      DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
          mVisitedCalendar.set(Calendar.YEAR, year);
          // The picker's month is zero-based like Calendar's, so it is stored unchanged, and only
          // the display adds one.
          mVisitedCalendar.set(Calendar.MONTH, month);
          mVisitedCalendar.set(Calendar.DAY_OF_MONTH, day);
          mDateOfVisitText.setText(
              String.format(Locale.US,
                  "%d/%d/%04d",
                  mVisitedCalendar.get(Calendar.MONTH) + 1,
                  mVisitedCalendar.get(Calendar.DAY_OF_MONTH),
                  mVisitedCalendar.get(Calendar.YEAR)));
        }
      };
      datePicker.setCallBack(callback);
      datePicker.show(getSupportFragmentManager(), "end_date_dialogue");
    }
  };

  private View.OnClickListener mSendFeedbackClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      // Nothing is sent unless both required checks pass; the validator has already shown its own
      // dialog.
      if (!isRequiredFieldsValid()) {
        return;
      }

      submitFeedback();
    }
  };

  /**
   * Checks email first and then comments, and returns at the first failure, so at most one dialog
   * appears per tap. The other fields are optional. Comments only need to be non-empty, so text
   * that is only spaces passes.
   */
  private boolean isRequiredFieldsValid() {
    if (!Utils.isEmailValid(mEmailText.getText().toString())) {
      Utils.showAccessibleErrorDialog(FeedbackActivity.this, sdkVersion, "Email Required", "Please enter a valid email address before submitting feedback.", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Runs 400 ms after the dialog button is tapped. It then moves focus back to the email
          // box, announces the requirement, sends a focus event from the email accessibility view
          // and forces the keyboard open.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              mEmailText.requestFocus();
              mEmailText.announceForAccessibility(FeedbackActivity.this.getString(R.string.email_required_edit_box_content_description));
              findViewById(R.id.email_accessibility_view).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
              ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEmailText, InputMethodManager.SHOW_FORCED);
            }
          }, 400);
        }
      });
      return false;
    } else if (mCommentsText.getText().toString().isEmpty()) {
      Utils.showAccessibleErrorDialog(FeedbackActivity.this, sdkVersion, "Comments Required", "Please enter a comment before submitting feedback.", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              mCommentsText.requestFocus();
              mCommentsText.announceForAccessibility(FeedbackActivity.this.getString(R.string.comments_required_content_description_double_tap));
              findViewById(R.id.comment_accessibility_view).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
              ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mCommentsText, InputMethodManager.SHOW_FORCED);
            }
          }, 400);
        }
      });
      return false;
    }

    return true;
  }

  /**
   * Reads the form, writes a device and environment header into the logger, builds the request and
   * sends it asynchronously. It is called again by onInitResultListener after a token refresh, so
   * it re-reads the current field values each time.
   */
  private void submitFeedback() {

    String first = mFirstNameText.getText().toString();
    String last = mLastNameText.getText().toString();
    String email = mEmailText.getText().toString();
    String salonVisited = mSalonVisitedText.getText().toString();
    String dateOfVisit = mDateOfVisitText.getText().toString();
    String comments = mCommentsText.getText().toString();

    // Old log messages are cleared first, so the activity log that may be sent starts with this
    // submission's header lines.
    bigBlueLogger.clearOldMessages();
    String version;
    try {
      version = "4.10.5";
    } catch (Exception e) {
      e.printStackTrace();
      version = "";
    }
    bigBlueLogger.logMessage(1, String.format(Locale.US, "Feedback Submission Request (Device %s, Android Version %s, Build %s)", Build.MODEL, Build.VERSION.RELEASE, "Version: " + version + ", Build: 4661"));
    // Environment mode 2 is logged as Prep and 0 as Prod; any other value, including one never
    // set, is logged as Dev.
    bigBlueLogger.logMessage(1, String.format(Locale.US, "Environment: %s", bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) == 2 ? "Prep" : bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) == 0 ? "Prod" : "Dev"));

    // A null stored activity log passes through nullStringFilter before it is placed in the
    // request.
    String activityLog = Utils.nullStringFilter(bigBlueUser.getDataString(BigBlueDatum.ACTIVITY_LOG));

    BigBlueService.CreateFeedbackService feedbackService = bigBlueCmpService.restAdapter.create(BigBlueService.CreateFeedbackService.class);

    // Empty optional fields (names, salon, date) are sent as null rather than as empty strings.
    // Email and comments go as typed, since validation has already required them; the third
    // argument is always null and the fifth is the fixed string "Email".
    BigBlueService.CreateFeedbackRequest request = bigBlueCmpService.new CreateFeedbackRequest(
        first.isEmpty() ? null : first,
        last.isEmpty() ? null : last,
        null,
        email,
        "Email",
        salonVisited.isEmpty() ? null : salonVisited,
        dateOfVisit.isEmpty() ? null : dateOfVisit,
        comments,
        activityLog
    );

    try {
      Utils.safeSetVisible(mProgressSpinner, true);
      // create returns at once, and its result arrives in createFeedbackCallback. The catch only
      // handles a RetrofitError thrown synchronously while the call is set up.
      feedbackService.create("Bearer " + bigBlueUser.getDataString(BigBlueDatum.DEVICE_TOKEN), request, createFeedbackCallback);
    } catch (RetrofitError error) {
      Utils.safeSetVisible(mProgressSpinner, false);
      Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
      bigBlueLogger.logMessage(2, "Create feedback failure due to utility");
    }
  }

  Callback<BigBlueService.CreateFeedbackResponse> createFeedbackCallback = new Callback<BigBlueService.CreateFeedbackResponse>() {
    @Override
    public void success(BigBlueService.CreateFeedbackResponse response, Response retrofitResponse) {

      // IsValid means success: it moves to the sent screen and closes the form. Otherwise a
      // non-null Errors list picks the dialog: when empty it shows a generic message, and when not
      // empty it shows only the first entry's Key as title and Value as text.
      if(response.IsValid) {
        bigBlueLogger.logMessage(1, "Feedback sent");
        startActivity(new Intent(context, FeedbackSentActivity.class));
        finish();
      } else if(response.Errors != null) {
        if(response.Errors.isEmpty()) {
          Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
          bigBlueLogger.logMessage(2, "Feedback creation failure with no error");
        } else {
          Utils.showErrorDialog(context, sdkVersion, response.Errors.get(0).Key, response.Errors.get(0).Value);
          bigBlueLogger.logMessage(2,
              String.format(Locale.US,
                  "Feedback creation returned error %s: %s",
                  response.Errors.get(0).Key,
                  response.Errors.get(0).Value));
        }
      } else {
        Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
        // With neither IsValid nor Errors, it logs the HTTP status and the raw response body bytes
        // read as a String.
        bigBlueLogger.logMessage(2, String.format(Locale.US, "Feedback creation failed with bad response: (%d) %s", retrofitResponse.getStatus(), new String(((TypedByteArray) retrofitResponse.getBody()).getBytes())));
      }
      // Runs on every branch, including right after finish on success.
      Utils.safeSetVisible(mProgressSpinner, false);
    }

    @Override
    public void failure(RetrofitError error) {
      Utils.safeSetVisible(mProgressSpinner, false);
      // Network failures stop here, with the message chosen by whether any connection exists now.
      // They never trigger a token refresh.
      if (error.getKind() == RetrofitError.Kind.NETWORK) {
        if (Utils.isNetworkConnected(context)) {
          Utils.showErrorDialog(context, sdkVersion, "Oops!", "There was a network error. Please try again.");
        } else {
          Utils.showErrorDialog(context, sdkVersion, "Oops!", "There is no network. Please check your settings and try again.");
        }
        bigBlueLogger.logMessage(2, "Create feedback failure due to bad network");
        return;
      }

      // 401 and 403 are both treated as an expired token. The first one starts a re-initialize
      // whose listener resubmits; a repeat in the same session falls through to the generic error.
      if(error.getResponse() != null &&
         (error.getResponse().getStatus() == 401 || error.getResponse().getStatus() == 403)) {
        if(!mRetryAttempted) {
          bigBlueLogger.logMessage(1, "Token expired. Attempt refresh.");
          mRetryAttempted = true;
          new BigBlueInitializer(context, sdkVersion, onInitResultListener).initialize();
          return;
        } else {
          bigBlueLogger.logMessage(2, "Create feedback failure due to expired token");
        }
      }

      Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
      // The log gets the status code when there is a response, for example "...unknown reason:
      // 500", and no suffix when there is none.
      bigBlueLogger.logMessage(3, String.format(Locale.US, "Feedback creation failed for an unknown reason%s",error.getResponse()==null?"":(": " + error.getResponse().getStatus())));
    }
  };

  BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener() {
    @Override
    public void onInitSuccess() {
      bigBlueLogger.logMessage(1, "Token refresh successful");
      // Resubmits with the fields' current text. mRetryAttempted stays true, so a further auth
      // failure is not retried.
      submitFeedback();
    }

    @Override
    public void onInitFailure() {
      bigBlueLogger.logMessage(2, "Token refresh failure");
      Utils.showErrorDialog(context, sdkVersion, "Oops!", "Something went wrong. Please try again.");
    }
  };

  /**
   * Closes at once when first name, last name, date, email and comments all equal their defaults.
   * Otherwise it asks for confirmation, and only "Go Back" finishes the screen.
   */
  private void handleBackPress() {
    String first = mFirstNameText.getText().toString();
    String last = mLastNameText.getText().toString();
    String dateOfVisit = mDateOfVisitText.getText().toString();
    String email = mEmailText.getText().toString();
    String comments = mCommentsText.getText().toString();
    bigBlueLogger.logMessage(1, "Back button pressed");
    if(first.equals(mFirstNameDefault) &&
       last.equals(mLastNameDefault) &&
       dateOfVisit.equals(mDateDefault) &&
       email.equals(mEmailDefault) &&
       comments.equals(mCommentsDefault)) {
      finish();
    } else {
      AlertDialog.Builder dialogueBuilder = new AlertDialog.Builder(context);
      dialogueBuilder.setTitle("Are you sure you want to go back?");
      dialogueBuilder.setMessage("You will lose your unsubmitted feedback.");
      dialogueBuilder.setPositiveButton("Go Back", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.cancel();
          finish();
        }
      });
      dialogueBuilder.setNegativeButton("Stay", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.cancel();
        }
      });

      AlertDialog alert = dialogueBuilder.create();
      alert.show();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBackPress();
      // Consumed so the default back handling doesn't close the screen behind the confirmation dialog
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home case has no break, but it is the only case, so control just reaches the super call
    // after handling back.
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        handleBackPress();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Same email check and dialog as the first branch of isRequiredFieldsValid, but it returns
   * nothing. It is used from the accessibility focus listener, not from the send path.
   */
  private void validateEmailInput() {
    if (!Utils.isEmailValid(mEmailText.getText().toString())) {
      Utils.showAccessibleErrorDialog(FeedbackActivity.this, sdkVersion, "Email Required", "Please enter a valid email address before submitting feedback.", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              mEmailText.requestFocus();
              mEmailText.announceForAccessibility(FeedbackActivity.this.getString(R.string.email_required_edit_box_content_description));
              findViewById(R.id.email_accessibility_view).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
              ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEmailText, InputMethodManager.SHOW_FORCED);
            }
          }, 400);
        }
      });
    }
  }
}
