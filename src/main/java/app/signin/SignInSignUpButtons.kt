/*
 * Lays out a full-width filled sign-in button above an outlined create-account button, 8 dp apart,
 * each wired to its own click callback. The layout is built as a composable lambda and then run at
 * once with the composer that was passed in.
 */
package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obrolio.android.R

/**
 * The signed-out account screen's two buttons, sign in above create account; called lowered
 * (composer, changed flags, default mask) as its restart lambda SignInButtonsContent does.
 */
fun SignInSignUpButtons(
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // A null modifier falls back to the plain Modifier on the Column.
    val content: @Composable () -> Unit = {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // fillMaxWidth on both buttons makes them span the column's width.
            Button(onClick = onSignInClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.account_sign_in))
            }
            OutlinedButton(onClick = onSignUpClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.create_account))
            }
        }
    }
    // Runs the content by calling the lambda in its lowered (Composer, Int) shape, with the given
    // composer and a changed value of 1.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
