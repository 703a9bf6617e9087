/*
 * Parcelable state that holds the closing time text for a notice.
 */
package app.notice

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClosingSoonNoticeState(val closingTime: Text) : Parcelable
