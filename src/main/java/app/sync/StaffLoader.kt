package app.sync

import android.view.View
import com.dormetec.kasir.ui.settings.StaffActivity

internal suspend fun StaffActivity.loadStaffList(code: String) {
    val result = appContainer.staffRepository.listStaff(code)
    // Re-enabled before the result is checked, so a retry is possible after either outcome.
    binding.verifyButton.isEnabled = true
    result.onSuccess { (count, staff) ->
        currentCode = code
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
    appContainer.staffRepository.listStaff(code).onSuccess { (count, staff) ->
        showStaff(count, staff)
    }
}
