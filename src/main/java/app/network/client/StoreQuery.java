/*
 * Runs one of many small bodies behind a single Function1 entry point, picked by an int fixed at
 * construction. The database bodies prepare a SQLite statement, resolve column positions by name,
 * step through the rows and build model objects, and close the statement in a finally block. The
 * plugin bodies read a config object from the builder and register interceptors on named hooks.
 * The remaining bodies turn receipt lines, key/value pairs or raw errors into strings or error
 * results. The only state is the final case index, and invoke rethrows any failure from a body
 * unchanged.
 */
package app.network.client;

import app.db.dao.CustomerStatsRow;
import app.db.dao.KasAccountWithBalance;
import io.ktor.http.CodecsKt;
import app.model.Customer;
import app.model.KasAccount;
import app.model.Product;
import app.model.Sale;
import app.model.StockBatch;
import app.model.StockOpname;
import app.network.error.ErrorResult;
import app.network.error.ErrorWrapper;
import app.network.error.NetworkErrors;
import app.network.error.RawError;
import kotlinx.serialization.json.JsonBuilder;
import app.network.logging.RequestInterceptor;
import app.network.logging.ResponseInterceptor;
import app.network.logging.PluginConfig;
import app.network.logging.RequestEvent;
import app.network.plugin.PluginBuilder;
import app.network.plugin.PluginHooks;
import app.network.retry.DelayProvider;
import app.network.timeout.TimeoutInterceptor;
import app.share.CenterText;
import app.share.ReceiptLine;
import app.share.SeparatorLine;
import app.share.TextLine;
import app.share.TwoColumnLine;
import kotlin.NoWhenBranchMatchedException;
import app.ui.MotionUtils;
import app.ui.binding.ViewBindings;
import kotlin.Pair;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.SQLiteStatementUtil;

/**
 * A single Function1 whose behavior is chosen by caseIndex. Cases 3 to 16 run database queries and
 * return lists. Cases 0, 1, 2 and 17 configure client plugins and return Unit.INSTANCE. The rest
 * format text or map errors. Every branch casts its argument to the type it expects, so passing
 * the wrong type throws ClassCastException.
 */
public final class StoreQuery implements Function1<Object, Object> {
    // Selects which of the bundled lambda bodies this instance runs
    public final int caseIndex;

    /**
     * Stores the selector and never checks it. An index outside 0 to 26 is accepted here and only
     * matters when invoke runs. Because the field is final, one instance always runs the same
     * body, so callers need one instance per behavior.
     */
    public StoreQuery(int argument) {
        this.caseIndex = argument;
    }

