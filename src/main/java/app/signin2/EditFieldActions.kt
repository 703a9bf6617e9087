package app.signin2

/** Close or back on the single-field editor; ignored while a save runs. */
object DoneClicked : ProfileUiBase()

/** Save the typed value. */
object SaveClicked : ProfileUiBase()
