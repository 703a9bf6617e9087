package home

/**
 * One-off events the home view model sends to the home screen: open a screen, a map or the
 * dialer, scroll to the top.
 */
abstract class HomeEvent
