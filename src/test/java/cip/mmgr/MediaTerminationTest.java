/*
 * Calls MediaTermination, its AudioSettings, its device manager and its channel methods in the
 * order an application would. Every test starts a fresh instance that traces into target/mt-trace,
 * and stop terminates it unless the test already did. Most calls return a MediaTerminationStatus,
 * so each check pairs an accepted value with the status returned for a value just out of range, a
 * missing file or a closed channel. Channels are opened and closed by group and stream, but pegs
 * and mixing use the returned channel number.
 */
package cip.mmgr;

import static org.junit.Assert.*;

import cip.mmgr.audiosettings.AudioEchoMetric;
import cip.mmgr.audiosettings.AudioLevel;
import cip.mmgr.audiosettings.AudioSettingException;
import cip.mmgr.audiosettings.AudioSettings;
import cip.mmgr.audiosettings.NSMode;

import com.cisco.audio.TestAudio;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * MediaTermination and its managers, called as a program calls them, on the stand-in.
 */
public class MediaTerminationTest {
	/**
	 * An absolute path, under which trace logs, generated WAV files and metric dumps are all
	 * written.
	 */
	private static final File TRACE_DIR = new File("target/mt-trace").getAbsoluteFile();
	/**
	 * Passed as both byte-array arguments of every channel open call in these tests.
	 */
	private static final byte[] NO_KEY = new byte[0];

	private MediaTermination _mt;

	@Before
	public void start() {
		TRACE_DIR.mkdirs();
		_mt = MediaTermination.getInstance(TRACE_DIR.getPath());
		assertTrue(_mt.init());
	}

	@After
	public void stop() {
		// After term, getAudioSettings returns null. That is how stop tells whether the test
		// already terminated the engine, so term is not called twice.
		if (_mt.getAudioSettings() != null) {
			_mt.term();
		}
	}

	private int openEgress(int group, int stream) {
		// The first two ints are the group and the stream. Every egress channel uses port 20000,
		// so tests tell channels apart by group and stream.
		return _mt.mtOpenEgressChannel(new int[] { group, stream }, (short) 20000, new int[0], 0, 0,
				(short) 0, (short) 0, NO_KEY, NO_KEY);
	}

	private int openIngress(int group, int stream, int port) throws MediaTerminationException {
		return _mt.mtOpenIngressChannel(new int[] { group, stream }, (short) port, false, 0, (short) 0,
				(short) 0, NO_KEY, NO_KEY);
	}

	/**
	 * Binding port 0 makes the operating system pick a free UDP port. The socket is closed again
	 * so the ingress channel can bind that port.
	 */
	static int freeUdpPort() throws Exception {
		DatagramSocket s = new DatagramSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	@Test
	public void startsAndStopsWithManagersAndReportsNotStartedAfterwards() throws Exception {
		assertNotNull(_mt.getAudioSettings());
		assertNotNull(_mt.getAudioNotifier());
		assertNotNull(_mt.getNativeAudioDeviceManager());
		assertTrue(_mt.getVersion() > 0);
		// A second init on an instance that is already started still returns true.
		assertTrue(_mt.init());

		_mt.term();
		// term drops the managers, and status calls then report
		// MT_STATUS_MEDIA_TERMINATION_NOT_STARTED. getOutputVolume returns an int, so it returns
		// that status's code instead.
		assertNull(_mt.getAudioSettings());
		assertNull(_mt.getNativeAudioDeviceManager());
		assertEquals(MediaTerminationStatus.MT_STATUS_MEDIA_TERMINATION_NOT_STARTED, _mt.mtDtmfOff());
		assertEquals(MediaTerminationStatus.MT_STATUS_MEDIA_TERMINATION_NOT_STARTED, _mt.mtMute(true));
		assertEquals(MediaTerminationStatus.MT_STATUS_MEDIA_TERMINATION_NOT_STARTED.getCode(), _mt.getOutputVolume());

		// Calling getInstance again after term gives an instance that starts normally.
		_mt = MediaTermination.getInstance(TRACE_DIR.getPath());
		assertTrue(_mt.init());
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtDtmfOff());
	}

