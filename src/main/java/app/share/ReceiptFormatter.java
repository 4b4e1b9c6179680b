/*
 * Builds, from a sale, its items, the store details and the cashier name, the ordered list of
 * receipt lines that EscPosWriter prints. The list runs through the header, the sale details, two
 * lines per item, the totals and payment, and then a thank-you and optional footer. Shared
 * separator lines divide these blocks. Amounts use the id-ID currency format and dates use the
 * dd/MM/yyyy HH:mm pattern.
 */
package app.share;

import app.fragment.FragmentUtils;
import app.model.Sale;
import app.model.SaleItem;

import kotlin.collections.CollectionsKt;

import prefs.StoreInfo;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public abstract class ReceiptFormatter {
    /**
     * Both formatters are created once with the id-ID locale and are shared by every call.
     */
    public static final NumberFormat CURRENCY_FORMAT;
    public static final SimpleDateFormat DATE_FORMAT;

    static {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(new Locale("id", "ID"));
        CURRENCY_FORMAT = currencyInstance;
        DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("id", "ID"));
    }

    public static ArrayList buildReceipt(Sale sale, List list, StoreInfo storeInfo, String cashier) {
        String footer = storeInfo.footer;
        String address = storeInfo.address;
        // The list opens with a double rule and the bold store name. The subtitle, address and
        // footer are added only when they are not blank.
        ArrayList arrayList = CollectionsKt.arrayListOf(new ReceiptLine[]{SeparatorLine.DOUBLE_LINE, new CenterText(storeInfo.name, true)});
        String subtitle = storeInfo.subtitle;
        if (!StringsKt.isBlank(subtitle)) {
            arrayList.add(new CenterText(subtitle, false));
        }
        if (!StringsKt.isBlank(address)) {
            arrayList.add(new CenterText(address, false));
        }
        arrayList.add(SeparatorLine.DOUBLE_LINE);
        arrayList.add(new TwoColumnLine(false, "No", sale.invoiceNo));
        // createdAt is read as milliseconds since the epoch, which is what the Date(long)
        // constructor expects.
        Date date = new Date(sale.createdAt);
        SimpleDateFormat simpleDateFormat = DATE_FORMAT;
        String formattedDate = simpleDateFormat.format(date);
        arrayList.add(new TwoColumnLine(false, "Tanggal", formattedDate));
        // A null cashier prints as "-".
        if (cashier == null) {
            cashier = "-";
        }
        arrayList.add(new TwoColumnLine(false, "Kasir", cashier));
        arrayList.add(SeparatorLine.DASHED_LINE);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SaleItem saleItem = (SaleItem) it.next();
            arrayList.add(new TextLine(saleItem.productName));
            double qty = saleItem.qty;
            // Whole quantities drop the decimal part, so 2.0 prints as "2" while 1.5 stays "1.5".
            // Each item's row then shows quantity x unit price on the left and the line total on
            // the right.
            String qtyText = qty == Math.floor(qty) ? String.valueOf((long) qty) : String.valueOf(qty);
            NumberFormat numberFormat = CURRENCY_FORMAT;
            arrayList.add(new TwoColumnLine(false, qtyText + " x " + numberFormat.format(saleItem.sellPrice), numberFormat.format(saleItem.lineTotal)));
        }
        arrayList.add(SeparatorLine.DASHED_LINE);
        // Quantities are summed in a second pass over the same items. For example, 2 + 0.5 gives
        // "2.5 pcs" and 2 + 1 gives "3 pcs".
        Iterator qtyIterator = list.iterator();
        double totalQty = 0.0d;
        while (qtyIterator.hasNext()) {
            totalQty += ((SaleItem) qtyIterator.next()).qty;
        }
        String totalQtyText;
        if (totalQty == Math.floor(totalQty)) {
            totalQtyText = String.valueOf((long) totalQty);
        } else {
            totalQtyText = String.valueOf(totalQty);
        }
        arrayList.add(new TwoColumnLine(false, "Total Item", FragmentUtils.joinStrings(totalQtyText, " pcs")));
        String totalText = CURRENCY_FORMAT.format(sale.total);
        // Only the TOTAL row is bold. The paid and change rows print the sale's stored amounts
        // without recomputing them.
        arrayList.add(new TwoColumnLine(true, "TOTAL", totalText));
        NumberFormat numberFormat2 = CURRENCY_FORMAT;
        String paidText = numberFormat2.format(sale.paidAmount);
        arrayList.add(new TwoColumnLine(false, "Tunai", paidText));
        String changeText = numberFormat2.format(sale.changeAmount);
        arrayList.add(new TwoColumnLine(false, "Kembalian", changeText));
        arrayList.add(SeparatorLine.DOUBLE_LINE);
        arrayList.add(SeparatorLine.BLANK_LINE);
        arrayList.add(new CenterText("Terima kasih atas kunjungan Anda", true));
        if (!StringsKt.isBlank(footer)) {
            arrayList.add(new CenterText(footer, false));
        }
        arrayList.add(SeparatorLine.BLANK_LINE);
        return arrayList;
    }
}
