package opmods

/** Heading item placed before a salon's operating-modification notices. */
data class OpModBanner(val text: com.obrolio.android.core.ui.util.Text)
