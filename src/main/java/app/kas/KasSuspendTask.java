/*
 * Runs four unrelated coroutine bodies behind one SuspendLambda, chosen by kind. The bodies fill
 * the cash account detail screen from accounts with balances, turn a byte channel into a lazily
 * decoded JSON sequence, write text lines to a Bluetooth printer over RFCOMM, and save a receipt
 * image through PdfEncoder. invoke calls create to make a fresh copy of the task and then runs
 * that copy's body once. None of the bodies suspends, so each one returns its value or Unit
 * directly. Any throwable raised inside is rethrown without wrapping.
 */
package app.kas;


import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.share.EscPosWriter;
import app.share.PrinterUuids;

import com.dormetec.kasir.ui.kas.KasAccountDetailActivity;
import com.dormetec.kasir.databinding.ActivityKasAccountDetailBinding;
import androidx.appcompat.app.ActionBar;

import app.model.KasAccount;
import app.model.PaymentType;

import app.share.PdfEncoder;

import io.ktor.util.reflect.TypeInfo;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.BlockingKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.DecodeSequenceMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

import app.db.dao.KasAccountWithBalance;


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
    public final int kind;
    /**
     * receiver is not final because kind 0 fills it in create with the argument given to invoke;
     * the other kinds take it from the constructor.
     */
    public Object receiver;
    public final Object input;
    public final Object target;

    /**
     * Kind 0 constructor: the scope goes to input and the activity to target, and receiver stays
     * empty until create sets it.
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
        // Kinds 0 and 2 always return Unit. Kinds 1 and 3 return what the body returns, the
        // decoded sequence or the encoder's result.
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
                // Kind 0 copies itself and stores the invoke argument as receiver, so each invoke
                // works on the account list it was given.
                KasSuspendTask suspendTask = new KasSuspendTask((CoroutineScope) input,
                    (KasAccountDetailActivity) target, continuation);
                suspendTask.receiver = obj;
                return suspendTask;
            }
            // Kinds 1 to 3 ignore obj and copy receiver, input and target from this task, so the
            // invoke arguments supply only the continuation.
            case 1: return new KasSuspendTask((ByteReadChannel) this.receiver, (TypeInfo) this.input, (Json) this.target, continuation, 1);
            case 2: return new KasSuspendTask((PrinterUuids) this.receiver, (List) this.input, (List) this.target, continuation, 2);
            default: return new KasSuspendTask((PrinterDialogHelper) this.receiver, (ArrayList) this.input, (String) this.target, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    KasAccountDetailActivity accountDetailActivity = (KasAccountDetailActivity) target;
                    // throwOnFailure rethrows when the value passed in is a failed Result, so a
                    // failure is never read as data.
                    ResultKt.throwOnFailure(obj);
                    List paramList = (List) receiver;
                    final List<KasAccountWithBalance> list = paramList;
                    KasAccountWithBalance wrapper = null;
                    // The first account whose id equals the activity's accountId is used; for
                    // example, with ids 3, 7, 7 and accountId 7, the second element is taken.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((KasAccountWithBalance) next).account.id == accountDetailActivity.accountId) {
                            wrapper = (KasAccountWithBalance) next;
                            break;
                        }
                    }
                    KasAccountWithBalance wrapper2 = wrapper;
                    // When no account in the list matches, the detail screen is closed and no view
                    // is updated.
                    if (wrapper2 == null) {
                        accountDetailActivity.finish();
                    } else {
                        KasAccount acc = wrapper2.account;
                        boolean aktif = acc.isActive;
                        String nama = acc.name;
                        // The account is stored on the activity before any view is touched, so it
                        // is set even if a missing binding throws below.
                        accountDetailActivity.account = acc;
                        ActivityKasAccountDetailBinding binding = accountDetailActivity.binding;
                        // binding is read again before each use, and if it is null at any point an
                        // UninitializedPropertyAccessException naming binding is thrown.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvAccountName.setText(nama);
                        ActionBar supportActionBar = accountDetailActivity.getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setTitle(nama);
                        }

                        // The type line joins the display name and the status, so an active
                        // account whose type shows as X reads "X · Aktif".
                        String statusNama = aktif ? "Aktif" : "Nonaktif";
                        binding = accountDetailActivity.binding;
                        if (binding != null) {
                            String typeNama = PaymentType.toDisplayName(acc.type);
                            binding.tvAccountType.setText(typeNama + " · " + statusNama);
                            binding = accountDetailActivity.binding;
                            if (binding != null) {
                                binding.tvBalance.setText(accountDetailActivity.numberFormat.format(wrapper2.balance));

                                binding = accountDetailActivity.binding;
                                if (binding != null) {
                                    // The button offers the opposite of the current state: Matikan
                                    // for an active account, Aktifkan for an inactive one.
                                    binding.btnToggleActive.setText(aktif ? "Matikan" : "Aktifkan");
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
                    ByteReadChannel channel = (ByteReadChannel) receiver;
                    Intrinsics.checkNotNullParameter(channel, "<this>");
                    // The channel is wrapped as a blocking InputStream, so pulling items from the
                    // sequence blocks the calling thread until bytes arrive.
                    InputStream reader = BlockingKt.toInputStream(channel, null);
                    // The elements' type is the sequence's type argument.
                    KType elementType = ((TypeInfo) input).getKotlinType().getArguments().get(0).getType();
                    Json json = (Json) target;
                    KSerializer deserializer = SerializersKt.serializer(json.getSerializersModule(), elementType);
                    // A stream that starts with '[' is read as one array, anything else as
                    // whitespace-separated values; the sequence can be iterated only once. (The
                    // lexer and its iterators are internal to kotlinx.serialization, so this hands
                    // on to its decodeToSequence, which detects the two modes the same way.)
                    return JvmStreamsKt.decodeToSequence(json, reader, deserializer, DecodeSequenceMode.AUTO_DETECT);
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    // Only the first device in the list is used; an empty list throws
                    // NoSuchElementException before any socket is created.
                    BluetoothDevice device = (BluetoothDevice) CollectionsKt.first((List) input);
                    List list = (List) target;
                    Intrinsics.checkNotNullParameter(device, "device");
                    Intrinsics.checkNotNullParameter(list, "lines");
                    BluetoothSocket socket = null;
                    try {
                        UUID uuid = PrinterUuids.SPP_UUID;
                        // The socket uses the serial port UUID held in PrinterUuids and must be
                        // connected before its output stream is written.
                        socket = device.createRfcommSocketToServiceRecord(uuid);
                        socket.connect();
                        OutputStream outputStream = socket.getOutputStream();
                        Intrinsics.checkNotNullExpressionValue(
                                outputStream,
                                "getOutputStream(...)");
                        EscPosWriter.writeLines(outputStream, list);
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default:
                    ResultKt.throwOnFailure(obj);
                    // The helper's primary view is cast to BaseActivity to build the encoder; the
                    // list and name are passed as given, and the encoder's result becomes the
                    // task's result.
                    return new PdfEncoder((BaseActivity) ((PrinterDialogHelper) receiver).primary).
                            saveReceiptImage((ArrayList) input, (String) target);
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, not wrapped, so callers see its original
            // type.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from the socket pass without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is wrapped; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
