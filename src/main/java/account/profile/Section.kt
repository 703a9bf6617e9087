/*
 * A ContentItem made of a list of SectionItem entries, compared by value as a data class.
 */
package account.profile

data class Section(
    val items: List<SectionItem>
) : ContentItem()
