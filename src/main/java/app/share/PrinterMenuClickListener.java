/*
 * Handles clicks on the two print-target choices of a printer dialog, chosen by type: 0 prints
 * over Bluetooth and every other value prints over WiFi. Both paths dismiss the dialog first and
 * then work through the PrinterDialogHelper, whose primary field is cast to BaseActivity. The
 * Bluetooth path either starts printing at once or stores the lines on the helper and requests
 * permissions. The WiFi path either asks for a printer address or confirms printing to the saved
 * one.
 */
package app.share;

import app.dialog.DialogClickHandler;
import app.fragment.FragmentUtils;
import app.dialog.AlertDialogBuilder;
import app.kas.KasDialogClickListener;
import app.printing.PrinterDialogHelper;
import app.ui.BaseActivity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.BackgroundTaskLambda;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dormetec.kasir.KasirApplication;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.AlertDialogParams;

public final class PrinterMenuClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;
    public final PrinterDialogHelper helper;
    /**
     * The receipt lines to print, passed unchanged to whichever follow-up step runs.
     */
    public final ArrayList lines;

    public PrinterMenuClickListener(AlertDialog alertDialog, PrinterDialogHelper printerDialogHelper, ArrayList arrayList, int type) {
        this.type = type;
        this.dialog = alertDialog;
        this.helper = printerDialogHelper;
        this.lines = arrayList;
    }

    @Override
    public final void onClick(View view) {
        String[] strArr;
        switch (this.type) {
            case 0:
                AlertDialog alertDialog = this.dialog;
                PrinterDialogHelper printerDialogHelper = this.helper;
                ArrayList arrayList = this.lines;
                alertDialog.dismiss();
                BaseActivity baseActivity = (BaseActivity) printerDialogHelper.primary;
                // From API level S on, printing needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN. On
                // older versions the array is empty, so the loop below never runs and allGranted
                // stays true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    strArr = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
                } else {
                    strArr = new String[0];
                }
                int length = strArr.length;
                boolean allGranted = true;
                int index = 0;
                // Stops at the first permission that is not granted, so allGranted is true only if
                // every listed permission is held.
                while (true) {
                    if (index < length) {
                        if (ContextCompat.checkSelfPermission(baseActivity, strArr[index]) != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                        index++;
                    } else {
                        break;
                    }
                }
                if (allGranted) {
                    // With every permission held, a coroutine in the activity's lifecycle scope is
                    // started with BackgroundTaskLambda, given the helper and the lines.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(printerDialogHelper, arrayList, null, 17));
                    return;
                }
                // keep the lines so printing can resume once the permissions are granted
                printerDialogHelper.tertiary = arrayList;
                // Reached only on API level S and above, because below that allGranted is always
                // true. The launcher stored in the helper's quaternary field requests the same two
                // permissions.
                ActivityResultLauncher permissionRequester = (ActivityResultLauncher) printerDialogHelper.quaternary;
                String[] strArr2 = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    strArr2 = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
                }
                permissionRequester.launch(strArr2);
                return;
            default:
                AlertDialog alertDialog2 = this.dialog;
                PrinterDialogHelper printerDialogHelper2 = this.helper;
                ArrayList arrayList2 = this.lines;
                alertDialog2.dismiss();
                // Reads the saved address under the key wifi_printer_ip from the printer settings
                // held by the KasirApplication in the helper's secondary field. A null or blank
                // value sends the lines to showWifiIpDialog instead.
                String string = ((PrinterSettings) ((KasirApplication) printerDialogHelper2.secondary).printerSettings.getValue()).preferences.getString("wifi_printer_ip", null);
                if (string == null || StringsKt.isBlank(string)) {
                    printerDialogHelper2.showWifiIpDialog(arrayList2);
                    return;
                }
                // A saved address leads to a confirmation dialog. The positive button passes the
                // address and lines to KasDialogClickListener, the neutral "Ganti IP" button
                // passes the lines to DialogClickHandler, and the negative button only closes the
                // dialog.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder((BaseActivity) printerDialogHelper2.primary);
                AlertDialogParams params = alertDialogBuilder.params;
                params.title = "Cetak ke Printer WiFi";
                params.message = FragmentUtils.concatThree("Cetak ke printer tersimpan (", string, ")?");
                alertDialogBuilder.setPositiveButton("Cetak", new KasDialogClickListener(printerDialogHelper2, string, arrayList2, 4));
                DialogClickHandler changeIpHandler = new DialogClickHandler(printerDialogHelper2, 4, arrayList2);
                params.neutralButtonText = "Ganti IP";
                params.neutralButtonListener = changeIpHandler;
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return;
        }
    }
}
