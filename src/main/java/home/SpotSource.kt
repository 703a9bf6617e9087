package home

import com.obrolio.android.core.ui.util.Text

/** What the home screen's top bar shows over the list (CheckInScreenState.getSpotSource). */
interface SpotSource {
    val title: Text
}
