/*
 * Draws one row of the home LazyColumn. It reads the item at the given index and chooses a card
 * composable by the item's type, wrapping each card in padding and an item animation from the lazy
 * item scope. Click lambdas that need the item or index are kept in composer slots and rebuilt
 * only when their inputs change, so cards get the same lambda across recompositions. The screen
 * state sets the checked-in header's top padding. The neighbouring items decide where a run of
 * salon rows starts and ends. Each branch opens and closes its own replaceable group inside one
 * outer group.
 */
package app.checkin.ui2

import actions.UrgentBannerClickAction
import android.content.res.Resources
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import callbacks.StateReader
import cards.FindASalonCard
import cards.NoticeCard
import checkinerror.CheckedInErrorCard
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.SalonAddress
import header.CheckedInHeader
import header.animatedTopPadding
import app.checkin6.WaitTimeState as CheckedInErrorItem
import app.checkin6.HomeHeader as CheckedInHeaderItem
import app.checkin6.MapCardWelcomeItem as FindASalonItem
import app.checkin6.HaircutReminderBannerItem
import app.checkin6.HomeItem
import app.checkin6.MapBanner as MapBannerItem
import app.checkin6.OfflineBanner as NoticeItem
import app.checkin6.ProgressBarListItem as PlaceholderItem
import homeitems.SalonCard
import app.checkin6.SalonItem as SalonCardItem
import app.checkin6.SecondaryCheckedInSalonCard as SalonDetailsItem
import app.checkin6.SecondarySalonCard as SalonListItem
import homeitems.SalonListRow
import app.checkin6.SecondarySalonsHeader as SectionItem
import app.checkin6.TaldaviaBannerItem
import app.checkin6.UrgentBanner as UrgentBannerItem
import app.checkin6.MapBanner
import placeholder.PlaceholderContent
import reminders.HaircutReminderBanner
import salondetails.SalonDetailsCard
import sections.SectionHeader
import taldavia.TaldaviaBanner
import app.checkin6.UrgentBanner

/**
 * items is the full list that the lazy column indexes into, and state drives the header animation.
 * Each callback is handed to the card that raises it. resources is used only when a phone number
 * action has to be turned into text.
 */
