/*
 * Runs one screen action, chosen by caseIndex, on the bound receiver. Each action first casts the
 * receiver to the type it expects. Most cases act on an AccountFragment, FavoritesFragment,
 * AppNotificationsFragment, VersionFragment or SearchFragment: they navigate through the
 * fragment's own NavController or its navigationManager, start intents, or launch registered
 * result launchers. A few cases call into view-related receivers. The else case makes three
 * ordered passes over collections held by a p0.g_2 owner: the first adds nodes to owner.c, the
 * second tests membership in owner.c and fills owner.f, and the third iterates owner.c and reads
 * owner.f, so the passes cannot be reordered.
 */
package app.signin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.contentcapture.ContentCaptureSession
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.AccountFragment
import com.obrolio.android.account.ui.fragment.FavoritesFragment
import com.obrolio.android.app.ui.fragment.AppNotificationsFragment
import com.obrolio.android.app.ui.VersionFragment
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.search.ui.fragment.SearchFragment
import directions.FavoritesSearch
import app.signup.feature.AccountFeature
import app.reflect.internal.FunctionReferenceBase2
import screen.ScreenContentKt
import app.ui2.SnackbarFactory
import Y.c
import Y.d
import Y.e
import Y.f

/**
 * Binds a receiver to a case number. caseIndex picks the branch in invoke, and receiver must be an
 * instance of the type that branch casts to, or the cast throws ClassCastException. The
 * constructor takes receiver second and flags last, but passes them to FunctionReferenceBase2 as
 * arity, flags, ownerClass, receiver, so any change to either parameter list must keep the values
 * matched by name.
 */
