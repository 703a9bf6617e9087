package com.obrolio.android

import app.context.AppContextHolder
import app.di.AppComponent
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

    companion object
}
