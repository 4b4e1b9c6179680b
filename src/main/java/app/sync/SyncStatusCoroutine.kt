@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import app.license.LicenseStatus
import app.ui.StatusLevel
import com.dormetec.kasir.R
import com.dormetec.kasir.ui.MainActivity
import com.dormetec.kasir.ui.settings.SettingsActivity
import androidx.room.TriggerBasedInvalidationTracker
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.RawSourceChannel
import kotlinx.coroutines.job

/**
 * Each method casts target to its own type, so calling a method whose type target doesn't match
 * throws ClassCastException.
 */
internal class SyncStatusCoroutine(
    private val target: Any,
    private val minSize: Int = 0
) {

    suspend fun checkLicenseStatus() {
        val activity = target as MainActivity
        val licenseRepository = activity.appContainer().licenseRepository
        val status = licenseRepository.checkLicense()
        // With no else branch, a new LicenseStatus value needs a label and level here.
        val (label, level) = when (status) {
            LicenseStatus.ACTIVE -> Pair("Aktif", StatusLevel.SUCCESS)
            LicenseStatus.EXPIRED -> Pair("Kedaluwarsa", StatusLevel.ERROR)
            LicenseStatus.REVOKED -> Pair("Dinonaktifkan", StatusLevel.ERROR)
            LicenseStatus.NOT_ACTIVATED -> Pair("Belum Aktif", StatusLevel.WARNING)
            LicenseStatus.OFFLINE_GRACE -> Pair("Aktif (Offline)", StatusLevel.WARNING)
            LicenseStatus.INVALID -> Pair("Tidak Valid", StatusLevel.ERROR)
        }
        val (colorBg, dotBg, textColor) = when (level) {
            StatusLevel.SUCCESS -> Triple(R.drawable.bg_pill_success,
                R.drawable.bg_dot_success, R.color.color_success)
            StatusLevel.WARNING -> Triple(R.drawable.bg_pill_warning,
                R.drawable.bg_dot_warning, R.color.color_warning)
            StatusLevel.ERROR -> Triple(R.drawable.bg_pill_error,
                R.drawable.bg_dot_error, R.color.color_error)
        }
        activity.binding.tvLicenseStatus.text = label
        activity.binding.licenseStatusPill.setBackgroundResource(colorBg)
        activity.binding.licenseStatusDot.setBackgroundResource(dotBg)
        activity.binding.tvLicenseStatus.setTextColor(activity.getColor(textColor))
    }

    suspend fun handleSyncNow() {
        val activity = target as SettingsActivity
        val syncRepository = activity.appContainer().syncService
        val result = syncRepository.syncAll()

        // Re-enabled for every result type, before the status text is set.
        activity.binding.btnSyncNow.isEnabled = true
        when (result) {
            is SyncSuccess -> activity.binding.tvSyncStatus.text =
                "Sinkron berhasil -- ${result.pushed} data dikirim, ${result.pulled} data diterima."
            is SyncFailure -> activity.binding.tvSyncStatus.text = result.message
            NoSyncSession.INSTANCE -> activity.binding.tvSyncStatus.text =
                "Sesi sync belum aktif -- coba lagi."
            is SessionInvalid -> {
                activity.binding.tvSyncStatus.text = result.message
                activity.onSessionInvalid()
            }
        }
    }

    /**
     * Waits for the engine's job, then closes the engine, which releases its cached clients. (The
     * engine keeps its client cache private, so this hands on to its own close.)
     */
    suspend fun shutdownRegisteredInstances() {
        val engine = target as OkHttpEngine
        // The finally block closes the engine even if the wait throws or is cancelled.
        try {
            engine.coroutineContext.job.join()
        } finally {
            engine.close()
        }
    }

    suspend fun awaitChannelContent(): Any? {
        val channel = target as ByteReadChannel
        return channel.awaitContent(1)
    }

    /**
     * Reads from the stream until the channel holds at least [minSize] bytes or the stream ends,
     * which closes the stream and the channel. (The channel keeps its stream and buffer private,
     * so this hands on to its awaitContent, which runs the same loop.)
     */
    suspend fun pipeStreamToChannel() {
        (target as RawSourceChannel).awaitContent(minSize)
    }

    suspend fun execute() {
        (target as TriggerBasedInvalidationTracker).syncTriggers()
    }
}

/** The launch block of the settings screen's sync: pushes and pulls now and shows the outcome. */
class SyncNowJob(private val activity: SettingsActivity) : app.coroutine.LaunchBlock() {
    override suspend fun run() = SyncStatusCoroutine(activity).handleSyncNow()
}

/** The launch block of the dashboard's licence pill. */
class LicenseStatusJob(private val activity: MainActivity) : app.coroutine.LaunchBlock() {
    override suspend fun run() = SyncStatusCoroutine(activity).checkLicenseStatus()
}
