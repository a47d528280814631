/*
 * Checks whether the upload server answers. call builds a port digit string from the owner's code
 * fields and has PortCode turn it into the port. It then connects to the owner's host with a 3000
 * ms limit and sends the test command. It returns true only if the UTF reply starts with the OK
 * prefix. The finally block closes the streams and socket, and every exception becomes false.
 */
package pelsavex.jshtsdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

class TestConnectTask implements Callable {
	final SuperUpLoad owner;

	public TestConnectTask(SuperUpLoad out) {
		owner = out;
	}

	@Override
	public Object call() {
		InetAddress localInetAddress = null;

		Boolean isTest = false;
		DataOutputStream os = null;
		DataInputStream is = null;
		Socket client = null;

		try {
			try {
				// The port digits are assembled from the code fields and decoded by PortCode.
				String strPort = this.owner.codeFirst + ""
						+ this.owner.codeSecond + '1'
						+ this.owner.codeThird
						+ this.owner.codeFourth;

				// With the default fields PortCode receives "3" + "2" + "1" + "7" + "8" = "32178";
				// the empty string after codeFirst makes + concatenate, where 3 + 2 alone would
				// add to 5.
				PortCode PC = new PortCode(this.owner, strPort);

				localInetAddress = InetAddress.getByName(this.owner.host);

				client = new Socket();
				int FINAL_PORT = PC.getPort();
				SocketAddress sockAddress = new InetSocketAddress(
						localInetAddress, FINAL_PORT);

				client.connect(sockAddress, 3000);
				os = new DataOutputStream(client.getOutputStream());
				is = new DataInputStream(client.getInputStream());

				os.writeUTF(this.owner.testCommand);
				os.flush();

				String str_ret = is.readUTF();
				if (str_ret.startsWith(this.owner.okReplyPrefix)) {
					isTest = true;
				}
			} finally {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
				if (client != null) {
					client.close();
				}
			}
		} catch (UnknownHostException localUnknownHostException) {
			isTest = false;
		} catch (IOException e) {
			isTest = false;
		} catch (Exception localException) {
			isTest = false;
		}

		return isTest;
	}
}
