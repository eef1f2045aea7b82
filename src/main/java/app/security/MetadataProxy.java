package app.security;

import kotlin.Metadata;

public class MetadataProxy implements Metadata {
	private Metadata delegate;

	public MetadataProxy(Metadata delegate) {
		this.delegate = delegate;
	}

	@Override
	public int[] bv() {
		return delegate.bv();
	}

	@Override
	public String[] d1() {
		String[] d1 = delegate.d1();

		String[] decryptedD1 = new String[d1.length];
		for (int i = 0; i < decryptedD1.length; i++) {
			final String encryptedEntry = d1[i];

			final int key0 = 0x338a582b ^ SeedProviderX.seed();

			final short key1a = (short) (0x418df2e2 ^ 0x43d70045 ^ 0x025ac373 ^ SeedProviderX.seed());
			final short key1b = (short) (key0 ^ SeedProviderX.seed());

			int[] decryptedEntry = new int[encryptedEntry.length()];

			final CodePointIterator iterator = new CodePointIterator(encryptedEntry);
			int count = 0;
			int cp;
			while (iterator.hasNext()) {
				cp = iterator.next();

				// Each code point is shifted back by a position-dependent key
				final CharDecoder decoder = CharDecoder.forCodePoint(cp);

				final int rawCp = decoder.toValue(cp);

				int result1 = count * key1b + key1a;
				int result = KeyTable.KEYS[count % KeyTable.KEYS.length] ^ result1;
				decryptedEntry[count] = decoder.fromValue(rawCp - result);
				count++;
			}

			String decryptedEntryStr = new String(decryptedEntry, 0, count);
			decryptedD1[i] = decryptedEntryStr;
		}
		d1 = decryptedD1;
		return d1;
	}

	@Override
	public String[] d2() {
		String[] d2 = delegate.d2();

		String[] decryptedD2 = new String[d2.length];
		for (int i = 0; i < decryptedD2.length; i++) {
			final String encryptedEntry = d2[i];

			final int key0 = 0xfbd4fb8b ^ SeedProviderJ.seed();
			final int key1 = 0x12655c97 ^ 0x23ec15f3 ^ SeedProviderN.seed();

			final short key0a = (short) (key0 ^ SeedProviderA.seed());
			final short key0b = (short) (key1 ^ SeedProviderA.seed());

			int[] decryptedEntry = new int[encryptedEntry.length()];

			final CodePointIterator iterator = new CodePointIterator(encryptedEntry);
			int count = 0;
			int cp;
			while (iterator.hasNext()) {
				cp = iterator.next();

				// Each code point is shifted forward by a position-dependent key
				final CharDecoder decoder = CharDecoder.forCodePoint(cp);

				final int rawCp = decoder.toValue(cp);

				int result = KeyTable.KEYS[count % KeyTable.KEYS.length] ^ (key0a + key0a + (count * key0b));
				decryptedEntry[count] = decoder.fromValue(result + rawCp);
				count++;
			}
			String decryptedEntryStr = new String(decryptedEntry, 0, count);
			decryptedD2[i] = decryptedEntryStr;
		}
		d2 = decryptedD2;
		return d2;
	}

	@Override
	public int k() {
		return delegate.k();
	}

	@Override
	public int[] mv() {
		return delegate.mv();
	}

	@Override
	public String pn() {
		String pn = delegate.pn();

		final String encryptedEntry = pn;

		final int key0 = 0x4e7a5583 ^ 0xb185d211 ^ SeedProviderN.seed();
		final short key1 = (short) key0;

		int[] decryptedEntry = new int[encryptedEntry.length()];

		final CodePointIterator iterator = new CodePointIterator(encryptedEntry);
		int count = 0;
		int cp;
		while (iterator.hasNext()) {
			cp = iterator.next();

			// Each code point is shifted back by a position-dependent key
			final CharDecoder decoder = CharDecoder.forCodePoint(cp);

			final int rawCp = decoder.toValue(cp);

			int result = KeyTable.KEYS[count % KeyTable.KEYS.length] ^ (key1 + count);
			decryptedEntry[count] = decoder.fromValue(rawCp - result);
			count++;
		}
		String decryptedEntryStr = new String(decryptedEntry, 0, count);
		pn = decryptedEntryStr;
		return pn;
	}

	@Override
	public int xi() {
		return delegate.xi();
	}

	@Override
	public String xs() {
		String xs = delegate.xs();

		final String encryptedEntry = xs;

		final int key0 = 0x8bae81ac ^ SeedProviderV.seed();
		final short key0a = (short) (key0 ^ SeedProviderJ.seed());
		final short key0b = key0a;

		int[] decryptedEntry = new int[encryptedEntry.length()];

		final CodePointIterator iterator = new CodePointIterator(encryptedEntry);
		int count = 0;
		int cp;
		while (iterator.hasNext()) {
			cp = iterator.next();

			// Each code point is shifted forward by a position-dependent key
			final CharDecoder decoder = CharDecoder.forCodePoint(cp);

			final int rawCp = decoder.toValue(cp);

			int result = KeyTable.KEYS[count % KeyTable.KEYS.length] ^ (key0a + key0b + count);
			decryptedEntry[count] = decoder.fromValue(result + rawCp);
			count++;
		}
		String decryptedEntryStr = new String(decryptedEntry, 0, count);
		xs = decryptedEntryStr;
		return xs;
	}

	@Override
	public Class annotationType() {
		return Metadata.class;
	}
}
