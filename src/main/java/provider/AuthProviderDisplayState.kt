package provider

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.c_2

/** A sign-in provider's button state (method, icon, label, flags). */
typealias AuthProviderDisplayState = account.profile.SignInButtonState

/** A sign-in provider's button: its icon and label; disabled while it is not enabled. */
@Composable
fun c_2.Companion.p(onClick: () -> Unit, provider: AuthProviderDisplayState, modifier: Modifier) {
    OutlinedButton(onClick, modifier, provider.isEnabled && !provider.isProcessing) {
        Icon(painterResource(provider.iconResId), null)
        Spacer(Modifier.width(8.dp))
        Text(provider.label.resolveInCompose())
    }
}
