package helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.auth0.android.result.Credentials

/** Sign-in and drawing helpers of the lowered code. */
object AppUtils {
    /** A profile is complete once the signed-in user has a given name, a family name and a phone number. */
    @JvmStatic
    fun isProfileComplete(credentials: Credentials): Boolean {
        val user = credentials.user
        return !user.givenName.isNullOrBlank() && !user.familyName.isNullOrBlank() &&
            user.getExtraInfo()["phone_number"]?.toString().isNullOrBlank() == false
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun painterOf(composer: Composer, id: Int): Painter {
        val block: @Composable () -> Painter = { painterResource(id) }
        return (block as (Composer, Int) -> Painter)(composer, 1)
    }
}
