/*
 * Sealed CheckedInSource parent, so its subclasses are fixed within this package and module.
 */
package app.analytics.source

import com.obrolio.android.core.model.analytics.CheckedInSource

sealed class CheckedInSourceBase : CheckedInSource()
