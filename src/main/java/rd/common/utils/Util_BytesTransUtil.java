package rd.common.utils;

import java.io.UnsupportedEncodingException;

/**
 * Byte order conversions for the instrument frames, the rule files and the upload protocol. All
 * numbers are little-endian, low byte first; text is GBK.
 */
public class Util_BytesTransUtil {
	private static final String CHARSET = "GBK";
	private static Util_BytesTransUtil mInstance = null;

	public static Util_BytesTransUtil getInstance() {
		if (mInstance == null) {
			mInstance = new Util_BytesTransUtil();
		}
		return mInstance;
	}

	public byte[] getBytes(short data) {
		return new byte[] { (byte) data, (byte) (data >> 8) };
	}

	public byte[] getBytes(int data) {
		return new byte[] { (byte) data, (byte) (data >> 8), (byte) (data >> 16), (byte) (data >> 24) };
	}

	/**
	 * The 8 bytes of the double, high byte first when bBigEndian is set, else low byte first.
	 */
	public static byte[] getBytes(double data, boolean bBigEndian) {
		long bits = Double.doubleToLongBits(data);
		byte[] bytes = new byte[8];
		for (int i = 0; i < 8; i++) {
			bytes[bBigEndian ? 7 - i : i] = (byte) (bits >> (8 * i));
		}
		return bytes;
	}

	/**
	 * Two bytes give a signed short; a single byte is read as unsigned, 0 to 255.
	 */
	public short getShort(byte[] bytes) {
		if (bytes.length == 1) {
			return (short) (bytes[0] & 0xff);
		}
		return (short) ((bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8));
	}

	public int getInt(byte[] bytes) {
		return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
	}

	/**
	 * nLength bytes from nStart; the part past the end of the array stays 0.
	 */
	public byte[] GetPartByte(byte[] bytes, int nStart, int nLength) {
		byte[] part = new byte[nLength];
		if (nStart < bytes.length) {
			System.arraycopy(bytes, nStart, part, 0, Math.min(nLength, bytes.length - nStart));
		}
		return part;
	}

	/**
	 * Fixed-size text fields are padded with NUL, so the text ends at the first 0 byte.
	 */
	public String getString(byte[] bytes) {
		int nLength = 0;
		while (nLength < bytes.length && bytes[nLength] != 0) {
			nLength++;
		}
		try {
			return new String(bytes, 0, nLength, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return new String(bytes, 0, nLength);
		}
	}

	public byte[] getbytes(String str) {
		try {
			return str.getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			return str.getBytes();
		}
	}
}
