package app.salon.transform

/** The application graph's salon transformer, under the package the salon repository names. */
typealias SalonTransformer = app.salon.SalonTransformer
