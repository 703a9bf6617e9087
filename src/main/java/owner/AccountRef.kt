package owner

/** The owner a screen's view model is kept for: its saved state comes from it. */
typealias AccountRef = androidx.savedstate.SavedStateRegistryOwner
