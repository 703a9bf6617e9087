package app.signin

import androidx.core.content.FileProvider
import Mc.m_2
import app.signin2.SendLogs
import android.content.ClipData
import android.content.Intent
import com.obrolio.android.account.ui.fragment.AccountFragment

/**
 * Shares the diagnostic logs' zip from the account hub by e-mail through the app's FileProvider
 * (the kind of CallbackDispatcher that the hub constructs).
 */
class ShareLogsCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : m_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val receiver = b
        val p1 = p1 as SendLogs
        receiver as AccountFragment
        val context = receiver.requireContext()
        val file = p1.zipFile
        // The content URI comes from the FileProvider configured for this authority; a
        // file outside its configured roots cannot be shared and throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "com.obrolio.android.data.internal.fileProvider", file)
        val intent = Intent("android.intent.action.SEND")
        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can
        // read the content URI.
        intent.addFlags(1)
        intent.putExtra("android.intent.extra.EMAIL", arrayOf(receiver.getString(2131951911)))
        intent.putExtra("android.intent.extra.STREAM", uri)
        intent.putExtra("android.intent.extra.SUBJECT", receiver.getString(2131951912))
        // Putting the URI in ClipData lets the read grant carry through the chooser to the
        // app the user picks. The extra alone does not do that.
        intent.clipData = ClipData.newRawUri("", uri)
        intent.type = "text/plain"
        val chooser = Intent.createChooser(intent, receiver.getString(2131951650))
        receiver.resultLauncher.launch(chooser)
        return Unit
    }
}
