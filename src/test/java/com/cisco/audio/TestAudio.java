/*
 * Builds the WAV files the tests play and convert, writes them and other bytes to disk, and
 * supplies a byte pattern and a stream that reads in short chunks. wav assembles a little-endian
 * RIFF header with a fmt chunk and a data chunk around the samples; pcmWav uses ramp to feed it.
 * devices fills the folder named by MT_AUDIO_DEVICES with one file per device name.
 */
package com.cisco.audio;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Makes the small audio files and streams the tests play and convert.
 */
public final class TestAudio {
	public static final int WAVE_FORMAT_EXTENSIBLE = 0xFFFE;

	private TestAudio() {
	}

	/** A WAV of the given format tag; an extensible tag carries the real one in its sub-format. */
	public static byte[] wav(int tag, int subTag, int rate, int bits, byte[] data) {
		// The fmt chunk is 16 bytes, or 40 when the 24 extensible bytes are added: cbSize, valid
		// bits, channel mask and a 16-byte sub-format.
		int fmtSize = tag == WAVE_FORMAT_EXTENSIBLE ? 40 : 16;
		// For mono, byteRate is rate × bits / 8, and tag 0x83 gets a fixed 1000.
		int byteRate = tag == 0x83 ? 1000 : rate * bits / 8;
		// The header takes 20 bytes (RIFF, size, WAVE, "fmt " and fmtSize), then the fmt body, 8
		// bytes for the data header, then the samples. The RIFF size field leaves out its own
		// first 8 bytes.
		ByteBuffer b = ByteBuffer.allocate(20 + fmtSize + 8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(12 + fmtSize + 8 + data.length).put("WAVEfmt ".getBytes());
		b.putInt(fmtSize).putShort((short) tag).putShort((short) 1).putInt(rate).putInt(byteRate)
				.putShort((short) Math.max(1, bits / 8)).putShort((short) bits);
		if (tag == WAVE_FORMAT_EXTENSIBLE) {
			// cbSize, valid bits, channel mask, then the sub-format GUID (tag + KSDATAFORMAT tail)
			b.putShort((short) 22).putShort((short) bits).putInt(4).putShort((short) subTag)
					.put(new byte[] { 0, 0, 0, 0, 0x10, 0, (byte) 0x80, 0, 0, (byte) 0xAA, 0, 0x38, (byte) 0x9B, 0x71 });
		}
		b.put("data".getBytes()).putInt(data.length).put(data);
		return b.array();
	}

	/** A 16-bit mono PCM WAV of the given rate and length, a ramp of samples. */
	public static byte[] pcmWav(int rate, int millis) {
		// rate / 1000 samples per ms is integer division, so 11025 Hz counts as 11 samples per ms.
		// Each sample takes 2 bytes: 16000 Hz for 10 ms gives 320 bytes.
		return wav(1, 0, rate, 16, ramp(rate / 1000 * millis * 2));
	}

	/** A stream over the bytes that returns at most 100 of them a read, as a network stream may. */
	public static InputStream shortReads(byte[] bytes) {
		return new FilterInputStream(new ByteArrayInputStream(bytes)) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 100));
			}
		};
	}

	public static byte[] ramp(int length) {
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++) {
			// Each byte is i × 7 cut to 8 bits, so neighbouring bytes differ and a read position
			// can be checked by its value.
			data[i] = (byte) (i * 7);
		}
		return data;
	}

	/** Empties the stand-in's device folder (MT_AUDIO_DEVICES) and puts one file there per name. */
	public static void devices(String... names) throws IOException {
		File folder = new File(System.getenv("MT_AUDIO_DEVICES"));
		folder.mkdirs();
		// Existing files are removed first so that only the named devices remain.
		for (File f : folder.listFiles()) {
			f.delete();
		}
		for (String name : names) {
			write(new File(folder, name), new byte[0]);
		}
	}

	public static File write(File file, byte[] bytes) throws IOException {
		// Parent folders are created as needed, and the stream is closed even if the write throws.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
		return file;
	}
}
