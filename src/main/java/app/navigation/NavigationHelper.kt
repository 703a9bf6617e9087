package app.navigation

/** What the activity's navigation store reads its deeplinks from (the deeplink repository). */
interface NavigationHelper
