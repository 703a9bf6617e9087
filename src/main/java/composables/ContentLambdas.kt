/*
 * Renders one of several Compose bodies from a single function object: the integer id picks the
 * branch and the capture field holds the data that branch casts to its own type. Each call gets a
 * Composer as the first argument and a changed-flags number as the second. It skips the whole body
 * when the composer allows it; otherwise it emits layout nodes, images and text through the
 * composer. Branch 2 wraps a ScreenLambdas in AppTheme, and the final branch builds a color scheme
 * for MaterialThemes. Every start call on the composer is paired with an end call in the same
 * branch, so the composer's slot table stays balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package composables

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import colors.AppColors
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText
import components.Texts
import composelambda.ComposableLambda
import composable.ComposableLambdaKt as ComposableLambdaFactory
import context.LocalContexts
import featureflags.FeatureFlagKeys
import debugsettings.FeatureFlags
import app.ui.base.NavigatingComposeFragment
import graphics.AndroidGraphics
import graphics.BlendModeColorFilter
import graphics.BlendModeColorFilterHelper
import graphics.Color
import helpers.NodeUpdates
import image.Images
import lambdas.LayerLambdas
import layer.LayerParams
import layout.Arrangements
import layout.RowPolicies as BoxLayouts
import layout.RowPolicies as ColumnLayouts
import layout.ColumnMeasurePolicy
import layout.RowPolicies as RowLayouts
import layout.RowMeasurePolicy
import logging.Logger
import androidx.compose.material3.ColorScheme
import material.ColorSchemes
import material.IconComposables
import material.MaterialThemes
import androidx.compose.ui.layout.ContentScale
import measure.ContentScales
import androidx.compose.ui.layout.MeasurePolicy
import node.NodeConstructor
import node.ComposeNodeUpdate as NodeOperations
import node.NodeSetter
import resources.PainterResources
import runtime.ComposeUtils as ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.EmptyComposerSlot as ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import runtime.StateHolder
import androidx.compose.runtime.StaticCompositionLocal
import app.search2.CitySearchTerm
import app.search2.SearchTerm
import app.search2.ZipSearchTerm
import singletons.ContentSingletons
import singletons.ScreenLambdas
import androidx.compose.ui.text.TextStyle
import system.DarkTheme
import text.TextValue
import textres.TextResolver
import textutil.TextValues
import theme.AppTheme
import tokens.ColorTokens
import androidx.compose.material3.Typography
import ui.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import ui.EmptyModifier as ModifierCompanion
import ui.VerticalAlignment
import Y.end

/**
 * Holds a branch selector and one captured value, and is called as a two-argument function. The id
 * decides which cast is applied to capture, so a capture of the wrong type for its id fails with a
 * ClassCastException on the first call that is not skipped. Both fields are JVM fields, so Java
 * callers read them directly without getters.
 */
class ContentLambdas(@JvmField val id: Int, @JvmField val capture: Any?) : (Any?, Any?) -> Any? {

    /**
     * Fixes id to 1, so an instance built from LayerParams always takes the branch that wraps the
     * shared box content in a layered box.
     */
    constructor(layerParams: LayerParams) : this(1, layerParams) {
        val boxContent: ComposableLambda = ContentSingletons.boxContent
    }

