package actions

/** What an option row of a settings section calls with its option when tapped. */
typealias OptionClick = Function1<Any?, Any?>
