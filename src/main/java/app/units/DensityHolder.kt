package app.units

/**
 * The dispatchers a repository launches on, under the name the sweepstakes code gives them.
 */
typealias DensityHolder = dispatchers.DispatcherProvider
