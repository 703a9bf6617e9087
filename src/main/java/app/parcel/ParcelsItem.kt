package app.parcel

/**
 * An entry of a sectioned list: a header or a section of items.
 */
sealed class ParcelsItem
