/*
 * Provides a shared lambda body for several account, privacy and entry-form screens, and picks
 * what it runs from the kind value fixed at construction. The four captured slots, first to
 * fourth, are untyped. Each branch casts them to the types it needs, so a kind must be paired with
 * captures in the matching slot order or a cast fails. The invoke arguments are the lambda's own
 * inputs: a scope, padding or modifier in p1, the Composer in p2 and the changed flags in p3. Most
 * branches test the changed flags to skip their group when nothing relevant changed. Otherwise
 * they emit layout nodes or call a screen function with callbacks built from the captures.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package account.profile

import android.content.res.Configuration
import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import node.UiNodeOps as ComposeUiNode
import androidx.compose.ui.unit.dp
import callbacks.ClickCallback
import app.signin.PrivacySettingsAction
import app.signin.PrivacySettingsClickHandler
import callbacks.ValueCallback
import app.ui.compose.ActionLambda
import clicks.ClickTarget
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import kotlinx.coroutines.channels.SendChannel
import nodes.NodeHelpers
import privacy.PrivacyContent
import references.ActionFunction
import screens.AccountScreens
import screens.SettingRows
import scrolls.ScrollModifiers
import app.signin2.CompleteProfileState
import app.signin2.DisplaySettingsState
import states.ListContentState
import app.signin2.ListScreenState
import app.signin2.PrivacySettingsState
import app.checkin8.TaldaviaEntryFormState
import sweepstakesui.TaldaviaForm
import textui.ResourceText
import theme.AppTypography

/**
 * Three-argument function whose body is fixed by kind: 0 privacy settings content, 1 a clickable
 * modifier, 2 a list screen, 3 the complete-profile column, 4 the display-settings column, 5
 * per-orientation width capture, and any other value the entry form.
 */
