package rd.common.uploadsocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One TCP connection to the upload server. The constructor never throws: when the connection
 * fails, writeData does, and m_InputStream stays null.
 */
public class ClasSocketUtil {
	private static final int CONNECT_TIMEOUT = 5000;
	private Socket m_Socket;
	private OutputStream m_OutputStream;
	public InputStream m_InputStream;

	public ClasSocketUtil(String strIp, int nPort) {
		try {
			m_Socket = new Socket();
			m_Socket.connect(new InetSocketAddress(strIp, nPort), CONNECT_TIMEOUT);
			m_OutputStream = m_Socket.getOutputStream();
			m_InputStream = m_Socket.getInputStream();
		} catch (IOException | IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	public void writeData(byte[] data) throws IOException {
		if (m_OutputStream == null) {
			throw new IOException("not connected");
		}
		m_OutputStream.write(data);
		m_OutputStream.flush();
	}

	/**
	 * Reads up to nLength bytes into bArr from nOffset; -1 at the end of the stream.
	 */
	public int readResult(byte[] bArr, int nOffset, int nLength) throws IOException {
		return m_InputStream.read(bArr, nOffset, nLength);
	}

	public void closeSocket() {
		try {
			if (m_Socket != null) {
				m_Socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
