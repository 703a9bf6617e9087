/*
 * View state holding parsed important-info items and a subheader message; it never reports loading
 * or error.
 */
package app.checkin8

import app.text.ResArgsText

internal data class ImportantInfoWithData(
    val importantInfoList: ArrayList<out ParseablePostBody<ImportantInfo>>,
    val subHeaderMessage: ResArgsText,
) : HomeViewState() {
    override val isLoading: Boolean
        get() = false

    override val isError: Boolean
        get() = false
}
