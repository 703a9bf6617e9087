package app.security

/** Switch that UiSupport.isFlagEnabled reads; off unless set. */
object SupportFlags {
    @JvmField var enabled: Boolean = false
}
