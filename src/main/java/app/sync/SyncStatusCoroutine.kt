package app.sync

import app.license.LicenseStatus
import app.sync2.SessionInvalid
import app.sync2.SyncCompleted
import app.sync2.SyncFailure
import app.sync2.SyncSuccess
import app.ui.StatusLevel
import com.dormetec.kasir.R
import com.dormetec.kasir.ui.MainActivity
import com.dormetec.kasir.ui.settings.SettingsActivity
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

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
            SyncCompleted.INSTANCE -> activity.binding.tvSyncStatus.text =
                "Sesi sync belum aktif -- coba lagi."
            is SessionInvalid -> {
                activity.binding.tvSyncStatus.text = result.message
                activity.onSessionInvalid()
            }
        }
    }

    /** Waits for the job of the target's context, then releases every cached client. */
    suspend fun shutdownRegisteredInstances() {
        val engine = target as m5.e_2
        // The finally block shuts the executors down even if the wait throws or is cancelled.
        try {
            n7.d0_2.k(engine.h).n()
        } finally {
            for ((_, executor) in engine.j) {
                executor.C.l()
                (executor.a.e() as java.util.concurrent.ThreadPoolExecutor).shutdown()
            }
        }
    }

    suspend fun awaitChannelContent(): Any? {
        val channel = target as io.ktor.utils.io.t_2
        return channel.e(1)
    }

    /** Reads from the stream until the buffer holds at least [minSize] bytes or the stream ends. */
    suspend fun pipeStreamToChannel() {
        val channel = target as m6.c_2
        val stream = channel.b
        val buffer = channel.d
        var limit = 0L
        // With the default minSize of 0 the loop never runs, limit stays 0 and the stream is left
        // open.
        while (a.a_2.N(buffer) < minSize && limit >= 0L) {
            limit = try {
                stream.u(buffer, Long.MAX_VALUE)
            } catch (cause: EOFException) {
                -1L
            } catch (cause: IOException) {
                // Other I/O errors run this channel call first, then propagate unchanged.
                io.ktor.utils.io.p_2.o(channel)
                throw cause
            }
        }
        // Only end of stream closes things; filling the buffer to minSize leaves the stream open.
        if (limit == -1L) {
            stream.close()
            channel.e.d0()
            io.ktor.utils.io.p_2.o(channel)
            channel.c = io.ktor.utils.io.p_2.b
        }
    }

    suspend fun execute() {
        (target as n1.i0_2).e()
    }
}
