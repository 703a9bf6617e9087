package app.home.model

/** A single home animation item. */
data class QualaLioResult(
    val animationId: String,
)
