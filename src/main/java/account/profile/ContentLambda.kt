/*
 * Stores the arguments of one of five composable calls so that call can be repeated with a new
 * composer. A constructor records the values and a case number, and none of them change
 * afterwards. invoke switches on that number, casts the values back to that branch's types and
 * forwards them with the composer it receives.
 */
package account.profile

import app.builder.SerializersModuleBuilder
import app.cookies.CookiesPreferencesContent
import app.lazylist.dragdrop.DragDropState
import app.holder.CookiesPreferencesState
import app.http.HttpMethod
import app.reorder.ReorderableItemView
import app.ui.compose.SettingsRow
import app.tabs.ScrollableUnderlineTab
import app.tabs.TabContent
import app.text.TitleText

/**
 * Recomposition callback shared by several composables; [caseIndex] selects which one is invoked again.
 */
class ContentLambda : Function2<Y.l, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Y.l, changedParam: Int) {
        // Any number other than 0 to 3 lands in the else branch, which is how the constructor that
        // sets 4 reaches TabContent.
        when (this.caseIndex) {
            // Cases 0, 1 and 3 have no typed constructor and come only from the general one, so a
            // wrong pairing of case and values shows up here as a ClassCastException.
            0 -> {
                // changed is passed with its lowest bit forced on, e.g. 6 becomes 7 and 7 stays 7,
                // while flags goes through as stored.
                SettingsRow(
                    this.target as SettingsRowState,
                    this.callback as (PrivacySettingClickedState) -> Unit,
                    this.modifier,
                    this.content as G.n0_2,
                    composer,
                    Y.d_2.b0(this.changed or 1),
                    this.flags,
                )
            }

            1 -> {
                CookiesPreferencesContent(
                    this.target as SerializersModuleBuilder,
                    this.callback as CookiesPreferencesState,
                    this.modifier,
                    this.content as G.n0_2,
                    composer,
                    Y.d_2.b0(this.changed or 1),
                    this.flags,
                )
            }

            2 -> {
                // This branch passes changed as a plain argument and sets the lowest bit of flags
                // instead, e.g. flags 0 becomes 1.
                ReorderableItemView(
                    this.target as H.d_2,
                    this.callback as DragDropState,
                    this.changed,
                    this.modifier,
                    this.content as g0.a_2,
                    composer,
                    Y.d_2.b0(this.flags or 1),
                )
            }

            3 -> {
                ScrollableUnderlineTab(
                    this.target as HttpMethod,
                    this.callback as () -> Unit,
                    this.modifier,
                    this.content as () -> Unit,
                    composer,
                    Y.d_2.b0(this.changed or 1),
                    this.flags,
                )
            }

            else -> {
                // target and content swap roles here: target is the no-argument lambda and content
                // the TitleText, matching the third constructor.
                TabContent(
                    this.target as () -> Unit,
                    this.content as TitleText,
                    this.modifier,
                    this.callback as (Any?) -> Unit,
                    composer,
                    Y.d_2.b0(this.changed or 1),
                    this.flags,
                )
            }
        }
    }

    private val caseIndex: Int
    /**
     * Typed Any? because each branch casts it to a different type; content and callback work the
     * same way.
     */
    private val target: Any?
    private val content: Any?
    private val modifier: k0.o_2
    private val callback: Any?
    private val changed: Int
    private val flags: Int

    /**
     * Sets case 2; its parameter types equal the casts in that branch, so those casts cannot fail.
     */
    constructor(
        target: H.d_2,
        callback: DragDropState,
        changed: Int,
        modifier: k0.o_2,
        content: g0.a_2,
        flags: Int,
    ) {
        this.caseIndex = 2
        this.target = target
        this.callback = callback
        this.changed = changed
        this.modifier = modifier
        this.content = content
        this.flags = flags
    }

    /**
     * Nothing here checks that caseIndex agrees with the argument types.
     */
    constructor(
        target: Any?,
        callback: Any?,
        modifier: k0.o_2,
        content: Any?,
        changed: Int,
        flags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.target = target
        this.callback = callback
        this.modifier = modifier
        this.content = content
        this.changed = changed
        this.flags = flags
    }

    /**
     * Sets case 4, which invoke handles in its else branch.
     */
    constructor(
        target: () -> Unit,
        content: TitleText,
        modifier: k0.o_2,
        callback: (Any?) -> Unit,
        changed: Int,
        flags: Int,
    ) {
        this.caseIndex = 4
        this.target = target
        this.content = content
        this.modifier = modifier
        this.callback = callback
        this.changed = changed
        this.flags = flags
    }
}