	@Test
	public void traceGoesToTheDirectoryWhileOnAndKeepsAOneCharacterLastPart() throws Exception {
		_mt.term();
		File dir = new File(TRACE_DIR, "a");
		dir.mkdirs();
		File trace = new File(dir, "mt_trace.log");
		// The old log is deleted so the checks below see only what this run wrote.
		trace.delete();

		// backslashes are doubled by the Java side and turned back into separators by the engine
		_mt = MediaTermination.getInstance(TRACE_DIR.getPath() + "\\a");
		_mt.setTrace(true);
		assertTrue(_mt.init());
		// dtmfOff is logged because tracing is on. The mute after setTrace(false) must not appear.
		// Startup is logged under the word start.
		_mt.mtDtmfOff();
		_mt.setTrace(false);
		_mt.mtMute(false);

		String text = new String(Files.readAllBytes(trace.toPath()));
		assertTrue(text, text.contains("start") && text.contains("dtmfOff"));
		assertFalse(text, text.contains("mute"));
	}

	@Test
	public void setsTheLocalAddress() {
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtSetLocalIPAddr(MediaTermination.stringIpToInt("127.0.0.1")));
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, _mt.mtSetLocalIPAddr(0));
	}

	@Test
	public void walksTheMediaCapabilities() {
		_mt.mtUseLowBandwidthCodecOnly(false);
		// Capabilities are indexed from 0 to count - 1. Index count itself gives a null payload
		// type and -1 frames per packet, as checked after the loop.
		int count = _mt.mtGetNumMediaCapabilities();
		MediaType[] types = new MediaType[count];
		for (int i = 0; i < count; i++) {
			types[i] = _mt.mtGetMediaCapabilitiesPayloadType(i);
			assertTrue(_mt.mtGetMediaCapabilitiesMaxFramesPerPacket(i) > 0);
		}
		assertTrue(Arrays.asList(types).containsAll(Arrays.asList(MediaType.MT_MEDIA_TYPE_G711ALAW64K,
				MediaType.MT_MEDIA_TYPE_G711ULAW64K, MediaType.MT_MEDIA_TYPE_G729ANNEXA)));
		assertNull(_mt.mtGetMediaCapabilitiesPayloadType(count));
		assertEquals(-1, _mt.mtGetMediaCapabilitiesMaxFramesPerPacket(count));
		assertEquals(AudioCap.AC_HANDSET_HEADSET_SPEAKER, _mt.mtGetAudioCapabilities());
	}

	@Test
	public void codecListFollowsWhatWasSet() {
		// This is the codec bitmask when low-bandwidth mode is off and neither G722 nor iSAC is
		// advertised.
		int base = MediaDefinitions.MEDIA_RESOURCE_G711_BIT_POSITION | MediaDefinitions.MEDIA_RESOURCE_G729A_BIT_POSITION
				| MediaDefinitions.MEDIA_RESOURCE_G729B_BIT_POSITION | MediaDefinitions.MEDIA_RESOURCE_LINEAR_BIT_POSITION
				| MediaDefinitions.MEDIA_RESOURCE_ILBC_BIT_POSITION;
		AudioSettings settings = _mt.getAudioSettings();
		// These three settings are engine state shared across tests. They are set to known values
		// first and put back at the end of the test.
		_mt.mtUseLowBandwidthCodecOnly(false);
		_mt.mtSetG722CodecAdvertised(false);
		settings.mtSetISACCodecAdvertised(false);
		assertEquals(base, _mt.mtGetCodecList(MediaDefinitions.FULLDUPLEX));
		int capabilities = _mt.mtGetNumMediaCapabilities();

		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtSetG722CodecAdvertised(true));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetISACCodecAdvertised(true));
		// Advertising G722 and iSAC adds their bits and two media capabilities. The
		// half-duplex-encode list includes them as well.
		assertEquals(base | MediaDefinitions.MEDIA_RESOURCE_G722_BIT_POSITION | MediaDefinitions.MEDIA_RESOURCE_ISAC_BIT_POSITION,
				_mt.mtGetCodecList(MediaDefinitions.HALFDUPLEX_ENCODE));
		assertEquals(capabilities + 2, _mt.mtGetNumMediaCapabilities());

		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtUseLowBandwidthCodecOnly(true));
		// Low-bandwidth mode narrows the list to G729A, G729B and iLBC, and drops G722 and iSAC
		// even though both are still advertised.
		assertEquals(MediaDefinitions.MEDIA_RESOURCE_G729A_BIT_POSITION | MediaDefinitions.MEDIA_RESOURCE_G729B_BIT_POSITION
				| MediaDefinitions.MEDIA_RESOURCE_ILBC_BIT_POSITION, _mt.mtGetCodecList(MediaDefinitions.FULLDUPLEX));
		// Direction code 3 gives 0, meaning no codecs.
		assertEquals(0, _mt.mtGetCodecList(3));

		_mt.mtUseLowBandwidthCodecOnly(false);
		_mt.mtSetG722CodecAdvertised(false);
		_mt.mtSetISACCodecAdvertised(false);
	}

	@Test
	public void opensCountsAndClosesMediaChannels() throws Exception {
		int egress = openEgress(0, 1);
		assertTrue(egress >= 0);
		// getLastOpenEgressChannel reports the number returned by the latest egress open.
		assertEquals(egress, _mt.getLastOpenEgressChannel());
		assertEquals(1, _mt.mtGetNumberOfEgressChannels());
		int ingress = openIngress(0, 1, freeUdpPort());
		// Ingress and egress channels on the same group and stream get different numbers, and each
		// kind is counted separately.
		assertTrue(ingress >= 0 && ingress != egress);
		assertEquals(1, _mt.mtGetNumberOfIngressChannels());

		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtCloseEgressChannel(0, 1, NativeChannelType.AUDIO));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtCloseIngressChannel(0, 1, NativeChannelType.AUDIO));
		assertEquals(0, _mt.mtGetNumberOfEgressChannels());
		assertEquals(0, _mt.mtGetNumberOfIngressChannels());
		// Closing a channel that is already closed gives the not-found status for its direction
		// instead of OK.
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_EGRESS_CHANNEL, _mt.mtCloseEgressChannel(0, 1, NativeChannelType.AUDIO));
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_INGRESS_CHANNEL, _mt.mtCloseIngressChannel(0, 1, NativeChannelType.AUDIO));
	}

	@Test(expected = MediaTerminationException.class)
	public void openIngressThrowsOnAFailingStatus() throws Exception {
		// A group/stream array with only one element fails. The ingress open throws that failure
		// as MediaTerminationException rather than returning a status.
		_mt.mtOpenIngressChannel(new int[] { 0 }, (short) 20000, false, 0, (short) 0, (short) 0, NO_KEY, NO_KEY);
	}

	@Test
	public void opensAndClosesHootNHollerChannels() {
		// Hoot-n-holler channels are opened and closed by a pair of ints, 1,2 for egress and 1,3
		// for ingress. A second close gives the same not-found statuses as ordinary channels.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtOpenHootNHollerEgressChannel(1, 2, MediaDefinitions.MEDIA_TYPE_G711ULAW64K, 20, 0, (short) 21000, 1));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtOpenHootNHollerIngressChannel(1, 3, MediaDefinitions.MEDIA_TYPE_G711ULAW64K, 20, 0, (short) 21002, false));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtCloseHootNHollerEgressChannel(1, 2));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtCloseHootNHollerIngressChannel(1, 3));
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_EGRESS_CHANNEL, _mt.mtCloseHootNHollerEgressChannel(1, 2));
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_INGRESS_CHANNEL, _mt.mtCloseHootNHollerIngressChannel(1, 3));
	}

	@Test
	public void readsTheChannelPegs() {
		int channel = openEgress(0, 4);
		int[] pegs = new int[NativePegs.MAX_PEG_ID];
		// Filling the array with -1 shows that the call writes the checked slots. A new egress
		// channel reports 0 received packets and a round-trip time of 0.
		Arrays.fill(pegs, -1);
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtGetPegs(channel, pegs));
		assertEquals(0, pegs[NativePegs.RX_COUNT]);
		assertEquals(0, pegs[NativePegs.RTCP_STAT_RTT]);
		_mt.mtCloseEgressChannel(0, 4, NativeChannelType.AUDIO);
		// Pegs are looked up by channel number, so a closed channel gives the generic
		// MT_STATUS_UNABLE_TO_FIND_CHANNEL.
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_CHANNEL, _mt.mtGetPegs(channel, pegs));
	}

	@Test
	public void ringsOnceAndWakesTheWaiter() throws Exception {
		// A 150 ms WAV at 8 kHz has 8 samples per ms of 2 bytes each, so 2400 data bytes.
		File ring = TestAudio.write(new File(TRACE_DIR, "ring.wav"), TestAudio.pcmWav(8000, 150));
		// The custom ring plays once from the file and carries tag 42, which is what the waiter
		// returns.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStartRinger(NativeRingMode.STATION_INSIDE_RING, true,
				NativeRingerNumber.CUSTOM_RING, ring.getPath(), 42));
		// mtInitWaitForCompletedRing must come before the wait. The wait then blocks until the
		// ring ends and returns the ring's tag.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtInitWaitForCompletedRing());
		long started = System.currentTimeMillis();
		assertEquals(Integer.valueOf(42), _mt.mtWaitForCompletedRing());
		// At least 100 ms of the 150 ms ring passes before the waiter wakes, which shows it
		// blocked. The margin covers any ring already played before started was read.
		assertTrue(System.currentTimeMillis() - started >= 100);
		// A second wait without a new init returns null instead of a tag.
		assertNull(_mt.mtWaitForCompletedRing());

		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStartRinger(NativeRingMode.STATION_OUTSIDE_RING, true,
				NativeRingerNumber.LOCAL_RING1, null, 7));
		_mt.mtInitWaitForCompletedRing();
		// Cancelling wakes the waiter, which then returns null instead of the tag 7.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtCancelWaitForCompletedRing());
		assertNull(_mt.mtWaitForCompletedRing());
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStopRinger());
	}

	@Test
	public void refusesACustomRingWithoutItsFileAndRingsOutOfRange() {
		// A custom ring needs its file, so a missing file gives MT_STATUS_RO_FILE_NOT_FOUND. Ring
		// mode 12 is refused as out of range.
		assertEquals(MediaTerminationStatus.MT_STATUS_RO_FILE_NOT_FOUND, _mt.mtStartRinger(NativeRingMode.STATION_INSIDE_RING,
				false, NativeRingerNumber.CUSTOM_RING, new File(TRACE_DIR, "missing.wav").getPath(), 0));
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, _mt.mtStartRinger(12, false,
				NativeRingerNumber.LOCAL_RING2, null, 0));
	}

	@Test
	public void startsAndStopsTones() {
		short[] two = { 100, 200 };
		// mtStartTone takes a type and a direction, optionally followed by two ints. The hold tone
		// started with 1 is stopped with that same 1, and STOP is accepted as a tone type.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStartTone(ToneType.BUSY_TONE, ToneDirection.BOTH));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStartTone(ToneType.HOLD_TONE, ToneDirection.NETWORK, 1, 0));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStopTone(ToneType.HOLD_TONE, 1));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStartTone(ToneType.STOP, ToneDirection.PCM));
		// The first argument 2 matches the two-element arrays, and 3 with the same arrays is
		// refused below. The last argument is a mix mode: 3 is accepted here and 6 is refused.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtStartCustomTone((short) 2, two, (short) 1, two, two, 3));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtUpdateToneTable(ToneType.ZIP_TONE.getCode(), (short) 2, two, 1, two, two, two));
	}

	@Test
	public void refusesTonesOutOfRange() {
		short[] two = { 100, 200 };
		// TONE_DIM is refused as a device tone, and so is tone-table code 30.
		assertEquals(MediaTerminationStatus.MT_STATUS_DEVICE_TONE_OUT_OF_RANGE, _mt.mtStartTone(ToneType.TONE_DIM, ToneDirection.PCM));
		assertEquals(MediaTerminationStatus.MT_STATUS_TONE_MIX_MODE_OUT_OF_RANGE, _mt.mtStartCustomTone((short) 2, two, (short) 1, two, two, 6));
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, _mt.mtStartCustomTone((short) 3, two, (short) 1, two, two, 1));
		assertEquals(MediaTerminationStatus.MT_STATUS_DEVICE_TONE_OUT_OF_RANGE, _mt.mtUpdateToneTable(30, (short) 2, two, 1, two, two, two));
	}

	@Test
	public void playsDtmfAndRefusesADigitOutOfRange() {
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtDtmfOn(5, ToneDirection.BOTH.getCode()));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtDtmfOff());
		// Digit 11 is accepted and 16 is refused. Direction code 0 gives the mix-mode status, the
		// same one channel mixing gives.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtDtmfBurst(11, ToneDirection.PCM.getCode(), 100));
		assertEquals(MediaTerminationStatus.MT_STATUS_DTMF_DIGIT_OUT_OF_RANGE, _mt.mtDtmfOn(16, ToneDirection.PCM.getCode()));
		assertEquals(MediaTerminationStatus.MT_STATUS_TONE_MIX_MODE_OUT_OF_RANGE, _mt.mtDtmfBurst(1, 0, 100));
	}

	@Test
	public void setsAndReadsBackVolumes() {
		// The top handset step, steps - 1, is taken and steps itself is refused. The default must
		// lie below steps.
		int steps = _mt.mtGetVolumeSteps(AudioType.HANDSET);
		assertTrue(steps > 1);
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtSetVolume(AudioType.HANDSET, steps - 1));
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, _mt.mtSetVolume(AudioType.HANDSET, steps));
		int byDefault = _mt.mtGetVolumeDefault(AudioType.HANDSET);
		assertTrue(byDefault >= 0 && byDefault < steps);
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtSetVolumeDefault(AudioType.HANDSET));

		// Input, output and ringer volumes read back as set. The refused 256 leaves the output
		// volume at 20.
		_mt.mtSetInputVolume(10);
		_mt.mtSetOutputVolume(20);
		_mt.mtSetRingerVolume(30);
		assertEquals(10, _mt.getInputVolume());
		assertEquals(20, _mt.getOutputVolume());
		assertEquals(30, _mt.getRingerVolume());
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, _mt.mtSetOutputVolume(256));
		assertEquals(20, _mt.getOutputVolume());
	}

	@Test
	public void setsTheAudioPath() {
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtMute(true));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtSetSideTone(true));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtSetAudioPath(AudioType.SPEAKER));
		// AudioType.DIM is refused as an audio path, while SPEAKER is accepted.
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, _mt.mtSetAudioPath(AudioType.DIM));
	}

	@Test
	public void mixesOnAnOpenChannelOnly() {
		int channel = openEgress(0, 5);
		// Mixing uses the channel number. Direction 0 is refused, and once the channel is closed
		// it can no longer be found.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtChannelMixOn(channel, 1, ToneDirection.BOTH.getCode()));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, _mt.mtChannelMixOff(channel, 1, ToneDirection.BOTH.getCode()));
		assertEquals(MediaTerminationStatus.MT_STATUS_TONE_MIX_MODE_OUT_OF_RANGE, _mt.mtChannelMixOn(channel, 1, 0));
		_mt.mtCloseEgressChannel(0, 5, NativeChannelType.AUDIO);
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_CHANNEL, _mt.mtChannelMixOn(channel, 1, 1));
	}

	@Test
	public void listsAndSetsSoundDevices() throws Exception {
		// The device names are given out of order. Both lists come back sorted, with the same
		// names serving as inputs and outputs.
		TestAudio.devices("Beta Headset", "Alpha Mic");
		NativeAudioDeviceManager manager = _mt.getNativeAudioDeviceManager();

		assertArrayEquals(new String[] { "Alpha Mic", "Beta Headset" }, manager.getAudioInputDevices());
		assertArrayEquals(new String[] { "Alpha Mic", "Beta Headset" }, manager.getAudioOutputDevices());
		manager.setAudioInputDevice("Alpha Mic");
		assertEquals("Alpha Mic", manager.getDefaultAudioInputDevice());
		manager.setAudioOutputDevice("Beta Headset");
		manager.setRingerDevice("Beta Headset");
		assertEquals("Beta Headset", manager.getDefaultAudioOutputDevice());
		try {
			manager.setAudioOutputDevice("Gamma Speaker");
			fail("an unknown device was taken");
		} catch (MediaTerminationException e) {
			// An unknown device throws, and its name appears in the message.
			assertTrue(e.getMessage().contains("Gamma Speaker"));
		}
	}

	@Test
	public void playsAWavFileAndRefusesOthers() throws Exception {
		// A 16 kHz, 10 ms PCM WAV with 320 data bytes is accepted. A text file and a missing file
		// both throw, with the path in the message.
		_mt.playWavFile(TestAudio.write(new File(TRACE_DIR, "play.wav"), TestAudio.pcmWav(16000, 10)).getPath());
		File notWav = TestAudio.write(new File(TRACE_DIR, "play.txt"), "not audio".getBytes());
		for (String name : new String[] { notWav.getPath(), new File(TRACE_DIR, "missing.wav").getPath() }) {
			try {
				_mt.playWavFile(name);
				fail(name + " was played");
			} catch (MediaTerminationException e) {
				assertTrue(e.getMessage().contains(name));
			}
		}
	}

	@Test
	public void keepsTheAudioProcessingSettings() {
		AudioSettings settings = _mt.getAudioSettings();
		// Each setter's value is read back by its getter, and on/off states read back as 1 or 0.
		// mtSetECSettings(1, 2, 3) sets the EC type, the AES mode and the AES attenuation, in that
		// order.
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetAGCStatus(false));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetAGCMode(3));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetNSStatus(true));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetNSMode(NSMode.NS_Mode_High_Suppression));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetVADStatus(true));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetVADMode(2));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetECStatus(false));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetECSettings(1, 2, 3));
		assertEquals(0, settings.mtGetAGCStatus());
		assertEquals(3, settings.mtGetAGCMode());
		assertEquals(1, settings.mtGetNSStatus());
		assertEquals(NSMode.NS_Mode_High_Suppression, settings.mtGetNSMode());
		assertEquals(1, settings.mtGetVADStatus());
		assertEquals(2, settings.mtGetVADMode());
		assertEquals(0, settings.mtGetECStatus());
		assertEquals(1, settings.mtGetECType());
		assertEquals(2, settings.mtGetECAESMode());
		assertEquals(3, settings.mtGetECAESAttn());
		// AGC mode 3 was accepted above, and 4 is out of range.
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, settings.mtSetAGCMode(4));

		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetISACTargetRateAndFixedFrameSizeDefaults(20000, true));
		// An iSAC target rate of 20000 is accepted and 9999 is refused. A max payload of 120 is
		// accepted and 401 is refused.
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, settings.mtSetISACTargetRateAndFixedFrameSizeDefaults(9999, true));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetISACMaxPayloadSizeDefault(120));
		assertEquals(MediaTerminationStatus.MT_STATUS_PARAMETERS_OUT_OF_RANGE, settings.mtSetISACMaxPayloadSizeDefault(401));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetInputLowFreqRolloff(100));
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtSetOutputLowFreqRolloff(200));
	}

	@Test
	public void guardedSettingsReturnTheirErrorValues() throws Exception {
		// An AudioSettings bound to null returns error values: -1 for int getters, MT_STATUS_ERROR
		// for setters, NS_Mode_Unchanged, or null for metrics.
		AudioSettings unbound = new AudioSettings(null);
		assertEquals(-1, unbound.mtGetAGCStatus());
		assertEquals(MediaTerminationStatus.MT_STATUS_ERROR, unbound.mtSetECSettings(1, 1, 1));
		assertEquals(NSMode.NS_Mode_Unchanged, unbound.mtGetNSMode());
		assertNull(unbound.mtGetEchoMetrics());

		AudioSettings settings = _mt.getAudioSettings();
		// An AudioSettings fetched before term reports not-started afterwards, and its metric
		// getters throw AudioSettingException.
		_mt.term();
		assertEquals(MediaTerminationStatus.MT_STATUS_MEDIA_TERMINATION_NOT_STARTED, settings.mtSetVADMode(1));
		try {
			settings.mtGetSpeechMetrics();
			fail("metrics while stopped");
		} catch (AudioSettingException e) {
			// the engine is stopped
		}
	}

	@Test
	public void readsAndDumpsTheMetrics() throws Exception {
		AudioSettings settings = _mt.getAudioSettings();
		AudioLevel speech = settings.mtGetSpeechMetrics();
		AudioLevel noise = settings.mtGetNoiseMetrics();
		AudioEchoMetric echo = settings.mtGetEchoMetrics();
		// With no call running, the level and echo metrics are expected to sum to 0.
		assertEquals(0, speech.getReceiveLevel() + speech.getTransmitLevel() + noise.getReceiveLevel() + noise.getTransmitLevel());
		assertEquals(0, echo.getErl() + echo.getErle() + echo.getRerl() + echo.getAnlp());

		openEgress(2, 6);
		// The dump is written to the trace directory under a name built from the group and stream,
		// and it contains a line naming them. Stream 7 has no channel, so its dump is refused.
		File dump = new File(TRACE_DIR, "audio_metrics_2_6.txt");
		dump.delete();
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, settings.mtDumpAudioMetricsToFile(2, 6));
		assertTrue(new String(Files.readAllBytes(dump.toPath())).contains("group 2 stream 6"));
		assertEquals(MediaTerminationStatus.MT_STATUS_UNABLE_TO_FIND_CHANNEL, settings.mtDumpAudioMetricsToFile(2, 7));
	}
}
