/*
 * Keeps one ObroLioApp instance in a public read-only property.
 */
package app.context

import com.obrolio.android.ObroLioApp

class AppContextHolder(val context: ObroLioApp) {

    /**
     * The Boolean is never read; only the app is stored.
     */
    constructor(app: ObroLioApp, ignored: Boolean) : this(app)
}
