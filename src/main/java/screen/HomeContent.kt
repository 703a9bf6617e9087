package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.checkin7.HomeContentLambda
import com.obrolio.android.home.ui.fragment.HomeFragment

/**
 * The home screen of HomeFragment: the app theme around the home content, whose callbacks are the
 * fragment's show methods.
 */
@Composable
fun HomeContent(fragment: HomeFragment) {
    HomeContentLambda(fragment, 1).invoke(currentComposer, 0)
}
