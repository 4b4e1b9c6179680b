package app.sync

import android.view.View
import app.coroutine.LaunchBlock
import com.dormetec.kasir.ui.settings.StaffActivity
import kotlin.coroutines.Continuation

internal suspend fun StaffActivity.loadStaffList(code: String) {
    val result = appContainer().licenseRepository.listStaff(code)
    // Re-enabled before the result is checked, so a retry is possible after either outcome.
    binding.verifyButton.isEnabled = true
    result.onSuccess { (count, staff) ->
        ownerToken = code
        binding.layoutCode.visibility = View.GONE
        binding.layoutStaff.visibility = View.VISIBLE
        showStaff(count, staff)
    }.onFailure {
        // Exceptions without a message fall back to a fixed text.
        binding.verifyStatusText.text = it.message ?: "Gagal, coba lagi."
    }
}

// Reloads the list without touching the input state; failures are ignored.
internal suspend fun StaffActivity.loadStaffListQuietly(code: String) {
    appContainer().licenseRepository.listStaff(code).onSuccess { (count, staff) ->
        showStaff(count, staff)
    }
}

/**
 * The launch block of the staff screen: kind 0 loads the staff list with the owner's code and
 * shows its errors; any other kind reloads it quietly.
 */
class StaffLoader(
    private val activity: StaffActivity,
    private val code: String,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : LaunchBlock() {
    override suspend fun run() {
        if (kind == 0) activity.loadStaffList(code) else activity.loadStaffListQuietly(code)
    }
}
