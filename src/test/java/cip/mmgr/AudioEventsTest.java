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

import org.junit.Test;

/**
 * Jobs 18 and 19: call audio events and device hot-plug, raised by the stand-in's own threads.
 */
public class AudioEventsTest {

	private static class Recorder implements AudioListener, USBAudioListener {
		final BlockingQueue<String> events = new LinkedBlockingQueue<String>();

		public void mtOnAudioConnectionStatus(int callId, boolean isConnected) {
			events.add("status " + callId + " " + isConnected);
		}

		public void mtOnAudioDeadConnection(int callId) {
			events.add("dead " + callId);
		}

		public void onDeviceUnplugged(String deviceName) {
			events.add("unplugged " + deviceName);
		}

		public void onDevicePlugged(String deviceName) {
			events.add("plugged " + deviceName);
		}

		String next() throws InterruptedException {
			return events.poll(5, TimeUnit.SECONDS);
		}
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
		DatagramSocket sender = new DatagramSocket();
		try {
			int port = MediaTerminationTest.freeUdpPort();
			int channel = mt.mtOpenIngressChannel(new int[] { 9, 1 }, (short) port, false, 0, (short) 0, (short) 0,
					new byte[0], new byte[0]);
			DatagramPacket packet = new DatagramPacket(new byte[172], 172, InetAddress.getLoopbackAddress(), port);
			for (int i = 0; i < 3; i++) {
				sender.send(packet);
			}
			assertEquals("status 9 true", listener.next());
			assertEquals("status 9 false", listener.next());
			assertEquals("dead 9", listener.next());

			int[] pegs = new int[NativePegs.MAX_PEG_ID];
			assertEquals(MediaTerminationStatus.MT_STATUS_OK, mt.mtGetPegs(channel, pegs));
			assertEquals(3, pegs[NativePegs.RX_COUNT]);
			assertEquals(MediaTerminationStatus.MT_STATUS_OK, mt.mtCloseIngressChannel(9, 1, NativeChannelType.AUDIO));
			sender.send(packet);
			assertNull(listener.events.poll(500, TimeUnit.MILLISECONDS));
			assertTrue(removed.events.isEmpty());
		} finally {
			sender.close();
			notifier.removeListener(listener);
			mt.term();
		}
	}

	@Test
	public void usbNotifierReportsDevicesPluggedAndUnplugged() throws Exception {
		File devices = new File(System.getenv("MT_AUDIO_DEVICES"));
		devices.mkdirs();
		File device = new File(devices, "USB Headset");
		device.delete();
		Recorder listener = new Recorder();
		USBAudioNotifier notifier = USBAudioNotifier.getInstance();
		notifier.addListener(listener);
		try {
			assertTrue(device.createNewFile());
			assertEquals("plugged USB Headset", listener.next());
			assertTrue(device.delete());
			assertEquals("unplugged USB Headset", listener.next());
		} finally {
			notifier.removeListener(listener);
		}
	}
}
