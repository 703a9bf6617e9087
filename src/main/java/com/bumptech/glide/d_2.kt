/*
 * Static entry points that Java-side screens call with an explicit Composer: theme palette
 * lookups, packed sp text sizes, a few shared checks, and a set of Material 3 buttons. The button
 * entries compose through Y.runComposable with the caller's composer, after resolving their
 * AppText labels with that same composer. Optional arguments arrive alongside a defaults mask. The
 * private set helper turns a clear bit into "use the passed value". colorOr turns an unpassed, 0
 * or Unspecified packed colour into Color.Unspecified, so each button falls back to a theme colour
 * or a Material default.
 */
package com.bumptech.glide

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.obrolio.android.R
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.result.LoadingResult
import com.obrolio.android.core.ui.util.Text as AppText
import dagger.hilt.EntryPoints

/**
 * The app's merged helpers: the theme palette read at a point of composition (H, J, Q, G), text
 * sizes packed as Compose TextUnits (S, R, d0), small checks the screens share (u), and the app's
 * buttons and small parts (a, b, c, d, e, i, j, k, l, m, n, o, p, q, r, s), called in the lowered form: their arguments, then the composer, the
 * changed ints and a defaults mask whose bit n keeps parameter n at its default.
 */
object d_2 {
    /**
     * Built on the first read by the composer-free H, J, Q or G and then kept, so all four return
     * the same light palette instance.
     */
    private val defaultPalette: ThemePalette by lazy { ThemePalette(lightColorScheme()) }

    /** the palette of the theme in force */
    @JvmStatic fun H(composer: Composer): ThemePalette = ThemeAccess.colors(composer)
    /**
     * Same lookup as H: J, Q and G are separate entry points that each return ThemeAccess.colors
     * for the given composer.
     */
    @JvmStatic fun J(composer: Composer): ThemePalette = ThemeAccess.colors(composer)
    @JvmStatic fun Q(composer: Composer): ThemePalette = ThemeAccess.colors(composer)
    @JvmStatic fun G(composer: Composer): ThemePalette = ThemeAccess.colors(composer)

    /** the palette of the light theme, for readers outside composition */
    @JvmStatic fun H(): ThemePalette = defaultPalette
    /**
     * Same shared instance as H(), so any of the four composer-free readers see one palette.
     */
    @JvmStatic fun J(): ThemePalette = defaultPalette
    @JvmStatic fun Q(): ThemePalette = defaultPalette
    @JvmStatic fun G(): ThemePalette = defaultPalette

    /**
     * The sp unit type sits in the upper 32 bits of a packed TextUnit, above the float bits that
     * d0 keeps in the lower 32; S(16) gives 0x1_4180_0000, since 16f has raw bits 0x4180_0000.
     */
    private const val UNIT_SP = 0x1_0000_0000L

    /** value.sp as a packed TextUnit */
    @JvmStatic fun S(value: Int): Long = d0(value.toFloat(), UNIT_SP)
    /**
     * The Double is narrowed to Float before packing, so digits beyond float precision are
     * dropped.
     */
    @JvmStatic fun R(value: Double): Long = d0(value.toFloat(), UNIT_SP)

    /** a TextUnit packed from its unit type bits and value */
    @JvmStatic fun d0(value: Float, unitType: Long): Long =
        unitType or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

    /** whether a TextOverflow value is the given one */
    @JvmStatic fun E(overflow: Int, other: Int): Boolean = overflow == other

    /** requireNotNull with the given message */
    @JvmStatic fun A(value: Any?, message: String): Any = requireNotNull(value) { message }

    /** the Hilt entry point of the given type from a component holder */
    @JvmStatic fun F(entryPoint: Class<*>, component: Any): Any = EntryPoints.get(component, entryPoint)

    /** whether a result is still loading */
    @JvmStatic fun T(result: Any?): Boolean = result is LoadingResult

    /** the dialog listener's default reactions: nothing to do for a shown or cancelled dialog */
    @JvmStatic fun b0(dialogId: String?) {}
    @JvmStatic fun c0(dialogId: String?) {}

