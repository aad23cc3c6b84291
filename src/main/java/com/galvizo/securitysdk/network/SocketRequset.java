/*
 * Sends one byte payload to a TCP address and reads back one length-framed reply, reporting
 * progress through responseHandler as start, connect, success or failure, and finish. request
 * retries the whole connect-write-read cycle while the optional SocketRetryHandler allows it. run
 * lets the object be handed to a thread or executor. readBytes waits for data, parses a 12-byte
 * head through DataHead to learn the payload length, then reads that many bytes.
 */
package com.galvizo.securitysdk.network;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class SocketRequset implements Runnable {
	private String TAG = this.getClass().getSimpleName();
	private Socket socket;
	private InetSocketAddress socketAddress;
	/**
	 * Milliseconds, used both as the connect timeout and as the limit readBytes waits for the
	 * first reply byte; setTimeout only affects calls made after it.
	 */
	private int timeout = 10 * 1000;
	private OutputStream outputStream;
	private InputStream inputStream;
	private byte[] bytes;
	private AsyncSocketResponseHandler responseHandler;
	private SocketRetryHandler socketRetryHandler;

	/**
	 * Failed attempts so far, passed to the retry handler and never reset between attempts.
	 */
	private int executionCount;

	public SocketRequset(InetSocketAddress socketAddress, byte[] data,
			AsyncSocketResponseHandler responseHandler) {
		this.socketAddress = socketAddress;
		this.bytes = data;
		this.responseHandler = responseHandler;
	}

	/**
	 * Spins until some bytes are available, then reads until the peer closes the stream. request
	 * does not call it.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		while (true) {
			int len = inStream.available();
			if (len != 0) {
				break;
			}
		}
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		return outStream.toByteArray();
	}

	/**
	 * Polls available() every 100 ms until data arrives or timeout passes, and returns null if
	 * nothing arrived. With the default 10000 ms this is about 100 polls.
	 */
	public byte[] readBytes(InputStream inStream) throws IOException {

		int len = 0;
		long beginSocketTime = System.currentTimeMillis();
		while (len == 0) {
			len = inStream.available();
			if (System.currentTimeMillis() - beginSocketTime > timeout) {
				break;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (len <= 0)
			return null;

		// The first 12 bytes form the head, and the total frame size is 12 plus m_nDataLength. For
		// example, a length of 20 makes len 32, so 20 more bytes are read after the head.
		byte[] head = new byte[12];
		inStream.read(head, 0, 12);
		InputStream bis = new ByteArrayInputStream(head);
		YMDataInputStream dis = new YMDataInputStream(bis);
		DataHead dHead = new DataHead();
		dHead.read(dis);
		// Rejects lengths for which 12 + m_nDataLength would overflow int.
		if (dHead.m_nDataLength < 0
				|| dHead.m_nDataLength > Integer.MAX_VALUE - 12) {
			throw new IOException("Invalid data length: " + dHead.m_nDataLength);
		}
		// With a zero length field, len stays the count available() reported, so only the bytes
		// already waiting are taken.
		if (dHead.m_nDataLength != 0)
			len = 12 + dHead.m_nDataLength;
		// the buffer grows with the bytes actually received instead of the announced length
		ByteArrayOutputStream result = new ByteArrayOutputStream(Math.min(len, 8192));
		// The Math.min handles len below 12, which can happen when fewer than 12 bytes were
		// available and the length field was 0.
		result.write(head, 0, Math.min(len, 12));
		byte[] buffer = new byte[8192];
		int read = 12;
		while (read < len) {
			// Reads at most the remaining bytes, and a count of zero or less stops early,
			// returning whatever has arrived.
			int count = inStream.read(buffer, 0, Math.min(buffer.length, len - read));
			if (count <= 0) {
				break;
			} else {
				result.write(buffer, 0, count);
				read += count;
			}
		}
		return result.toByteArray();
	}

	/**
	 * Each attempt opens a new Socket, and retry becomes true again only if the retry handler says
	 * so. A null reply from readBytes ends the loop with no success or failure message, only
	 * finish.
	 */
	public void request() {
		responseHandler.sendStartMessage();
		boolean retry = true;
		while (retry) {
			try {
				socket = new Socket();
				socket.connect(socketAddress, timeout);
				if (socket.isConnected()) {
					responseHandler.sendConnectMessage();
				}
				outputStream = socket.getOutputStream();
				outputStream.write(bytes);
				outputStream.flush();

				inputStream = socket.getInputStream();
				byte[] reData = readBytes(inputStream);
				if (reData != null) {
					responseHandler.sendSuccessMessage(reData);
				}
				retry = false;
				break;
			} catch (UnknownHostException e) {
				// Every catch below does the same: log, ask the retry handler with the incremented
				// count, and send a failure only when no further retry follows.
				Log.e(TAG, Log.getStackTraceString(e));
				if (socketRetryHandler != null) {
					retry = socketRetryHandler.retryRequest(e, ++executionCount);
				} else {
					retry = false;
				}
				if (!retry && responseHandler != null) {
					responseHandler.sendFailureMessage(e, e.getMessage());
				}
			} catch (SocketException e) {
				Log.e(TAG, Log.getStackTraceString(e));
				if (socketRetryHandler != null) {
					retry = socketRetryHandler.retryRequest(e, ++executionCount);
				} else {
					retry = false;
				}
				if (!retry && responseHandler != null) {
					responseHandler.sendFailureMessage(e, e.getMessage());
				}
			} catch (SocketTimeoutException e) {
				Log.e(TAG, Log.getStackTraceString(e));
				if (socketRetryHandler != null) {
					retry = socketRetryHandler.retryRequest(e, ++executionCount);
				} else {
					retry = false;
				}
				if (!retry && responseHandler != null) {
					responseHandler.sendFailureMessage(e, e.getMessage());
				}
			} catch (IOException e) {
				Log.e(TAG, Log.getStackTraceString(e));
				if (socketRetryHandler != null) {
					retry = socketRetryHandler.retryRequest(e, ++executionCount);
				} else {
					retry = false;
				}
				if (!retry && responseHandler != null) {
					responseHandler.sendFailureMessage(e, e.getMessage());
				}
			} catch (NullPointerException e) {
				Log.e(TAG, Log.getStackTraceString(e));
				if (socketRetryHandler != null) {
					retry = socketRetryHandler.retryRequest(e, ++executionCount);
				} else {
					retry = false;
				}
				if (!retry && responseHandler != null) {
					responseHandler.sendFailureMessage(e, e.getMessage());
				}
			} catch (Exception e) {
				Log.e(TAG, Log.getStackTraceString(e));
				if (socketRetryHandler != null) {
					retry = socketRetryHandler.retryRequest(e, ++executionCount);
				} else {
					retry = false;
				}
				if (!retry && responseHandler != null) {
					responseHandler.sendFailureMessage(e, e.getMessage());
				}
			} finally {
				// The finally block runs after every attempt, so a retried request sends more than
				// one finish message.
				responseHandler.sendFinishMessage();
				try {
					// the streams are still null when connecting failed
					if (outputStream != null)
						outputStream.close();
					if (inputStream != null)
						inputStream.close();
					socket.close();
				} catch (IOException e) {
					Log.e(TAG, Log.getStackTraceString(e));
				}
			}
		}
	}

	@Override
	public void run() {
		request();
	}

	/**
	 * Without a handler, the first error ends the request with a single failure message.
	 */
	public void setSocketRetryHandler(SocketRetryHandler socketRetryHandler) {
		this.socketRetryHandler = socketRetryHandler;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

}
