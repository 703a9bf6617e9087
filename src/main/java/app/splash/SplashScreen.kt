/*
 * Chooses from SplashViewModel's state between a Lottie animation and a fading title. It reports
 * back through trySend: ViewStarted once on entry, and AnimationCompleted when whichever animation
 * ends. The view model comes from the app's component, so the screen takes no arguments.
 */
package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obrolio.android.ObroLioApp
import com.obrolio.android.R
import Y.N

/**
 * The splash screen: the app's name fading in, or the sweepstakes animation when the user has
 * opted in to one. It tells its view model when it is shown and when its animation has ended.
 */
@Composable
fun SplashScreen() {
    // The cast throws unless the application is ObroLioApp. The factory only runs when no
    // SplashViewModel is stored yet, so recomposition reuses the same instance.
    val app = LocalContext.current.applicationContext as ObroLioApp
    val viewModel =
        viewModel<SplashViewModel>(factory = viewModelFactory { initializer { app.component.splashViewModel() } })
    val state by viewModel.stateFlow.collectAsState()
    val animationRes = (state as SplashState).animationState.N()

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.trySend(ViewStarted) }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        if (animationRes != null) {
            // While the composition is still loading it is null and nothing is drawn; progress
            // then runs from 0 to 1 over one play.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
            val progress by animateLottieCompositionAsState(composition)
            LottieAnimation(composition, { progress })
            // Keyed on progress, the effect restarts every frame but sends only when a loaded
            // composition reaches exactly 1f. Progress then stays at 1f, so the event is sent
            // once.
            LaunchedEffect(composition, progress) {
                if (composition != null && progress == 1f) viewModel.trySend(SplashEvent.AnimationCompleted)
            }
        } else {
            // Remembered, so recompositions during the fade don't reset the alpha to 0.
            val alpha = remember { Animatable(0f) }
            LaunchedEffect(Unit) {
                // Fades from 0 to 1 over 1200 ms and sends the event only after animateTo returns;
                // if the screen leaves first, the coroutine is cancelled and nothing is sent.
                alpha.animateTo(1f, tween(durationMillis = 1200))
                viewModel.trySend(SplashEvent.AnimationCompleted)
            }
            Text(
                text = stringResource(R.string.title_app_name),
                modifier = Modifier.alpha(alpha.value),
                style = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF1A5FAE),
            )
        }
    }
}
