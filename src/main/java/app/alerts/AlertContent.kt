package app.alerts

import app.dialog.ConfirmationDialogBase

/** An alert a screen state shows until it is answered: a [ConfirmationDialogBase] with its buttons' texts. */
abstract class AlertContent(kind: Int) : ConfirmationDialogBase(kind)
