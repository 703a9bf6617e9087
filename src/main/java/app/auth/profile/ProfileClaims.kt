package app.auth.profile

import com.auth0.android.result.Credentials

/** The id-token claim that tells whether the signed-in user's profile has been created. */
const val PROFILE_COMPLETE_CLAIM = "profile_complete"

/**
 * Whether the user behind these credentials has completed (created) a profile: the
 * [PROFILE_COMPLETE_CLAIM] claim, as a boolean or the text "true".
 */
val Credentials.isProfileCreated: Boolean
    get() = user.getExtraInfo()[PROFILE_COMPLETE_CLAIM]?.toString()?.toBoolean() ?: false
