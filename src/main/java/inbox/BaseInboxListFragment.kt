package inbox

/** The inbox list screens' base: the Message Center list of the Airship stand-in. */
typealias BaseInboxListFragment = com.urbanairship.messagecenter.MessageListFragment
