package component

/** The fragment-level component the Hilt fragments' injectors cast their generated component to. */
typealias FragmentComponentImpl = app.di.ViewModelComponent
