/*
 * Holds fonts for an application context that are created on first read. Five fields each load one
 * font through LazyResourceLoader kinds 0 to 4. nonaryFont turns quaternaryFont's Typeface into a
 * font family, loading that font first if it has not been read yet.
 */
package app.parcel

import com.obrolio.android.ObroLioApp

class ResourceHolder(val context: ObroLioApp) {
    /**
     * lazy uses its synchronized default, so a successful load runs once even when several threads
     * read the field at the same time.
     */
    val primaryFont =
            lazy(LazyResourceLoader(
                this,
                0
            ))

    val secondaryFont =
            lazy(LazyResourceLoader(
                this,
                1
            ))

    val tertiaryFont =
            lazy(LazyResourceLoader(
                this,
                2
            ))

    val quaternaryFont =
            lazy(LazyResourceLoader(
                this,
                3
            ))

    val quinaryFont =
            lazy(LazyResourceLoader(
                this,
                4
            ))

    init {
        lazy(LazyResourceLoader(
            this,
            5
        ))
        lazy(LazyResourceLoader(
            this,
            6
        ))
        lazy(LazyResourceLoader(
            this,
            7
        ))
    }

    val nonaryFont =
            lazy(LazyResourceLoader(
                this,
                8
            ))

    init {
        lazy(LazyResourceLoader(
            this,
            9
        ))
    }
}
