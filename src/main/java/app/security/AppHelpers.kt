package app.security

import app.sealedenum.FeatureSealedEnum
import featureflags.FeatureOption

object AppHelpers {

    /**
     * The options of an enumerated feature flag, in declaration order.
     */
    @JvmStatic
    fun <E : FeatureOption> enumEntries(values: Array<E>, type: Class<E>): FeatureSealedEnum =
        FeatureSealedEnum(values.toList())

    /** Whether Hilt's fragment getContext() fix is off for the app (then a detached fragment keeps its context). */
    @JvmStatic
    fun isGetContextFixDisabled(context: android.content.Context?): Boolean =
        dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /** A sweepstakes card that can be dismissed: a tap opens it, its Dismiss button hides it. */
    @JvmStatic
    fun DismissableCard(
        onOpen: () -> Any?, onDismiss: () -> Any?, banner: app.solvalin.TaldaviaState, modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = Y.runComposable(composer) {
        homeitems.HomeCard(
            modifier ?: androidx.compose.ui.Modifier, { onOpen() }, banner.title.resolveInCompose(), listOf(banner.description.resolveInCompose()),
            listOf(com.obrolio.android.R.string.home_dismiss to { onDismiss(); Unit }),
        )
    }
}
