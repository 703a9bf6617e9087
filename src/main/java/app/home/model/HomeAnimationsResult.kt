package app.home.model

/** List of home animations. */
data class HomeAnimationsResult(
    val animations: ArrayList<QualaLioResult>,
)
