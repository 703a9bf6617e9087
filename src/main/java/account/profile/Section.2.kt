package account.profile

/**
 * Content item that groups a list of rows; nothing here forbids an empty list.
 */
internal data class Section(val items: List<Row>) : ContentItem()