    /**
     * Dispatches on id. Ids 0 through 5 have their own bodies, and every other id, including
     * negative values, falls through to the theme branch. In each branch p1 must be a Composer and
     * p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call, but used only by the row branches on API 29 and later to build a
        // blend-mode color filter.
        val blendHelper = BlendModeColorFilterHelper.instance
        val modifier = ModifierCompanion.instance
        val captured = capture
        when (id) {
            0 -> {
                val composer = p1 as Composer
                // Skip test used in every branch: masking with 0xb keeps bits 0, 1 and 3. For
                // example, p2 = 2 gives 2 and 0xb = 2, and p2 = 6 also gives 2, so both skip when
                // the composer is skipping. p2 = 1 gives 1, so the body runs. When the body is
                // skipped, skipToGroupEnd keeps the previously emitted content.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else if ((captured as IconVisibility).isVisible()) {
                    IconComposables.icon(
                        PainterResources.painterResource(2131165385, composer, 0),
                        null,
                        null,
                        d_2.H(composer).iconColor,
                        composer,
                        56,
                        4,
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // This replaceable group encloses only the remembered layer block. It is
                    // closed with end(false) before the box node starts, so the group and the node
                    // are not interleaved.
                    composerImpl.startReplaceableGroup(-464579493)
                    val layerParams = captured as LayerParams
                    // The block is rebuilt only when layerParams compares as changed or the slot
                    // still holds the empty marker on first composition. Otherwise the
                    // LayerLambdas instance from the previous composition is reused, so the
                    // modifier built from it keeps the same block.
                    val changed = composerImpl.changed(layerParams)
                    var layerBlock = composerImpl.rememberedValue()
                    if (changed || layerBlock === ComposerEmpty.value) {
                        layerBlock = LayerLambdas(layerParams, 0)
                        composerImpl.updateRememberedValue(layerBlock)
                    }
                    val block = layerBlock as Function1<Any?, Any?>
                    // Closes the replaceable group opened above. It must run on both the rebuild
                    // path and the reuse path, or the later node start would nest inside the
                    // group.
                    composerImpl.end(false)
                    // Passes the empty modifier and the remembered block to a_2.a. The returned
                    // modifier is materialized below and set on the box node.
                    val layerModifier: Modifier = androidx.compose.ui.graphics.a_2.a(modifier, block)
                    // Box node holding the layered content
                    val measurePolicy: MeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash and local map are read before the node starts, so they describe
                    // the enclosing composition position that the new node records.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materializeModifier(composerImpl, layerModifier)
                    val constructor: NodeConstructor = NodeOperations.constructor
                    composerImpl.startReusableNode()
                    // On first composition a new node is created with the shared constructor. On
                    // recomposition, useNode reuses the existing node, and the setters below
                    // update only values that differ.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.set(composerImpl, measurePolicy, NodeOperations.setMeasurePolicy)
                    ComposeRuntime.set(composerImpl, localMap, NodeOperations.setCompositionLocals)
                    val setKeyHash: NodeSetter = NodeOperations.setCompositeKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current hash. On an unchanged recomposition this update is skipped.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composerImpl, materialized, NodeOperations.setModifier)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    // This flag value is passed unchanged into the shared box content as its
                    // changed argument.
                    val changedFlags: Int = 6
                    // Calls the single shared boxContent lambda from ContentSingletons, so every
                    // LayerParams instance renders the same inner content inside its own layered
                    // box.
                    ContentSingletons.boxContent.invoke(boxScope, composerImpl, changedFlags)
                    // end(true) closes the reusable node started above. Omitting it would leave
                    // the box open and attach later siblings as its children.
                    composerImpl.end(true)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = captured as NavigatingComposeFragment
                    // Converts the view model's state into a Compose state holder. Reading its
                    // value later makes this branch recompose when the state emits.
                    val state: StateHolder = ComposeRuntime.collectAsState(fragment.getViewModel().state, composer)
                    val featureFlagManager = fragment.featureFlagManager
                    // The cast to Boolean throws if the flag lookup returns anything else. When
                    // the flag is on, a line is logged on every non-skipped run of this branch,
                    // not only when the state changes.
                    if (FeatureFlags.get(featureFlagManager, FeatureFlagKeys.logComposeState) as Boolean) {
                        Logger.tree.log(fragment.javaClass.simpleName + ": " + state.value)
                    }
                    // The screen content is a ScreenLambdas built with id 3 that receives the
                    // fragment and the state holder itself, not its current value. The content
                    // therefore reads the latest state when it runs inside the theme.
                    AppTheme.appTheme(
                        ComposableLambdaFactory.rememberComposableLambda(-1827014220, ScreenLambdas(fragment, 3, state), composer),
                        composer,
                        6,
                    )
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row: icon followed by two lines of text
                    val verticalAlignment: VerticalAlignment = Alignments.centerVertically
                    // Row layout with start arrangement and vertically centered children. It is
                    // computed before the node starts so it can be set on the new or reused node.
                    val rowPolicy: RowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materializeModifier(composer, modifier)
                    val constructor: NodeConstructor = NodeOperations.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.set(composer, rowPolicy, NodeOperations.setMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, NodeOperations.setCompositionLocals)
                    val setKeyHash: NodeSetter = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, NodeOperations.setModifier)
                    val imageModifier: Modifier = androidx.compose.foundation.layout.c_2.i(modifier, 56f)
                    val tint = d_2.H(composer).iconColor
                    val filter: ColorFilter
                    // On API 29 and later, the filter comes from the blend-mode helper. Below
                    // that, the tint is converted to an ARGB int and mode 5 is mapped to a
                    // PorterDuff mode. The same tint and mode number reach the resulting
                    // BlendModeColorFilter either way.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = blendHelper.create(tint, 5)
                    } else {
                        val argb = AndroidGraphics.toArgb(tint)
                        val mode: PorterDuff.Mode = AndroidGraphics.toPorterDuffMode(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // Wraps the tint, the mode number and the platform filter into one object, so
                    // the image receives a single color filter on every API level.
                    val colorFilter = BlendModeColorFilter(tint, 5, filter)
                    val contentScale: ContentScale = ContentScales.iconScale
                    // The icon is the first child of the row, so it sits at the start, before the
                    // text.
                    Images.image(PainterResources.painterResource(2131165475, composer, 0), null, imageModifier, null, contentScale, 0.0f, colorFilter, composer, 25016, 40)
                    // The captured value must be a CitySearchTerm here. Its header and message are
                    // the two text children that follow the icon.
                    val citySearchTerm = captured as CitySearchTerm
                    val header: TextValue = citySearchTerm.header
                    val textPrimary = d_2.H(composer).textPrimary
                    val wrapped: Modifier = androidx.compose.foundation.layout.c_2.o(modifier, null, 3)
                    val padding = 16f
                    val headerModifier: Modifier = androidx.compose.foundation.layout.b_2.l(wrapped, 0.0f, padding, 6f, padding, 1)
                    val textStyle: TextStyle = Typography.body
                    // The header uses the primary text color, and the message below uses the
                    // secondary color. Both share the body text style.
                    Texts.text(header, headerModifier, Color(textPrimary), 0L, null, 0L, 1, 0, textStyle, 0, null, composer, 1572864, 0, 1720)
                    val textSecondary = d_2.H(composer).textSecondary
                    val messageModifier: Modifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.o(modifier, null, 3), 0.0f, padding, padding, padding, 1,
                    )
                    val messageColor = Color(textSecondary)
                    Texts.text(citySearchTerm.message, messageModifier, messageColor, 0L, null, 0L, 1, 0, textStyle, 0, null, composer, 1572864, 0, 1720)
                    composerImpl.end(true)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row: icon followed by a header and a formatted line of text
                    val verticalAlignment: VerticalAlignment = Alignments.centerVertically
                    val rowPolicy: RowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materializeModifier(composer, modifier)
                    val constructor: NodeConstructor = NodeOperations.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.set(composer, rowPolicy, NodeOperations.setMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, NodeOperations.setCompositionLocals)
                    val setKeyHash: NodeSetter = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, NodeOperations.setModifier)
                    val imageModifier: Modifier = androidx.compose.foundation.layout.c_2.i(modifier, 56f)
                    val tint = d_2.H(composer).iconColor
                    val filter: ColorFilter
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = blendHelper.create(tint, 5)
                    } else {
                        val argb = AndroidGraphics.toArgb(tint)
                        val mode: PorterDuff.Mode = AndroidGraphics.toPorterDuffMode(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    val colorFilter = BlendModeColorFilter(tint, 5, filter)
                    val contentScale: ContentScale = ContentScales.iconScale
                    Images.image(PainterResources.painterResource(2131165474, composer, 0), null, imageModifier, null, contentScale, 0.0f, colorFilter, composer, 25016, 40)
                    // Unlike the city row, the header here is a fixed resource string rather than
                    // data from the capture. It is drawn in the secondary color, and the formatted
                    // line below uses the primary color.
                    val headerText = ResText(2131952503)
                    val textSecondary = d_2.H(composer).textSecondary
                    val wrapped: Modifier = androidx.compose.foundation.layout.c_2.o(modifier, null, 3)
                    val padding = 16f
                    val headerModifier: Modifier = androidx.compose.foundation.layout.b_2.l(wrapped, 0.0f, padding, 6f, padding, 1)
                    val textStyle: TextStyle = Typography.body
                    Texts.text(headerText, headerModifier, Color(textSecondary), 0L, null, 0L, 1, 0, textStyle, 0, null, composer, 1572864, 0, 1720)
                    // The zip term is resolved to a string within the current composition first,
                    // so it can be passed as the only format argument.
                    val formatArgs = arrayOf<Any?>(TextResolver.resolve((captured as ZipSearchTerm).term, composer))
                    // Formats the string resource through the context taken from the composition.
                    // For a term resolving to a given zip code, the format receives that code as
                    // its single argument.
                    val formatted: TextValue = TextValues.of(LocalContexts.context(composer).getString(2131952502, *formatArgs))
                    val textPrimary = d_2.H(composer).textPrimary
                    // The formatted line has the same modifier chain as the city row's message
                    // line, but uses the primary text color.
                    Texts.text(
                        formatted,
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.c_2.o(modifier, null, 3), 0.0f, padding, padding, padding, 1,
                        ),
                        Color(textPrimary), 0L, null, 0L, 1, 0, textStyle, 0, null, composer,
                        1572864, 0, 1720,
                    )
                    composerImpl.end(true)
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row: icon followed by a column with two lines of text
                    val verticalAlignment: VerticalAlignment = Alignments.centerVertically
                    val rowPolicy: RowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materializeModifier(composer, modifier)
                    val constructor: NodeConstructor = NodeOperations.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy: NodeSetter = NodeOperations.setMeasurePolicy
                    ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocals: NodeSetter = NodeOperations.setCompositionLocals
                    ComposeRuntime.set(composer, localMap, setCompositionLocals)
                    val setKeyHash: NodeSetter = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier: NodeSetter = NodeOperations.setModifier
                    ComposeRuntime.set(composer, materialized, setModifier)
                    val imageModifier: Modifier = androidx.compose.foundation.layout.c_2.i(modifier, 56f)
                    val tint = d_2.H(composer).iconColor
                    val filter: ColorFilter
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = blendHelper.create(tint, 5)
                    } else {
                        val argb = AndroidGraphics.toArgb(tint)
                        val mode: PorterDuff.Mode = AndroidGraphics.toPorterDuffMode(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    val colorFilter = BlendModeColorFilter(tint, 5, filter)
                    val contentScale: ContentScale = ContentScales.iconScale
                    Images.image(PainterResources.painterResource(2131165475, composer, 0), null, imageModifier, null, contentScale, 0.0f, colorFilter, composer, 25016, 40)
                    // Starts a column nested inside the row, after the icon. The column stacks the
                    // title and body from the top, aligned to the start.
                    val columnPolicy: ColumnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val columnMaterialized: Modifier = ComposedModifiers.materializeModifier(composer, modifier)
                    // The column reuses the constructor and setters read for the row. Only its
                    // policy, local map, key hash and modifier are its own.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, columnLocalMap, setCompositionLocals)
                    // The column compares against its own key hash, read after the row node
                    // started, so the row and column each record their own position.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, columnMaterialized, setModifier)
                    val searchTerm = captured as SearchTerm
                    val title: TextValue = searchTerm.title
                    val textPrimary = d_2.H(composer).textPrimary
                    val wrapped: Modifier = androidx.compose.foundation.layout.c_2.o(modifier, null, 3)
                    val smallPadding = 10f
                    val padding = 16f
                    val titleModifier: Modifier = androidx.compose.foundation.layout.b_2.l(wrapped, 0.0f, smallPadding, padding, 0.0f, 9)
                    val textStyle: TextStyle = Typography.body
                    Texts.text(title, titleModifier, Color(textPrimary), 0L, null, 0L, 1, 0, textStyle, 0, null, composer, 1572912, 0, 1720)
                    val textSecondary = d_2.H(composer).textSecondary
                    val bodyModifier: Modifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.o(modifier, null, 3), 0.0f, 0.0f, padding, smallPadding, 3,
                    )
                    val bodyColor = Color(textSecondary)
                    Texts.text(searchTerm.body, bodyModifier, bodyColor, 0L, null, 0L, 1, 0, textStyle, 0, null, composer, 1572864, 0, 1720)
                    // Closes the column. The following end(true) closes the row. Both are needed
                    // in this order, or the composer's node stack stays unbalanced.
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // Outer replaceable group around choosing the color scheme. It is closed
                    // before the theme is applied, so the theme's content does not sit inside this
                    // group.
                    composerImpl.startReplaceableGroup(-1259025232)
                    val colorScheme: ColorScheme
                    // Each theme path opens two replaceable groups with its own keys and closes
                    // both. Switching between dark and light then replaces that part of the slot
                    // table instead of matching slots from the other path.
                    if (DarkTheme.isSystemInDarkTheme(composerImpl)) {
                        composerImpl.startReplaceableGroup(1705235310)
                        composerImpl.startReplaceableGroup(-445285562)
                        val darkPrimary = AppColors.darkPrimary
                        val onPrimary = AppColors.onPrimary
                        val primary = AppColors.primary
                        val onSurfaceVariant = AppColors.onSurfaceVariant
                        val darkSurface = AppColors.darkSurface
                        val localColorScheme: StaticCompositionLocal = ColorSchemes.localColorScheme
                        val primaryContainer = ColorTokens.primaryContainer
                        val onPrimaryContainer = ColorTokens.onPrimaryContainer
                        val inversePrimary = ColorTokens.inversePrimary
                        val secondaryContainer = ColorTokens.secondaryContainer
                        val onSecondaryContainer = ColorTokens.onSecondaryContainer
                        val tertiary = ColorTokens.tertiary
                        val onTertiary = ColorTokens.onTertiary
                        val tertiaryContainer = ColorTokens.tertiaryContainer
                        val onTertiaryContainer = ColorTokens.onTertiaryContainer
                        val onBackground = ColorTokens.onBackground
                        val onSurface = ColorTokens.onSurface
                        val surfaceVariant = ColorTokens.surfaceVariant
                        val inverseSurface = ColorTokens.inverseSurface
                        val inverseOnSurface = ColorTokens.inverseOnSurface
                        val error = ColorTokens.error
                        val onError = ColorTokens.onError
                        val errorContainer = ColorTokens.errorContainer
                        val onErrorContainer = ColorTokens.onErrorContainer
                        val outline = ColorTokens.outline
                        val outlineVariant = ColorTokens.outlineVariant
                        val scrim = ColorTokens.scrim
                        val surfaceBright = ColorTokens.surfaceBright
                        val surfaceContainerHigh = ColorTokens.surfaceContainerHigh
                        val surfaceContainerHighest = ColorTokens.surfaceContainerHighest
                        val surfaceContainerLow = ColorTokens.surfaceContainerLow
                        val surfaceContainerLowest = ColorTokens.surfaceContainerLowest
                        val surfaceDim = ColorTokens.surfaceDim
                        val surfaceContainer = ColorTokens.surfaceContainer
                        // Filled by position: darkPrimary goes first, AppColors.primary and
                        // onPrimary take the two positions after inversePrimary, and darkSurface
                        // takes three positions. All other slots come from ColorTokens.
                        colorScheme = ColorScheme(
                            darkPrimary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, primary, onPrimary,
                            secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                            darkSurface, onBackground, darkSurface, onSurface, surfaceVariant, onSurfaceVariant, darkSurface,
                            inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
                            outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                            surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                        )
                        // Closes the inner and then the middle dark-theme group, matching the two
                        // starts above.
                        composerImpl.end(false)
                        composerImpl.end(false)
                    } else {
                        // The light path uses different group keys from the dark path, and builds
                        // its scheme from AppColors through lightColorScheme instead of a full
                        // constructor.
                        composerImpl.startReplaceableGroup(1705276013)
                        composerImpl.startReplaceableGroup(-1109768738)
                        val primary = AppColors.primary
                        val neutral = AppColors.neutral
                        // AppColors.primary and AppColors.neutral are each passed to several
                        // positions, so changing either one shifts multiple roles in the light
                        // scheme.
                        colorScheme = ColorSchemes.lightColorScheme(primary, neutral, primary, AppColors.onPrimary, neutral, neutral, AppColors.accent, neutral, -827492)
                        composerImpl.end(false)
                        composerImpl.end(false)
                    }
                    // Closes the outer group opened before the dark-theme check. This happens
                    // after either path has assigned colorScheme.
                    composerImpl.end(false)
                    // The captured value must be a ComposableLambda. It is rendered as the content
                    // inside the material theme using the chosen scheme.
                    MaterialThemes.materialTheme(colorScheme, null, null, captured as ComposableLambda, composer, 0)
                }
            }
        }
        // Every branch, skipped or not, returns Unit. Callers get no result, only the emitted
        // composition.
        return Unit
    }
}
