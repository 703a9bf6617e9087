package linking

/** What a link in a state leads to. */
interface LinkAction
