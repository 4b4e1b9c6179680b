/*
 * Appends the URL-encoded form of one byte per call to the shared builder: bytes in either safe
 * set go in as one character, a space becomes '+' when spaceAsPlus is set, and any other byte is
 * written as UrlEncodingTable.encode returns it.
 */
package app.encoding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlEncodeByteHandler implements Function1 {
	public final StringBuilder builder;
	public final boolean spaceAsPlus;

	public UrlEncodeByteHandler(StringBuilder builder, boolean spaceAsPlus) {
		this.builder = builder;
		this.spaceAsPlus = spaceAsPlus;
	}

	@Override
	public final Object invoke(Object value) {
		StringBuilder stringbuilder;
		StringBuilder out;
		byte b = (Byte) value;
		if (UrlEncodingTable.safeBytes.contains(value) || UrlEncodingTable.extraSafeBytes.contains(value)) {
			out = this.builder;
			out.append((char) b);
		} else {
			// bytes outside both sets are written in encoded form
			stringbuilder = this.builder;
			// 32 is the ASCII space; without spaceAsPlus it is encoded like any other byte.
			if (this.spaceAsPlus && b == 32) {
				stringbuilder.append('+');
			} else {
				stringbuilder.append(UrlEncodingTable.encode(b));
			}
		}
		return Unit.INSTANCE;
	}
}
