package com.cisco.audio;

import java.io.IOException;

/**
 * This class is used to convert PCM audio to WAV format and vice-versa.
 */
public class AudioFileConverter {

    /**
     * Constructor.
     */
    public AudioFileConverter() {

    }

    /**
     * Convert a PCM file to WAV format.
     * 
     * @param inputFile The PCM file to convert.
     * @param outputFile The WAV file to write the results to.
     * @throws IOException Thrown if the conversion fails.
     */
    public native void convertPCMtoWAV(String inputFile, String outputFile) throws IOException;

    /**
     * Convert a WAV file to a PCM file.
     * 
     * @param inputFile The WAV file to convert.
     * @param outputFile The PCM file to write the results to.
     * @throws IOException Thrown if the conversion fails.
     */
    public native void convertWAVtoPCM(String inputFile, String outputFile) throws IOException;
    
    /**
     * Stream variants work on MTAudioInStream and MTAudioOutStream objects, which are registered
     * by id for reads and writes.
     */
    public native void convertStreamsWAVtoPCM(MTAudioInStream inStream, MTAudioOutStream outStream) throws IOException;

    /**
     * The size comes from the input stream's recorded byte count, not from its buffer capacity,
     * which is rounded up to a multiple of 512.
     */
    public void convertStreamsPCMtoWAV(MTAudioInStream inStream, MTAudioOutStream outStream) throws IOException {
    	convertStreamsPCMtoWAV(inStream, outStream, inStream.getSize());
    }
    
    private native void convertStreamsPCMtoWAV(MTAudioInStream inStream, MTAudioOutStream outStream, int size) throws IOException;
}
