package app.holder

import app.lifecycle2.ForegroundState
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's shared foreground state; it is in the background until a start is seen. */
class ForegroundStateHolder {
    val state: MutableStateFlow<ForegroundState> = MutableStateFlow(ForegroundState.BACKGROUNDED)
}
