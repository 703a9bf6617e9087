// Compose stand-in: r0.v_2 is the boxed Compose colour graphics.Color (the minified name).
package r0

typealias v_2 = graphics.Color
