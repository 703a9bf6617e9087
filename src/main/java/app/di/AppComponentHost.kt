package app.di

/**
 * The application's graph as its holders see it: ObroLioApp gives it out as its generated
 * component, and the receivers and activities cast it back to [AppComponent].
 */
interface AppComponentHost
