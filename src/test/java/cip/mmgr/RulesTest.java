/*
 * Checks the status lookups, the enum code tables and the dotted-address parsing, none of which
 * need the native engine to be started.
 */
package cip.mmgr;

import static org.junit.Assert.*;

import cip.mmgr.audiosettings.NSMode;

import org.junit.Test;

/**
 * The pure Java rules the library rests on: status and code lookups, and address parsing.
 */
public class RulesTest {

	@Test
	public void statusLookupFallsBackToError() {
		assertEquals(MediaTerminationStatus.MT_STATUS_OK, MediaTerminationStatus.getStatusWithNullCheck(0));
		assertEquals(MediaTerminationStatus.MT_STATUS_RO_FILE_NOT_FOUND, MediaTerminationStatus.getStatusWithNullCheck(-106));
		assertNull(MediaTerminationStatus.get(-32));
		// get returns null for an unknown code such as -32, while getStatusWithNullCheck maps it
		// to MT_STATUS_ERROR.
		assertEquals(MediaTerminationStatus.MT_STATUS_ERROR, MediaTerminationStatus.getStatusWithNullCheck(-32));
	}

	@Test
	public void codesLookUpTheirConstants() {
		assertEquals(MediaType.MT_MEDIA_TYPE_G729ANNEXA, MediaType.get(MediaDefinitions.MEDIA_TYPE_G729ANNEXA));
		assertNull(MediaType.get(0));
		assertEquals(AudioCap.AC_HANDSET_SPEAKER, AudioCap.get(5));
		assertNull(AudioCap.get(32));
		// Every AudioCap code from 1 to 31 maps to a constant that reports that same code, and 32
		// maps to none.
		for (int code = 1; code < 32; code++) {
			assertEquals(code, AudioCap.get(code).getCode());
		}
		assertEquals(ToneType.RECORDING_TONE, ToneType.get(28));
		assertNull(ToneType.get(26));
		assertEquals(ToneDirection.BOTH, ToneDirection.get(3));
		assertNull(ToneDirection.get(6));
		assertEquals(NSMode.NS_Mode_Very_High_Suppression, NSMode.get(6));
		assertNull(NSMode.get(7));
	}

	@Test
	public void parsesDottedAddresses() {
		assertEquals(0x7F000001, MediaTermination.stringIpToInt("127.0.0.1"));
		assertEquals(0x01020304, MediaTermination.stringIpToInt("1.2.3.4"));
		assertEquals(0, MediaTermination.stringIpToInt("1.2.3"));
	}
}
