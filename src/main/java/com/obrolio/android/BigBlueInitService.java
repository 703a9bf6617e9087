package com.obrolio.android;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.urbanairship.UAirship;
import com.urbanairship.messagecenter.MessageCenter;

import java.util.Locale;

public class BigBlueInitService extends IntentService
{
    private int mRetryCount = 0;
    private Handler retryHandler = new Handler();
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            attemptInit();
        }
    };

    public BigBlueInitService()
    {
        super("BigBlueInitService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        ((BigBlue)getApplication()).getInitState().setRunning(true);

        ((BigBlue)getApplication()).getTracker();
        BigBlueUser bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        BigBlueLogger bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();

        String version;
        try
        {
            version = "4.10.5";
        }
        catch (Exception e)
        {
            version = "";
            e.printStackTrace();
        }
        bigBlueLogger.logMessage(BigBlueLogger.INFO,
                                 String.format(Locale.US, "App Launched (Device %s, Android Version %s, Build %s)",
                                               android.os.Build.MODEL, android.os.Build.VERSION.RELEASE, "Version: " + version + ", Build: 4661"));

        String bbLogDisplay;
        if (bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) == 2)
        {
            bbLogDisplay = "Prep";
        }
        else if (bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE) == 0)
        {
            bbLogDisplay = "Prod";
        }
        else
        {
            bbLogDisplay = "Dev";
        }

        bigBlueLogger.logMessage(BigBlueLogger.INFO,
                                 String.format(Locale.US, "Environment: %s", bbLogDisplay));

        // Log UA Channel ID
        String uaChannelId = UAirship.shared().getChannel().getId();
        if (uaChannelId != null) {
            bigBlueLogger.logMessage(BigBlueLogger.INFO,
                    "UA Channel ID: " + uaChannelId);
        }

        mRetryCount = 0;
        attemptInit();
    }

    BigBlueInitializer.OnInitResultListener onInitResultListener = new BigBlueInitializer.OnInitResultListener()
    {
        @Override
        public void onInitSuccess()
        {
            ((BigBlue)getApplication()).getInitState().setRunning(false);
            ((BigBlue)getApplication()).getInitState().setCompleted(true);
            ((BigBlue)getApplication()).getBigBlueLogger().logMessage(BigBlueLogger.INFO, "Init Success");
            BadgeUtils.setBadge(getApplicationContext(), MessageCenter.shared().getInbox().getUnreadCount());
        }

        @Override
        public void onInitFailure()
        {
            BigBlueLogger mBigBlueLogger;

            mRetryCount++;
            mBigBlueLogger = ((BigBlue)getApplication()).getBigBlueLogger();
            mBigBlueLogger.logMessage(BigBlueLogger.INFO,
                    String.format(Locale.US, "Init Failure %d", mRetryCount));

            if (mRetryCount <= 3) {
                retryHandler.postDelayed(retryRunnable, 10000);
            } else {
                // Out of retries; mark init state idle
                ((BigBlue)getApplication()).getInitState().setRunning(false);
            }
        }
    };

    public void attemptInit()
    {
        new BigBlueInitializer(getApplicationContext(), android.os.Build.VERSION.SDK_INT, onInitResultListener).initialize();
    }
}
