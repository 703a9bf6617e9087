// EmojiCompat stand-ins: emoji.FontConfig is FontRequestEmojiCompatConfig's config over emoji.FontLoader (the context and font request).
package emoji

import android.content.Context

class FontLoader(@JvmField val context: Context, @JvmField val request: support.ConfigHolder)

class FontConfig(loader: FontLoader) : androidx.emoji2.text.FontRequestEmojiCompatConfig(loader.context, loader.request.fontRequest())
