// Emoji2 stand-in: loader.FontLoader is EmojiCompat.
package loader

typealias FontLoader = androidx.emoji2.text.EmojiCompat