    /**
     * Returns the five newest sales that are not soft-deleted, newest first. It binds the row
     * limit, resolves every column position once, then builds one Sale per row. With no matching
     * rows the list is empty, and with fewer than five it holds only those.
     */
    private final Object loadRecentSales(Object argument) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) argument;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The limit is a bound parameter rather than literal SQL, so the same statement text works
        // with any limit. Sales that share a createdAt value have no defined order among
        // themselves.
        final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM sales WHERE isDeleted = 0 ORDER BY createdAt DESC LIMIT ?");
        try {
            int _argIndex = 1;
            // Bind positions start at 1, and this is the only placeholder. The limit is always 5
            // here, so a caller cannot ask for more.
            _stmt.bindLong(_argIndex, (long)(5));
            // Column positions are looked up by name before the first step, so the row loop reads
            // by int. If any named column is missing, getColumnIndexOrThrow throws before any row
            // is read, and the finally block still closes the statement.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfInvoiceNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invoiceNo");
            final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customerId");
            final int _columnIndexOfSubtotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtotal");
            final int _columnIndexOfDiscount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discount");
            final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
            final int _columnIndexOfTotalCost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalCost");
            final int _columnIndexOfPaidAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paidAmount");
            final int _columnIndexOfChangeAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changeAmount");
            final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
            final int _columnIndexOfKasAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kasAccountId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            final ArrayList<Sale> _result = new ArrayList<Sale>();
            // step returns true while a row is available and false once the result set is done.
            // Each row therefore yields exactly one Sale, in the order the query returns them.
            while (_stmt.step()) {
                final Sale _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final String _tmpInvoiceNo;
                _tmpInvoiceNo = _stmt.getText(_columnIndexOfInvoiceNo);
                final Long _tmpCustomerId;
                // Nullable columns are tested with isNull before reading. That way a SQL NULL
                // becomes a Java null Long instead of a number read from the column.
                if (_stmt.isNull(_columnIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                } else {
                    _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
                }
                final double _tmpSubtotal;
                _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal);
                final double _tmpDiscount;
                _tmpDiscount = _stmt.getDouble(_columnIndexOfDiscount);
                final double _tmpTotal;
                _tmpTotal = _stmt.getDouble(_columnIndexOfTotal);
                final double _tmpTotalCost;
                _tmpTotalCost = _stmt.getDouble(_columnIndexOfTotalCost);
                final double _tmpPaidAmount;
                _tmpPaidAmount = _stmt.getDouble(_columnIndexOfPaidAmount);
                final double _tmpChangeAmount;
                _tmpChangeAmount = _stmt.getDouble(_columnIndexOfChangeAmount);
                final String _tmpPaymentMethod;
                // paymentMethod is read with no null test, so the code treats it as required text.
                // The same holds for invoiceNo above.
                _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                final Long _tmpKasAccountId;
                if (_stmt.isNull(_columnIndexOfKasAccountId)) {
                    _tmpKasAccountId = null;
                } else {
                    _tmpKasAccountId = _stmt.getLong(_columnIndexOfKasAccountId);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                final String _tmpSyncId;
                if (_stmt.isNull(_columnIndexOfSyncId)) {
                    _tmpSyncId = null;
                } else {
                    _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                }
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                final boolean _tmpIsDeleted;
                final int _tmp;
                // Flags are stored as integers. The value is narrowed to int and compared with
                // zero, so 1 reads as true and 0 as false.
                _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
                _tmpIsDeleted = _tmp != 0;
                // Arguments are positional and must follow the order of the Sale constructor's
                // parameters. Swapping two values of the same type, such as subtotal and total,
                // would still compile.
                _item = new Sale(_tmpId,_tmpInvoiceNo,_tmpCustomerId,_tmpSubtotal,_tmpDiscount,_tmpTotal,_tmpTotalCost,_tmpPaidAmount,_tmpChangeAmount,_tmpPaymentMethod,_tmpKasAccountId,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt,_tmpIsDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the statement on both the normal return and any
            // exception thrown while reading rows.
            _stmt.close();
        }
    }

    /**
     * Returns every stock opname, newest first, with no filter. Applied and unapplied entries come
     * back together, so callers must check the applied flag themselves.
     */
    private final Object loadStockOpnames(Object argument) throws Exception {
        SQLiteConnection _connection = (SQLiteConnection) argument;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_opnames ORDER BY createdAt DESC");
        try {
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
            final int _columnIndexOfApplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "applied");
            final int _columnIndexOfAppliedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appliedAt");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final ArrayList<StockOpname> _result = new ArrayList<StockOpname>();
            while (_stmt.step()) {
                final StockOpname _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final String _tmpNote;
                _tmpNote = _stmt.getText(_columnIndexOfNote);
                final boolean _tmpApplied;
                final int _tmp;
                // A stored 1 becomes applied == true. Any other nonzero value also reads as true.
                _tmp = (int) (_stmt.getLong(_columnIndexOfApplied));
                _tmpApplied = _tmp != 0;
                final Long _tmpAppliedAt;
                // appliedAt is nullable. A NULL stays null rather than becoming a timestamp, so
                // callers can tell "no time recorded" apart from a real value.
                if (_stmt.isNull(_columnIndexOfAppliedAt)) {
                    _tmpAppliedAt = null;
                } else {
                    _tmpAppliedAt = _stmt.getLong(_columnIndexOfAppliedAt);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _item = new StockOpname(_tmpId,_tmpNote,_tmpApplied,_tmpAppliedAt,_tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Turns on lenient parsing on the builder it receives and returns Unit. The builder is changed
     * in place, so nothing is returned for the caller to keep.
     */
    private final Object configureJsonDefaults(Object argument) {
        JsonBuilder $this$Json = (JsonBuilder) argument;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setLenient(true);
        return Unit.INSTANCE;
    }

    /**
     * Turns on lenient parsing, the same single setting as configureJsonDefaults. Anything that
     * builds Json through case 19 or case 20 gets the same configuration.
     */
    private final Object configureJsonLenient(Object argument) {
        JsonBuilder $this$Json = (JsonBuilder) argument;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setLenient(true);
        return Unit.INSTANCE;
    }

    /**
     * Turns one receipt line into plain text. The checks run in order: centered text, plain text,
     * two-column text, then the three separator constants. For example, a TwoColumnLine with left
     * "Total" and right "50000" becomes "Total: 50000". A blank separator becomes the empty
     * string. Any other ReceiptLine throws NoWhenBranchMatchedException, which invoke passes
     * through unchanged.
     */
    private final Object formatStockLine(Object argument) {
        ReceiptLine line = (ReceiptLine) argument;
        Intrinsics.checkNotNullParameter(line, "line");
        if (line instanceof CenterText) {
            // Only the text is returned. Centering has no meaning in a plain string, so it is
            // dropped.
            return ((CenterText) line).text;
        } else if (line instanceof TextLine) {
            return ((TextLine) line).text;
        } else if (line instanceof TwoColumnLine) {
            TwoColumnLine twoColumnLine = (TwoColumnLine) line;
            return twoColumnLine.left + ": " + twoColumnLine.right;
        } else if (!line.equals(SeparatorLine.DASHED_LINE) && !line.equals(SeparatorLine.DOUBLE_LINE)) {
            if (line.equals(SeparatorLine.BLANK_LINE)) {
                return "";
            }
            // Reached only for a ReceiptLine that is none of the handled kinds and none of the
            // three separator constants. For example, a new line type added elsewhere would fail
            // here until a branch is added.
            throw new NoWhenBranchMatchedException();
        } else {
            // Dashed and double separators both become the same 30 hyphens, so the plain-text form
            // cannot tell them apart.
            return "------------------------------";
        }
    }

    /**
     * Sets lenient to true, exactly as the other three Json configurers do. Nothing in this body
     * turns on stricter parsing.
     */
    private final Object configureJsonStrict(Object argument) {
        JsonBuilder $this$Json = (JsonBuilder) argument;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setLenient(true);
        return Unit.INSTANCE;
    }

    /**
     * Sets lenient to true and returns Unit, the same as cases 19, 20 and 22.
     */
    private final Object configureJsonRelaxed(Object argument) {
        JsonBuilder $this$Json = (JsonBuilder) argument;
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setLenient(true);
        return Unit.INSTANCE;
    }

    /**
     * Builds one query-string pair with both the key and the value URL-encoded, passing true to
     * encodeURLParameter so spaces become '+'. For example, ("q", "a b") gives "q=a+b". ("page",
     * 2) gives "page=2" because String.valueOf turns the value into text first. A null value gives
     * just the encoded key with no '='.
     */
    private final Object formatEncodedParam(Object argument) {
        Pair it = (Pair) argument;
        Intrinsics.checkNotNullParameter(it, "it");
        // The key is cast to String before encoding. A key of any other type throws here and never
        // reaches the encoder.
        String encode = CodecsKt.encodeURLParameter((String) it.getFirst(), true);
        Object value = it.getSecond();
        return value == null ? encode : encode + '=' + CodecsKt.encodeURLParameter(String.valueOf(value), true);
    }

    /**
     * Same shape as formatEncodedParam but with no encoding. ("q", "a b") gives "q=a b", and any
     * '&' or '=' inside a value is kept as is. A null value returns the key alone. A non-null
     * value is joined with its toString text.
     */
    private final Object formatParam(Object argument) {
        Pair it = (Pair) argument;
        Intrinsics.checkNotNullParameter(it, "it");
        String key = (String) it.getFirst();
        Object value = it.getSecond();
        return value == null ? key : key + '=' + value;
    }

    /**
     * Maps a RawError to an ErrorResult in two tiers. A non-null result from
     * MotionUtils.toErrorResult wins. Failing that, an error that NetworkErrors reports as a
     * network error is wrapped in ErrorWrapper. Anything else yields null. Case 26 returns this
     * result as is.
     */
    private final Object resolveException(Object argument) {
        RawError it = (RawError) argument;
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorResult mappedError = MotionUtils.toErrorResult(it);
        // The order matters. The network check runs only when toErrorResult gives null, so an
        // error that both maps and counts as a network error gets the mapped result, not the
        // wrapper.
        return mappedError == null ? NetworkErrors.isNetworkError(it) ? new ErrorWrapper(it) : null : mappedError;
    }

    /**
     * Entry point for all behaviors. Every case either returns or throws, so the switch needs no
     * fallback return after it. The try covers the whole switch, so an exception from any branch,
     * including the statement closes in finally blocks, passes through sneakyThrow.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            switch (caseIndex) {
                // Handles every caseIndex without its own label, including negatives and values above
                // 26. It runs the same mapping as resolveException and then unwraps the result; a
                // null result is returned directly, so unwrapError is never called with null.
                default: {
                    RawError it = (RawError) argument;
                    // Rejects a null argument with an exception that names the parameter, before
                    // any mapping is attempted.
                    Intrinsics.checkNotNullParameter(it, "it");
                    ErrorResult mappedError = MotionUtils.toErrorResult(it);
                    ErrorResult e = mappedError == null ? NetworkErrors.isNetworkError(it) ? new ErrorWrapper(it) : null : mappedError;
                    return e != null ? ViewBindings.unwrapError(e) : null;
                }
                // Registers one hook under PluginKeys.JSON_KEY. The installer receives the builder
                // itself, so it can reach it when the hook later fires. Nothing is read from the
                // builder's config here.
                case 0: {
                    PluginBuilder $this$createClientPlugin = (PluginBuilder) argument;
                    Intrinsics.checkNotNullParameter($this$createClientPlugin, "$this$createClientPlugin");
                    $this$createClientPlugin.hook(PluginKeys.JSON_KEY, new JsonInstaller($this$createClientPlugin, null, 1));
                    return Unit.INSTANCE;
                }
                // Installs retry behavior from the builder's RetryConfig. The three required
                // settings are checked in a fixed order: shouldRetry, then shouldRetryOnException,
                // then delayMillis. The first one left unset throws an exception that names it,
                // and no hook is registered. Only when all three are present are the two hooks
                // added.
                case 1: {
                    PluginBuilder $this$createClientPlugin = (PluginBuilder) argument;
                    Intrinsics.checkNotNullParameter($this$createClientPlugin, "$this$createClientPlugin");
                    RetryConfig retryConfig = (RetryConfig) $this$createClientPlugin.config;
                    RetryPredicate shouldRetry = retryConfig.shouldRetry;
                    if (shouldRetry == null) {
                        // The helper always throws. The throw null after it is never reached; it
                        // is there because Java cannot tell that the call does not return.
                        Intrinsics.throwUninitializedPropertyAccessException("shouldRetry");
                        throw null;
                    } else {
                        RetryPredicate shouldRetryOnException = retryConfig.shouldRetryOnException;
                        if (shouldRetryOnException == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shouldRetryOnException");
                            throw null;
                        } else {
                            DelayProvider delayMillis = retryConfig.delayMillis;
                            if (delayMillis == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("delayMillis");
                                throw null;
                            } else {
                                // The ON_INIT hook is registered before the ON_EXECUTE hook, and
                                // both receive the same maxRetries value read from the config at
                                // this moment.
                                $this$createClientPlugin.hook(PluginHooks.ON_INIT, new RetryInit(retryConfig.maxRetries, null));
                                // Each config field is read once, here. Reassigning a field on
                                // retryConfig after this call does not reach the handler.
                                // exceptionHandler and listener are passed without null checks,
                                // unlike the three settings tested above.
                                $this$createClientPlugin.hook(PluginHooks.ON_EXECUTE, new RetryHandler(shouldRetry, shouldRetryOnException, retryConfig.maxRetries, delayMillis, retryConfig.exceptionHandler, $this$createClientPlugin, retryConfig.listener, null));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Installs one ON_EXECUTE interceptor that carries the request, connect and socket
                // timeouts from the builder's TimeoutConfig. None of them is checked here, so
                // whatever the config holds is passed on.
                case 2: {
                    PluginBuilder $this$createClientPlugin = (PluginBuilder) argument;
                    Intrinsics.checkNotNullParameter($this$createClientPlugin, "$this$createClientPlugin");
                    TimeoutConfig timeoutConfig = (TimeoutConfig) $this$createClientPlugin.config;
                    $this$createClientPlugin.hook(PluginHooks.ON_EXECUTE, new TimeoutInterceptor(timeoutConfig.requestTimeoutMs, timeoutConfig.connectTimeoutMs, timeoutConfig.socketTimeoutMs, null));
                    return Unit.INSTANCE;
                }
                // Returns all customers that are not soft-deleted, ordered by name. With no such
                // customers the list is empty.
                case 3: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // SQLite's default collation compares bytes, so the name order is
                    // case-sensitive. For example, "Beta" sorts before "alpha" because uppercase
                    // letters come first.
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM customers WHERE isDeleted = 0 ORDER BY name ASC");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
                        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
                        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                        final ArrayList<Customer> _result = new ArrayList<Customer>();
                        while (_stmt.step()) {
                            final Customer _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpPhone;
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
                            final String _tmpAddress;
                            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
                            final String _tmpNote;
                            _tmpNote = _stmt.getText(_columnIndexOfNote);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            // Only syncId is nullable among the text columns. phone, address and
                            // note are read directly as text.
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            final boolean _tmpIsDeleted;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
                            _tmpIsDeleted = _tmp != 0;
                            _item = new Customer(_tmpId,_tmpName,_tmpPhone,_tmpAddress,_tmpNote,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt,_tmpIsDeleted);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns each non-deleted customer together with a count and a sum of their
                // non-deleted sales, ordered by name. Because of the LEFT JOIN, a customer with no
                // sales still appears, with count 0 and totalSpent 0.
                case 4: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Deleted sales are filtered in the ON clause, not in WHERE. Had the filter
                    // been in WHERE, a customer whose sales were all deleted would drop out of the
                    // result. For example, sales of 20000 and 30000 plus a deleted 10000 give
                    // transactionCount 2 and totalSpent 50000. COUNT(s.id) ignores the NULL ids
                    // produced by unmatched rows.
                    SQLiteStatement _stmt = _connection.prepare("\n        SELECT c.*, COUNT(s.id) as transactionCount, COALESCE(SUM(s.total), 0) as totalSpent\n        FROM customers c\n        LEFT JOIN sales s ON s.customerId = c.id AND s.isDeleted = 0\n        WHERE c.isDeleted = 0\n        GROUP BY c.id\n        ORDER BY c.name ASC\n        ");
                    try {
                        // c.* brings only the customer's own columns, so "id" and "name" resolve
                        // to the customer, while the two aliases give the computed values.
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
                        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
                        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                        final int _columnIndexOfTransactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCount");
                        final int _columnIndexOfTotalSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalSpent");
                        final ArrayList<CustomerStatsRow> _result = new ArrayList<CustomerStatsRow>();
                        while (_stmt.step()) {
                            final CustomerStatsRow _item;
                            final Customer _tmpCustomer;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpPhone;
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
                            final String _tmpAddress;
                            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
                            final String _tmpNote;
                            _tmpNote = _stmt.getText(_columnIndexOfNote);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            final boolean _tmpIsDeleted;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
                            _tmpIsDeleted = _tmp != 0;
                            _tmpCustomer = new Customer(_tmpId,_tmpName,_tmpPhone,_tmpAddress,_tmpNote,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt,_tmpIsDeleted);
                            final int _tmpTransactionCount;
                            // SQLite returns the count as an integer. It is narrowed to int, which
                            // fits the field type of CustomerStatsRow.
                            _tmpTransactionCount = (int) (_stmt.getLong(_columnIndexOfTransactionCount));
                            final double _tmpTotalSpent;
                            // COALESCE yields integer 0 for a customer without sales. getDouble
                            // reads it as 0.0, the same type as a real sum.
                            _tmpTotalSpent = _stmt.getDouble(_columnIndexOfTotalSpent);
                            // The row pairs the rebuilt Customer with its two aggregates, so
                            // callers get the customer fields and the stats together.
                            _item = new CustomerStatsRow(_tmpCustomer,_tmpTransactionCount,_tmpTotalSpent);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Same joined statistics as case 4, but the most active customers come first.
                case 5: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // The name breaks ties. For example, Alpha and Beta with 3 sales each and
                    // Gamma with 0 come out as Alpha, Beta, Gamma.
                    SQLiteStatement _stmt = _connection.prepare("\n        SELECT c.*, COUNT(s.id) as transactionCount, COALESCE(SUM(s.total), 0) as totalSpent\n        FROM customers c\n        LEFT JOIN sales s ON s.customerId = c.id AND s.isDeleted = 0\n        WHERE c.isDeleted = 0\n        GROUP BY c.id\n        ORDER BY COUNT(s.id) DESC, c.name ASC\n        ");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
                        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
                        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
                        final int _columnIndexOfTransactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transactionCount");
                        final int _columnIndexOfTotalSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalSpent");
                        final ArrayList<CustomerStatsRow> _result = new ArrayList<CustomerStatsRow>();
                        while (_stmt.step()) {
                            final CustomerStatsRow _item;
                            final Customer _tmpCustomer;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpPhone;
                            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
                            final String _tmpAddress;
                            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
                            final String _tmpNote;
                            _tmpNote = _stmt.getText(_columnIndexOfNote);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            final boolean _tmpIsDeleted;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
                            _tmpIsDeleted = _tmp != 0;
                            _tmpCustomer = new Customer(_tmpId,_tmpName,_tmpPhone,_tmpAddress,_tmpNote,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt,_tmpIsDeleted);
                            final int _tmpTransactionCount;
                            _tmpTransactionCount = (int) (_stmt.getLong(_columnIndexOfTransactionCount));
                            final double _tmpTotalSpent;
                            _tmpTotalSpent = _stmt.getDouble(_columnIndexOfTotalSpent);
                            _item = new CustomerStatsRow(_tmpCustomer,_tmpTransactionCount,_tmpTotalSpent);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 6: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Sales are joined only to leave mutations that belong to soft-deleted sales out
                    // of the sum. A mutation with no sale has s.id NULL and is counted. Every
                    // account keeps its row, and COALESCE turns a NULL sum (no mutations, or only
                    // those of deleted sales) into 0. Example: initialBalance 100000 with
                    // mutations +50000 and -20000 gives balance 130000; with no mutations it gives
                    // 100000. Grouping by ka.id yields one row per account, oldest account first.
                    SQLiteStatement _stmt = _connection.prepare("\n        SELECT ka.*, ka.initialBalance + COALESCE(SUM(CASE WHEN s.id IS NULL OR s.isDeleted = 0 THEN km.amount END), 0) as balance\n        FROM kas_accounts ka\n        LEFT JOIN kas_mutations km ON km.kasAccountId = ka.id\n        LEFT JOIN sales s ON s.id = km.saleId\n        GROUP BY ka.id\n        ORDER BY ka.createdAt ASC\n        ");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
                        // initialBalance is the opening amount stored on the account. The computed
                        // balance is read separately below and is not written into the KasAccount.
                        final int _columnIndexOfInitialBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialBalance");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                        final ArrayList<KasAccountWithBalance> _result = new ArrayList<KasAccountWithBalance>();
                        while (_stmt.step()) {
                            final KasAccountWithBalance _item;
                            final KasAccount _tmpAccount;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpType;
                            _tmpType = _stmt.getText(_columnIndexOfType);
                            final boolean _tmpIsActive;
                            final int _tmp;
                            // Inactive accounts are included in this query. The rows keep isActive
                            // so callers can filter them; case 7 filters in SQL instead.
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
                            _tmpIsActive = _tmp != 0;
                            final double _tmpInitialBalance;
                            _tmpInitialBalance = _stmt.getDouble(_columnIndexOfInitialBalance);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _tmpAccount = new KasAccount(_tmpId,_tmpName,_tmpType,_tmpIsActive,_tmpInitialBalance,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt);
                            final double _tmpBalance;
                            // balance is the account's initialBalance plus the counted mutations,
                            // worked out by the query. It travels beside the account in
                            // KasAccountWithBalance.
                            _tmpBalance = _stmt.getDouble(_columnIndexOfBalance);
                            _item = new KasAccountWithBalance(_tmpAccount,_tmpBalance);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns only active cash accounts, oldest first, with no balance column. Callers
                // that need balances use case 6 instead.
                case 7: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM kas_accounts WHERE isActive = 1 ORDER BY createdAt ASC");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
                        final int _columnIndexOfInitialBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initialBalance");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final ArrayList<KasAccount> _result = new ArrayList<KasAccount>();
                        while (_stmt.step()) {
                            final KasAccount _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpType;
                            _tmpType = _stmt.getText(_columnIndexOfType);
                            final boolean _tmpIsActive;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
                            _tmpIsActive = _tmp != 0;
                            final double _tmpInitialBalance;
                            _tmpInitialBalance = _stmt.getDouble(_columnIndexOfInitialBalance);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _item = new KasAccount(_tmpId,_tmpName,_tmpType,_tmpIsActive,_tmpInitialBalance,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns active products ordered by name. Composite products are included here,
                // unlike in cases 10 and 11.
                case 8: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM products WHERE isActive = 1 ORDER BY name ASC");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
                        final int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
                        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                        // The stock quantity is a double, so fractional quantities such as 2.5 are
                        // kept.
                        final int _columnIndexOfStockQtyCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockQtyCache");
                        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
                        final int _columnIndexOfIsComposite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComposite");
                        final int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePath");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final ArrayList<Product> _result = new ArrayList<Product>();
                        while (_stmt.step()) {
                            final Product _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpSku;
                            _tmpSku = _stmt.getText(_columnIndexOfSku);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpUnit;
                            _tmpUnit = _stmt.getText(_columnIndexOfUnit);
                            final double _tmpSellPrice;
                            _tmpSellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                            final String _tmpCategory;
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                            final double _tmpStockQtyCache;
                            _tmpStockQtyCache = _stmt.getDouble(_columnIndexOfStockQtyCache);
                            final boolean _tmpIsActive;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
                            _tmpIsActive = _tmp != 0;
                            final boolean _tmpIsComposite;
                            final int _tmp_1;
                            // A second temporary holds isComposite because _tmp already holds
                            // isActive in the same row.
                            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsComposite));
                            _tmpIsComposite = _tmp_1 != 0;
                            final String _tmpImagePath;
                            if (_stmt.isNull(_columnIndexOfImagePath)) {
                                _tmpImagePath = null;
                            } else {
                                _tmpImagePath = _stmt.getText(_columnIndexOfImagePath);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _item = new Product(_tmpId,_tmpSku,_tmpName,_tmpUnit,_tmpSellPrice,_tmpCategory,_tmpStockQtyCache,_tmpIsActive,_tmpIsComposite,_tmpImagePath,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Lists each product category once, sorted. A NULL category is also left out,
                // because NULL != '' is not true in SQL.
                case 9: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT category FROM products WHERE category != '' ORDER BY category ASC");
                    try {
                        final ArrayList<String> _result = new ArrayList<String>();
                        while (_stmt.step()) {
                            final String _item;
                            // The query selects a single column, so index 0 is used instead of a
                            // name lookup.
                            _item = _stmt.getText(0);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Returns active, non-composite products whose cached stock is at most the bound
                // threshold, lowest stock first. For example, stock of 0, 3 and 5 is included and
                // 5.5 is not. Negative stock is also included and sorts first.
                case 10: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM products WHERE isActive = 1 AND isComposite = 0 AND stockQtyCache <= ? ORDER BY stockQtyCache ASC");
                    try {
                        int _argIndex = 1;
                        // The threshold is bound as a double so it compares numerically with the
                        // real-valued stockQtyCache column. It is always 5.0 here.
                        _stmt.bindDouble(_argIndex, 5.0);
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
                        final int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
                        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                        final int _columnIndexOfStockQtyCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockQtyCache");
                        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
                        final int _columnIndexOfIsComposite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComposite");
                        final int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePath");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final ArrayList<Product> _result = new ArrayList<Product>();
                        while (_stmt.step()) {
                            final Product _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpSku;
                            _tmpSku = _stmt.getText(_columnIndexOfSku);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpUnit;
                            _tmpUnit = _stmt.getText(_columnIndexOfUnit);
                            final double _tmpSellPrice;
                            _tmpSellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                            final String _tmpCategory;
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                            final double _tmpStockQtyCache;
                            _tmpStockQtyCache = _stmt.getDouble(_columnIndexOfStockQtyCache);
                            final boolean _tmpIsActive;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
                            _tmpIsActive = _tmp != 0;
                            final boolean _tmpIsComposite;
                            final int _tmp_1;
                            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsComposite));
                            _tmpIsComposite = _tmp_1 != 0;
                            final String _tmpImagePath;
                            if (_stmt.isNull(_columnIndexOfImagePath)) {
                                _tmpImagePath = null;
                            } else {
                                _tmpImagePath = _stmt.getText(_columnIndexOfImagePath);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _item = new Product(_tmpId,_tmpSku,_tmpName,_tmpUnit,_tmpSellPrice,_tmpCategory,_tmpStockQtyCache,_tmpIsActive,_tmpIsComposite,_tmpImagePath,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Same filter as case 10 without the stock threshold, so every active
                // non-composite product is returned, ordered by name.
                case 11: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM products WHERE isActive = 1 AND isComposite = 0 ORDER BY name ASC");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfSku = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sku");
                        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
                        final int _columnIndexOfSellPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellPrice");
                        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                        final int _columnIndexOfStockQtyCache = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stockQtyCache");
                        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
                        final int _columnIndexOfIsComposite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isComposite");
                        final int _columnIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePath");
                        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final ArrayList<Product> _result = new ArrayList<Product>();
                        while (_stmt.step()) {
                            final Product _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpSku;
                            _tmpSku = _stmt.getText(_columnIndexOfSku);
                            final String _tmpName;
                            _tmpName = _stmt.getText(_columnIndexOfName);
                            final String _tmpUnit;
                            _tmpUnit = _stmt.getText(_columnIndexOfUnit);
                            final double _tmpSellPrice;
                            _tmpSellPrice = _stmt.getDouble(_columnIndexOfSellPrice);
                            final String _tmpCategory;
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                            final double _tmpStockQtyCache;
                            _tmpStockQtyCache = _stmt.getDouble(_columnIndexOfStockQtyCache);
                            final boolean _tmpIsActive;
                            final int _tmp;
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
                            _tmpIsActive = _tmp != 0;
                            final boolean _tmpIsComposite;
                            final int _tmp_1;
                            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsComposite));
                            _tmpIsComposite = _tmp_1 != 0;
                            final String _tmpImagePath;
                            if (_stmt.isNull(_columnIndexOfImagePath)) {
                                _tmpImagePath = null;
                            } else {
                                _tmpImagePath = _stmt.getText(_columnIndexOfImagePath);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _item = new Product(_tmpId,_tmpSku,_tmpName,_tmpUnit,_tmpSellPrice,_tmpCategory,_tmpStockQtyCache,_tmpIsActive,_tmpIsComposite,_tmpImagePath,_tmpCreatedAt,_tmpSyncId,_tmpUpdatedAt);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // Lists each product unit once, sorted, leaving out empty and NULL units in the
                // same way case 9 does for categories.
                case 12: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT unit FROM products WHERE unit != '' ORDER BY unit ASC");
                    try {
                        final ArrayList<String> _result = new ArrayList<String>();
                        while (_stmt.step()) {
                            final String _item;
                            _item = _stmt.getText(0);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 13:
                    return loadRecentSales(argument);
                // Returns every stock batch with no filter and no ORDER BY, so the row order is
                // whatever SQLite produces. Batches whose qtyRemaining is zero are included.
                case 14: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("SELECT * FROM stock_batches");
                    try {
                        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        final int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
                        final int _columnIndexOfQtyIn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyIn");
                        final int _columnIndexOfQtyRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtyRemaining");
                        final int _columnIndexOfCostPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPrice");
                        final int _columnIndexOfSupplier = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "supplier");
                        final int _columnIndexOfReceivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receivedAt");
                        final int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncId");
                        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                        final ArrayList<StockBatch> _result = new ArrayList<StockBatch>();
                        while (_stmt.step()) {
                            final StockBatch _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final long _tmpProductId;
                            _tmpProductId = _stmt.getLong(_columnIndexOfProductId);
                            final double _tmpQtyIn;
                            _tmpQtyIn = _stmt.getDouble(_columnIndexOfQtyIn);
                            final double _tmpQtyRemaining;
                            _tmpQtyRemaining = _stmt.getDouble(_columnIndexOfQtyRemaining);
                            final double _tmpCostPrice;
                            _tmpCostPrice = _stmt.getDouble(_columnIndexOfCostPrice);
                            final String _tmpSupplier;
                            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier);
                            final long _tmpReceivedAt;
                            _tmpReceivedAt = _stmt.getLong(_columnIndexOfReceivedAt);
                            final String _tmpSyncId;
                            if (_stmt.isNull(_columnIndexOfSyncId)) {
                                _tmpSyncId = null;
                            } else {
                                _tmpSyncId = _stmt.getText(_columnIndexOfSyncId);
                            }
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            _item = new StockBatch(_tmpId,_tmpProductId,_tmpQtyIn,_tmpQtyRemaining,_tmpCostPrice,_tmpSupplier,_tmpReceivedAt,_tmpSyncId,_tmpUpdatedAt);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 15: {
                    SQLiteConnection _connection = (SQLiteConnection) argument;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Lists each supplier name found on a stock batch once, sorted. Empty and NULL
                    // suppliers are excluded.
                    SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT supplier FROM stock_batches WHERE supplier != '' ORDER BY supplier ASC");
                    try {
                        final ArrayList<String> _result = new ArrayList<String>();
                        while (_stmt.step()) {
                            final String _item;
                            _item = _stmt.getText(0);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 16:
                    return loadStockOpnames(argument);
                // Registers a request interceptor and then a response interceptor. Both get the
                // same urls and headers from the builder's PluginConfig, plus the builder itself.
                case 17: {
                    PluginBuilder $this$createClientPlugin = (PluginBuilder) argument;
                    Intrinsics.checkNotNullParameter($this$createClientPlugin, "$this$createClientPlugin");
                    PluginConfig pluginConfig = (PluginConfig) $this$createClientPlugin.config;
                    $this$createClientPlugin.hook(PluginHooks.ON_REQUEST, new RequestInterceptor(pluginConfig.urls, pluginConfig.headers, $this$createClientPlugin, null));
                    $this$createClientPlugin.hook(PluginHooks.ON_RESPONSE, new ResponseInterceptor(pluginConfig.urls, pluginConfig.headers, $this$createClientPlugin, null));
                    return Unit.INSTANCE;
                }
                // Turns a request event into text through its message's toString. Nothing else
                // from the event is included.
                case 18: {
                    RequestEvent it = (RequestEvent) argument;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return it.message.toString();
                }
                // Cases 19, 20, 22 and 23 all make the same single change, turning lenient parsing
                // on.
                case 19:
                    return configureJsonDefaults(argument);
                case 20:
                    return configureJsonLenient(argument);
                case 21:
                    return formatStockLine(argument);
                case 22:
                    return configureJsonStrict(argument);
                case 23:
                    return configureJsonRelaxed(argument);
                case 24:
                    return formatEncodedParam(argument);
                case 25:
                    return formatParam(argument);
                case 26:
                    // Returns the mapped error without unwrapping it. The default branch runs the
                    // same mapping but unwraps the result.
                    return resolveException(argument);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw before the call only tells Java that this
            // path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statements unchanged, without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is.
        // Callers therefore see the exact exception the body raised.
        throw (T) thrown;
    }
}
