/*
 * Drives MTAudioInStream and MTAudioOutStream through their static read, seek, write and writeAt
 * methods, which take a stream id as native code does. Each stream's private _id field is read by
 * reflection to get that id. After close, the id no longer reaches a stream and the calls return 0
 * or false.
 */
package com.cisco.audio;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/**
 * MTAudioInStream and MTAudioOutStream, reached by id as native code reaches them.
 */
public class AudioStreamsTest {

	private static long id(Object stream) throws Exception {
		Field f = stream.getClass().getDeclaredField("_id");
		f.setAccessible(true);
		return f.getLong(stream);
	}

	@Test
	public void inStreamReadsAndSeeksById() throws Exception {
		byte[] data = TestAudio.ramp(600);
		MTAudioInStream in = MTAudioInStream.createAudioInStream(new ByteArrayInputStream(data));
		long id = id(in);
		assertEquals(600, in.getSize());
		byte[] buf = new byte[4];
		assertEquals(4, MTAudioInStream.read(id, buf, 4));
		assertArrayEquals(new byte[] { data[0], data[1], data[2], data[3] }, buf);
		// seek returns the new position, and the next read starts at byte 520.
		assertEquals(520, MTAudioInStream.seek(id, 520));
		assertEquals(4, MTAudioInStream.read(id, buf, 4));
		assertEquals(data[520], buf[0]);

		in.close();
		// After close the id is unknown, so read and seek both return 0.
		assertEquals(0, MTAudioInStream.read(id, buf, 4));
		assertEquals(0, MTAudioInStream.seek(id, 1));
		// a stream that hands out its bytes in short reads is read to its end
		assertEquals(600, MTAudioInStream.createAudioInStream(TestAudio.shortReads(data)).getSize());
	}

	@Test
	public void outStreamWritesAndOverwritesById() throws Exception {
		MTAudioOutStream out = new MTAudioOutStream(new ByteArrayOutputStream());
		long id = id(out);
		assertTrue(MTAudioOutStream.write(id, new byte[] { 1, 2, 3, 4 }, 4));
		// writeAt at 2 overwrites bytes 2 and 3 and adds byte 4. Writing at 7, past the end, fills
		// bytes 5 and 6 with zeros, which gives 8 bytes.
		assertTrue(MTAudioOutStream.writeAt(id, 2, new byte[] { 9, 9, 9 }, 3));
		assertTrue(MTAudioOutStream.writeAt(id, 7, new byte[] { 5 }, 1));
		byte[] result = new byte[8];
		assertEquals(8, out.copyToInputStream().read(result));
		assertArrayEquals(new byte[] { 1, 2, 9, 9, 9, 0, 0, 5 }, result);

		// A length of 2 with a one-byte array is refused with false, and so is any write after
		// close.
		assertFalse(MTAudioOutStream.write(id, new byte[1], 2));
		out.close();
		assertFalse(MTAudioOutStream.write(id, new byte[1], 1));
	}

	@Test(expected = IllegalArgumentException.class)
	public void outStreamRefusesANegativeIndex() throws Exception {
		MTAudioOutStream.writeAt(id(new MTAudioOutStream(new ByteArrayOutputStream())), -1, new byte[1], 1);
	}
}
