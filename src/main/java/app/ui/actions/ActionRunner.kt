/*
 * Packs many unrelated no-argument actions into one function object: the constructor fixes an
 * integer kind and a target, and invoke casts the target to the type that kind expects before
 * running one action. Some branches return Unit after a side effect, such as sending to an actor,
 * navigating back or clearing a listener. Others return a computed value, such as a nav
 * controller, an index, a count or parsed dialog arguments. A target of the wrong type throws at
 * its cast, and any kind outside 0 to 28 builds a disclaimer SpannableString from a
 * CheckInFragment.
 */
package app.ui.actions

import A.Y_2
import H.G_2
import Wc.I_2
import Y.c0_2
import ads.AdvertisingIdManager
import app.events.TextChangedEvent
import app.holder.ConstrainBinder
import app.layout.LazyListScrolling
import app.ui2.Bundles as ListItemState2
import logexport.LogExportContext
import app.mapping.SearchActionLambda
import app.search2.BottomSheetScaffolds
import app.search2.ContentBinder
import app.search2.SalonSheetState
import app.search2.SheetValue
import app.search2.StateValueProvider
import app.search2.SuspendableSource
import app.search2.UiCallback
import app.salon.search.SearchState
import app.signin2.Companion
import app.signin2.ExpandedMode
import app.signin2.SalonListViewModel
import app.signin2.ScaffoldMode
import app.transform.SalonSearchTransformer
import app.ui.base.NavigatingComposeFragment
import app.ui2.Bundles
import app.ui2.MessageDialogArguments
import app.ui2.MessageDialogFragment
import app.ui2.SimpleDialogArguments
import app.ui2.SimpleDialogFragment
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.material.checkbox.MaterialCheckBox
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.account.ui.fragment.LegalAndPrivacyFragment
import com.obrolio.android.app.ui.MainActivity
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import com.obrolio.android.app.ui.fragment.MetadataFragment
import com.obrolio.android.core.ui.xml.view.InputFieldView
import com.obrolio.android.extensions.ui.ScreenConfig
import com.obrolio.android.home.ui.fragment.CheckInFragment
import kotlin.coroutines.f_2
import search.SearchSortArguments
import search.SearchSortOrdersBottomSheetDialogFragment
import java.io.File
import kotlin.IllegalStateException
import Y.c

