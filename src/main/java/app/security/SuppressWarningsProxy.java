package app.security;

import com.drew.lang.annotations.SuppressWarnings;

public class SuppressWarningsProxy implements SuppressWarnings {
	private SuppressWarnings delegate;

	public SuppressWarningsProxy(SuppressWarnings delegate) {
		this.delegate = delegate;
	}

	@Override
	public String justification() {
		String justification = delegate.justification();

		final short key1b = (short) (0x337468e0 ^ 0x4908f41e ^ 0x7a7ce60e ^ SeedProviderE.seed());
		final short key1c = (short) (0x127d2685 ^ 0x3cd727f6 ^ 0x2eaa47ed ^ SeedProviderE.seed());
		int[] decryptedJustification = new int[justification.length()];

		final CodePointIterator iterator = new CodePointIterator(justification);
		int count = 0;
		int cp;
		while (iterator.hasNext()) {
			cp = iterator.next();

			// Each code point is shifted forward by a position-dependent key
			final CharDecoder decoder = CharDecoder.forCodePoint(cp);

			final int rawCp = decoder.toValue(cp);

			decryptedJustification[count] = decoder.fromValue(rawCp + (key1b + count) + key1c);
			count++;
		}
		String decryptedJustificationStr = new String(decryptedJustification, 0, count);
		justification = decryptedJustificationStr;
		return justification;
	}

	@Override
	public Class annotationType() {
		return SuppressWarnings.class;
	}

	@Override
	public String value() {
		String value = delegate.value();

		final String encryptedValue = value;

		final int key0 = 0xdd66ecd1 ^ 0x22991e63 ^ SeedProviderN.seed();
		final short key0a = (short) key0;

		int[] decryptedValue = new int[encryptedValue.length()];

		final CodePointIterator iterator = new CodePointIterator(encryptedValue);
		int count = 0;
		int cp;
		while (iterator.hasNext()) {
			cp = iterator.next();

			// Each code point is shifted forward by a position-dependent key
			final CharDecoder decoder = CharDecoder.forCodePoint(cp);

			final int rawCp = decoder.toValue(cp);

			decryptedValue[count] = decoder.fromValue(rawCp + key0a + count);
			count++;
		}
		String decryptedValueStr = new String(decryptedValue, 0, count);
		value = decryptedValueStr;
		return value;
	}
}
