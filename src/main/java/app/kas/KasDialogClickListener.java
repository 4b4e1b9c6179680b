/*
 * Handles dialog button clicks for several screens, picking a branch by the type code and reading
 * its inputs from three untyped slots whose meaning depends on that code. Types 0 and 1 check the
 * account-edit and new-mutation inputs from KasAccountDetailActivity; type 2 launches a
 * BackgroundTaskLambda for a Product and then runs a callback; type 3 starts sync activation from
 * SettingsActivity; any other type starts SharePrintJob. Work is launched in the owning activity's
 * lifecycle scope, while failed checks show a Toast or a status text and launch nothing.
 */
package app.kas;

import app.model.KasAccount;
import app.model.PaymentType;
import app.model.Product;
import app.printing.PrinterDialogHelper;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;
import com.dormetec.kasir.ui.product.ProductActivity;
import com.dormetec.kasir.ui.settings.SettingsActivity;

import app.sync.LicenseStatusCoroutine;

import app.share.SharePrintJob;

import app.ui.BaseActivity;

import com.dormetec.kasir.databinding.DialogAddKasMutationBinding;

import com.dormetec.kasir.databinding.ActivitySettingsBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class KasDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the onClick branch; any value other than 0 to 3 goes to the share branch.
     */
    public final int type;

    /**
     * first, second and third are cast per type in onClick, so the caller must pass the objects
     * that branch expects or the cast throws ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The three payload objects come first and the type code last; the detail screen's edit dialog
     * passes (dialogHelper, activity, account, 0).
     */
    public KasDialogClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Used when the balance field does not parse, so an empty field saves a balance of 0.
        double balance = 0.0d;
        switch (type) {
            case 0:
                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) first;
                KasAccountDetailActivity kasAccountDetailActivity = (KasAccountDetailActivity) second;
                KasAccount kasAccount = (KasAccount) third;
                // The name is trimmed before the emptiness check, so a name of only spaces is
                // rejected with the toast and nothing is saved.
                String name = StringsKt.trim(((EditText) printerDialogHelper.tertiary).getText().toString()).toString();
                if (name.length() != 0) {
                    // The spinner position indexes straight into paymentTypes, which works because
                    // the edit dialog filled the spinner in that same order.
                    String accountType = (String) PaymentType.paymentTypes.get(((Spinner) printerDialogHelper.quaternary).getSelectedItemPosition());
                    // Text that is not a valid number, such as "1.000.000", leaves balance at 0
                    // instead of showing an error.
                    Double parsedBalance = StringsKt.toDoubleOrNull(((EditText) printerDialogHelper.secondary).getText().toString());
                    if (parsedBalance != null) {
                        balance = parsedBalance.doubleValue();
                    }
                    // UpdateKasAccountJob receives the original account together with the new
                    // name, type and balance.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(kasAccountDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateKasAccountJob(kasAccountDetailActivity, kasAccount, name, accountType, balance, null));
                    break;
                } else {
                    Toast.makeText(kasAccountDetailActivity, "Nama akun wajib diisi", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 1:
                DialogAddKasMutationBinding mutationBinding = (DialogAddKasMutationBinding) first;
                KasAccountDetailActivity mutationActivity = (KasAccountDetailActivity) second;
                List accounts = (List) third;
                Double parsedAmount = StringsKt.toDoubleOrNull(mutationBinding.etAmount.getText().toString());
                // Null, zero or negative input is rejected. The user enters a magnitude and the
                // sign comes from isIncoming, so an expense of 20000 is saved as -20000.
                if (parsedAmount != null && !(parsedAmount.doubleValue() <= 0.0d)) {
                    // The note is trimmed and may be empty; KasAdapter shows a blank note as
                    // Pemasukan or Pengeluaran.
                    String note = StringsKt.trim(mutationBinding.etNote.getText().toString()).toString();
                    double signedAmount = parsedAmount.doubleValue();
                    if (!mutationActivity.isIncoming) {
                        signedAmount = -parsedAmount.doubleValue();
                    }
                    double d = signedAmount;
                    // The spinner position indexes the accounts list passed as third, so that list
                    // must be in the same order as the spinner entries.
                    KasAccount selectedAccount = (KasAccount) accounts.get(mutationBinding.spinnerAccount.getSelectedItemPosition());
                    // Only the chosen account's id goes to InsertKasMutationJob, with the signed
                    // amount and the trimmed note.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mutationActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertKasMutationJob(mutationActivity, selectedAccount.id, d, note, null));
                    break;
                } else {
                    Toast.makeText(mutationActivity, "Jumlah harus diisi dengan benar", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                // The job is launched first and the Function0 passed as second is invoked right
                // after; launch does not wait, so the callback runs before the job finishes.
                ProductActivity productActivity = (ProductActivity) first;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(productActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new androidx.lifecycle.BackgroundTaskLambda(productActivity, (Product) third, null, 3));
                ((kotlin.jvm.functions.Function0) second).invoke();
                break;
            case 3:
                EditText editText = (EditText) first;
                SettingsActivity settingsActivity = (SettingsActivity) second;
                // third is the login; the password is read untrimmed, so surrounding spaces are
                // kept, and a blank password is only reported in tvSyncStatus.
                String login = (String) third;
                String password = editText.getText().toString();
                if (StringsKt.isBlank(password)) {
                    ActivitySettingsBinding settingsBinding = settingsActivity.binding;
                    // binding must be set before this dialog is confirmed; otherwise the lateinit
                    // check throws UninitializedPropertyAccessException.
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.tvSyncStatus.setText("Password wajib diisi.");
                } else {
                    ActivitySettingsBinding buttonBinding = settingsActivity.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The sync button is disabled before launching, and nothing in this branch
                    // enables it again.
                    buttonBinding.btnSyncNow.setEnabled(false);
                    ActivitySettingsBinding statusBinding = settingsActivity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.tvSyncStatus.setText("Mengaktifkan sinkronisasi...");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LicenseStatusCoroutine(settingsActivity, login, password, null, 0));
                    break;
                }
                break;
            default:
                // Here first is a PrinterDialogHelper whose primary slot holds a BaseActivity;
                // that activity's lifecycle scope runs SharePrintJob, with second cast to String
                // and third to ArrayList.
                PrinterDialogHelper shareDialogHelper = (PrinterDialogHelper) first;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((BaseActivity) shareDialogHelper.primary), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharePrintJob(shareDialogHelper, (String) second, (ArrayList) third, null));
                break;
        }
    }
}
