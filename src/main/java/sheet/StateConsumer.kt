package sheet

/** Takes the sheet's current mode when the sheet asks for it. */
typealias StateConsumer = (Any?) -> Unit
