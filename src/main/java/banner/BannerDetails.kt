package banner

import app.survey.SurveyType
import com.obrolio.android.core.ui.util.ResText

/**
 * A survey banner on the home screen: its texts, and the survey its button opens.
 */
abstract class BannerDetails {
    abstract val title: ResText
    abstract val subtitle: ResText?
    abstract val linkAction: SurveyType
    abstract val buttonText: ResText
}