class ContentLambda2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Places the clickable captures in the slots branch 1 reads: the interaction source in first,
     * the indication in second, the click target in third and the callback in fourth, with kind
     * fixed at 1.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        indication: Indication,
        onClick: Function1<*, *>,
        clickTarget: ClickTarget,
    ) : this(interactionSource, indication, clickTarget, onClick, 1)

    /**
     * Every branch except 1 returns Unit; branch 1 returns the new Modifier, so a kind 1 caller
     * must use the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This mask test, together with composer.skipping, keeps the previous output when
                // the changed flags report no relevant change; otherwise the content is emitted
                // again.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content state is read afresh from the captured PrivacySettingsState on
                    // each run, and the content gets 16 dp of padding on the left and right.
                    val contentState = (first as PrivacySettingsState).contentState
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val action = third as PrivacySettingsAction
                    PrivacyContent.privacySettingsContent(
                        second as PrivacySettingsClickHandler,
                        action,
                        fourth as (String) -> Unit,
                        contentState,
                        modifier,
                        composer,
                        28672,
                    )
                }
                Unit
            }

            1 -> {
                // p1 is the modifier being extended, and p3 is never read in this branch.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Two nested replaceable groups wrap the body. The inner one closes right after
                // the remember step and the outer one just before returning, and each start must
                // be matched by an end in reverse order to keep the composer's group stack
                // balanced.
                composer.startReplaceableGroup(280172991)
                composer.startReplaceableGroup(-1332327360)
                // On first composition the slot holds Composer.Empty, so a new long state starting
                // at 0 is stored. Later compositions get the same object back, so its value
                // survives recomposition.
                var rememberedState = composer.rememberedValue()
                if (rememberedState == Composer.Empty) {
                    rememberedState = mutableLongStateOf(0L)
                    composer.updateRememberedValue(rememberedState)
                }
                val lastClickTime = rememberedState as MutableLongState
                composer.endReplaceableGroup()
                val clickTarget = third as ClickTarget
                val onClick = fourth as Function1<*, *>
                // The remembered long state, the callback and the click target are bundled into
                // one ActionLambda with selector 0, which becomes the click handler of the
                // modifier.
                val eventHandler = ActionLambda(lastClickTime, onClick, clickTarget, 0)
                val indication = second as Indication
                // The arguments in order are the interaction source, the indication, enabled fixed
                // at true, no click label, no role, and then the handler.
                val clickableModifier = modifier.clickable(
                    first as MutableInteractionSource,
                    indication,
                    true,
                    null,
                    null,
                    eventHandler,
                )
                composer.endReplaceableGroup()
                clickableModifier
            }

            2 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller leaves the padding's change bits under 0xe unset, the composer
                // is asked, and the bits are filled with 4 if paddingValues differs from the last
                // run or 2 if it is the same.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (!composer.changed(paddingValues)) 2 else 4)
                } else {
                    changed
                }
                // Example: changed 16 with unchanged padding gives dirty 18, and 18 and 0x5b is
                // 18, so a skipping composer skips. Changed padding gives 20, which masks to 16,
                // so the screen is rebuilt.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The top inset comes from the padding passed to this lambda and the bottom
                    // inset from the captured second PaddingValues, so the two edges can come from
                    // different sources.
                    val bottom = (second as PaddingValues).calculateBottomPadding()
                    val contentPadding = PaddingValues(top = paddingValues.calculateTopPadding(), bottom = bottom)
                    val actions = (third as ListScreenState).actions
                    // The action reference is built around SendChannel.trySend with the state's
                    // actions as the receiver; the name and descriptor strings identify that bound
                    // method.
                    val onAction = ActionFunction(
                        1,
                        actions,
                        SendChannel::class.java,
                        "trySend",
                        "trySend-JP2dKIU(Ljava/lang/Object;)Ljava/lang/Object;",
                        8,
                        1,
                    )
                    // Reading value from the captured MutableState inside composition makes this
                    // group observe it, so assigning a new ListContentState brings this lambda
                    // back into recomposition.
                    val value = (fourth as MutableState<*>).value as ListContentState
                    AccountScreens.listScreen(first as LazyListState, contentPadding, onAction, value, composer, 4096)
                }
                Unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column layout node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // A layout node is emitted by hand here. A new node is created while inserting
                    // and the existing one is reused otherwise, and then the measure policy,
                    // composition locals, key hash and modifier are written to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered hash
                    // differs, which avoids a redundant update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    val completeProfileFragment = third as CompleteProfileFragment
                    // Six callbacks wrap the same fragment and differ only by their integer
                    // selector; they are passed positionally, so their order decides which form
                    // event reaches which handler.
                    val clickCallback = ClickCallback(completeProfileFragment, 1)
                    val valueCallback = ValueCallback(completeProfileFragment, 2)
                    val valueCallback2 = ValueCallback(completeProfileFragment, 3)
                    val valueCallback3 = ValueCallback(completeProfileFragment, 4)
                    val clickCallback2 = ClickCallback(completeProfileFragment, 2)
                    val clickCallback3 = ClickCallback(completeProfileFragment, 3)
                    val form = (first as CompleteProfileState).form
                    AccountScreens.completeProfileContent(
                        clickCallback,
                        valueCallback,
                        valueCallback2,
                        valueCallback3,
                        clickCallback2,
                        clickCallback3,
                        form,
                        null,
                        composer,
                        0,
                    )
                    // The optional child sits in its own replaceable group, so whether it runs
                    // does not shift the groups around it. The child runs only while the Boolean
                    // in fourth is true.
                    composer.startReplaceableGroup(-1511864038)
                    if ((fourth as MutableState<*>).value as Boolean) {
                        (second as ComposableLambda).invoke(composer, 6)
                    }
                    composer.endReplaceableGroup()
                    // endNode closes the node opened by startReusableNode, so everything emitted
                    // since then becomes that node's content.
                    composer.endNode()
                }
                Unit
            }

            4 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same padding change test as the list branch, with 4 when the padding changed and
                // 2 when it did not.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The chain makes the column scroll with the captured ScrollState. It applies
                    // the inner padding's top and the captured padding's bottom, and then paints
                    // the background property of G(composer) in a rectangle. Because background
                    // comes after padding, it fills only the area inside the padding.
                    val contentModifier = ScrollModifiers.scrollVertically(Modifier.fillMaxSize(), first as ScrollState)
                        .padding(
                            top = paddingValues.calculateTopPadding(),
                            bottom = (second as PaddingValues).calculateBottomPadding(),
                        )
                        .background(com.bumptech.glide.d_2.G(composer).background, RectangleShape)
                    // Column layout node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(contentModifier)
                    val factory = ComposeUiNode.Constructor
                    // Node emission follows the same create-or-reuse steps as the complete-profile
                    // branch, but here the scroll, padding and background chain is materialized as
                    // the node's modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The title takes its color from the primaryText property of G(composer) and
                    // uses padding of 16 dp on the left, 16 dp on top and 8 dp below.
                    val textColor = com.bumptech.glide.d_2.G(composer).primaryText
                    val titleStyle = AppTypography.titleStyle
                    ResourceText.text(
                        2131951844,
                        Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                        textColor,
                        0L,
                        null,
                        0L,
                        0,
                        0,
                        titleStyle,
                        0,
                        composer,
                        0,
                        760,
                    )
                    // All rows sit in one replaceable group, so their count may change between
                    // compositions. Each row gets a fresh action reference bound to the fragment's
                    // sendActionWithScope and fills the full width.
                    composer.startReplaceableGroup(-95164842)
                    for (line in (third as DisplaySettingsState).items) {
                        val fragment = fourth as DisplaySettingsFragment
                        SettingRows.settingRow(
                            line,
                            ActionFunction(1, fragment, DisplaySettingsFragment::class.java, "sendActionWithScope", "sendActionWithScope(Ljava/lang/Object;Lkotlinx/coroutines/CoroutineScope;)V", 0, 2),
                            Modifier.fillMaxWidth(1.0f),
                            composer,
                            384,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.endNode()
                }
                Unit
            }

            5 -> {
                val boxScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Only the scope's own change bits are tested, and the same 18-under-0x5b rule as
                // the padding branches decides whether to skip.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val maxWidth = boxScope.constraints.maxWidth
                    // Configuration orientation 1 is portrait and 2 is landscape, and any other
                    // value shares the portrait slot. Example: a first portrait pass with maxWidth
                    // 1080 px stores 1080, and a rotation with maxWidth 2340 fills the landscape
                    // slot. A later portrait pass returns 1080 even if the constraints changed.
                    val orientation = (first as Configuration).orientation
                    val portraitWidth = second as MutableState<Int?>
                    // The width is captured once per orientation and reused afterwards.
                    val width = when (orientation) {
                        1 -> {
                            if (portraitWidth.value == null) {
                                portraitWidth.value = maxWidth
                            }
                            portraitWidth.value
                        }

                        2 -> {
                            val landscapeWidth = third as MutableState<Int?>
                            if (landscapeWidth.value == null) {
                                landscapeWidth.value = maxWidth
                            }
                            landscapeWidth.value
                        }

                        else -> {
                            if (portraitWidth.value == null) {
                                portraitWidth.value = maxWidth
                            }
                            portraitWidth.value
                        }
                    }

                    // The child receives the scope, the captured width in pixels and only the
                    // scope's change bits taken from changed.
                    if (width != null) {
                        (fourth as ComposableLambda).invoke(boxScope, width, composer, changed and 0xe)
                    }
                }
                Unit
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val taldaviaEntryFormFragment = first as TaldaviaEntryFormFragment
                    // The action reference is bound to the fragment's sendActionWithScope, as in
                    // the display-settings rows but with 4 as its last argument.
                    val onValueChange = ActionFunction(1, taldaviaEntryFormFragment, TaldaviaEntryFormFragment::class.java, "sendActionWithScope", "sendActionWithScope(Ljava/lang/Object;Lkotlinx/coroutines/CoroutineScope;)V", 0, 4)
                    // When the Boolean in fourth is false, the form receives null in place of the
                    // child lambda.
                    val contentLambda = if ((fourth as MutableState<*>).value as Boolean) second as ComposableLambda else null
                    val modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)
                    TaldaviaForm.entryForm(
                        onValueChange,
                        third as TaldaviaEntryFormState,
                        modifier,
                        contentLambda,
                        composer,
                        0,
                    )
                }
                Unit
            }
        }
    }
}
