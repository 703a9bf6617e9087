/*
 * Content list item that carries only a header title as ResText.
 */
package account.profile

import com.obrolio.android.core.ui.util.ResText

internal data class Header(val title: ResText) : ContentItem()
