// Compose stand-in: graphics.RgbColor is the boxed Compose colour graphics.Color under another name.
package graphics

typealias RgbColor = Color
