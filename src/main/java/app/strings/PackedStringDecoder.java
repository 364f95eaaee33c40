/*
 * Rebuilds a string from three block-split tables: offset entries give each string's start and
 * end, an index table maps each position to a character slot, and a character table holds the
 * characters.
 */
package app.strings;

public class PackedStringDecoder {
	private static final String[] charBlocks = new String[] { "" };
	private static final String[] indexBlocks = new String[] { "" };
	private static final String[] offsetBlocks = new String[] { new String(new char[402]) };

	// Offsets are stored as two chars (low, high) per entry; the string spans from this entry's offset to the next one's.
	public static String decode(final int index) {
		final int obi = index / 4096;
		final int oi = index % 4096;

		// The end comes from entry index+1, which lies in the next block when index is 4095.
		final int neobi = (index + 1) / 4096;
		final int nei = (index + 1) % 4096;

		final String oBlock = offsetBlocks[obi];
		final String neBlock = offsetBlocks[neobi];

		// Index 4097 reads chars 2 and 3 of block 1.
		final int begin = (oBlock.charAt(oi << 1) | (oBlock.charAt((oi << 1) + 1) << 16));
		final int end = (neBlock.charAt(nei << 1) | (neBlock.charAt((nei << 1) + 1) << 16));
		final int length = end - begin;
		final char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			final int ip0 = begin + i;

			final int cibi = ip0 / 8192;
			final int cii = ip0 % 8192;

			final int ip = indexBlocks[cibi].charAt(cii);

			final int cbi = ip / 8192;
			final int ci = ip % 8192;
			chars[i] = charBlocks[cbi].charAt(ci);
		}

		return new String(chars);
	}

}
