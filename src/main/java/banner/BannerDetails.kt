package banner

import app.security.UiSupport
import app.survey.SurveyType
import com.obrolio.android.core.ui.util.ResText

/**
 * A survey banner on the home screen: its texts, and the survey its button opens. The home
 * screen shows it as its notice (CheckInScreenState.getNotice).
 */
abstract class BannerDetails : UiSupport() {
    abstract override val title: ResText
    abstract override val subtitle: ResText
    abstract override val linkAction: SurveyType
    abstract override val buttonText: ResText
}
