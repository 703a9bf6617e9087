package app.splash

/** One row of the metadata screen: a label and the value a long press copies. */
data class AirshipChannelMetadata(
    val title: String,
    val data: String,
)
