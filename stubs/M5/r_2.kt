// Stand-in for the minified merged static helpers M5.r_2 (Hilt fragment view-model factory, primitive serial descriptor, camera update, back-press callback, empty-string check, vertical pager); each hands on to the real code.
package M5

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object r_2 {
    /** Hilt's fragment view-model factory around the fragment's own. */
    @JvmStatic
    fun w(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)

    /** PrimitiveSerialDescriptor(serialName, kind) */
    @JvmStatic
    fun j(serialName: String, kind: PrimitiveKind): SerialDescriptor = PrimitiveSerialDescriptor(serialName, kind)

    /** CameraUpdateFactory.newCameraPosition(position) */
    @JvmStatic
    fun E(position: CameraPosition): CameraUpdate = CameraUpdateFactory.newCameraPosition(position)

    /** OnBackPressedDispatcher.addCallback(owner) { onBackPressed() } */
    @JvmStatic
    fun l(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner?,
        onBackPressed: (OnBackPressedCallback) -> Unit,
    ): OnBackPressedCallback = dispatcher.addCallback(owner, true, onBackPressed)

    /** true for a null or empty string */
    @JvmStatic
    fun B(value: String?): Boolean = value.isNullOrEmpty()

    /** VerticalPager(...) for lowered callers; null options take the pager's defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: TargetedFlingBehavior?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean,
        key: ((Int) -> Any)?,
        pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?,
        pageContent: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) {
        val content = pageContent as @Composable PagerScope.(Int) -> Unit
        // Unlike the lowered VerticalPager, which takes its defaults from a mask, this stub has no
        // defaults mask and ignores both changed words. Only null object options fall back to the
        // pager's usual defaults. beyondViewportPageCount, pageSpacing, userScrollEnabled and
        // reverseLayout are always used as passed, so a caller that relies on zero or false
        // placeholders gets those values rather than the defaults.
        val pager: @Composable () -> Unit = {
            VerticalPager(
                state = state,
                modifier = modifier ?: Modifier,
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                pageSize = pageSize ?: PageSize.Fill,
                beyondViewportPageCount = beyondViewportPageCount,
                pageSpacing = pageSpacing.dp,
                horizontalAlignment = horizontalAlignment ?: Alignment.CenterHorizontally,
                flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state = state),
                userScrollEnabled = userScrollEnabled,
                reverseLayout = reverseLayout,
                key = key,
                pageNestedScrollConnection = pageNestedScrollConnection
                    ?: PagerDefaults.pageNestedScrollConnection(state, Orientation.Vertical),
                snapPosition = snapPosition ?: SnapPosition.Start,
                pageContent = content,
            )
        }
        (pager as (Composer, Int) -> Unit)(composer, 1)
    }
}
