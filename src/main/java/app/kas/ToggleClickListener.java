package app.kas;

import android.view.View;

import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;

import n.f3_2;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final KasAccountDetailActivity activity;
    public final f3_2 dialog;

    public ToggleClickListener(KasAccountDetailActivity kasAccountDetailActivity, f3_2 dialogBinding, int mode) {
        this.mode = mode;
        this.activity = kasAccountDetailActivity;
        this.dialog = dialogBinding;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                KasAccountDetailActivity activity = this.activity;
                activity.toggleOn = true;
                ShowAddMutationDialogJob.applyLoginToggleStyle(activity, this.dialog);
                return;
            }
            default: {
                KasAccountDetailActivity activity;
                activity = this.activity;
                activity.toggleOn = false;
                ShowAddMutationDialogJob.applyLoginToggleStyle(activity, this.dialog);
            }
        }
    }
}
