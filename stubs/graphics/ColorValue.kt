// Compose stand-in: graphics.ColorValue is the boxed Compose colour graphics.Color under another name.
package graphics

typealias ColorValue = Color
