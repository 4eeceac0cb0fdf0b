// Stand-in for the runtime's Serial: a Bluetooth serial-port (RFCOMM) link on Android's Bluetooth API.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Serial {
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private String eventName;
	private volatile BluetoothSocket socket;

	public void Initialize(String eventName) {
		this.eventName = eventName;
	}

	public boolean IsEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	/** Connects on a background thread, then raises <event>_connected(success) on the main thread. */
	public void Connect(final BA ba, final String mac) {
		new Thread(new Runnable() {
			public void run() {
				boolean connected;
				try {
					BluetoothSocket s = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
							.createRfcommSocketToServiceRecord(SERIAL_PORT);
					s.connect();
					socket = s;
					connected = true;
				} catch (Exception e) {
					connected = false;
				}
				ba.raiseEventFromDifferentThread(Serial.this, null, 0, eventName + "_connected", false, new Object[] {connected});
			}
		}).start();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public void Disconnect() throws IOException {
		if (socket != null)
			socket.close();
		socket = null;
	}
}
