/*
 * Handles two buttons of the store settings screen: action 0 saves the store profile into the
 * store preferences, and any other action opens the staff screen. Saving reads four text fields
 * from the activity's binding, trims them, substitutes default texts for a blank store name or
 * footer, and writes all values plus a timestamp in a single preferences edit.
 */
package app.sync;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;


import com.dormetec.kasir.databinding.ActivityStoreSettingsBinding;

import com.dormetec.kasir.ui.settings.StaffActivity;
import com.dormetec.kasir.ui.settings.StoreSettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
                // binding is a late-initialized property; when unset, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException and throw null is never reached. Each
                // access below repeats this guard.
                ActivityStoreSettingsBinding storeSettingsBinding = storeSettingsActivity.binding;
                if (storeSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String typedName = StringsKt.trim(storeSettingsBinding.storeNameInput.getText().toString()).toString();
                ActivityStoreSettingsBinding storeSettingsBinding2 = storeSettingsActivity.binding;
                if (storeSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String address = StringsKt.trim(storeSettingsBinding2.addressInput.getText().toString()).toString();
                ActivityStoreSettingsBinding storeSettingsBinding3 = storeSettingsActivity.binding;
                if (storeSettingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String phone = StringsKt.trim(storeSettingsBinding3.phoneInput.getText().toString()).toString();
                ActivityStoreSettingsBinding storeSettingsBinding4 = storeSettingsActivity.binding;
                if (storeSettingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String footerNote = StringsKt.trim(storeSettingsBinding4.footerNoteInput.getText().toString()).toString();
                // These checks cannot fail here, because trim always yields a non-null string.
                Intrinsics.checkNotNullParameter(typedName, "storeName");
                Intrinsics.checkNotNullParameter(address, "address");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(footerNote, "footerNote");
                // Blank name and footer fall back to the default texts.
                String storeName = StringsKt.isBlank(typedName) ? "Toko Saya" : typedName;
                if (StringsKt.isBlank(footerNote)) {
                    footerNote = "Terima kasih telah berbelanja!";
                }
                // All five keys go through one editor, so they are written together; commit()
                // writes synchronously on the calling thread and its result is not checked.
                // store_updated_at records the save time in epoch milliseconds, and address and
                // phone have no fallback, so they are stored even when empty.
                storeSettingsActivity.appContainer().getStorePreferences().prefs.edit().putString("store_name", storeName).putString("store_address", address).putString("store_phone", phone).putString("store_footer_note", footerNote).putLong("store_updated_at", System.currentTimeMillis()).commit();
                Toast.makeText(storeSettingsActivity, "Profil toko disimpan", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Opens StaffActivity on top of the current screen.
                storeSettingsActivity.startActivity(new Intent(storeSettingsActivity, (Class<?>) StaffActivity.class));
                return;
        }
    }
}
