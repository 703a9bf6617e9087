/*
 * Lets code in this package name theme.TextStyles without importing it.
 */
package typographystyles

typealias TextStyles = theme.TextStyles
