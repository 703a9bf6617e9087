package app.ui.screen

/** A metadata row's long-press action, handed the row's title and value (an [ActionLambda] of id 2). */
typealias DataLongClickAction = Function2<Any?, Any?, Any?>
