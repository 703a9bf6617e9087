package app.signup.feature

import com.obrolio.android.core.model.home.HomeLauncher
import kotlinx.parcelize.Parcelize

/** The home screen opened with nothing else to show first (idle): HomeRootDirections' default launcher. */
@Parcelize
data object CompleteProfileCreator : HomeLauncher()
