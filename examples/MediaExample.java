/*
 * Starts the media engine with a trace directory, then runs one step of each kind: device listing,
 * volume, tones, DTMF, an egress channel, and playback and conversion of the WAV file on a voice
 * channel. Each call's result is printed but not checked, so a failing step shows in the output
 * and the steps after it still run. init must come before the managers and calls are used, and
 * term comes last.
 */
import cip.mmgr.MediaTermination;
import cip.mmgr.NativeAudioDeviceManager;
import cip.mmgr.NativeChannelType;
import cip.mmgr.ToneDirection;
import cip.mmgr.ToneType;

import com.cisco.audio.AudioFileConverter;
import com.cisco.audio.AudioFilePlayback;
import com.cisco.audio.VoiceChannel;
import com.cisco.audio.VoiceEngine;

import java.io.File;
import java.util.Arrays;

/**
 * Example: drives the media engine and the voice engine once, printing each step's result.
 * Usage: MediaExample WAV_FILE TRACE_DIR
 */
public class MediaExample {
	public static void main(String[] args) throws Exception {
		// Exit code 2 marks wrong usage. Both arguments are needed because the trace directory
		// also receives the converted PCM file.
		if (args.length != 2) {
			System.err.println("usage: MediaExample WAV_FILE TRACE_DIR");
			System.exit(2);
		}
		String wav = args[0];
		String traceDir = args[1];

		MediaTermination mt = MediaTermination.getInstance(traceDir);
		System.out.println("init: " + mt.init() + ", engine version " + mt.getVersion());
		NativeAudioDeviceManager devices = mt.getNativeAudioDeviceManager();
		System.out.println("input devices: " + Arrays.toString(devices.getAudioInputDevices())
				+ ", default " + devices.getDefaultAudioInputDevice());
		System.out.println("output devices: " + Arrays.toString(devices.getAudioOutputDevices())
				+ ", default " + devices.getDefaultAudioOutputDevice());
		System.out.println("set output volume 100: " + mt.mtSetOutputVolume(100) + ", read back " + mt.getOutputVolume());
		System.out.println("busy tone: " + mt.mtStartTone(ToneType.BUSY_TONE, ToneDirection.PCM)
				+ ", stopped: " + mt.mtStopTone(ToneType.BUSY_TONE, 0));
		System.out.println("DTMF digit 5: " + mt.mtDtmfBurst(5, ToneDirection.PCM.getCode(), 100));
		// The open uses group 0, stream 1 and port 20000. The close below names that same group
		// and stream rather than the returned channel number.
		int channel = mt.mtOpenEgressChannel(new int[] { 0, 1 }, (short) 20000, new int[0], 0, 0, (short) 0,
				(short) 0, new byte[0], new byte[0]);
		System.out.println("egress channel " + channel + " opened, closed: "
				+ mt.mtCloseEgressChannel(0, 1, NativeChannelType.AUDIO));

		VoiceEngine engine = VoiceEngine.getVoiceEngine();
		VoiceChannel voice = engine.createChannel();
		System.out.println("voice channel " + voice.getId() + " of " + engine.getMaxChannels());
		AudioFilePlayback playback = new AudioFilePlayback(voice, wav);
		playback.play();
		System.out.println("playing " + wav + ", duration " + playback.getDuration() + " ms");
		// The 200 ms pause gives playback time to move, so the printed position can be past its
		// start.
		Thread.sleep(200);
		System.out.println("position " + playback.getPlaybackPosition() + " ms, playing " + playback.isPlaying());
		File pcm = new File(traceDir, "example.pcm");
		new AudioFileConverter().convertWAVtoPCM(wav, pcm.getPath());
		System.out.println("converted to " + pcm + ", " + pcm.length() + " bytes");
		// The voice channel is destroyed before the last isPlaying, so the printout shows the
		// playback's state once its channel is gone.
		voice.destroy();
		System.out.println("voice channel destroyed, playing " + playback.isPlaying());
		mt.term();
		// After term, getAudioSettings returns null, which is what MediaTerminationTest checks.
		System.out.println("terminated, settings " + mt.getAudioSettings());
	}
}
