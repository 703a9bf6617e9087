/*
 * Describes one pose of the search bar as spacer sizes, fractions, alphas, an elevation and three
 * nested sub-states, and supports blending poses linearly. times scales every numeric value by a
 * factor and plus adds two layouts field by field, so an interpolation is written a*(1-t)+b*t, as
 * Expandable.content does. The companion holds named preset poses that serve as such endpoints,
 * plus the Parcelable CREATOR. writeToParcel flattens the fields in a fixed order that the reading
 * side must follow.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable
import app.map.ui.Lerpable

data class SearchBarLayout(
    val bottomSpacerRawDp: Float,
    val bottomMiddleSpacerRawDp: Float,
    val topMiddleSpacerRawDp: Float,
    val topSpacerRawDp: Float,
    val gradientFraction: Float,
    val infoState: VisibilityState,
    val searchIconAlpha: Float,
    val searchIconHeightFraction: Float,
    val searchIconTopPaddingRawDp: Float,
    val shadowElevation: Float,
    val textEntryPeekFraction: Float,
    val textEntryState: SearchTextEntryState,
    val titleState: SearchToolbarTitleState,
) : Parcelable, Lerpable {

    /**
     * Scales every float by f, including those inside infoState, textEntryState and titleState,
     * and returns a new layout, leaving this one untouched. Nothing is clamped, so an f outside
     * 0..1 extrapolates, and f = 0 yields an all-zero layout; for example, a topSpacerRawDp of 16
     * times 0 is 0.
     */
    override fun times(f: Float): Lerpable {
        return SearchBarLayout(
            bottomSpacerRawDp = bottomSpacerRawDp * f,
            bottomMiddleSpacerRawDp = bottomMiddleSpacerRawDp * f,
            topMiddleSpacerRawDp = topMiddleSpacerRawDp * f,
            topSpacerRawDp = topSpacerRawDp * f,
            gradientFraction = gradientFraction * f,
            infoState = VisibilityState(infoState.visibility * f),
            searchIconAlpha = searchIconAlpha * f,
            searchIconHeightFraction = searchIconHeightFraction * f,
            searchIconTopPaddingRawDp = searchIconTopPaddingRawDp * f,
            shadowElevation = shadowElevation * f,
            textEntryPeekFraction = textEntryPeekFraction * f,
            textEntryState = SearchTextEntryState(
                textEntryState.alpha * f,
                textEntryState.heightFraction * f,
                textEntryState.offsetFraction * f,
            ),
            titleState = SearchToolbarTitleState(
                titleState.alpha * f,
                titleState.heightFraction * f,
                titleState.offsetFraction * f,
            ),
        )
    }

    /**
     * Returns a new layout holding the field-wise sum. Blending INFO_HIDDEN and INFO_VISIBLE at t
     * = 0.5 gives topSpacerRawDp 0*0.5+16*0.5 = 8 and topMiddleSpacerRawDp 12*0.5+0 = 6, while
     * bottomMiddleSpacerRawDp stays 12.
     */
    override fun plus(other: Lerpable): Lerpable {
        // Throws ClassCastException when other is any other Lerpable; after this smart cast,
        // other's fields are read directly.
        other as SearchBarLayout
        return SearchBarLayout(
            bottomSpacerRawDp = this.bottomSpacerRawDp + other.bottomSpacerRawDp,
            bottomMiddleSpacerRawDp = this.bottomMiddleSpacerRawDp + other.bottomMiddleSpacerRawDp,
            topMiddleSpacerRawDp = this.topMiddleSpacerRawDp + other.topMiddleSpacerRawDp,
            topSpacerRawDp = this.topSpacerRawDp + other.topSpacerRawDp,
            gradientFraction = this.gradientFraction + other.gradientFraction,
            infoState = VisibilityState(this.infoState.visibility + other.infoState.visibility),
            searchIconAlpha = this.searchIconAlpha + other.searchIconAlpha,
            searchIconHeightFraction = this.searchIconHeightFraction + other.searchIconHeightFraction,
            searchIconTopPaddingRawDp = this.searchIconTopPaddingRawDp + other.searchIconTopPaddingRawDp,
            shadowElevation = this.shadowElevation + other.shadowElevation,
            textEntryPeekFraction = this.textEntryPeekFraction + other.textEntryPeekFraction,
            textEntryState = SearchTextEntryState(
                this.textEntryState.alpha + other.textEntryState.alpha,
                this.textEntryState.heightFraction + other.textEntryState.heightFraction,
                this.textEntryState.offsetFraction + other.textEntryState.offsetFraction,
            ),
            titleState = SearchToolbarTitleState(
                this.titleState.alpha + other.titleState.alpha,
                this.titleState.heightFraction + other.titleState.heightFraction,
                this.titleState.offsetFraction + other.titleState.offsetFraction,
            ),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Labels the output Data(...) rather than using the class name, and lists every field in
     * declaration order.
     */
    override fun toString(): String {
        return "Data(bottomSpacerRawDp=$bottomSpacerRawDp, bottomMiddleSpacerRawDp=$bottomMiddleSpacerRawDp" +
            ", topMiddleSpacerRawDp=$topMiddleSpacerRawDp, topSpacerRawDp=$topSpacerRawDp" +
            ", gradientFraction=$gradientFraction, infoState=$infoState, searchIconAlpha=$searchIconAlpha" +
            ", searchIconHeightFraction=$searchIconHeightFraction" +
            ", searchIconTopPaddingRawDp=$searchIconTopPaddingRawDp, shadowElevation=$shadowElevation" +
            ", textEntryPeekFraction=$textEntryPeekFraction, textEntryState=$textEntryState" +
            ", titleState=$titleState)"
    }

    /**
     * The Parcel carries no field names or type tags, so the reader must take values back in
     * exactly this order: five floats, infoState, five floats, textEntryState, then titleState.
     * Reordering these lines or the fields breaks reading the layout back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(bottomSpacerRawDp)
        dest.writeFloat(bottomMiddleSpacerRawDp)
        dest.writeFloat(topMiddleSpacerRawDp)
        dest.writeFloat(topSpacerRawDp)
        dest.writeFloat(gradientFraction)
        // Nested states serialise themselves inline at this position, between gradientFraction and
        // searchIconAlpha.
        infoState.writeToParcel(dest, flags)
        dest.writeFloat(searchIconAlpha)
        dest.writeFloat(searchIconHeightFraction)
        dest.writeFloat(searchIconTopPaddingRawDp)
        dest.writeFloat(shadowElevation)
        dest.writeFloat(textEntryPeekFraction)
        textEntryState.writeToParcel(dest, flags)
        titleState.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Creator built by ParcelableCreatorFactory; Expandable uses the same factory with a
         * different argument.
         */
        @JvmField
        val CREATOR = ParcelableCreatorFactory(26)

        /**
         * Resting pose with the info area hidden: 12 dp above and below the middle, and the search
         * icon fully shown with 20 dp top padding, while text entry stays hidden.
         */
        @JvmField
        val INFO_HIDDEN = SearchBarLayout(
            bottomSpacerRawDp = 0f,
            bottomMiddleSpacerRawDp = 12f,
            topMiddleSpacerRawDp = 12f,
            topSpacerRawDp = 0f,
            gradientFraction = 1f,
            infoState = VisibilityState.HIDDEN,
            searchIconAlpha = 1f,
            searchIconHeightFraction = 1f,
            searchIconTopPaddingRawDp = 20f,
            shadowElevation = 0f,
            textEntryPeekFraction = .5f,
            textEntryState = SearchTextEntryState.HIDDEN,
            titleState = SearchToolbarTitleState.regular
        )

        /**
         * Same as INFO_HIDDEN except that info is shown, the 12 dp top-middle spacer becomes a 16
         * dp top spacer, and icon padding drops to 8 dp.
         */
        @JvmField
        val INFO_VISIBLE = SearchBarLayout(
            bottomSpacerRawDp = 0f,
            bottomMiddleSpacerRawDp = 12f,
            topMiddleSpacerRawDp = 0f,
            topSpacerRawDp = 16f,
            gradientFraction = 1f,
            infoState = VisibilityState.VISIBLE,
            searchIconAlpha = 1f,
            searchIconHeightFraction = 1f,
            searchIconTopPaddingRawDp = 8f,
            shadowElevation = 0f,
            textEntryPeekFraction = .5f,
            textEntryState = SearchTextEntryState.HIDDEN,
            titleState = SearchToolbarTitleState.regular
        )

        /**
         * Collapsed pose with an 80 dp top spacer, 32 dp below the middle, icon alpha 0 and
         * collapsed text entry, so blending toward it fades the icon out.
         */
        @JvmField
        val COLLAPSED_INFO_HIDDEN = SearchBarLayout(
            bottomSpacerRawDp = 0f,
            bottomMiddleSpacerRawDp = 32f,
            topMiddleSpacerRawDp = 0f,
            topSpacerRawDp = 80f,
            gradientFraction = 1f,
            infoState = VisibilityState.HIDDEN,
            searchIconAlpha = 0f,
            searchIconHeightFraction = 1f,
            searchIconTopPaddingRawDp = 8f,
            shadowElevation = 0f,
            textEntryPeekFraction = .5f,
            textEntryState = SearchTextEntryState.COLLAPSED,
            titleState = SearchToolbarTitleState.regular
        )

        /**
         * The only preset with gradientFraction 0 and the compact title, with
         * textEntryPeekFraction also 0.
         */
        @JvmField
        val COMPACT = SearchBarLayout(
            bottomSpacerRawDp = 0f,
            bottomMiddleSpacerRawDp = 16f,
            topMiddleSpacerRawDp = 4f,
            topSpacerRawDp = 16f,
            gradientFraction = 0f,
            infoState = VisibilityState.HIDDEN,
            searchIconAlpha = 1f,
            searchIconHeightFraction = 1f,
            searchIconTopPaddingRawDp = 0f,
            shadowElevation = 0f,
            textEntryPeekFraction = 0f,
            textEntryState = SearchTextEntryState.HIDDEN,
            titleState = SearchToolbarTitleState.compact
        )

        /**
         * Shares shadowElevation 8 only with EXPANDED, and pairs it with visible info and the
         * regularVisible title.
         */
        @JvmField
        val ELEVATED = SearchBarLayout(
            bottomSpacerRawDp = 0f,
            bottomMiddleSpacerRawDp = 16f,
            topMiddleSpacerRawDp = 4f,
            topSpacerRawDp = 8f,
            gradientFraction = 1f,
            infoState = VisibilityState.VISIBLE,
            searchIconAlpha = 1f,
            searchIconHeightFraction = 1f,
            searchIconTopPaddingRawDp = 8f,
            shadowElevation = 8f,
            textEntryPeekFraction = 0f,
            textEntryState = SearchTextEntryState.HIDDEN,
            titleState = SearchToolbarTitleState.regularVisible
        )

        /**
         * COLLAPSED_INFO_HIDDEN with info visible and the top spacer cut from 80 to 16 dp.
         */
        @JvmField
        val COLLAPSED_INFO_VISIBLE = SearchBarLayout(
            bottomSpacerRawDp = 0f,
            bottomMiddleSpacerRawDp = 32f,
            topMiddleSpacerRawDp = 0f,
            topSpacerRawDp = 16f,
            gradientFraction = 1f,
            infoState = VisibilityState.VISIBLE,
            searchIconAlpha = 0f,
            searchIconHeightFraction = 1f,
            searchIconTopPaddingRawDp = 8f,
            shadowElevation = 0f,
            textEntryPeekFraction = .5f,
            textEntryState = SearchTextEntryState.COLLAPSED,
            titleState = SearchToolbarTitleState.regular
        )

        /**
         * The only preset with a non-zero bottom spacer and a zero icon height fraction, so
         * blending toward it shrinks the icon away while textEntryState moves to EXPANDED.
         */
        @JvmField
        val EXPANDED = SearchBarLayout(
            bottomSpacerRawDp = 16f,
            bottomMiddleSpacerRawDp = 0f,
            topMiddleSpacerRawDp = 0f,
            topSpacerRawDp = 16f,
            gradientFraction = 1f,
            infoState = VisibilityState.HIDDEN,
            searchIconAlpha = 0f,
            searchIconHeightFraction = 0f,
            searchIconTopPaddingRawDp = 0f,
            shadowElevation = 8f,
            textEntryPeekFraction = 0f,
            textEntryState = SearchTextEntryState.EXPANDED,
            titleState = SearchToolbarTitleState.regularHidden
        )
    }
}
