// Stand-in for the runtime's AsyncStreams: reads and writes a stream pair on two long-lived threads.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Raises <prefix>_newdata(byte[]) for each chunk read, <prefix>_terminated at the end of the
 * stream and <prefix>_error when reading or writing fails, all on the main thread. The threads
 * live as long as the streams, since a pipe whose writer thread has ended is broken.
 */
public class AsyncStreams {
	private final LinkedBlockingQueue<byte[]> toWrite = new LinkedBlockingQueue<byte[]>();

	public void Initialize(final BA ba, final InputStream in, final OutputStream out, final String prefix) {
		start(new Runnable() {
			public void run() {
				byte[] buffer = new byte[1024];
				try {
					int n;
					while ((n = in.read(buffer)) >= 0)
						raise(ba, prefix + "_newdata", Arrays.copyOf(buffer, n));
					raise(ba, prefix + "_terminated");
				} catch (IOException e) {
					raise(ba, prefix + "_error");
				}
			}
		});
		start(new Runnable() {
			public void run() {
				try {
					while (true) {
						out.write(toWrite.take());
						out.flush();
					}
				} catch (IOException e) {
					raise(ba, prefix + "_error");
				} catch (InterruptedException e) {
					// the writer ends with the process
				}
			}
		});
	}

	/**
	 * This returns nothing, while B4A's AsyncStreams.Write returns a boolean that is false when
	 * its write queue is full; this queue is unbounded, so a write is never refused.
	 */
	public void Write(byte[] data) {
		toWrite.add(data);
	}

	private void raise(BA ba, String event, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, 0, event, false, params);
	}

	private static void start(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}
}
