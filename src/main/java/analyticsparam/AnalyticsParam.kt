package analyticsparam

import app.analytics.source.BooleanValue
import app.analytics.source.DoubleValue
import app.analytics.source.IntValue
import app.analytics.source.NullValue
import app.analytics.source.StringValue
import app.analytics.source.Value

/**
 * An analytics event parameter for a plain value: booleans, whole numbers, decimals and text keep
 * their kind, null becomes NullValue, anything else is sent as its text.
 */
fun analyticsParam(value: Any?): Value = when (value) {
    null -> NullValue.INSTANCE
    is Boolean -> BooleanValue(value)
    is Int -> IntValue(value)
    is Short -> IntValue(value.toInt())
    is Byte -> IntValue(value.toInt())
    is Long -> DoubleValue(value.toDouble())
    is Float -> DoubleValue(value.toDouble())
    is Double -> DoubleValue(value)
    is Value -> value
    else -> StringValue(value.toString())
}
