package com.dormetec.kasir.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.CustomerClickHandler;
import app.license.StaffAccount;
import app.sync.StaffClickListener;
import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.ActivityStaffBinding;

import java.util.List;

public final class StaffActivity extends BaseActivity {
    public String ownerToken;
    public ActivityStaffBinding binding;

    /** The owner's password opens the staff list; staff accounts are added below it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStaffBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.layoutStaff.setVisibility(View.GONE);
        binding.verifyButton.setOnClickListener(new StaffClickListener(this, 0));
        binding.addStaffButton.setOnClickListener(new StaffClickListener(this, 1));
    }

    /**
     * Lists the staff accounts under the add form, headed by the count against the licence's
     * maximum; a tap on an account offers to switch it on or off, or to delete it.
     */
    public final void showStaff(int maxStaff, List<StaffAccount> staff) {
        LinearLayout list = binding.layoutStaff;
        // The rows of an earlier listing are replaced.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if ("staff_row".equals(list.getChildAt(i).getTag())) {
                list.removeViewAt(i);
            }
        }
        TextView header = new TextView(this);
        header.setTag("staff_row");
        header.setText("Akun staf: " + staff.size() + " / " + maxStaff);
        list.addView(header);
        for (StaffAccount account : staff) {
            TextView row = new TextView(this);
            row.setTag("staff_row");
            row.setText(account.username + " · " + account.status);
            row.setPadding(0, 16, 0, 16);
            row.setOnClickListener(new CustomerClickHandler(this, 5, account));
            list.addView(row);
        }
    }
}
