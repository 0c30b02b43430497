/*
 * Names the audio formats that a stream's header can be classified as.
 */
package com.cisco.audio;

/**
 * The kinds of audio stream that G729Converter.getAudioFormat tells apart; native code returns
 * them by name.
 */
public enum AudioStreamType {
	PCM,
	G711A,
	G711U,
	G729A,
	UNSUPPORTED
}