class HomeItemRenderer(
    private val items: List<*>,
    private val state: CheckInScreenState,
    private val onHaircutReminderBannerClick: () -> Unit,
    private val onCheckedInHeaderAnimatedAway: () -> Unit,
    private val onMapBannerClick: () -> Unit,
    private val onFindASalonClick: () -> Unit,
    private val onCheckedInErrorCardClick: () -> Unit,
    private val onViewWaitListClick: Function0<Unit>,
    private val onCheckInClick: (String) -> Unit,
    private val onSalonClick: (String) -> Unit,
    private val onAddToFavoritesClick: (Any?) -> Unit,
    private val onTaldaviaBannerClick: () -> Unit,
    private val onUrgentBannerClick: (Any?) -> Unit,
    private val onCancelCheckInClick: Function0<Unit>,
    private val onDirectionsClick: (SalonAddress?) -> Unit,
    private val onHaircutReminderRowClick: () -> Unit,
    private val onImportantInformationClick: (OpModsResult?) -> Unit,
    private val onPhoneNumberClick: (String) -> Unit,
    private val resources: Resources?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * changed carries bits from the caller: the slot masked by 6 describes itemScope and the slot
     * masked by 0x30 describes index. When a slot is empty, the composer is asked, and the answer
     * is stored as 4 or 32 for changed and 2 or 16 for unchanged.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Recomposition is skipped when neither the item scope nor the index changed.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping requires (dirty and 0x93) to equal 146, meaning values 2, 16 and 128 are set
        // and value 1 is clear, and the composer must be skipping. For example, changed = 0 with
        // both inputs unchanged gives dirty = 18, and 18 and 0x93 is 18, so the row is recomposed.
        // The 128 bit can only come in through changed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items; otherwise this throws IndexOutOfBoundsException before
            // any group is opened.
            val item = items[index]
            composer.startReplaceGroup(1469670710)
            // Neighbours are null past either end, so index 0 has no previous item and the last
            // index has no next item. Only the salon list branch reads them.
            val previous = items.getOrNull(index - 1)
            val next = items.getOrNull(index + 1)

            // The first branch is an equality check against the singleton banner object and the
            // rest are type checks, all tried in order. An item that matches none of them falls
            // through to the throwing else branch.
            when (item) {
                HaircutReminderBannerItem.INSTANCE -> {
                    // Each branch opens a group with its own key, so values remembered for one
                    // item type are not read back by another type at the same slot position.
                    composer.startReplaceGroup(1469560008)
                    val modifier = with(itemScope) {
                        // animateItem is a LazyItemScope member, which is why the with(itemScope)
                        // block is needed. Padding is applied first, then 16.dp below, then the
                        // placement animation.
                        Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                    }
                    HaircutReminderBanner(onHaircutReminderBannerClick, modifier, composer, 0, 0)
                    composer.endReplaceGroup()
                }

                is CheckedInHeaderItem -> {
                    composer.startReplaceGroup(1469991156)
                    // The target is 52.dp while the screen is in CheckedInState and 0.dp
                    // otherwise, so a state switch animates the header's top padding between the
                    // two values.
                    val topPadding = animateDpAsState(
                        if (state is CheckedInState) 52.dp else 0.dp,
                        null,
                        "HomeHeaderItem topPadding",
                        null,
                        composer,
                        384,
                        10,
                    )
                    composer.startReplaceGroup(601624019)
                    val topPaddingChanged = composer.changed(topPadding)
                    var rememberedProvider = composer.rememberedValue()
                    // The provider is rebuilt only when the animated state object changes or the
                    // slot is still empty, so animatedTopPadding gets the same provider across
                    // recompositions.
                    if (topPaddingChanged || rememberedProvider === Composer.Empty) {
                        rememberedProvider = StateReader(1, topPadding)
                        composer.updateRememberedValue(rememberedProvider)
                    }
                    val topPaddingProvider = rememberedProvider as () -> Dp
                    composer.endReplaceGroup()
                    val modifier = with(itemScope) {
                        Modifier.animatedTopPadding(topPaddingProvider).animateItem()
                    }
                    CheckedInHeader(onCheckedInHeaderAnimatedAway, item, modifier, composer, 64)
                    composer.endReplaceGroup()
                }

                is MapBannerItem -> {
                    composer.startReplaceGroup(1470857110)
                    val modifier = with(itemScope) {
                        Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                    }
                    MapBanner(onMapBannerClick, item, modifier, composer, 0)
                    composer.endReplaceGroup()
                }

                is FindASalonItem -> {
                    composer.startReplaceGroup(1471297093)
                    val modifier = with(itemScope) {
                        // The find-a-salon card gets itemPadding only, with no extra bottom
                        // spacing.
                        Modifier.padding(HomeDimens.itemPadding).animateItem()
                    }
                    FindASalonCard(onFindASalonClick, modifier, composer, 0)
                    composer.endReplaceGroup()
                }

                is NoticeItem -> {
                    composer.startReplaceGroup(1471657034)
                    NoticeCard(
                        item,
                        with(itemScope) {
                            Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                        },
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                is CheckedInErrorItem -> {
                    composer.startReplaceGroup(1472059414)
                    val modifier = with(itemScope) {
                        Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                    }
                    CheckedInErrorCard(onCheckedInErrorCardClick, onViewWaitListClick, item, modifier, composer, 0)
                    composer.endReplaceGroup()
                }

                is SalonCardItem -> {
                    composer.startReplaceGroup(1472631736)
                    composer.startReplaceGroup(601695216)
                    // Because or does not short-circuit, composer.changed runs for both keys on
                    // every pass. The remembered check-in action is replaced when either the item
                    // or onCheckInClick differs.
                    val checkInInvalid = composer.changed(item) or composer.changed(onCheckInClick)
                    var rememberedCheckIn = composer.rememberedValue()
                    if (checkInInvalid || rememberedCheckIn === Composer.Empty) {
                        rememberedCheckIn = SalonItemAction(item, onCheckInClick, 0)
                        composer.updateRememberedValue(rememberedCheckIn)
                    }
                    val onCheckIn = rememberedCheckIn as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(601711397)
                    val itemInvalid = composer.changed(item) or composer.changed(onSalonClick)
                    // Index counts as changed when its dirty slot holds 32, or when the slot is
                    // above 32 after xor with 0x30 and the composer reports a new index. With slot
                    // 16 the xor gives 32, which is not above 32, so only the item or onSalonClick
                    // can invalidate the lambda. With slot 32 the second test is true at once.
                    val clickInvalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) ||
                        (dirty and 0x30) == 32) or itemInvalid
                    var rememberedClick = composer.rememberedValue()
                    if (clickInvalid || rememberedClick === Composer.Empty) {
                        rememberedClick = SalonClickAction(item, onSalonClick, index, 0)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(601729202)
                    // Favorites uses the same SalonItemAction type as check-in but with
                    // onAddToFavoritesClick in its own group, so the two lambdas are cached
                    // separately.
                    val favoriteInvalid = composer.changed(item) or composer.changed(onAddToFavoritesClick)
                    var rememberedFavorite = composer.rememberedValue()
                    if (favoriteInvalid || rememberedFavorite === Composer.Empty) {
                        rememberedFavorite = SalonItemAction(item, onAddToFavoritesClick, 1)
                        composer.updateRememberedValue(rememberedFavorite)
                    }
                    val onFavorite = rememberedFavorite as () -> Unit
                    composer.endReplaceGroup()
                    SalonCard(
                        onCheckIn,
                        onClick,
                        onFavorite,
                        item,
                        with(itemScope) {
                            Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                        },
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                is SectionItem -> {
                    composer.startReplaceGroup(1474297428)
                    SectionHeader(
                        item,
                        with(itemScope) {
                            // Section headers get 16.dp above and 32.dp below, on top of
                            // itemPadding.
                            Modifier.padding(HomeDimens.itemPadding).padding(top = 16.dp, bottom = 32.dp).animateItem()
                        },
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                is SalonDetailsItem -> {
                    composer.startReplaceGroup(1474872788)
                    composer.startReplaceGroup(601766871)
                    val callbackChanged = composer.changed(onSalonClick)
                    // This uses the same index test as the salon card. Here the click is also
                    // rebuilt when onSalonClick or the details item changes.
                    val detailsInvalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) ||
                        (dirty and 0x30) == 32) or callbackChanged or composer.changed(item)
                    var rememberedClick = composer.rememberedValue()
                    if (detailsInvalid || rememberedClick === Composer.Empty) {
                        rememberedClick = SalonClickAction(onSalonClick, index, item)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    composer.endReplaceGroup()
                    // A new HomeEventHandler is built on every pass rather than remembered.
                    // onAddToFavoritesClick fills its onShowDetails slot,
                    // onHaircutReminderRowClick fills onDismiss, and onPhoneNumberClick fills
                    // onMessage.
                    SalonDetailsCard(
                        onClick,
                        HomeEventHandler(
                            onAddToFavoritesClick,
                            item,
                            onCancelCheckInClick,
                            onDirectionsClick,
                            onHaircutReminderRowClick,
                            onImportantInformationClick,
                            onPhoneNumberClick,
                            resources,
                        ),
                        item,
                        with(itemScope) {
                            Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                        },
                        composer,
                        512,
                    )
                    composer.endReplaceGroup()
                }

                is SalonListItem -> {
                    composer.startReplaceGroup(1477211707)
                    // Neighbouring salon rows form one group; the ends are marked as first and last.
                    val isFirst = previous !is SalonListItem
                    // For example, for [section, row A, row B, placeholder], A is first but not
                    // last, and B is last but not first. A row with no salon row on either side is
                    // both first and last.
                    val isLast = next !is SalonListItem
                    composer.startReplaceGroup(601848418)
                    // The item and callback checks always run. The index test works the same way
                    // as for salon cards.
                    val clickInvalid = composer.changed(item) or composer.changed(onSalonClick) or
                        (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32)
                    var rememberedClick = composer.rememberedValue()
                    if (clickInvalid || rememberedClick === Composer.Empty) {
                        rememberedClick = SalonClickAction(item, onSalonClick, index, 2)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    composer.endReplaceGroup()
                    SalonListRow(
                        isFirst,
                        isLast,
                        onClick,
                        item,
                        with(itemScope) { Modifier.padding(HomeDimens.itemPadding).animateItem() },
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                is PlaceholderItem -> {
                    composer.startReplaceGroup(1478233839)
                    PlaceholderContent(
                        with(itemScope) {
                            Modifier.padding(HomeDimens.itemPadding).padding(top = 16.dp).animateItem()
                        },
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                is TaldaviaBannerItem -> {
                    composer.startReplaceGroup(1478590432)
                    // Only the banner item's state field is passed on, not the item itself.
                    val taldavia = item.state
                    val modifier = with(itemScope) {
                        Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                    }
                    TaldaviaBanner(taldavia, onTaldaviaBannerClick, modifier, composer, 8)
                    composer.endReplaceGroup()
                }

                is UrgentBannerItem -> {
                    composer.startReplaceGroup(1479048550)
                    composer.startReplaceGroup(601902685)
                    // The urgent banner click depends only on its callback and the item; the index
                    // plays no part.
                    val clickInvalid = composer.changed(onUrgentBannerClick) or composer.changed(item)
                    var rememberedClick = composer.rememberedValue()
                    if (clickInvalid || rememberedClick === Composer.Empty) {
                        rememberedClick = UrgentBannerClickAction(onUrgentBannerClick, 16, item)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Unit
                    composer.endReplaceGroup()
                    UrgentBanner(
                        onClick,
                        item,
                        with(itemScope) {
                            Modifier.padding(HomeDimens.itemPadding).padding(bottom = 16.dp).animateItem()
                        },
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(601602153)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the outer group opened before the when; each branch has already closed its
            // own inner group.
            composer.endReplaceGroup()
        }

    }

}