class FragmentActionFunction(
    arity: Int, receiver: Any?, ownerClass: Class<*>,
    functionName: String, functionSignature: String, flags: Int, val caseIndex: Int
) : FunctionReferenceBase2(arity, flags, ownerClass, receiver, functionName, functionSignature),
    Function0<Any?> {
    /**
     * Returns Unit for every case except 14, which returns a wrapped content-capture session or
     * null, and 16, which returns the result of w(). Any caseIndex other than 0 through 28, for
     * example 29 or -1, falls to the else branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as AccountFragment
                // The licenses title is a static setting on OssLicensesMenuActivity, so it is set
                // before startActivity so that the screen opened next uses it.
                OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.txt_licenses))
                fragment.startActivity(Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java))
            }
            1 -> {
                val fragment = receiver as AccountFragment
                // Cases 1, 6, 7, 8, 10 and 11 differ only in the action id given to the
                // navigationManager's controller; ActionOnlyNavDirections carries an empty
                // argument bundle, so the destinations receive no arguments.
                fragment.navigationManager.navController.navigate(ActionOnlyNavDirections(R.id.action_feature_profile_setup))
            }
            2 -> {
                val fragment = receiver as AccountFragment
                // Cases 2 and 3 build the same SignIn starting point for AccountFeature.instance
                // and differ only in SIGN_IN versus SIGN_UP.
                fragment.navigationManager.navigateToStartingPoint(StartingPoint.SignIn(SignInType.SIGN_IN, AccountFeature.instance))
            }
            3 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navigateToStartingPoint(StartingPoint.SignIn(SignInType.SIGN_UP, AccountFeature.instance))
            }
            4 -> {
                val fragment = receiver as AccountFragment
                // navigateUp returns false when the fragment's nearest controller has nothing to
                // go up to. Only then is the navigationManager's controller asked, so a successful
                // first call is the only effect.
                if (!fragment.findNavController().navigateUp()) {
                    fragment.navigationManager.navController.navigateUp()
                }
            }
            5 -> {
                val fragment = receiver as AccountFragment
                // Cases 5, 9 and 28 make the same call with the context and navigationManager and
                // differ only in the string resource passed as the third argument.
                com.bumptech.glide.c_2.V(
                    fragment.requireContext(),
                    fragment.navigationManager,
                    fragment.getString(R.string.email_get_help)
                )
            }
            6 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navController.navigate(ActionOnlyNavDirections(R.id.action_feature_general_help))
            }
            7 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navController.navigate(ActionOnlyNavDirections(R.id.action_fragment_account_to_fragment_jobs))
            }
            8 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navController.navigate(ActionOnlyNavDirections(R.id.action_fragment_account_to_stylist_feature))
            }
            9 -> {
                val fragment = receiver as AccountFragment
                com.bumptech.glide.c_2.V(
                    fragment.requireContext(),
                    fragment.navigationManager,
                    fragment.getString(R.string.url_saving_space)
                )
            }
            10 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navController.navigate(ActionOnlyNavDirections(R.id.action_feature_terms_and_conditions))
            }
            11 -> {
                val fragment = receiver as AccountFragment
                fragment.navigationManager.navController.navigate(ActionOnlyNavDirections(R.id.action_feature_version))
            }
            12 -> {
                val fragment = receiver as FavoritesFragment
                // popBackStack returns false when the nearest controller's back stack has nothing
                // to pop. The navigationManager's controller is tried only in that case.
                if (!fragment.findNavController().popBackStack()) {
                    fragment.navigationManager.navController.popBackStack()
                }
            }
            13 -> {
                val fragment = receiver as FavoritesFragment
                // Switches home to a tab described by FavoritesSearch, with the favorites list as
                // the search source and the map as the view type.
                fragment.navigationManager.navigateHomeToTab(
                    FavoritesSearch(
                        SearchSource.FAVORITES_LIST,
                        SearchViewType.MAP
                    )
                )
            }
            14 -> {
                val toContentCaptureSession = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // On API 30 and above, the view is marked important for content capture with 1,
                // the platform's YES value, before its session is read.
                if (sdkInt >= 30) {
                    toContentCaptureSession.setImportantForContentCapture(1)
                }
                var session: N0.d_2? = null
                // The session is read only on API 29 and above, where
                // View.getContentCaptureSession exists. On API 29 the session can be wrapped
                // without the importance flag. On API 28 or lower, or when the view has no
                // session, the case returns null.
                if (sdkInt >= 29) {
                    val captureSession: ContentCaptureSession? = toContentCaptureSession.contentCaptureSession
                    if (captureSession != null) {
                        session = N0.d_2(captureSession, toContentCaptureSession)
                    }
                }
                return session
            }
            15 -> {
                val view = receiver as K0.x_2
                // isFocused covers the view itself and hasFocus also covers a focused descendant.
                // clearFocus therefore runs when focus is anywhere in this subtree and is skipped
                // otherwise.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
            }
            16 -> {
                return (receiver as K0.x_2).w()
            }
            17 -> {
                (receiver as d.A_2).f()
            }
            18 -> {
                (receiver as d.A_2).f()
            }
            19 -> {
                val fragment = receiver as AppNotificationsFragment
                fragment.f0()
            }
            20 -> {
                (receiver as VersionFragment).requireActivity().finishAffinity()
            }
            21 -> {
                val fragment = receiver as VersionFragment
                // Leaves this screen first, using the same two-controller fallback as the other
                // back actions. Only after that does it navigate to the starting point held in the
                // view model. When startingPoint is null, the pop is the only effect.
                if (!fragment.findNavController().popBackStack()) {
                    fragment.navigationManager.navController.popBackStack()
                }
                val it = fragment.viewModel.value.startingPoint
                it?.let { startingPoint ->
                    fragment.navigationManager.navigateToStartingPoint(startingPoint)
                }
            }
            22 -> {
                val fragment = receiver as VersionFragment
                try {
                    val packageName = fragment.requireActivity().packageName
                    val formattedPackageName = kotlin.text.v_2.E(packageName, "null")
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=${formattedPackageName}")))
                } catch (e: ActivityNotFoundException) {
                    val context: Context = fragment.requireContext()
                    val builder = r5.b_2(context)
                    val params = builder.c as j.b_2
                    params.d = params.a.getText(R.string.VersionFragmentPlayMarketUpdateErrorTitle)
                    params.f = params.a.getText(R.string.VersionFragmentPlayMarketUpdateErrorMessage)
                    builder.g().show()
                }
            }
            23 -> {
                val fragment = receiver as VersionFragment
                val intent = Intent("android.settings.SYSTEM_UPDATE_SETTINGS")
                val packageManager: PackageManager? = fragment.context?.packageManager
                // System update settings open only when the fragment's context supplies a
                // PackageManager and some activity resolves that action. In every other case the
                // general settings screen opens, so devices without an update screen still reach
                // settings.
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    fragment.startActivity(Intent("android.settings.SETTINGS"))
                }
            }
            24 -> {
                val fragment = receiver as VersionFragment
                // Opens the URL held in the commercial_vehicle_warning_url resource with
                // ACTION_VIEW, leaving the choice of handler to the system.
                fragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.commercial_vehicle_warning_url))
                    )
                )
            }
            25 -> {
                val fragment = receiver as SearchFragment
                // Uri.fromParts builds a package: URI from this app's own package name with no
                // fragment part, so the details screen opens for this app. Launching through
                // firstResultLauncher sends the return to that launcher's registered callback.
                fragment.firstResultLauncher.launch(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", fragment.requireContext().packageName, null)
                    )
                )
            }
            26 -> {
                val fragment = receiver as SearchFragment
                // Both coarse and fine location permissions go to secondResultLauncher in one
                // array, so a single request covers both.
                fragment.secondResultLauncher.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))
            }
            27 -> {
                val fragment = receiver as SearchFragment
                // The snackbar is attached to the fragment's root view group from
                // ScreenContentKt.rootViewGroup, and its text comes from
                // snackbar_error_request_permission.
                val group: ViewGroup = ScreenContentKt.rootViewGroup(fragment)
                SnackbarFactory.makeFromResource(group, R.string.snackbar_error_request_permission).f()
            }
            28 -> {
                val fragment = receiver as SearchFragment
                com.bumptech.glide.c_2.V(fragment.requireContext(), fragment.navigationManager, fragment.getString(R.string.marketing_url))
            }
            else -> {
                // Processes the owner's collections e, d and c in that order, scanning each slot
                // by slot and calling b() on it afterwards. owner.f collects nodes in the second
                // pass that the third pass reads. Every element cast below must have the type
                // shown, or the cast throws.
                val owner = receiver as p0.g_2
                val focusProperties = owner.e
                val content07 = focusProperties.b
                val impl07 = focusProperties.a
                // Groups 0 through a.size - 2 are scanned. For example, a metadata array of 3
                // words scans groups 0 and 1, while an array of 1 word gives -1 and skips the
                // scan.
                val size07 = impl07.size - 2
                // Scan the occupied slots of each group of eight in the set's metadata
                if (size07 >= 0) {
                    var i07 = 0
                    while (true) {
                        var slot07 = impl07[i07]
                        // Groups that fail this whole-word mask test are skipped without examining
                        // their eight bytes.
                        if (slot07.inv().shl(7) and slot07 and -9187201950435737472L != -9187201950435737472L) {
                            var shift07 = 0
                            // maxShift07 is 8 for every group before the last and 7 for the last.
                            // When i07 < size07, i07 - size07 is negative, its inverse is
                            // non-negative and ushr 31 gives 0. When i07 == size07, the inverse of
                            // 0 is -1 and ushr 31 gives 1. The break below therefore ends the scan
                            // after the last group.
                            val maxShift07 = 8 - (i07 - size07).inv().ushr(31)
                            while (shift07 < maxShift07) {
                                // The low byte of slot07 describes the current slot, and a value
                                // below 128 marks an entry to visit. Shifting right by 8 after
                                // each slot brings the next byte down.
                                if (slot07 and 0xFFL < 128L) {
                                    // Entries sit in b at index group * 8 + slot, so group 2, slot
                                    // 5 reads index 21.
                                    val node07 = content07[(i07 shl 3) + shift07] as p0.p_2 as k0.n_2
                                    // Only entries whose a_4.A_3 is true are walked. Other entries
                                    // are passed over without error.
                                    if (node07.a_4.A_3) {
                                        var nodes07: a0.d_2<k0.n_2>? = null
                                        // The walk starts at node07.a_4 itself. Each p0.y_2 it
                                        // meets is added to owner.c. A J0.n_2 whose c has bit 1024
                                        // set is opened by following its C child and then each
                                        // child's i link.
                                        var next07: k0.n_2? = node07.a_4
                                        while (next07 != null) {
                                            if (next07 is p0.y_2) {
                                                owner.c.a(next07)
                                            } else if (next07.c and 1024 != 0 && next07 is J0.n_2) {
                                                var child07: k0.n_2? = next07.C
                                                var count07 = 0
                                                while (child07 != null) {
                                                    if (child07.c and 1024 != 0) {
                                                        // A single flagged child is entered directly through
                                                        // continue, with no stack allocated. From the second
                                                        // flagged child on, the held first child and every
                                                        // later one go onto nodes07, which is created with
                                                        // room for 16 the first time it is needed.
                                                        count07++
                                                        if (count07 == 1) {
                                                            next07 = child07
                                                        } else {
                                                            if (nodes07 == null) {
                                                                nodes07 = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                                            }
                                                            if (next07 != null) {
                                                                nodes07.b(next07)
                                                                next07 = null
                                                            }
                                                            nodes07.b(child07)
                                                        }
                                                    }
                                                    child07 = child07.i
                                                }
                                                if (count07 == 1) {
                                                    continue
                                                }
                                            }
                                            // After a p0.y_2, or after a J0.n_2 with zero or
                                            // several flagged children, the next node comes from
                                            // J0.f_2.f(nodes07). A null result ends this walk.
                                            next07 = J0.f_2.f(nodes07)
                                        }
                                        val attached07 = node07.a_4
                                        if (!attached07.A_3) {
                                            // Throws IllegalStateException if a_4.A_3 is false
                                            // before the child walk starts.
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // The child walk seeds branches07 with a_4's i link when
                                        // there is one; otherwise J0.f_2.b is called with
                                        // branches07 and a_4.
                                        val branches07 = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                        val firstChild07 = attached07.i
                                        if (firstChild07 == null) {
                                            J0.f_2.b(branches07, attached07)
                                        } else {
                                            branches07.b(firstChild07)
                                        }
                                        while (branches07.n()) {
                                            var branch07: k0.n_2? = branches07.p(branches07.c - 1) as k0.n_2
                                            // When a stacked entry's d lacks bit 1024, the entry
                                            // itself is not searched; J0.f_2.b is called on it and
                                            // the loop moves to the next entry.
                                            if (branch07!!.d and 1024 == 0) {
                                                J0.f_2.b(branches07, branch07)
                                                continue
                                            }
                                            while (branch07 != null) {
                                                // Along a branch, the first node whose c has bit
                                                // 1024 starts the same p0.y_2 collection and J0.n_2
                                                // descent as above, using stack07, and the break
                                                // then ends that branch. Nodes without the bit are
                                                // passed by following i.
                                                if (branch07.c and 1024 != 0) {
                                                    var stack07: a0.d_2<k0.n_2>? = null
                                                    while (branch07 != null) {
                                                        if (branch07 is p0.y_2) {
                                                            owner.c.a(branch07)
                                                        } else if (branch07.c and 1024 != 0 && branch07 is J0.n_2) {
                                                            var grandChild07: k0.n_2? = branch07.C
                                                            var found07 = 0
                                                            while (grandChild07 != null) {
                                                                if (grandChild07.c and 1024 != 0) {
                                                                    found07++
                                                                    if (found07 == 1) {
                                                                        branch07 = grandChild07
                                                                    } else {
                                                                        if (stack07 == null) {
                                                                            stack07 = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                                                        }
                                                                        if (branch07 != null) {
                                                                            stack07.b(branch07)
                                                                            branch07 = null
                                                                        }
                                                                        stack07.b(grandChild07)
                                                                    }
                                                                }
                                                                grandChild07 = grandChild07.i
                                                            }
                                                            if (found07 == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch07 = J0.f_2.f(stack07)
                                                    }
                                                    break
                                                }
                                                branch07 = branch07.i
                                            }
                                        }
                                    }
                                }
                                slot07 = slot07 shr 8
                                shift07++
                            }
                            if (maxShift07 != 8) break
                        }
                        if (i07 == size07) break
                        i07++
                    }
                }
                // b() runs on e only after the whole scan, so owner.c has received every p0.y_2
                // reached from e before the next pass tests membership in it.
                focusProperties.b()
                val focusEvents = owner.d
                val content08 = focusEvents.b
                val impl08 = focusEvents.a
                val size08 = impl08.size - 2
                // focusTargetNodes is owner.f. It gathers each p0.y_2 met in this pass for which
                // owner.c.c returns true, and the third pass reads it.
                val focusTargetNodes = owner.f
                if (size08 >= 0) {
                    var i08 = 0
                    while (true) {
                        var slot08 = impl08[i08]
                        if (slot08.inv().shl(7) and slot08 and -9187201950435737472L != -9187201950435737472L) {
                            var shift08 = 0
                            val maxShift08 = 8 - (i08 - size08).inv().ushr(31)
                            while (shift08 < maxShift08) {
                                if (slot08 and 0xFFL < 128L) {
                                    val focusEventNode = content08[(i08 shl 3) + shift08] as p0.d_2
                                    val node08 = (focusEventNode as k0.n_2).a_4
                                    // An entry whose a_4.A_3 is false gets F(p0.w_2.Inactive), and
                                    // its subtree is not walked.
                                    if (!node08.A_3) {
                                        focusEventNode.F(p0.w_2.Inactive)
                                    } else {
                                        // Three trackers summarise the walk.
                                        // canRequestInitialFocus08 turns false once any p0.y_2 met
                                        // passes owner.c.c, lastFocusNode08 keeps the most recent
                                        // p0.y_2, and multipleFocusTargetNodes08 turns true at the
                                        // second p0.y_2.
                                        var canRequestInitialFocus08 = true
                                        var multipleFocusTargetNodes08 = false
                                        var lastFocusNode08: p0.y_2? = null
                                        var nodes08: a0.d_2<k0.n_2>? = null
                                        var next08: k0.n_2? = node08
                                        while (next08 != null) {
                                            // This walk matches the first pass, except that each
                                            // p0.y_2 updates the trackers and owner.f instead of
                                            // being added to owner.c.
                                            if (next08 is p0.y_2) {
                                                if (lastFocusNode08 != null) {
                                                    multipleFocusTargetNodes08 = true
                                                }
                                                lastFocusNode08 = next08
                                                if (owner.c.c(next08)) {
                                                    focusTargetNodes.a(next08)
                                                    canRequestInitialFocus08 = false
                                                }
                                            } else if (next08.c and 1024 != 0 && next08 is J0.n_2) {
                                                var child08: k0.n_2? = next08.C
                                                var count08 = 0
                                                while (child08 != null) {
                                                    if (child08.c and 1024 != 0) {
                                                        count08++
                                                        if (count08 == 1) {
                                                            next08 = child08
                                                        } else {
                                                            if (nodes08 == null) {
                                                                nodes08 = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                                            }
                                                            if (next08 != null) {
                                                                nodes08.b(next08)
                                                                next08 = null
                                                            }
                                                            nodes08.b(child08)
                                                        }
                                                    }
                                                    child08 = child08.i
                                                }
                                                if (count08 == 1) {
                                                    continue
                                                }
                                            }
                                            next08 = J0.f_2.f(nodes08)
                                        }
                                        val attached08 = (focusEventNode as k0.n_2).a_4
                                        if (!attached08.A_3) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches08 = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                        val firstChild08 = attached08.i
                                        if (firstChild08 == null) {
                                            J0.f_2.b(branches08, attached08)
                                        } else {
                                            branches08.b(firstChild08)
                                        }
                                        while (branches08.n()) {
                                            var branch08: k0.n_2? = branches08.p(branches08.c - 1) as k0.n_2
                                            // Branch handling matches the first pass, here written
                                            // with else instead of continue.
                                            if (branch08!!.d and 1024 == 0) {
                                                J0.f_2.b(branches08, branch08)
                                            } else {
                                                while (branch08 != null) {
                                                    if (branch08.c and 1024 != 0) {
                                                        var stack08: a0.d_2<k0.n_2>? = null
                                                        while (branch08 != null) {
                                                            if (branch08 is p0.y_2) {
                                                                if (lastFocusNode08 != null) {
                                                                    multipleFocusTargetNodes08 = true
                                                                }
                                                                lastFocusNode08 = branch08
                                                                if (owner.c.c(branch08)) {
                                                                    focusTargetNodes.a(branch08)
                                                                    canRequestInitialFocus08 = false
                                                                }
                                                            } else if (branch08.c and 1024 != 0 && branch08 is J0.n_2) {
                                                                var grandChild08: k0.n_2? = branch08.C
                                                                var found08 = 0
                                                                while (grandChild08 != null) {
                                                                    if (grandChild08.c and 1024 != 0) {
                                                                        found08++
                                                                        if (found08 == 1) {
                                                                            branch08 = grandChild08
                                                                        } else {
                                                                            if (stack08 == null) {
                                                                                stack08 = a0.d_2(arrayOfNulls<k0.n_2>(16))
                                                                            }
                                                                            if (branch08 != null) {
                                                                                stack08.b(branch08)
                                                                                branch08 = null
                                                                            }
                                                                            stack08.b(grandChild08)
                                                                        }
                                                                    }
                                                                    grandChild08 = grandChild08.i
                                                                }
                                                                if (found08 == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch08 = J0.f_2.f(stack08)
                                                        }
                                                        break
                                                    }
                                                    branch08 = branch08.i
                                                }
                                            }
                                        }
                                        // F is called only when no p0.y_2 reached passed
                                        // owner.c.c. Example: exactly one p0.y_2 not in that check
                                        // gives F with its L0() value; two or more give
                                        // F(p0.f_2.o(focusEventNode)); none give
                                        // F(p0.w_2.Inactive).
                                        if (canRequestInitialFocus08) {
                                            focusEventNode.F(
                                                if (multipleFocusTargetNodes08) p0.f_2.o(focusEventNode)
                                                else lastFocusNode08?.L0() ?: p0.w_2.Inactive
                                            )
                                        }
                                    }
                                }
                                slot08 = slot08 shr 8
                                shift08++
                            }
                            if (maxShift08 != 8) break
                        }
                        if (i08 == size08) break
                        i08++
                    }
                }
                // b() runs on d before the third pass, which reads owner.c and owner.f as the
                // first two passes left them.
                focusEvents.b()
                val focusTargets = owner.c
                val content09 = focusTargets.b
                val impl09 = focusTargets.a
                val size09 = impl09.size - 2
                if (size09 >= 0) {
                    var i09 = 0
                    while (true) {
                        var slot09 = impl09[i09]
                        if (slot09.inv().shl(7) and slot09 and -9187201950435737472L != -9187201950435737472L) {
                            var shift09 = 0
                            val maxShift09 = 8 - (i09 - size09).inv().ushr(31)
                            while (shift09 < maxShift09) {
                                if (slot09 and 0xFFL < 128L) {
                                    val focusTarget = content09[(i09 shl 3) + shift09] as p0.y_2
                                    // Only entries whose A_3 is true are handled. For each one,
                                    // L0() is read before O0() runs and again after it.
                                    if (focusTarget.A_3) {
                                        val previousFocusState09 = focusTarget.L0()
                                        focusTarget.O0()
                                        // p0.f_2.A runs when O0 changed the L0 value, or when the
                                        // second pass placed this node in owner.f. A node that
                                        // matches neither condition is left alone.
                                        if (previousFocusState09 != focusTarget.L0()
                                            || focusTargetNodes.c(focusTarget)
                                        ) p0.f_2.A(
                                            focusTarget
                                        )
                                    }
                                }
                                slot09 = slot09 shr 8
                                shift09++
                            }
                            if (maxShift09 != 8) break
                        }
                        if (i09 == size09) break
                        i09++
                    }
                }
                // b() runs on both c and owner.f only after the third pass, because that pass
                // reads both.
                focusTargets.b()
                focusTargetNodes.b()
                // owner.b is invoked after all three passes. The checks that follow each throw
                // IllegalStateException with their message when g() returns false for e, d or c.
                owner.b.invoke()
                check(owner.e.g()) { "Unprocessed FocusProperties nodes" }
                check(owner.d.g()) { "Unprocessed FocusEvent nodes" }
                check(owner.c.g()) { "Unprocessed FocusTarget nodes" }
            }
        }
        // Every branch that does not return early ends here with Unit, including the else branch.
        return Unit
    }
}
