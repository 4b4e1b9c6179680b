/*
 * DialogInterface click handler for confirmation and form dialogs on several screens. The kind
 * value chooses a branch, which casts arg1 and arg2 to its own types. Kinds 0, 1, 3 and 5 each
 * launch a coroutine job with the stored object on the owning activity's lifecycle scope. Kind 2
 * first validates a new account form, and kind 4 opens the Wi-Fi printer IP dialog. Any other kind
 * returns a LoginActivity to its login form.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.kas.DeleteKasAccountJob;
import app.kas.KasInsertSuspendLambda;
import app.model.Customer;
import app.model.KasAccount;
import app.model.PaymentType;
import app.model.Sale;
import app.printing.PrinterDialogHelper;
import app.report.stats.ReceiptPrintJob;
import app.ui.PrintReceiptCoroutine;

import com.dormetec.kasir.ui.MainActivity;
import com.dormetec.kasir.ui.auth.LoginActivity;
import com.dormetec.kasir.ui.customer.CustomerActivity;
import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;
import com.dormetec.kasir.ui.kas.KasActivity;
import com.dormetec.kasir.ui.report.TransactionHistoryActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.dormetec.kasir.databinding.ActivityLoginBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object arg1;
    public final Object arg2;


    /**
     * The host object comes first, kind in the middle and the payload last. onClick casts arg1 and
     * arg2 to the types of the chosen branch.
     */
    public DialogClickHandler(Object object, int kind, Object arg) {
        this.kind = kind;
        this.arg1 = object;
        this.arg2 = arg;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        Object obj = this.arg1;
        Object obj2 = this.arg2;
        switch (this.kind) {
            case 0: {
                Customer customer = (Customer) obj2;


                CustomerActivity customerActivity = (CustomerActivity) obj;

                // CustomerDialogHandler registers this kind on its delete confirmation button, so
                // the job starts only after the user confirms.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomerSalesObserver(customerActivity, customer, null, 1));
                break;
            }

            case 1: {
                KasAccountDetailActivity kasAccountDetailActivity = (KasAccountDetailActivity) obj;

                KasAccount account = (KasAccount) obj2;

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(kasAccountDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKasAccountJob(kasAccountDetailActivity, account, null, 0));
                break;
            }

            case 2: {
                PrinterDialogHelper binding = (PrinterDialogHelper) obj;

                KasActivity kasActivity = (KasActivity) obj2;


                // A name that is empty after trimming stops here with a toast, and nothing is
                // launched.
                String trimmed = StringsKt.trim(((EditText) binding.tertiary).getText().toString()).toString();
                if (trimmed.length() == 0) {
                    Toast.makeText(kasActivity, "Nama akun wajib diisi", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    List paymentTypes = PaymentType.paymentTypes;

                    Spinner spinner = (Spinner) binding.quaternary;
                    // The spinner position indexes PaymentType.paymentTypes directly, so the
                    // spinner must list the types in the same order as that list.
                    String str = (String) paymentTypes.get(spinner.getSelectedItemPosition());

                    // A blank or non-numeric amount is passed as 0.0 instead of being rejected.
                    // For example, an empty field gives 0.0, while 2500 passes through unchanged.
                    Double doubleOrNull = StringsKt.toDoubleOrNull(((EditText) binding.secondary).getText().toString());
                    double doubleValue = doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d;

                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(kasActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KasInsertSuspendLambda(kasActivity, trimmed, str, doubleValue, null));
                    break;
                }
            }

            case 3: {
                TransactionHistoryActivity transactionHistoryActivity = (TransactionHistoryActivity) obj;

                Sale sale = (Sale) obj2;


                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(transactionHistoryActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptPrintJob(transactionHistoryActivity, sale, null, 0));
                break;
            }

            case 4: {
                PrinterDialogHelper printerDialogHelper = (PrinterDialogHelper) obj;

                ArrayList list = (ArrayList) obj2;
                // The list is only handed on here, and nothing is printed in this branch.
                printerDialogHelper.showWifiIpDialog(list);
                break;
            }

            case 5: {
                MainActivity mainActivity = (MainActivity) obj;

                Sale sale = (Sale) obj2;

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrintReceiptCoroutine(mainActivity, sale, null, 0));
                break;
            }

            // Any kind above 5 lands here.
            default: {
                LoginActivity loginActivity = (LoginActivity) obj;

                String str = (String) obj2;


                // The stored session, which is the whole auth state, is cleared before the form is
                // shown. The user must then log in; the username is prefilled from arg2 and the
                // password is cleared.
                loginActivity.appContainer().getSessionStorage().clear();

                // The flag is cleared to match the cleared session before the login form is shown.
                loginActivity.isLoggedIn = false;
                loginActivity.showLoginForm();

                // binding is a lateinit-style property, so each access checks it and throws
                // instead of using null.
                ActivityLoginBinding binding2 = loginActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.usernameInput.setText(str);

                ActivityLoginBinding binding3 = loginActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // getText may return null here, so the password is cleared only when an Editable
                // exists.
                Editable text = binding3.passwordInput.getText();

                if (text != null) {
                    text.clear();
                }

                ActivityLoginBinding binding5 = loginActivity.binding;

                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The message tells the user that registration succeeded and that they must now
                // log in.
                binding5.errorText.setText("Registrasi berhasil. Silakan login untuk melanjutkan.");
                break;
            }
        }
    }
}
