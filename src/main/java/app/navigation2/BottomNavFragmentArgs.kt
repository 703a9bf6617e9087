package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.obrolio.android.core.navigation.model.ObroLioDirections

data class BottomNavFragmentArgs(val tab: ObroLioDirections) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomNavFragmentArgs {
            // Uses the shared parser, so it has the same missing-key, null and type checks.
            return BottomNavFragmentArgsParser.fromBundle(bundle)
        }
    }
}
