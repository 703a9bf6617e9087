package app.signin2

import app.analytics.params.wrap
import app.analytics.source.Value

/** This text as an analytics event parameter. */
internal fun String.toValue(): Value = wrap(this)

/** This text as an analytics event parameter (the name the sign-up screen uses). */
internal fun String?.toAnalyticsValue(): Value = wrap(this)
