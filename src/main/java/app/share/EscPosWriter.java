/*
 * Turns a list of receipt lines into printer command bytes on an output stream. It writes
 * INIT_COMMAND once, then picks alignment and bold bytes for each line by its subtype and encodes
 * its text. It ends with CUT_PAPER and a flush. Rows and separators are laid out for a fixed
 * 32-character line width.
 */
package app.share;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.fragment.FragmentUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public abstract class EscPosWriter {
    public static final byte[] INIT_COMMAND = {27, 64};
    public static final byte[] ALIGN_CENTER = {27, 97, 1};
    public static final byte[] ALIGN_LEFT = {27, 97, 0};
    public static final byte[] BOLD_ON = {27, 69, 1};
    public static final byte[] BOLD_OFF = {27, 69, 0};
    public static final byte[] CUT_PAPER = {29, 86, 66, 0};

    /**
     * Every element must be a ReceiptLine, or the cast fails; a ReceiptLine that matches no branch
     * throws NoWhenBranchMatchedException after the earlier lines are already written. An empty
     * list still sends the init and cut bytes.
     */
    public static void writeLines(OutputStream outputStream, List list) throws IOException {
        outputStream.write(INIT_COMMAND);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ReceiptLine receiptLine = (ReceiptLine) it.next();
            if (receiptLine instanceof CenterText) {
                outputStream.write(ALIGN_CENTER);
                CenterText centerText = (CenterText) receiptLine;
                boolean bold = centerText.bold;
                if (bold) {
                    outputStream.write(BOLD_ON);
                }
                // Text is encoded as ISO-8859-1, so characters outside that set become the
                // charset's replacement byte rather than raising an error.
                Charset latin1 = Charset.forName("ISO-8859-1");
                byte[] textBytes = centerText.text.getBytes(latin1);
                outputStream.write(textBytes);
                byte[] newlineBytes = "\n".getBytes(Charsets.UTF_8);
                outputStream.write(newlineBytes);
                // BOLD_OFF follows the newline, so bold is cleared before the next element starts.
                if (bold) {
                    outputStream.write(BOLD_OFF);
                }
            } else if (receiptLine instanceof TextLine) {
                outputStream.write(ALIGN_LEFT);
                Charset latin1 = Charset.forName("ISO-8859-1");
                byte[] textBytes = ((TextLine) receiptLine).text.getBytes(latin1);
                outputStream.write(textBytes);
                byte[] newlineBytes = "\n".getBytes(Charsets.UTF_8);
                outputStream.write(newlineBytes);
            } else if (receiptLine instanceof TwoColumnLine) {
                outputStream.write(ALIGN_LEFT);
                TwoColumnLine twoColumnLine = (TwoColumnLine) receiptLine;
                String right = twoColumnLine.right;
                String left = twoColumnLine.left;
                boolean bold = twoColumnLine.bold;
                if (bold) {
                    outputStream.write(BOLD_ON);
                }
                // pad between the columns to fill a 32 character line, at least one space
                int padding = 32 - left.length() - right.length();
                // Worked example: left "Total" (5 characters) and right "Rp10.000" (8 characters)
                // give 32 - 5 - 8 = 19 spaces. When the two texts total 32 or more, one space is
                // still inserted and the row runs past 32 characters.
                if (padding < 1) {
                    padding = 1;
                }
                String row = left + StringsKt.repeat(" ", padding) + right + "\n";
                Charset latin1 = Charset.forName("ISO-8859-1");
                byte[] rowBytes = row.getBytes(latin1);
                outputStream.write(rowBytes);
                if (bold) {
                    outputStream.write(BOLD_OFF);
                }
            } else if (Intrinsics.areEqual(receiptLine, SeparatorLine.DASHED_LINE)) {
                byte[] dashedBytes = FragmentUtils.joinStrings(StringsKt.repeat("-", 32), "\n").getBytes(Charsets.UTF_8);
                outputStream.write(dashedBytes);
            } else if (Intrinsics.areEqual(receiptLine, SeparatorLine.DOUBLE_LINE)) {
                byte[] doubleBytes = FragmentUtils.joinStrings(StringsKt.repeat("=", 32), "\n").getBytes(Charsets.UTF_8);
                outputStream.write(doubleBytes);
            } else if (Intrinsics.areEqual(receiptLine, SeparatorLine.BLANK_LINE)) {
                byte[] blankBytes = "\n".getBytes(Charsets.UTF_8);
                outputStream.write(blankBytes);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        outputStream.write(CUT_PAPER);
        outputStream.flush();
    }
}
