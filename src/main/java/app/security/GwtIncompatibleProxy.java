package app.security;

import com.google.common.annotations.GwtIncompatible;

public class GwtIncompatibleProxy implements GwtIncompatible {
	private GwtIncompatible delegate;
	
	public GwtIncompatibleProxy(GwtIncompatible delegate) {
		this.delegate = delegate;
	}
	
	public Class annotationType() {
		return GwtIncompatible.class;
	}

	public String value() {
		String value = delegate.value();

		final String encryptedValue = value;

		final short key0a = (short) (0x5858dc9e ^ 0x7542811a ^ 0x2d1a5326 ^ SeedProviderZ.seed());
		final short key0b = (short) (0x33f28b9b ^ 0x60cc435d ^ 0x533ec9ab ^ SeedProviderZ.seed());

		int[] decryptedValue = new int[encryptedValue.length()];
		
		final CodePointIterator iterator = new CodePointIterator(encryptedValue);
		int count = 0;
		int cp;
		while (iterator.hasNext()) {
			cp = iterator.next();

			// Each code point is shifted back by a position-dependent key
			final CharDecoder decoder = CharDecoder.forCodePoint(cp);
			
			final int rawCp = decoder.toValue(cp);
						
			decryptedValue[count] = decoder.fromValue(rawCp - (key0a + count) - key0b);
			count++;
		}
		String decryptedValueStr = new String(decryptedValue, 0, count);
		value = decryptedValueStr;
		return value;
	}

}
