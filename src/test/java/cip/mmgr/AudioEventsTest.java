/*
 * Checks that listeners on the engine's AudioNotifier and on USBAudioNotifier receive events
 * raised on other threads, in order, and that a listener removed before an event gets nothing.
 * Recorder queues every callback as a string, so the test thread can wait for it with a timeout.
 * Its one-shot hook runs code inside a callback, which shows that adding a listener blocks while
 * an event is being delivered.
 */
package cip.mmgr;

import static org.junit.Assert.*;

import cip.mmgr.audiosettings.AudioListener;
import cip.mmgr.audiosettings.AudioNotifier;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/**
 * Call audio events and device hot-plug, raised by the stand-in's own threads.
 */
public class AudioEventsTest {

	/**
	 * Implements both listener interfaces so that one class records call events and device events.
	 * The queue is a blocking queue because callbacks arrive on the notifier's thread while the
	 * test thread polls.
	 */
	private static class Recorder implements AudioListener, USBAudioListener {
		final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
		/** Run once, inside the next callback, on the notifier's thread. */
		volatile Runnable once;

		private void record(String event) {
			// The hook is read and cleared before it runs, so it fires in one callback only. It
			// runs before the event is queued, so by the time next returns, the hook's result is
			// already set.
			Runnable r = once;
			once = null;
			if (r != null) {
				r.run();
			}
			events.add(event);
		}

		public void mtOnAudioConnectionStatus(int callId, boolean isConnected) {
			record("status " + callId + " " + isConnected);
		}

		public void mtOnAudioDeadConnection(int callId) {
			record("dead " + callId);
		}

		public void onDeviceUnplugged(String deviceName) {
			record("unplugged " + deviceName);
		}

		public void onDevicePlugged(String deviceName) {
			record("plugged " + deviceName);
		}

		String next() throws InterruptedException {
			// Returns null if no event arrives within 5 seconds, so the assertEquals fails instead
			// of hanging.
			return events.poll(5, TimeUnit.SECONDS);
		}
	}

	/** Tells whether add, run on another thread, still waits after 200 ms (for the listener set's lock). */
	private static boolean waits(Runnable add) {
		Thread adder = new Thread(add);
		adder.start();
		try {
			// The adder is never interrupted. It finishes its add once the callback releases the
			// lock, so late does end up registered, and the finally blocks remove it.
			adder.join(200);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return adder.isAlive();
	}

	@Test
	public void ingressChannelReportsItsCallConnectedThenDead() throws Exception {
		MediaTermination mt = MediaTermination.getInstance(new File("target").getAbsolutePath());
		assertTrue(mt.init());
		Recorder listener = new Recorder();
		Recorder removed = new Recorder();
		AudioNotifier notifier = mt.getAudioNotifier();
		notifier.addListener(listener);
		notifier.addListener(removed);
		notifier.removeListener(removed);
		// a listener added while an event is handed out waits until the listeners have it
		AtomicBoolean addWaited = new AtomicBoolean();
		Recorder late = new Recorder();
		listener.once = () -> addWaited.set(waits(() -> notifier.addListener(late)));
		DatagramSocket sender = new DatagramSocket();
		try {
			int port = MediaTerminationTest.freeUdpPort();
			// Group 9 is the call id that the events report. The ingress channel listens on a port
			// found free a moment before.
			int channel = mt.mtOpenIngressChannel(new int[] { 9, 1 }, (short) port, false, 0, (short) 0, (short) 0,
					new byte[0], new byte[0]);
			// Sends three 172-byte datagrams to loopback. The pegs check below expects RX_COUNT to
			// be exactly these three.
			DatagramPacket packet = new DatagramPacket(new byte[172], 172, InetAddress.getLoopbackAddress(), port);
			for (int i = 0; i < 3; i++) {
				sender.send(packet);
			}
			assertEquals("status 9 true", listener.next());
			assertTrue(addWaited.get());
			// Once packets stop, the same call is reported disconnected and then dead, in that
			// order.
			assertEquals("status 9 false", listener.next());
			assertEquals("dead 9", listener.next());

			int[] pegs = new int[NativePegs.MAX_PEG_ID];
			assertEquals(MediaTerminationStatus.MT_STATUS_OK, mt.mtGetPegs(channel, pegs));
			assertEquals(3, pegs[NativePegs.RX_COUNT]);
			assertEquals(MediaTerminationStatus.MT_STATUS_OK, mt.mtCloseIngressChannel(9, 1, NativeChannelType.AUDIO));
			// A packet sent after the close must raise no event within 500 ms.
			sender.send(packet);
			assertNull(listener.events.poll(500, TimeUnit.MILLISECONDS));
			// The listener removed before any packet was sent must have recorded nothing.
			assertTrue(removed.events.isEmpty());
		} finally {
			sender.close();
			notifier.removeListener(listener);
			notifier.removeListener(late);
			mt.term();
		}
	}

	@Test
	public void usbNotifierReportsDevicesPluggedAndUnplugged() throws Exception {
		// MT_AUDIO_DEVICES names a folder in which each file is a device, so creating and deleting
		// a file plugs and unplugs it. If the variable is unset, new File(null) throws
		// NullPointerException.
		File devices = new File(System.getenv("MT_AUDIO_DEVICES"));
		devices.mkdirs();
		File device = new File(devices, "USB Headset");
		// Deleting first lets createNewFile succeed even when an earlier run left the file behind.
		device.delete();
		Recorder listener = new Recorder();
		Recorder late = new Recorder();
		USBAudioNotifier notifier = USBAudioNotifier.getInstance();
		notifier.addListener(listener);
		AtomicBoolean addWaited = new AtomicBoolean();
		listener.once = () -> addWaited.set(waits(() -> notifier.addListener(late)));
		try {
			assertTrue(device.createNewFile());
			assertEquals("plugged USB Headset", listener.next());
			// a listener added while a device is reported waits until the listeners have it
			assertTrue(addWaited.get());
			assertTrue(device.delete());
			assertEquals("unplugged USB Headset", listener.next());
		} finally {
			notifier.removeListener(listener);
			notifier.removeListener(late);
		}
	}
}
