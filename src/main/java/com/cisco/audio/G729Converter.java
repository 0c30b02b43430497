package com.cisco.audio;

import java.io.IOException;

/**
 * This class is used to tell the type of an audio stream and to convert G.729 audio to WAV format.
 */
public class G729Converter {

    /**
     * Reads the stream's WAV header to tell its audio type.
     */
    public native AudioStreamType getAudioFormat(MTAudioInStream inStream) throws IOException;

    /**
     * Decodes a WAV stream of G.729 frames into a 16-bit PCM WAV stream.
     */
    public native void convertStreamsG729toWAV(MTAudioInStream inStream, MTAudioOutStream outStream) throws IOException;
}