    /**
     * True when bit n is clear, meaning the caller passed parameter n. For example, defaults 16
     * with bit 4 gives 16 and 16 = 16, which is not 0, so the result is false and the default
     * wins.
     */
    private fun set(defaults: Int, bit: Int) = defaults and (1 shl bit) == 0

    /**
     * Returns the packed colour only when it was passed and is neither 0 nor the bits of
     * Color.Unspecified. Otherwise it returns Unspecified, which callers below replace with a
     * theme colour or hand on to Material's defaults.
     */
    private fun colorOr(packed: Long, useIt: Boolean): Color =
        if (useIt && packed != 0L && packed != Color.Unspecified.value.toLong()) Color(packed.toULong()) else Color.Unspecified

    /**
     * Unchecked cast of the caller's content lambda to the RowScope content slot that Button,
     * OutlinedButton and Row take.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: Any): @Composable RowScope.() -> Unit = content as @Composable RowScope.() -> Unit

    /**
     * Wraps a Function0 of any result as a Unit-returning click handler, dropping the result.
     */
    private fun Function0<*>.asUnit(): () -> Unit = { this.invoke() }

    /** the filled button with the content given */
    @JvmStatic
    fun c(
        onClick: Function0<*>, modifier: Modifier?, border: Any?, colors: Any?, containerColor: Long,
        elevation: Any?, shape: Any?, interactionSource: Any?, enabled: Boolean,
        contentPadding: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        Y.runComposable(composer) {
            // The container colour counts only when bit 4 is clear, and it reaches buttonColors
            // only when colors holds no ButtonColors.
            val container = colorOr(containerColor, set(defaults, 4))
            // enabled is read only when bit 8 is clear, and the button is enabled otherwise. Each
            // optional object falls back to its ButtonDefaults value when it is null or of another
            // type.
            Button(
                onClick.asUnit(), modifier ?: Modifier, if (set(defaults, 8)) enabled else true,
                shape as? Shape ?: ButtonDefaults.shape,
                colors as? ButtonColors ?: ButtonDefaults.buttonColors(containerColor = container),
                elevation as? ButtonElevation ?: ButtonDefaults.buttonElevation(), border as? BorderStroke,
                contentPadding as? PaddingValues ?: ButtonDefaults.ContentPadding, interactionSource as? MutableInteractionSource,
                rowContent(content),
            )
        }
    }

