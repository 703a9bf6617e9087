package com.obrolio.android

import app.context.AppContextHolder
import app.di.AppComponent
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.time.Clock
import preferences.AppPreferences

/**
 * The application: holds the application-wide graph ([AppComponent]) that every activity,
 * fragment and receiver takes its objects from.
 */
class ObroLioApp : BigBlue(), vc.b_2 {

    /** The clock the app's time arithmetic runs on. */
    val clock: Clock = Clock.systemDefaultZone()

    /** Built on first use, once the application context exists. */
    val component: AppComponent by lazy { AppComponent(AppContextHolder(this)) }

    val sharedPreferences: AppPreferences
        get() = component.preferencesProvider.get() as AppPreferences

    override fun e(): Any = component

    override fun onCreate() {
        // Firebase is set up here with local settings (no google-services file), before the
        // start code that asks for analytics and crash reporting.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("AIzaLocalPlaceholderKeyNotAGoogleKey000") // a placeholder in the shape Firebase checks; nothing is sent to Google
                    .setProjectId("local-project")
                    .build(),
            )
        }
        super.onCreate()
    }

    companion object
}
