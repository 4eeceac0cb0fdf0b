// Stand-in for the heating controller (a device): answers the app's commands from a state it holds.
package heating;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Commands are 10 ASCII characters, replies 8. gp reports the drying cycle (WWWBBB), dc and ds the
 * heating and drying state (TTTMM); caTTTMM000 and suTTTMM000 store a new heating or drying state
 * and answer 00000001. It keeps no clock and checks nothing.
 */
public class HeatingController {
	private final String cycle;
	private String heating;
	private String drying;

	public HeatingController(String cycle, String heating, String drying) {
		this.cycle = cycle;
		this.heating = heating;
		this.drying = drying;
	}

	public synchronized String heating() {
		return heating;
	}

	public synchronized String drying() {
		return drying;
	}

	/** Serves the app on a thread of its own until the app's stream ends. */
	public void attach(final InputStream fromApp, final OutputStream toApp) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				byte[] command = new byte[10];
				try {
					while (true) {
						for (int got = 0; got < command.length; ) {
							int n = fromApp.read(command, got, command.length - got);
							if (n < 0)
								return;
							got += n;
						}
						String reply = answer(new String(command, StandardCharsets.US_ASCII));
						if (reply != null) {
							toApp.write(reply.getBytes(StandardCharsets.US_ASCII));
							toApp.flush();
						}
					}
				} catch (IOException e) {
					// the link is gone
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private synchronized String answer(String command) {
		String code = command.substring(0, 2);
		String state = command.substring(2, 7);
		switch (code) {
			case "gp":
				return cycle + "00";
			case "dc":
				return heating + "000";
			case "ds":
				return drying + "000";
			case "ca":
				heating = state;
				return "00000001";
			case "su":
				drying = state;
				return "00000001";
			default:
				return null;
		}
	}
}
