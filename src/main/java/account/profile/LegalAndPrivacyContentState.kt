/*
 * Holds a list of content items; EMPTY is a shared instance whose list is empty.
 */
package account.profile

data class LegalAndPrivacyContentState(
    val rowMenuItems: List<ContentItem>,
) {
    companion object {
        val EMPTY = LegalAndPrivacyContentState(
            rowMenuItems = listOf(),
        )
    }
}
