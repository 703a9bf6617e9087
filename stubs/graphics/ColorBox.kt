// Compose stand-in: graphics.ColorBox is the boxed Compose colour graphics.Color under another name.
package graphics

typealias ColorBox = Color
