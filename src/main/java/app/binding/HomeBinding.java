/*
 * Holds the views of the home screen layout as public final fields for callers to read directly.
 * No inflate or bind method is present here, so whoever builds it must find each view and pass all
 * fifty-six to the constructor in order. getRoot then returns the root ConstraintLayout. The class
 * keeps no other state and does no lookups or checks of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obrolio.android.app.ui.xml.view.SkeletonView;
import com.obrolio.android.home.ui.view.CheckedInBannerView;
import com.obrolio.android.home.ui.view.FavoritesButtonView;
import com.obrolio.android.home.ui.view.HomeSalonHoursView;

public final class HomeBinding implements ViewBinding {
    /**
     * Passed first to the constructor and the only field getRoot reads.
     */
    public final ConstraintLayout rootView;
    public final FavoritesButtonView favoritesButton;
    /**
     * Fields of one view type are numbered first, second and so on in declaration order, which is
     * also their order among the constructor's parameters; the numbers carry nothing else shown
     * here.
     */
    public final MaterialTextView firstText;
    /**
     * Fourteen SkeletonView fields appear, interleaved with the text, image and layout fields
     * rather than grouped.
     */
    public final SkeletonView firstSkeleton;
    /**
     * First of eight ConstraintLayout fields besides rootView.
     */
    public final ConstraintLayout firstLayout;
    /**
     * First of eight ImageView fields.
     */
    public final ImageView firstImage;
    public final SkeletonView secondSkeleton;
    public final MaterialTextView secondText;
    public final SkeletonView thirdSkeleton;
    public final ConstraintLayout secondLayout;
    public final ImageView secondImage;
    /**
     * Holds a b_2 instance passed in by the caller; secondIncluded holds another reference of the
     * same type.
     */
    public final com.lansano.otpublishers.headless.databinding.b_2 firstIncluded;
    /**
     * Same banner class that CheckedInBinding holds as its root.
     */
    public final CheckedInBannerView checkedInBanner;
    public final ImageView thirdImage;
    public final SkeletonView fourthSkeleton;
    public final ImageView fourthImage;
    public final ConstraintLayout thirdLayout;
    public final MaterialTextView thirdText;
    public final MaterialTextView fourthText;
    /**
     * First of seven HomeSalonHoursView fields; firstHours and secondHours sit together and the
     * other five come further down.
     */
    public final HomeSalonHoursView firstHours;
    public final HomeSalonHoursView secondHours;
    public final SkeletonView fifthSkeleton;
    public final MaterialTextView fifthText;
    public final SkeletonView sixthSkeleton;
    public final MaterialTextView sixthText;
    public final ImageView fifthImage;
    public final SkeletonView seventhSkeleton;
    public final SkeletonView eighthSkeleton;
    public final ConstraintLayout fourthLayout;
    public final ImageView sixthImage;
    public final SkeletonView ninthSkeleton;
    public final MaterialTextView seventhText;
    public final ImageView seventhImage;
    public final SkeletonView tenthSkeleton;
    public final MaterialTextView eighthText;
    public final ConstraintLayout fifthLayout;
    public final SkeletonView eleventhSkeleton;
    public final com.lansano.otpublishers.headless.databinding.b_2 secondIncluded;
    public final MaterialTextView ninthText;
    public final SkeletonView twelfthSkeleton;
    public final ConstraintLayout sixthLayout;
    public final ImageView eighthImage;
    public final SkeletonView thirteenthSkeleton;
    public final MaterialTextView tenthText;
    public final SkeletonView fourteenthSkeleton;
    public final ConstraintLayout seventhLayout;
    public final ConstraintLayout eighthLayout;
    public final MaterialTextView eleventhText;
    public final MaterialTextView twelfthText;
    public final HomeSalonHoursView thirdHours;
    public final HomeSalonHoursView fourthHours;
    public final HomeSalonHoursView fifthHours;
    public final MaterialTextView thirteenthText;
    public final HomeSalonHoursView sixthHours;
    public final HomeSalonHoursView seventhHours;
    /**
     * Last field and last constructor parameter, and the only CardView here.
     */
    public final CardView bottomCard;

    /**
     * Each parameter is stored unchanged in the field of the same name. Many neighbouring
     * parameters share a type, such as SkeletonView or ImageView, so swapping two of them still
     * compiles and only shows up as wrong views at run time.
     */
    public HomeBinding(ConstraintLayout rootView, FavoritesButtonView favoritesButton, MaterialTextView firstText, SkeletonView firstSkeleton, ConstraintLayout firstLayout,
            ImageView firstImage, SkeletonView secondSkeleton, MaterialTextView secondText, SkeletonView thirdSkeleton, ConstraintLayout secondLayout, ImageView secondImage,
            com.lansano.otpublishers.headless.databinding.b_2 firstIncluded, CheckedInBannerView checkedInBanner, ImageView thirdImage, SkeletonView fourthSkeleton,
            ImageView fourthImage, ConstraintLayout thirdLayout, MaterialTextView thirdText, MaterialTextView fourthText, HomeSalonHoursView firstHours,
            HomeSalonHoursView secondHours, SkeletonView fifthSkeleton, MaterialTextView fifthText, SkeletonView sixthSkeleton, MaterialTextView sixthText, ImageView fifthImage,
            SkeletonView seventhSkeleton, SkeletonView eighthSkeleton, ConstraintLayout fourthLayout, ImageView sixthImage, SkeletonView ninthSkeleton,
            MaterialTextView seventhText, ImageView seventhImage, SkeletonView tenthSkeleton, MaterialTextView eighthText,
            ConstraintLayout fifthLayout, SkeletonView eleventhSkeleton, com.lansano.otpublishers.headless.databinding.b_2 secondIncluded,
            MaterialTextView ninthText, SkeletonView twelfthSkeleton, ConstraintLayout sixthLayout, ImageView eighthImage,
            SkeletonView thirteenthSkeleton, MaterialTextView tenthText, SkeletonView fourteenthSkeleton, ConstraintLayout seventhLayout,
            ConstraintLayout eighthLayout, MaterialTextView eleventhText, MaterialTextView twelfthText, HomeSalonHoursView thirdHours,
            HomeSalonHoursView fourthHours, HomeSalonHoursView fifthHours, MaterialTextView thirteenthText, HomeSalonHoursView sixthHours,
            HomeSalonHoursView seventhHours, CardView bottomCard) {
        // No null checks: whatever the caller passes, null included, is stored as is.
        this.rootView = rootView;
        this.favoritesButton = favoritesButton;
        this.firstText = firstText;
        this.firstSkeleton = firstSkeleton;
        this.firstLayout = firstLayout;
        this.firstImage = firstImage;
        this.secondSkeleton = secondSkeleton;
        this.secondText = secondText;
        this.thirdSkeleton = thirdSkeleton;
        this.secondLayout = secondLayout;
        this.secondImage = secondImage;
        this.firstIncluded = firstIncluded;
        this.checkedInBanner = checkedInBanner;
        this.thirdImage = thirdImage;
        this.fourthSkeleton = fourthSkeleton;
        this.fourthImage = fourthImage;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstHours = firstHours;
        this.secondHours = secondHours;
        this.fifthSkeleton = fifthSkeleton;
        this.fifthText = fifthText;
        this.sixthSkeleton = sixthSkeleton;
        this.sixthText = sixthText;
        this.fifthImage = fifthImage;
        this.seventhSkeleton = seventhSkeleton;
        this.eighthSkeleton = eighthSkeleton;
        this.fourthLayout = fourthLayout;
        this.sixthImage = sixthImage;
        this.ninthSkeleton = ninthSkeleton;
        this.seventhText = seventhText;
        this.seventhImage = seventhImage;
        this.tenthSkeleton = tenthSkeleton;
        this.eighthText = eighthText;
        this.fifthLayout = fifthLayout;
        this.eleventhSkeleton = eleventhSkeleton;
        this.secondIncluded = secondIncluded;
        this.ninthText = ninthText;
        this.twelfthSkeleton = twelfthSkeleton;
        this.sixthLayout = sixthLayout;
        this.eighthImage = eighthImage;
        this.thirteenthSkeleton = thirteenthSkeleton;
        this.tenthText = tenthText;
        this.fourteenthSkeleton = fourteenthSkeleton;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirdHours = thirdHours;
        this.fourthHours = fourthHours;
        this.fifthHours = fifthHours;
        this.thirteenthText = thirteenthText;
        this.sixthHours = sixthHours;
        this.seventhHours = seventhHours;
        this.bottomCard = bottomCard;
    }

    @Override
    public final View getRoot() {
        // Returns the rootView passed in, with no fresh lookup.
        return this.rootView;
    }
}
