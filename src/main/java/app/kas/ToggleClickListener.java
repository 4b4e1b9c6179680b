/*
 * Click listener for the incoming and outgoing toggle in the add-mutation dialog. Mode 0 sets the
 * activity's isIncoming flag to true, and any other mode sets it to false. Both then restyle the
 * dialog's toggle through ShowAddMutationDialogJob.
 */
package app.kas;

import android.view.View;

import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;

import com.dormetec.kasir.databinding.DialogAddKasMutationBinding;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final KasAccountDetailActivity activity;
    public final DialogAddKasMutationBinding dialog;

    public ToggleClickListener(KasAccountDetailActivity kasAccountDetailActivity, DialogAddKasMutationBinding dialogBinding, int mode) {
        this.mode = mode;
        this.activity = kasAccountDetailActivity;
        this.dialog = dialogBinding;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                KasAccountDetailActivity activity = this.activity;
                // The flag is changed before applyLoginToggleStyle is called with the activity, so
                // that call already sees the new value.
                activity.isIncoming = true;
                ShowAddMutationDialogJob.applyLoginToggleStyle(activity, this.dialog);
                return;
            }
            default: {
                KasAccountDetailActivity activity;
                activity = this.activity;
                activity.isIncoming = false;
                ShowAddMutationDialogJob.applyLoginToggleStyle(activity, this.dialog);
            }
        }
    }
}
