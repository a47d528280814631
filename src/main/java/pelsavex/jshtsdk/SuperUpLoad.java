/*
 * Holds the host, port code digits and protocol strings that the connection and upload tasks read
 * through their owner reference, and runs each task synchronously on a one-thread pool that is
 * shut down right after submission.
 */
package pelsavex.jshtsdk;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SuperUpLoad {
	String host = "upload-server.example";
	int idPrefix = 32;
	int codeSecond = 2;
	private int seedCode = 7;
	int codeFirst = 3;
	/**
	 * Fields initialize in declaration order, so seedCode is already 7 here, making codeFourth 8
	 * and codeThird 7.
	 */
	int codeFourth = seedCode + 1;
	int codeThird = seedCode;

	String[] sedingNoteA = { "8", "2", "9", "6", "0", "5", "4", "1", "3", "7" };
	String[] sedingNoteB = { "0", "3", "6", "1", "8", "9", "5", "7", "2", "4" };
	String okReplyPrefix = "txzxcOK";
	String dataTag = "HT_DATA";
	String testCommand = "Vendor_TEST";

	public SuperUpLoad() {
	}

	public boolean isTestSuper(String sysMac) throws InterruptedException,
			ExecutionException {
		ExecutorService threadPool = Executors.newFixedThreadPool(1);
		Boolean res = false;
		TestConnectTask task = new TestConnectTask(this);
		Future<Boolean> future = threadPool.submit(task);
		threadPool.shutdown();
		// Blocks until the task returns; both tasks catch their own exceptions inside call, so
		// failures normally arrive here as false.
		res = future.get();
		return res;
	}

	public boolean isUploadData(String mnCode, String rsaCode, String data)
			throws InterruptedException, ExecutionException {
		ExecutorService threadPool = Executors.newFixedThreadPool(1);
		Boolean res = false;
		UploadTask task = new UploadTask(this, mnCode, rsaCode, data);
		Future<Boolean> future = threadPool.submit(task);
		threadPool.shutdown();
		res = future.get();
		return res;
	}

}
