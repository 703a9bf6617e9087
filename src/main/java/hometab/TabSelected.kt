package hometab

import app.checkin8.ScreenEvent
import com.obrolio.android.core.navigation.model.ObroLioDirections

/** The home screen's event of a tab picked from outside (the bottom navigation's "tab" result); null directions when none was given. */
data class TabSelected(val directions: ObroLioDirections?) : ScreenEvent()
