package app.navigation2

/** The fragment component as the modal sheet host's injection sees it; the fragment component implements it. */
interface BottomSheetFragmentInjector

/** The fragment component as the app-notifications sheet's injection sees it; the fragment component implements it. */
interface AppNotificationsFragmentInjector
