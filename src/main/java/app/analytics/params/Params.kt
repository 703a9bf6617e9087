package app.analytics.params

import app.analytics.source.BooleanValue
import app.analytics.source.DoubleValue
import app.analytics.source.IntValue
import app.analytics.source.NullValue
import app.analytics.source.StringValue
import app.analytics.source.Value

/*
 * An analytics parameter as the Value that logEvent sends; null becomes NullValue, which is left
 * out of the event.
 */

fun wrap(value: String?): Value = if (value == null) NullValue.INSTANCE else StringValue(value)

fun wrap(value: Int?): Value = if (value == null) NullValue.INSTANCE else IntValue(value)

fun wrap(value: Boolean): Value = BooleanValue(value)

fun wrap(value: Double): Value = DoubleValue(value)

fun wrap(value: Long): Value = StringValue(value.toString())
