package app.ui.base

/** The modal sheets' base, under the name its dialog knows its owner by. */
typealias DebuggerDialogFragment = BaseBindingDialogFragment
