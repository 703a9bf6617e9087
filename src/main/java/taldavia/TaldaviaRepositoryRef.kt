package taldavia

/** The sweepstakes repository under the names the sweepstakes screens and their state task use. */
typealias TaldaviaRepositoryRef = TaldaviaRepository

typealias TaldaviaService = TaldaviaRepository
