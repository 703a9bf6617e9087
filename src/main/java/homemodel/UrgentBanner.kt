package homemodel

import com.obrolio.android.core.model.home.UrgentBannerType

/** An urgent banner: the message it stands for, its kind, and whether the user dismissed it. */
data class UrgentBanner(val id: String, val type: UrgentBannerType, val dismissed: Boolean)
