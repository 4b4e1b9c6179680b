package app.sync;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;


import com.dormetec.kasir.databinding.ActivityStoreSettingsBinding;

import com.dormetec.kasir.ui.settings.StaffActivity;
import com.dormetec.kasir.ui.settings.StoreSettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Action 0 saves the store profile from the inputs. Any other action opens StaffActivity.
 */
public final class StoreSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final StoreSettingsActivity activity;

    public StoreSettingsClickListener(StoreSettingsActivity storeSettingsActivity, int action) {
        this.action = action;
        this.activity = storeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        StoreSettingsActivity storeSettingsActivity = this.activity;
        switch (this.action) {
            case 0:
                ActivityStoreSettingsBinding storeSettingsBinding = storeSettingsActivity.binding;
                if (storeSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj = StringsKt.trim(storeSettingsBinding.storeNameInput.getText().toString()).toString();
                ActivityStoreSettingsBinding storeSettingsBinding2 = storeSettingsActivity.binding;
                if (storeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj2 = StringsKt.trim(storeSettingsBinding2.addressInput.getText().toString()).toString();
                ActivityStoreSettingsBinding storeSettingsBinding3 = storeSettingsActivity.binding;
                if (storeSettingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj3 = StringsKt.trim(storeSettingsBinding3.phoneInput.getText().toString()).toString();
                ActivityStoreSettingsBinding storeSettingsBinding4 = storeSettingsActivity.binding;
                if (storeSettingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String obj4 = StringsKt.trim(storeSettingsBinding4.footerNoteInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(obj, "storeName");
                Intrinsics.checkNotNullParameter(obj2, "address");
                Intrinsics.checkNotNullParameter(obj3, "phone");
                Intrinsics.checkNotNullParameter(obj4, "footerNote");
                // Blank name and footer fall back to the default texts.
                String str = StringsKt.isBlank(obj) ? "Toko Saya" : obj;
                if (StringsKt.isBlank(obj4)) {
                    obj4 = "Terima kasih telah berbelanja!";
                }
                // commit writes synchronously before the toast. store_updated_at gets the
                // wall-clock save time in milliseconds.
                storeSettingsActivity.appContainer().getStorePreferences().prefs.edit().putString("store_name", str).putString("store_address", obj2).putString("store_phone", obj3).putString("store_footer_note", obj4).putLong("store_updated_at", System.currentTimeMillis()).commit();
                // The toast is shown regardless of what commit returns.
                Toast.makeText(storeSettingsActivity, "Profil toko disimpan", 0).show();
                return;
            default:
                int unusedMarker = StoreSettingsActivity.classMarker;
                storeSettingsActivity.startActivity(new Intent(storeSettingsActivity, (Class<?>) StaffActivity.class));
                return;
        }
    }
}
