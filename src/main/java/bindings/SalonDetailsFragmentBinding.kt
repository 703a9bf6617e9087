/*
 * Holds one reference per view of the salon details layout; the root is kept private and returned
 * by getRoot. The constructor does no checks, and every parameter is non-null. Views are passed in
 * by position, and many share a type, such as the SkeletonView and MaterialTextView fields, so two
 * swapped arguments still compile but bind the wrong views. Opening hours take seven
 * HomeSalonHoursView fields, today then the second to seventh day. Two fields, checkInLayout and
 * placeholderCheckInLayout, hold b_2 instances.
 */
package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.cardview.widget.CardView
import com.obrolio.android.home.ui.view.CheckedInBannerView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrolio.android.home.ui.view.FavoritesButtonView
import com.obrolio.android.home.ui.view.HomeSalonHoursView
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.app.ui.xml.view.SkeletonView
import com.lansano.otpublishers.headless.databinding.b_2

/** View binding of layout/salon_details_fragment (SalonDetailsFragment): the root and the views the screen sets. */
class SalonDetailsFragmentBinding(
    private val root: ConstraintLayout,
    val favoritesButton: FavoritesButtonView,
    val address: MaterialTextView,
    val addressSkeleton: SkeletonView,
    val addressView: ConstraintLayout,
    val cancelCheckInIcon: ImageView,
    val cancelCheckInIconSkeleton: SkeletonView,
    val cancelCheckInText: MaterialTextView,
    val cancelCheckInTextSkeleton: SkeletonView,
    val cancelCheckInView: ConstraintLayout,
    val caretIcon: ImageView,
    val checkInLayout: b_2,
    val checkedInCard: CheckedInBannerView,
    val clockIcon: ImageView,
    val clockIconSkeleton: SkeletonView,
    val closeIcon: ImageView,
    val detailsContainer: ConstraintLayout,
    val estimatedWaitLabel: MaterialTextView,
    val estimatedWaitValue: MaterialTextView,
    val fifthDayHours: HomeSalonHoursView,
    val fourthDayHours: HomeSalonHoursView,
    val hoursSkeleton: SkeletonView,
    val importantInfoMessage: MaterialTextView,
    val importantInfoSkeleton: SkeletonView,
    val importantInfoTitle: MaterialTextView,
    val infoIcon: ImageView,
    val infoIconSkeleton: SkeletonView,
    val infoTitleSkeleton: SkeletonView,
    val infoView: ConstraintLayout,
    val locationIcon: ImageView,
    val locationIconSkeleton: SkeletonView,
    val openCloseTime: MaterialTextView,
    val phoneIcon: ImageView,
    val phoneIconSkeleton: SkeletonView,
    val phoneNumber: MaterialTextView,
    val phoneNumberView: ConstraintLayout,
    val phoneSkeleton: SkeletonView,
    val placeholderCheckInLayout: b_2,
    val proximity: MaterialTextView,
    val proximitySkeleton: SkeletonView,
    val removeFromFavorites: ConstraintLayout,
    val removeFromFavoritesIcon: ImageView,
    val removeFromFavoritesIconSkeleton: SkeletonView,
    val removeFromFavoritesText: MaterialTextView,
    val removeFromFavoritesTextSkeleton: SkeletonView,
    val salonHoursExpandedView: ConstraintLayout,
    val salonHoursView: ConstraintLayout,
    val salonName: MaterialTextView,
    val salonStatus: MaterialTextView,
    val secondDayHours: HomeSalonHoursView,
    val seventhDayHours: HomeSalonHoursView,
    val sixthDayHours: HomeSalonHoursView,
    val statusSeparator: MaterialTextView,
    val thirdDayHours: HomeSalonHoursView,
    val todayHours: HomeSalonHoursView,
    val waitTimeUnavailableView: CardView,
) : ViewBinding {
    // The ConstraintLayout root is returned widened to View, unlike NotificationsBinding, which
    // keeps its ConstraintLayout type; callers that need layout methods must cast.
    override fun getRoot(): View = root
}
