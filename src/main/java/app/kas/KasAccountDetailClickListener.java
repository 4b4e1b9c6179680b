/*
 * Handles a click on KasAccountDetailActivity by the action code fixed at construction. Actions 0,
 * 1 and 2 read the activity's account at click time and do nothing while it is null; the default
 * branch needs no account. Coroutine work is launched in the activity's lifecycle scope, so it is
 * cancelled with that activity. The edit branch builds and shows its dialog at once and hands
 * saving to KasDialogClickListener type 0, which reads the same helper slots filled here.
 */
package app.kas;

import app.dialog.AlertDialogBuilder;
import app.model.KasAccount;
import app.model.PaymentType;
import app.printing.PrinterDialogHelper;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import app.dialog.AlertDialogParams;

/**
 * One listener for several detail-screen buttons: action 0 opens the edit dialog, 1 and 2 start
 * DeleteKasAccountJob with different kinds (2 switches the account on or off, 1 checks and asks
 * before deleting), any other value starts ShowAddMutationDialogJob.
 */
public final class KasAccountDetailClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; every value other than 0, 1 and 2 falls to the default branch.
     */
    public final int action;
    public final KasAccountDetailActivity activity;

    /**
     * The activity comes first and the action code second, the reverse of the field order.
     */
    public KasAccountDetailClickListener(KasAccountDetailActivity kasAccountDetailActivity, int i) {
        this.action = i;
        this.activity = kasAccountDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KasAccountDetailActivity kasAccountDetailActivity = this.activity;
        switch (this.action) {
            case 0:
                // Read at click time rather than stored here, so the click uses whatever account
                // the activity holds at that moment.
                KasAccount kasAccount = kasAccountDetailActivity.account;
                if (kasAccount != null) {
                    // The helper's generic slots serve as the edit form: quaternary is the type
                    // spinner, tertiary the name field, secondary the initial balance field and
                    // primary the ScrollView shown as the dialog body.
                    PrinterDialogHelper dialogHelper = PrinterDialogHelper.inflateAddKasAccount(kasAccountDetailActivity.getLayoutInflater());
                    Spinner spinner = (Spinner) dialogHelper.quaternary;
                    ((EditText) dialogHelper.tertiary).setText(kasAccount.name);
                    // Entries are built in paymentTypes order, so a spinner position maps straight
                    // back through PaymentType.paymentTypes.get(position), which the save listener
                    // relies on.
                    List list = PaymentType.paymentTypes;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(PaymentType.toDisplayName((String) it.next()));
                    }
                    spinner.setAdapter(new ArrayAdapter(kasAccountDetailActivity, android.R.layout.simple_spinner_dropdown_item, arrayList));
                    // A type missing from the list makes indexOf return -1, which falls back to
                    // the first entry; saving without touching the spinner then stores that first
                    // type.
                    int index = PaymentType.paymentTypes.indexOf(kasAccount.type);
                    if (index < 0) {
                        index = 0;
                    }
                    spinner.setSelection(index);
                    double d = kasAccount.initialBalance;
                    ((EditText) dialogHelper.secondary).setText(d == ((double) Math.floor(d)) ? String.valueOf((long) d) : String.valueOf(d));
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(kasAccountDetailActivity);
                    AlertDialogParams alertDialogParams = alertDialogBuilder.params;
                    alertDialogParams.title = "Edit Akun Kas";
                    alertDialogParams.view = (ScrollView) dialogHelper.primary;
                    // On Simpan, KasDialogClickListener type 0 checks the name, parses the balance
                    // and launches UpdateKasAccountJob with this account.
                    alertDialogBuilder.setPositiveButton("Simpan", new KasDialogClickListener(dialogHelper, kasAccountDetailActivity, kasAccount, 0));
                    alertDialogBuilder.setNegativeButton("Batal", null);
                    alertDialogBuilder.show();
                    break;
                }
                break;
            case 1:
                KasAccount kasAccount2 = kasAccountDetailActivity.account;
                if (kasAccount2 != null) {
                    // The final constructor argument is the only difference from action 2: this
                    // branch passes 2 and the next passes 1.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(kasAccountDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKasAccountJob(kasAccountDetailActivity, kasAccount2, null, 2));
                    break;
                }
                break;
            case 2:
                KasAccount kasAccount3 = kasAccountDetailActivity.account;
                if (kasAccount3 != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(kasAccountDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteKasAccountJob(kasAccountDetailActivity, kasAccount3, null, 1));
                    break;
                }
                break;
            default:
                // Runs even while the activity's account is null, since this branch never reads
                // it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(kasAccountDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAddMutationDialogJob(kasAccountDetailActivity, null, 3));
                break;
        }
    }
}
