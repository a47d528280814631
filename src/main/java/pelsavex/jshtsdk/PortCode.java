package pelsavex.jshtsdk;

/**
 * The server port from the digits the tasks assemble. The digits are taken as they stand: no
 * table of SuperUpLoad is applied to them.
 */
class PortCode {
	private final int port;

	public PortCode(SuperUpLoad owner, String strDigits) {
		port = Integer.parseInt(strDigits);
	}

	public int getPort() {
		return port;
	}
}
