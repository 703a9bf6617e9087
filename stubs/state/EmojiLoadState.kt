// Compose/Emoji2 stand-ins: state.FixedBooleanState is a State<Boolean> that never changes; LoadStateCallback is the EmojiCompat init callback that flips the font-load state once loading ends.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class FixedBooleanState(override val value: Boolean) : State<Boolean>

class LoadStateCallback(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val owner: app.config.ConfigAdapter,
) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
        owner.delegate = FixedBooleanState(true)
    }

    override fun onFailed(throwable: Throwable?) {
        owner.delegate = FixedBooleanState(false)
    }
}
