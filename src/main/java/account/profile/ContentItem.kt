package account.profile

/**
 * One item of a settings list: a header or a section of rows.
 */
sealed class ContentItem
