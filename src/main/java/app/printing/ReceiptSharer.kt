package app.printing

import android.content.Context
import com.dormetec.kasir.KasirApplication

/** What the WhatsApp share (SharedSuspendLambda kind 5) reads: the context it starts from and the container. */
class ReceiptSharer(@JvmField val context: Context, @JvmField val app: KasirApplication)
