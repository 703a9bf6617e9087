package app.util4

import javax.inject.Inject

/**
 * Transforms the complete-profile flow's data; the sign-up view model and its factory take it as a
 * dependency.
 */
class SalonRepository @Inject constructor()
