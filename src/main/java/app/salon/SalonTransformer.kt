package app.salon

/**
 * The application graph's salon transformer (id 60), handed to the splash screen's view model.
 * The splash reads nothing from it yet; the salon screens build their own transformer with its
 * helpers (ProviderFactory).
 */
class SalonTransformer
