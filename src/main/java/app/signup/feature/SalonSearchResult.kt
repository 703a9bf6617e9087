package app.signup.feature

import android.os.Parcelable

/**
 * The salons the home screen shows, by situation: checked in, with favorites, after a recent
 * check-in, or just nearby.
 */
sealed class SalonSearchResult : Parcelable
