package app.list

/** A row of a lazy list, keyed by [key] (StateSaverFunction's list-item key; the home list's rows). */
interface ListItem {
    fun key(): Any
}