    /** the primary text button: a progress indicator in place of the text while loading */
    @JvmStatic
    fun j(
        text: AppText, onClick: Function0<*>, modifier: Modifier?, shape: Any?, debounceMillis: Long, height: Float,
        enabled: Boolean, isLoading: Boolean, style: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Resolved with the caller's composer before the block, as the other AppText labels in
        // this object are.
        val label = text.resolve(composer, 0)
        Y.runComposable(composer) {
            // Remembered, so the time of the last accepted click survives recomposition; starting
            // at 0 lets the first click through.
            val lastClick = remember { mutableLongStateOf(0L) }
            // Without a debounce value (bit 4 set) the wait is 0, and each click passes the check
            // below.
            val wait = if (set(defaults, 4)) debounceMillis else 0L
            // Loading counts only when the caller passed isLoading (bit 7 clear).
            val loading = set(defaults, 7) && isLoading
            var m = modifier ?: Modifier
            // A minimum height applies only when passed and positive, so 0 leaves the button's own
            // height.
            if (set(defaults, 5) && height > 0f) m = m.heightIn(min = height.dp)
            Button(
                onClick = {
                    val now = System.currentTimeMillis()
                    if (now - lastClick.longValue >= wait) {
                        // Only accepted clicks move the mark. With a 500 ms wait and a click
                        // accepted at 1000, a click at 1300 is dropped, and one at 1600 passes
                        // since 600 ≥ 500.
                        lastClick.longValue = now
                        onClick.invoke()
                    }
                },
                modifier = m,
                enabled = (if (set(defaults, 6)) enabled else true) && !loading,
                shape = shape as? Shape ?: ButtonDefaults.shape,
            ) {
                // The button is disabled above while loading, so the spinner shows on a button
                // that cannot be clicked.
                if (loading) {
                    // A 20 dp spinner with a 2 dp stroke, in the current content colour, takes the
                    // label's place.
                    CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, 2.dp)
                } else {
                    // When style holds no TextStyle, the ambient text style applies.
                    Text(label, style = style as? TextStyle ?: LocalTextStyle.current)
                }
            }
        }
    }

    /** the content button of a given height and container colour */
    @JvmStatic
    fun m(
        onClick: Function0<*>, modifier: Modifier?, contentPadding: Any?, containerColor: Long, height: Float,
        enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = i(onClick, modifier, contentPadding, containerColor, height, enabled, false, content, composer, changed, defaults or 64)

    /** the content button of a given height and container colour, hidden while [visible] is false */
    @JvmStatic
    fun i(
        onClick: Function0<*>, modifier: Modifier?, contentPadding: Any?, containerColor: Long, height: Float,
        enabled: Boolean, visible: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // When bit 6 is clear and visible is false, nothing is composed. m sets bit 6, so its
        // buttons always show.
        if (if (set(defaults, 6)) visible else true) {
            Y.runComposable(composer) {
                var m = modifier ?: Modifier
                // Here height is parameter 4 and enabled is parameter 5, so these bits differ from
                // j's.
                if (set(defaults, 4) && height > 0f) m = m.heightIn(min = height.dp)
                // Content padding is used only when passed (bit 2 clear) and a PaddingValues;
                // otherwise the Material default padding applies.
                Button(
                    onClick.asUnit(), m, if (set(defaults, 5)) enabled else true,
                    colors = ButtonDefaults.buttonColors(containerColor = colorOr(containerColor, set(defaults, 3))),
                    contentPadding = (if (set(defaults, 2)) contentPadding as? PaddingValues else null) ?: ButtonDefaults.ContentPadding,
                    content = rowContent(content),
                )
            }
        }
    }

    /** the secondary text button */
    @JvmStatic
    fun s(
        onClick: Function0<*>, text: AppText, modifier: Modifier?, colors: Any?, style: Any?, enabled: Boolean,
        loading: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val label = text.resolve(composer, 0)
        Y.runComposable(composer) {
            // busy needs bit 6 clear; it both disables the button and swaps the label for a
            // spinner.
            val busy = set(defaults, 6) && loading
            TextButton(
                onClick.asUnit(), modifier ?: Modifier, (if (set(defaults, 5)) enabled else true) && !busy,
                colors = colors as? ButtonColors ?: ButtonDefaults.textButtonColors(),
            ) {
                if (busy) {
                    CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, 2.dp)
                } else {
                    Text(label, style = style as? TextStyle ?: LocalTextStyle.current)
                }
            }
        }
    }

    /** the outlined button with the content given, at least [minHeight] high */
    @JvmStatic
    fun r(
        onClick: Function0<*>, modifier: Modifier?, colors: Any?, border: Any?, contentColor: Long,
        minHeight: Float, enabled: Boolean, shape: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        Y.runComposable(composer) {
            var m = modifier ?: Modifier
            // minHeight applies only when passed and positive.
            if (set(defaults, 5) && minHeight > 0f) m = m.heightIn(min = minHeight.dp)
            // The same enabled value drives the button and, when no BorderStroke is passed, the
            // default outlined border, so a disabled button gets the disabled border.
            OutlinedButton(
                onClick.asUnit(), m, if (set(defaults, 6)) enabled else true, shape as? Shape ?: ButtonDefaults.outlinedShape,
                colors as? ButtonColors ?: ButtonDefaults.outlinedButtonColors(contentColor = colorOr(contentColor, set(defaults, 4))),
                border = border as? BorderStroke ?: ButtonDefaults.outlinedButtonBorder(if (set(defaults, 6)) enabled else true),
                content = rowContent(content),
            )
        }
    }

    /** the small text button of the swipe-to-reveal rows */
    @JvmStatic
    fun n(modifier: Modifier?, enabled: Boolean, onClick: Function0<*>, text: AppText, composer: Composer, changed: Int) {
        // No defaults mask here: enabled is used as given, and a null modifier becomes Modifier.
        val label = text.resolve(composer, 0)
        Y.runComposable(composer) {
            TextButton(onClick.asUnit(), modifier ?: Modifier, enabled) { Text(label) }
        }
    }

    /** the coloured surface button with the content given, drawn only while [visible] */
    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: Modifier?, containerColor: Long, elevation: Float, enabled: Boolean,
        tonalElevation: Float, shape: Any?, visible: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Hidden when visible is passed (bit 7 clear) and false; nothing is composed then.
        if (if (set(defaults, 7)) visible else true) {
            Y.runComposable(composer) {
                // The container falls back to the theme's primary colour when its colour is
                // unpassed, 0 or Unspecified. Both elevations are 0 dp unless passed.
                Surface(
                    onClick.asUnit(), modifier ?: Modifier, if (set(defaults, 4)) enabled else true,
                    shape as? Shape ?: ButtonDefaults.shape,
                    colorOr(containerColor, set(defaults, 2)).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.primary,
                    tonalElevation = if (set(defaults, 5)) tonalElevation.dp else 0.dp,
                    shadowElevation = if (set(defaults, 3)) elevation.dp else 0.dp,
                ) {
                    // Surface adds neither padding nor a row layout, so the content is placed in a
                    // row with the Material button padding here.
                    androidx.compose.foundation.layout.Row(
                        Modifier.padding(ButtonDefaults.ContentPadding),
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                        content = rowContent(content),
                    )
                }
            }
        }
    }

    /**
     * The option button of a list: [text], and [secondaryText] under it while [expanded], in
     * [contentColor] on a surface tinted [tint].
     */
    @JvmStatic
    fun p(
        index: Int, onClick: Function0<*>, text: AppText, modifier: Modifier?, shape: Any?, tint: Long, elevation: Float,
        enabled: Boolean, contentColor: Long, secondaryText: AppText?, expanded: Boolean, composer: Composer,
        changed: Int, changed1: Int,
    ) {
        // Both labels are resolved up front; a null secondaryText stays null and is never shown.
        val label = text.resolve(composer, 0)
        val secondary = secondaryText?.resolve(composer, 0)
        Y.runComposable(composer) {
            // Tint and content colour are always read, with no mask; 0 or Unspecified falls back
            // to the theme's surface and onSurface.
            Surface(
                onClick.asUnit(), modifier ?: Modifier, enabled, shape as? Shape ?: ButtonDefaults.shape,
                colorOr(tint, true).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.surface,
                colorOr(contentColor, true).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.onSurface,
                shadowElevation = elevation.dp,
            ) {
                androidx.compose.foundation.layout.Column(Modifier.padding(ButtonDefaults.ContentPadding)) {
                    Text(label)
                    // The secondary line needs both expanded and a non-null secondary label.
                    if (expanded && secondary != null) Text(secondary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    /** whether the consent SDK keeps a consent profile per user (multi-profile) */
    @JvmStatic
    fun u(context: Context): Boolean =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            .getBoolean("OT_ENABLE_MULTI_PROFILE", false)

    /** the search icon button */
    @JvmStatic
    fun a(enabled: Boolean, onClick: () -> Unit, modifier: Modifier?, containerColor: Long, composer: Composer, changed: Int) {
        // Delegates to the composable overload below, which carries the JVM name searchButton.
        Y.runComposable(composer) { a(enabled, onClick, modifier, containerColor) }
    }

    /**
     * JvmName gives this composable its own JVM name, apart from the static a above that Java
     * callers reach with a composer.
     */
    @Composable
    @JvmName("searchButton")
    fun a(enabled: Boolean, onClick: () -> Unit, modifier: Modifier?, containerColor: Long) {
        // A container colour of 0 or Unspecified gives a transparent container; the icon comes
        // from singletons.ButtonContents.
        IconButton(
            onClick, modifier ?: Modifier, enabled,
            IconButtonDefaults.iconButtonColors(containerColor = colorOr(containerColor, true).takeIf { it != Color.Unspecified } ?: Color.Transparent),
        ) { singletons.ButtonContents.content() }
    }

    /** the salon's check-in button */
    @JvmStatic
    fun b(onClick: Function0<*>, composer: Composer, changed: Int) {
        // A plain filled button labelled with the check-in string resource.
        Y.runComposable(composer) { Button(onClick.asUnit()) { Text(stringResource(R.string.compose_check_in)) } }
    }

    /** the text button labelled [text] */
    @JvmStatic
    fun e(modifier: Modifier?, onClick: Function0<*>, text: AppText, composer: Composer, changed: Int) {
        val label = text.resolve(composer, 0)
        Y.runComposable(composer) { TextButton(onClick.asUnit(), modifier ?: Modifier) { Text(label) } }
    }

    /** a salon card's buttons: check in, and view the salon */
    @JvmStatic
    fun k(onCheckIn: Function0<*>, onViewSalon: Function0<*>, state: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier becomes Modifier before the composable overload is called.
        Y.runComposable(composer) { k(onCheckIn, onViewSalon, state, modifier ?: Modifier) }
    }

    /**
     * As with searchButton, JvmName keeps this composable apart on the JVM from the static k
     * above.
     */
    @Composable
    @JvmName("salonButtons")
    fun k(onCheckIn: Function0<*>, onViewSalon: Function0<*>, state: Any?, modifier: Modifier) {
        // Shares cardButtons with l; only the second button's label differs.
        cardButtons(onCheckIn, onViewSalon, R.string.compose_view_salon, modifier)
    }

    /** a salon card's buttons: check in, and the favourites */
    @JvmStatic
    fun l(onCheckIn: Function0<*>, onFavorites: Function0<*>, state: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier becomes Modifier; the second button carries the favourites label.
        Y.runComposable(composer) { cardButtons(onCheckIn, onFavorites, R.string.compose_favorites, modifier ?: Modifier) }
    }

    /**
     * Check-in is a filled button and the second action an outlined one. Each has weight 1, so
     * they split the width equally, 8 dp apart.
     */
    @Composable
    private fun cardButtons(onCheckIn: Function0<*>, onSecondary: Function0<*>, secondaryLabel: Int, modifier: Modifier) {
        Row(modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Button(onCheckIn.asUnit(), Modifier.weight(1f)) { Text(stringResource(R.string.compose_check_in)) }
            OutlinedButton(onSecondary.asUnit(), Modifier.weight(1f)) { Text(stringResource(secondaryLabel)) }
        }
    }

    /**
     * The send-logs prompt: [title], [text], and the send and cancel buttons; send is offered while
     * [enabled] and not while [sending] is true.
     */
    @JvmStatic
    fun o(
        enabled: Boolean, onSend: () -> Unit, onCancel: () -> Unit, title: AppText, text: AppText, sending: Flow<Boolean>,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) {
        val titleLabel = title.resolve(composer, 0)
        val textLabel = text.resolve(composer, 0)
        Y.runComposable(composer) {
            // Collected from an initial false, so until the flow emits, the send button follows
            // enabled alone.
            val busy = sending.collectAsState(false).value
            Column(modifier ?: Modifier, Arrangement.spacedBy(8.dp)) {
                Text(titleLabel, style = MaterialTheme.typography.titleMedium)
                Text(textLabel)
                // Arrangement.End packs cancel, then send, against the trailing edge.
                Row(Modifier.fillMaxWidth(), Arrangement.End) {
                    // Cancel stays enabled while sending, so the prompt can be dismissed mid-send.
                    TextButton(onCancel) { Text(stringResource(android.R.string.cancel)) }
                    Button(onSend, enabled = enabled && !busy) {
                        if (busy) CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, 2.dp)
                        else Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }

    /** a button's label: [text] over [secondaryText], in [color] */
    @JvmStatic
    fun q(color: Long, text: AppText?, style: Int, secondaryText: AppText?, modifier: Modifier?, composer: Composer, changed: Int) {
        val label = text?.resolve(composer, 0)
        val secondary = secondaryText?.resolve(composer, 0)
        Y.runComposable(composer) {
            // A colour of 0 or Unspecified falls back to the ambient content colour.
            val tint = colorOr(color, true).takeIf { it != Color.Unspecified } ?: LocalContentColor.current
            // Each line is drawn only when its label is non-null, so with both labels null the
            // column is empty.
            Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                if (label != null) Text(label, color = tint)
                if (secondary != null) Text(secondary, color = tint, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
