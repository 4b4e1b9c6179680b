package app.kas;

import app.printing.q_2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.widget.Button;
import android.widget.TextView;

import app.share.EscPosWriter;
import app.share.PrinterUuids;

import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;
import com.dormetec.kasir.databinding.ActivityKasAccountDetailBinding;
import androidx.appcompat.app.ActionBar;

import app.model.KasAccount;
import app.model.PaymentType;

import app.share.PdfEncoder;

import app.json.e0_2;

import io.ktor.utils.io.t_2;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.DecodeSequenceMode;

import app.db.dao.KasAccountWithBalance;

import n1.u_2;

import app.printing.PrinterDialogHelper;

import app.ui.BaseActivity;

/**
 * Coroutine bodies sharing one class; {@code kind} selects the body:
 * 0 - show the selected cash account in KasAccountDetailActivity
 * 1 - decode a JSON sequence from a byte channel
 * 2 - print lines on a Bluetooth printer
 * 3 - pass a list and a name to ListExporter
 */
public final class KasSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; invoke, create and invokeSuspend all switch on it, so a new kind
     * needs a branch in each of the three.
     */
    public final int kind;
    /**
     * Not final because for kind 0 create sets it to the account list after construction, and
     * invokeSuspend reads it from there.
     */
    public Object receiver;
    public final Object input;
    public final Object target;

    /**
     * Kind 0 form; receiver stays null here and is filled in by create.
     */
    public KasSuspendTask(CoroutineScope coroutineScope, KasAccountDetailActivity kasAccountDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.input = coroutineScope;
        this.target = kasAccountDetailActivity;
    }
    public KasSuspendTask(Object receiver, Object input, Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.input = input;
        this.target = target;
    }
    @Override
    public final Object invoke(Object input1, Object input2) {
        switch (kind) {
            case 0: {
                KasSuspendTask task = (KasSuspendTask) create((List) input1, (Continuation) input2);
                Unit r = Unit.INSTANCE;
                task.invokeSuspend(r);
                return r;
            }
            case 1: return ((KasSuspendTask) create((CoroutineScope) input1, (Continuation) input2)).invokeSuspend(Unit.INSTANCE);
            case 2: {
                KasSuspendTask task = (KasSuspendTask) create((CoroutineScope) input1, (Continuation) input2);
                Unit r = Unit.INSTANCE;
                task.invokeSuspend(r);
                return r;
            }
            default: return ((KasSuspendTask) create((CoroutineScope) input1, (Continuation) input2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                KasSuspendTask suspendTask = new KasSuspendTask((CoroutineScope) input,
                    (KasAccountDetailActivity) target, continuation);
                suspendTask.receiver = obj;
                return suspendTask;
            }
            case 1: return new KasSuspendTask((t_2) this.receiver, (j6.a_2) this.input, (e8.d_2) this.target, continuation, 1);
            case 2: return new KasSuspendTask((PrinterUuids) this.receiver, (List) this.input, (List) this.target, continuation, 2);
            default: return new KasSuspendTask((PrinterDialogHelper) this.receiver, (ArrayList) this.input, (String) this.target, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    // Looks up the account whose id equals accountId, taking the first match; an
                    // empty list or no match finishes the activity and shows nothing.
                    KasAccountDetailActivity accountDetailActivity = (KasAccountDetailActivity) target;
                    ResultKt.throwOnFailure(obj);
                    List paramList = (List) receiver;
                    final List<KasAccountWithBalance> list = paramList;
                    KasAccountWithBalance wrapper = null;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((KasAccountWithBalance) next).account.id == accountDetailActivity.accountId) {
                            wrapper = (KasAccountWithBalance) next;
                            break;
                        }
                    }
                    KasAccountWithBalance wrapper2 = wrapper;
                    if (wrapper2 == null) {
                        accountDetailActivity.finish();
                    } else {
                        KasAccount acc = wrapper2.account;
                        boolean aktif = acc.isActive;
                        String nama = acc.name;
                        accountDetailActivity.account = acc;
                        // binding is read again before each view write, and a null at any point
                        // throws an uninitialized-property exception instead of writing.
                        ActivityKasAccountDetailBinding binding = accountDetailActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding.tvAccountName).setText(nama);
                        ActionBar supportActionBar = accountDetailActivity.getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setTitle(nama);
                        }

                        // Status text and button label both follow isActive: active shows Aktif
                        // and Matikan, inactive shows Nonaktif and Aktifkan.
                        String statusNama = aktif ? "Aktif" : "Nonaktif";
                        binding = accountDetailActivity.binding;
                        if (binding != null) {
                            String typeNama = PaymentType.toDisplayName(acc.type);
                            ((TextView) binding.tvAccountType).setText(typeNama + " · " + statusNama);
                            binding = accountDetailActivity.binding;
                            if (binding != null) {
                                ((TextView) binding.tvBalance).setText(accountDetailActivity.numberFormat.format(wrapper2.balance));

                                binding = accountDetailActivity.binding;
                                if (binding != null) {
                                    ((Button) binding.btnToggleActive).setText(aktif ? "Matikan" : "Aktifkan");
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    t_2 channel = (t_2) receiver;
                    Intrinsics.checkNotNullParameter(channel, "<this>");
                    m6.a_2 reader = new m6.a_2(0, channel);
                    j6.a_2 elementTypeInfo = u_2.G((j6.a_2) input);
                    e8.d_2 json = (e8.d_2) target;
                    z7.a_2 deserializer = (z7.a_2) s8.g_2.t0(
                            json.b, elementTypeInfo);
                    q_2 streamReader = new q_2();
                    streamReader.b = new f8.j_2(reader, kotlin.text.Charsets.UTF_8);
                    e8.k_2 configuration = json.a;
                    // The parser reads the channel through a buffer of 16384 chars.
                    e0_2 parser = new e0_2(streamReader, new char[16384], configuration);
                    DecodeSequenceMode mode;
                    // When w() returns 8 that token is consumed with g before ARRAY_WRAPPED is
                    // chosen; anything else is read as whitespace-separated.
                    if (parser.w() == 8) {
                        parser.g((byte) 8);
                        mode = DecodeSequenceMode.ARRAY_WRAPPED;
                    } else mode = DecodeSequenceMode.WHITESPACE_SEPARATED;
                    Object iterator;
                    // Ordinal 0 is WHITESPACE_SEPARATED and 1 is ARRAY_WRAPPED; AUTO_DETECT cannot
                    // reach here because mode is always set just above.
                    switch (mode.ordinal()) {
                        case 0:
                            iterator = new f8.q_2(json, parser, deserializer);
                            break;
                        case 1:
                            iterator = new f8.p_2(json, parser, deserializer);
                            break;
                        case 2: throw new IllegalStateException(
                                "AbstractJsonLexer.determineFormat must be called beforehand.");
                        default: throw new kotlin.NoWhenBranchMatchedException();
                    }
                    f8.v_2 sequence = new f8.v_2(0, iterator);
                    return new j7.a_2(sequence);
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    BluetoothDevice device = (BluetoothDevice) p6.j_2.e0((List) input);
                    List list = (List) target;
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(list, "lines");
                    // Declared outside try so finally can close it; if creating the socket throws,
                    // it stays null and nothing is closed.
                    BluetoothSocket socket = null;
                    try {
                        UUID uuid = PrinterUuids.SPP_UUID;
                        socket = device.createRfcommSocketToServiceRecord(uuid);
                        // connect blocks until the link is up or fails; on failure nothing is
                        // written but the socket is still closed.
                        socket.connect();
                        OutputStream outputStream = socket.getOutputStream();
                        Intrinsics.checkNotNullExpressionValue(
                                outputStream,
                                "getOutputStream(...)");
                        EscPosWriter.writeLines(outputStream, list);
                    } finally {
                        // The socket is closed whether writing succeeds or throws, and any
                        // exception still propagates.
                        if (socket != null) {
                            socket.close();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default:
                    ResultKt.throwOnFailure(obj);
                    // receiver's primary must be a BaseActivity, otherwise the cast throws before
                    // exporting.
                    return new PdfEncoder((BaseActivity) ((PrinterDialogHelper) receiver).primary).
                            saveReceiptImage((ArrayList) input, (String) target);
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, checked exceptions included, without wrapping them.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the socket pass without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
