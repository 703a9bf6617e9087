// Stand-in for the minified Airship NotificationArguments: what a notification is built from.
package jc

class d_2
