package app.notice

import android.os.Parcelable
import app.text.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClosingSoonNoticeState(val closingTime: Text) : Parcelable
