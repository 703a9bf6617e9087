// Stand-in: functions.ButtonColors is the base of the app's three-argument lambda classes (scope, composer, changed), i.e. Function3.
package functions

typealias ButtonColors = Function3<Any?, Any?, Any?, Any?>
