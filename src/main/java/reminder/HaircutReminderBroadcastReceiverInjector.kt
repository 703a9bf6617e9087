package reminder

/**
 * Entry point of the application component through which HaircutReminderBroadcastReceiver gets
 * its dependencies; the application component implements it.
 */
interface HaircutReminderBroadcastReceiverInjector
