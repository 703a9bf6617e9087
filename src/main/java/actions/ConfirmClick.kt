package actions

/** What a settings dialog's confirm button calls. */
typealias ConfirmClick = Function0<*>
