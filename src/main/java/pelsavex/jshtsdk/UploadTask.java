/*
 * Sends one record to the upload server and reports whether the server accepted it. The
 * constructor puts the owner's idPrefix in front of mnCode. call connects the same way as the test
 * task and splits the pipe-separated rsaCode string. It builds one message from the prefixed code,
 * the data tag, selected fields and the caller's data, ending with "@$". It writes the message as
 * one UTF string and checks the reply for the OK prefix. Any exception yields false.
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

class UploadTask implements Callable {
	final SuperUpLoad owner;
	private String _mn;
	private String _era;
	private String _data;

	public UploadTask(SuperUpLoad out, String mnCode, String rsaCode,
			String data) {
		owner = out;
		// An int plus a String concatenates, so idPrefix 32 and mnCode "A1" give "32A1".
		_mn = (owner.idPrefix + mnCode);
		_era = rsaCode;
		_data = data;
	}

	@Override
	public Object call() {
		DataOutputStream os = null;
		DataInputStream is = null;
		Socket client = null;
		Boolean iSResult = false;

		InetAddress localInetAddress = null;

		try {
			try {
				// The port digits are assembled from the code fields and decoded by PortCode.
				String strPort = this.owner.codeFirst + ""
						+ this.owner.codeSecond + '1'
						+ this.owner.codeThird
						+ this.owner.codeFourth;

				PortCode PC = new PortCode(this.owner, strPort);

				localInetAddress = InetAddress.getByName(this.owner.host);
				client = new Socket();
				int FINAL_PORT = PC.getPort();
				SocketAddress sockAddress = new InetSocketAddress(
						localInetAddress, FINAL_PORT);

				client.connect(sockAddress, 3000);

				os = new DataOutputStream(client.getOutputStream());
				is = new DataInputStream(client.getInputStream());

				// split drops trailing empty strings, so a string ending in several "|" separators
				// yields fewer fields than its separators suggest.
				String[] vars = _era.split("\\|");

				// Returning here still runs the finally block, which closes the socket that is
				// already open without sending anything.
				if (vars.length < 31) {
					return iSResult;
				}
				StringBuilder tDate = new StringBuilder();

				tDate.append(_mn).append("|");
				tDate.append(this.owner.dataTag).append("|");
				// Fields 0, 4 and 17 through 25 are left out; each appended value, the data
				// included, is followed by "|".
				tDate.append(vars[1]).append("|");
				tDate.append(vars[2]).append("|");
				tDate.append(vars[3]).append("|");
				tDate.append(vars[5]).append("|");
				tDate.append(vars[6]).append("|");
				tDate.append(vars[7]).append("|");
				tDate.append(vars[8]).append("|");
				tDate.append(vars[9]).append("|");
				tDate.append(vars[10]).append("|");
				tDate.append(vars[11]).append("|");
				tDate.append(vars[12]).append("|");
				tDate.append(vars[13]).append("|");
				tDate.append(vars[14]).append("|");
				tDate.append(vars[15]).append("|");
				tDate.append(vars[16]).append("|");
				tDate.append(vars[26]).append("|");
				tDate.append(vars[27]).append("|");
				tDate.append(vars[28]).append("|");
				tDate.append(vars[29]).append("|");
				tDate.append(vars[30]).append("|");
				tDate.append(vars[31]).append("|");
				tDate.append(_data).append("|");

				tDate.append("@$");

				// writeUTF sends a two-byte length prefix, so a message over 65535 encoded bytes
				// throws UTFDataFormatException, which the IOException handler turns into false.
				os.writeUTF(tDate.toString());

				os.flush();

				String str_ret = is.readUTF();

				if (str_ret.startsWith(this.owner.okReplyPrefix)) {
					iSResult = true;
				}

			} finally {
				if (os != null)
					os.close();
				if (is != null)
					is.close();
				if (client != null)
					client.close();
			}
		} catch (UnknownHostException localUnknownHostException) {
			iSResult = false;
		} catch (IllegalArgumentException localUnknownHostException) {
			iSResult = false;
		} catch (IOException e) {
			iSResult = false;
		} catch (Exception localException) {
			iSResult = false;
		}

		return iSResult;
	}
}
