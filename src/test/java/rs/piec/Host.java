/*
 * Test helper that plays the host side. It enables Bluetooth under Robolectric, joins a
 * HeatingController to the shadow socket's streams, starts main and steps the main looper. Every
 * test that uses attach calls it before building main, so the controller is on the socket when the
 * app connects. start joins these steps and waits for the first poll. The other helpers read view
 * state through the B4A wrappers' getObject.
 */
package rs.piec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import heating.HeatingController;

import java.io.IOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The host's part, for the start and the tests: Bluetooth, the controller on the socket, the app as Android starts it. */
final class Host {
	/** The one socket Robolectric hands out for the controller's address, the app's too. */
	static BluetoothSocket socket() throws IOException {
		// The UUID is the standard Bluetooth Serial Port Profile UUID.
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("02:00:00:00:00:01")
				.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
	}

	/** Turns Bluetooth on and attaches the controller to the socket. */
	static void attach(HeatingController controller) throws IOException {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothSocket s = socket();
		// The controller writes its replies into the feeder, which the app reads as the socket's
		// input. It reads the app's commands from the sink, which collects the socket's output.
		controller.attach(shadowOf(s).getOutputStreamSink(), shadowOf(s).getInputStreamFeeder());
	}

	/** Attaches the controller and starts the app: returns once its first poll has painted. */
	static main start(HeatingController controller) throws IOException {
		attach(controller);
		main app = Robolectric.buildActivity(main.class).setup().get();
		// Startup counts as done once main._ds_odb holds six characters. StartTest shows that
		// main._gp_odb is filled by then too.
		waitFor(() -> main._ds_odb.length() == 6);
		return app;
	}

	/** Runs the main looper, its clock 1 ms a step, while the link's threads work, until done holds. */
	static void waitFor(BooleanSupplier done) {
		// Runs at most 3000 steps. Each step moves the looper clock 1 ms and sleeps 1 ms of real
		// time so the link's threads can run. The app's own timers keep counting during a wait,
		// such as the 2 s reply timeout in LinkTimeoutTest.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			run(1);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("waited 3 s in vain", done.getAsBoolean());
	}

	static void run(long ms) {
		// idleFor runs every task that comes due within ms of fake time, including tasks those
		// tasks post.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void tap(ViewWrapper<?> v) {
		v.getObject().performClick();
	}

	/** The user's pick: the app hears of it once the main looper runs. */
	static void pick(SpinnerWrapper s, int position) {
		s.getObject().setSelection(position);
	}

	static String text(LabelWrapper label) {
		return label.getObject().getText().toString();
	}

	static String toast() {
		// Returns null until a toast has been shown, which LinkBadDataTest relies on.
		return ShadowToast.getTextOfLatestToast();
	}

	static int color(ViewWrapper<?> v) {
		// Works only for a plain ColorDrawable background. A GradientDrawable panel such as
		// panel_ogrzew throws ClassCastException here.
		return ((ColorDrawable) v.getObject().getBackground()).getColor();
	}

	static boolean shown(ViewWrapper<?> v) {
		// Reads only the view's own visibility, so a view inside a hidden parent still counts as
		// shown. Start uses isShown, which checks the whole chain.
		return v.getObject().getVisibility() == View.VISIBLE;
	}
}
