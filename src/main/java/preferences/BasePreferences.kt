package preferences

import android.content.SharedPreferences
import kotlinx.serialization.KSerializer

/**
 * Base of the stores kept in SharedPreferences. Each property is read once, when its delegate is
 * made, and written back by the delegate whenever it is set.
 */
abstract class BasePreferences(
    val preferences: SharedPreferences,
    val json: md.c_2,
) {

    /**
     * A boolean stored under key.
     */
    protected fun h(key: String, defaultValue: Boolean): BooleanPreferenceDelegate =
        BooleanPreferenceDelegate(preferences.getBoolean(key, defaultValue), this, key, 0)

    /**
     * An enum stored by its ordinal under key.
     */
    protected fun <E : Enum<E>> i(key: String, defaultValue: E, enumValues: Array<E>): BooleanPreferenceDelegate =
        BooleanPreferenceDelegate(enumValues[preferences.getInt(key, defaultValue.ordinal)], this, key, 1)

    /**
     * An int stored under key.
     */
    protected fun j(defaultValue: Int, key: String): BooleanPreferenceDelegate =
        BooleanPreferenceDelegate(preferences.getInt(key, defaultValue), this, key, 2)

    /**
     * A value stored as its JSON under key; defaultValue when nothing is stored.
     */
    protected fun <T> m(defaultValue: T, key: String, serializer: KSerializer<T>): SerializedPreferenceDelegate<T> {
        val stored = preferences.getString(key, null)
        val value = if (stored == null) defaultValue else json.decodeFromString(serializer, stored)
        return SerializedPreferenceDelegate(value, this, key, serializer)
    }
}
