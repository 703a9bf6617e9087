package app.config

/**
 * How many minutes before a customer's turn the Ready Next text goes out (key value
 * WaitAlert_TriggerMinutes).
 */
data class WaitAlertSettings(val waitTimeMinutes: Int)