class ActionRunner(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * The caller must pair each kind with a matching target, because no branch checks the type
     * before casting; the return type is Any? because the branches return different types.
     */
    override fun invoke(): Any? = when (kind) {
        // trySend does not suspend, and its result is discarded, so the caller gets no sign if the
        // actor channel refuses the message.
        0 -> {
            (target as SalonListViewModel).actor.trySend(Companion)
            Unit
        }
        1 -> {
            (target as ForwardActionFunction).invoke(ExpandedMode)
            Unit
        }
        // Routes ScaffoldMode through the shared view-scoped event sender of
        // NavigatingComposeFragment, with the settings fragment as receiver.
        2 -> {
            NavigatingComposeFragment.sendEventInViewScope(
                target as DisplaySettingsFragment,
                ScaffoldMode,
            )
            Unit
        }
        3 -> {
            (target as LegalAndPrivacyFragment).navigator().back()
            Unit
        }
        4 -> {
            val manager = target as AdvertisingIdManager
            I_2.b(f_2.c(I_2.d(), manager.dispatchers.b as ed.e_2))
        }
        5 -> {
            val context = target as LogExportContext
            // Builds a File from the cache directory's absolute path, "/" and the authority-suffix
            // string resource; a null cacheDir makes directory null instead of throwing.
            val directory = context.appContext.cacheDir?.let { File(H2_2.j(it.absolutePath, "/", context.appContext.getString(R.string.fileprovider_authority_suffix))) }
            // The result is the log export file inside that directory, or null when cacheDir was
            // null; constructing File objects creates nothing on disk.
            directory?.let { File(it, context.appContext.getString(R.string.log_export_file_name)) }
        }
        // The cast throws if R.id.nav_host_fragment holds no NavHostFragment, including when
        // findFragmentById returns null.
        6 -> {
            ((target as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        }
        7 -> target as ScreenConfig
        // Gives -1 when the list is empty or has no enabled item, for example [disabled,
        // disabled]; for [disabled, enabled] it gives 1.
        8 -> (target as ContentBinder).items.indexOfFirst { it.isEnabled() }
        9 -> (target as SuspendableSource).isReady()
        // Reads the sheet's current state value, which must be a SheetValue, and converts it with
        // BottomSheetScaffolds.
        10 -> BottomSheetScaffolds.toBottomSheetValue((target as SalonSheetState).sheetContent.state.value as SheetValue)
        11 -> e1.e_2(LazyListScrolling.dpToFloat(target as G_2))
        12 -> (target as StateValueProvider).invoke().cancelVisibilityFraction
        13 -> (target as c0_2).intValue
        14 -> {
            (target as SearchActionLambda).invoke()
            Unit
        }
        15 -> ((target as BottomSheetFragment).childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        16 -> {
            (target as MetadataFragment).navigator().back()
            Unit
        }
        // Counts the items currently held in the search results state.
        17 -> (target as SearchState).resultsState.items.size
        18 -> (target as SearchSortOrdersBottomSheetDialogFragment).arguments
            ?.let {
                // On API 33 (TIRAMISU) and later the bundle is read through a helper; earlier
                // versions use the untyped getParcelable with "arguments_key". A null bundle or a
                // null entry reaches the elvis and throws IllegalStateException, while a non-null
                // value of another type throws at the cast.
                val parcelableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ListItemState2.readParcelableArgs(it).let { value -> value as Parcelable? }
                } else {
                    it.getParcelable<Parcelable>("arguments_key")
                }
                parcelableExtra as SearchSortArguments?
            }
            ?: throw IllegalStateException("Failed to Find arguments. Did you use newInstance?")
        19 -> {
            (target as UiCallback).invoke()
            Unit
        }
        20 -> (target as MessageDialogFragment).arguments
            ?.let {
                // Follows the same version split as kind 18, using "key_arguments" on older
                // versions; both a null bundle and a null entry end in the IllegalStateException.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ListItemState2.readParcelableMessage(it).let { value -> value as Parcelable? }
                } else {
                    it.getParcelable<Parcelable>("key_arguments")
                }
                args as MessageDialogArguments?
            }
            ?: throw IllegalStateException("No Arguments found. Did you use newInstance?")
        21 -> (target as SimpleDialogFragment).arguments
            ?.let {
                // Follows the same pattern again: the helper is used on API 33 and later, and
                // "key_arguments" is used before that.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Bundles.getKeyArguments(it).let { bundle -> bundle as Parcelable? }
                } else {
                    it.getParcelable<Parcelable>("key_arguments")
                }
                args as SimpleDialogArguments?
            }
            ?: throw IllegalStateException("No Arguments found. Did you use newInstance?")
        // Converts the transformer's value to Float for the caller.
        22 -> (target as SalonSearchTransformer).value.toFloat()
        23 -> {
            (target as MaterialCheckBox).setOnCheckedChangeListener(null)
            Unit
        }
        24 -> {
            (target as View).setOnClickListener(null)
            Unit
        }
        25 -> {
            L1.I_2.u(target as FragmentContainerView, TextChangedEvent(5))
            Unit
        }
        26 -> {
            val holder = target as Y_2
            val value = holder.b.value
            val c = holder.c
            // Returns true only when b equals c and both a and c are false, which in effect means
            // all three are false. For example, with a, b and c all false the result is true; with
            // b = c = true the result is false. A non-Boolean value in a or c throws at the cast.
            value == c.value &&
                !(holder.a.value as Boolean) &&
                !(c.value as Boolean)
        }
        27 -> (target as ConstrainBinder).isResolved()
        28 -> {
            (target as InputFieldView).setOnFocusChangeListener(null)
            Unit
        }
        else -> SpannableString((target as CheckInFragment).getString(R.string.check_in_instruction_copy_disclaimer))
    }
}
