package com.cisco.audio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.apache.log4j.Logger;

/**
 * Plays audio held in memory. The whole input stream is read during construction, and playback
 * then pulls from an MTAudioInStream over those bytes.
 */
public class AudioStreamPlayback implements ChannelObject {

	private VoiceChannel _channel;
	private MTAudioInStream _inStream;
	private AudioFileFormat _format = AudioFileFormat.WAV;
	private int _duration = -1;
	private static final Logger logger = Logger.getLogger(AudioStreamPlayback.class);
	private byte [] _streamBuf;
	private String _formatDescription;
	private float _scaling = 1.0f;
	
	/**
	 * Constructor.
	 * By default, the stream is assumed to be WAV data.
	 * @param channel The channel to play the stream on.
	 * @param inStream The stream to play back.
	 * @throws NullPointerException Thrown if channel or inStream is null.
	 * @throws IOException Thrown if the input stream specified can't be read from.
	 */
	public AudioStreamPlayback(VoiceChannel channel, InputStream inStream) 
		throws NullPointerException, IOException
	{
		// WAV is the default format.
		this(channel, inStream, AudioFileFormat.WAV);
	}

	/**
	 * Constructor.
	 * @param channel The channel to play the stream on.
	 * @param inStream The stream to play back.
	 * @param audioFileFormat The format of the stream.
	 * @throws NullPointerException Thrown if channel or inStream is null.
	 * @throws IOException Thrown if the input stream specified can't be read from.
	 */
	public AudioStreamPlayback(VoiceChannel channel, InputStream inStream, AudioFileFormat audioFileFormat) 
		throws NullPointerException, IOException
	{
		if (null == channel)
		{
			throw new NullPointerException("channel parameter is null.");
		}
		
		if (null == inStream)
		{
			throw new NullPointerException("inStream parameter is null.");
		}
		
		_channel = channel;
		
		// Create our in-stream from the supplied input stream.
		// This blocks until the supplied stream ends.
		ByteBufferContainer bbc = createByteBufferFromInputStream(inStream);
		
		// Save off the stream buffer so we don't lose it.
		_streamBuf = new byte[bbc.length]; 
		// Copies only the data bytes, leaving out the padding up to the 512-byte chunk boundary.
		bbc.buffer.get(_streamBuf, 0, bbc.length);
		
		ByteArrayInputStream byteStream = new ByteArrayInputStream(_streamBuf);
		
		// Try getting the duration from the stream.
		try
		{
			// Java Sound must be able to parse the header; if it can't, the IOException sends us
			// to the conversion path.
			_duration = getInputStreamDuration(byteStream, bbc.length);
		}
		
		catch(IOException e)
		{
			// Not directly readable; convert G.711/G.729 data to WAV first.
			ByteArrayInputStream byteStream2 = new ByteArrayInputStream(_streamBuf);
			// Each reader gets its own stream over the same bytes, because reading moves a
			// stream's position.
			ByteArrayInputStream byteStream3 = new ByteArrayInputStream(_streamBuf);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			ByteArrayOutputStream outputStream2 = new ByteArrayOutputStream();
			MTAudioInStream audioInStream = MTAudioInStream.createAudioInStream(byteStream2);
			MTAudioOutStream audioOutStream = new MTAudioOutStream(outputStream);
			MTAudioInStream nativeAudioInStream = MTAudioInStream.createAudioInStream(byteStream3);
			MTAudioOutStream nativeAudioOutStream = new MTAudioOutStream(outputStream2);
			
			G729Converter gConverter = new G729Converter();
			AudioStreamType type = gConverter.getAudioFormat(nativeAudioInStream);
			
			switch (type)
			{
			// A-law and mu-law data go through two conversions, first to PCM and then back to WAV,
			// so that Java Sound can read the result.
			case G711A:
			case G711U:
				AudioFileConverter converter = new AudioFileConverter();
				converter.convertStreamsWAVtoPCM(audioInStream,  audioOutStream);
				InputStream convertedInStream = audioOutStream.copyToInputStream();
				ByteArrayOutputStream nextoutputStream = new ByteArrayOutputStream();
				MTAudioOutStream nextaudioOutStream = new MTAudioOutStream(nextoutputStream);
				MTAudioInStream nextaudioInStream = MTAudioInStream.createAudioInStream(convertedInStream);
				converter.convertStreamsPCMtoWAV(nextaudioInStream, nextaudioOutStream);
				InputStream nextConvertedInStream = nextaudioOutStream.copyToInputStream();
				nextaudioInStream.close();
				nextaudioOutStream.close();
				bbc = createByteBufferFromInputStream(nextConvertedInStream);
				
				break;
				
			case G729A:
				gConverter.convertStreamsG729toWAV(nativeAudioInStream, nativeAudioOutStream);
				InputStream gconvertedInStream = nativeAudioOutStream.copyToInputStream();
				bbc = createByteBufferFromInputStream(gconvertedInStream);
				
				break;
				
			// An unsupported type ends construction with an IOException.
			case UNSUPPORTED:
				throw new IOException("Stream type is unsupported.");

			// Any other type leaves bbc holding the original bytes, so the retry below parses them
			// again and throws again if Java Sound still can't read them.
			default:
				break;
			}
			audioInStream.close();
			audioOutStream.close();
			nativeAudioInStream.close();
			nativeAudioOutStream.close();
			_streamBuf = new byte[bbc.length];
			bbc.buffer.get(_streamBuf, 0, bbc.length);
			byteStream = new ByteArrayInputStream(_streamBuf);
			// This second attempt is not caught, so a failure here ends construction.
			_duration = getInputStreamDuration(byteStream, bbc.length);
		}
		
		// The get above drained the buffer, so rewind it for the in-stream. Its capacity is a
		// multiple of 512, and bbc.length holds the real data size.
		bbc.buffer.rewind();
		_inStream = new MTAudioInStream(bbc.buffer, bbc.length);
		_format = audioFileFormat;
		_channel.addObject(this);
	}

	/**
	 * Stops playback, then unregisters the in-stream. A failure is logged and not rethrown.
	 */
	public void destroy()
	{
		try 
		{
			stop();
			_inStream.close();
		} 
		catch (IOException ex) 
		{
			logger.debug("Error closing input stream.  May have already been closed.", ex);
		}
	}
	
	/**
	 * Start playback of the stream on this channel.
	 * @throws IOException Thrown if an I/O error occurs starting playback.
	 */
	public void play() throws IOException
	{
		playFromPosition(0);
	}
	
	/**
	 * Play a stream starting at a particular position.
	 * @param position The position in milliseconds to begin playback at.
	 * @throws IllegalArgumentException Thrown if position is negative or
	 *   greater than the duration of the stream.
	 * @throws IOException Thrown if an I/O error occurs starting playback.
	 */
	public void playFromPosition(int position) throws IllegalArgumentException, IOException
	{
		// Both bounds are inclusive, so a position equal to the duration is accepted.
		if ((position < 0) || (position > _duration))
		{
			throw new IllegalArgumentException("Position must be greater than 0 and less than duration of the stream.  Position passed in is " + position + " while duration is " + _duration);
		}
		
		// Attach the stream to the channel so playback can start.
		_inStream.addToChannel(_channel);
		// Rewinds so every play reads from the first byte; seeking to the position is left to
		// native code.
		_inStream.resetBuffer();
		playStreamLocally(_channel.getId(), _inStream, _format.ordinal(), _scaling, position, _duration);
	}
	private native void playStreamLocally(int channelId, MTAudioInStream inStream, int format, float scaling, int position, int duration) throws IOException;

	/**
	 * Stop playing the stream on this channel.
	 */
	public void stop()
	{
		stop(_channel.getId());

		// Remove ourselves from our stream's channel.
		_inStream.removeFromChannel(_channel);
	}
	private native void stop(int channelId);
	
	/**
	 * Determine if this channel is currently playing audio.
	 * @return true if audio is currently being played on this channel.
	 */
	public boolean isPlaying()
	{
		return isPlaying(_channel.getId());
	}
	
	public String getFormatDescription()
	{
		return _formatDescription;
	}
	
	private native boolean isPlaying(int channelId);
	
	/**
	 * Get the duration of the given stream, in milliseconds.
	 * @throws IOException Thrown if the stream's audio format is not supported.
	 */
	private int getInputStreamDuration(InputStream inputStream, int lengthInBytes) throws IOException
	{	
		try
		{
			AudioInputStream in = AudioSystem.getAudioInputStream(inputStream);
			AudioFormat format = in.getFormat();
			_formatDescription = format.toString();
			// Example: 16-bit mono samples at 16000 Hz give 256 bits per ms, so 64000 bytes last
			// 512000 / 256 = 2000 ms; stereo doubles the bits per ms. If bitsPerMillisec comes out as
			// 0, the division throws ArithmeticException, which is not converted to IOException.
			int bitsPerMillisec = format.getSampleSizeInBits() * format.getChannels() * (int)format.getSampleRate() / 1000;
			// lengthInBytes * 8 overflows int when lengthInBytes is above 268435455.
			return (lengthInBytes * 8) / bitsPerMillisec;
		} catch (UnsupportedAudioFileException ex) 
		{
			throw new IOException(ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Reads in 512-byte chunks and stops at the first chunk that the end of the stream leaves short.
	 * Example: 1100 bytes are read as 512, 512 and 76, giving length 1100 and capacity 1536. An
	 * empty stream gives length 0 and capacity 512.
	 */
	protected ByteBufferContainer createByteBufferFromInputStream(InputStream inStream) throws IOException
	{
		ByteBufferContainer bbc = new ByteBufferContainer();
		
		// Read the entire stream, put it into a list of byte arrays, then
		// convert it to a ByteBuffer.
		DataInputStream dataStream = new DataInputStream(inStream);
		ArrayList<byte[]> byteArrayList = new ArrayList<byte[]>();
		boolean done = false;
		bbc.length = 0;
		
		while (!done)
		{
			byte [] buf = new byte[512];
			int bytesRead = MTAudioInStream.readChunk(dataStream, buf);
			// A return of -1 at end of stream is not added to the length.
			if (bytesRead > -1)
			{
				bbc.length += bytesRead;
			}
			
			if (bytesRead < 512)
			{
				done = true;
			}
			byteArrayList.add(buf);
		}
		
		bbc.buffer = ByteBuffer.allocate(512 * byteArrayList.size());
		
		for (byte [] buf : byteArrayList)
		{
			bbc.buffer.put(buf);
		}
		
		// After flip, the limit is the full capacity, so the padding stays readable; callers must
		// use length.
		bbc.buffer.flip();
		
		return bbc;
	}
	
	/**
	 * Get the duration of the stream to be played back on this channel.
	 * Returned in milliseconds.
	 */
	public int getDuration()
	{
		return _duration;
	}
	
	/**
	 * Get the current playback position in the stream.
	 * The position is returned in ms.
	 * @return The current playback position in ms.
	 */
	public int getPlaybackPosition()
	{
		return getPlaybackPosition(_channel.getId());
	}
	
	private native int getPlaybackPosition(int channelId);

	/**
	 * length counts the data bytes; buffer can be up to 511 bytes longer.
	 */
	protected class ByteBufferContainer
	{
		int length;
		ByteBuffer buffer;
	}
	
	/**
	 * Changes the volume scaling factor of the stream being played back by
	 * this channel.
	 * It is set to 1.0 by default.
	 * @param scaling The scaling factor to use.  The range is [0.0, 1.0].
	 * @throws IllegalArgumentException Thrown if scaling < 0.0 or scaling > 1.0
	 */
	public void setVolumeScaling(float scaling) throws IllegalArgumentException
	{
		// Both bounds are inclusive, so 0.0 and 1.0 are accepted.
		if ((scaling < 0.0) || (scaling > 1.0))
		{
			throw new IllegalArgumentException("Scaling factor of " + scaling + " is not in the acceptable range (0.0-1.0).");
		}
		
		logger.info("Changing volume scaling factor on stream  " + _inStream.toString() + " to " + scaling);
		
		_scaling = scaling;
		
		// When nothing is playing, the value is only stored and used by the next playFromPosition
		// call.
		if (isPlaying())
		{
			// Scale live playback.
			scaleLocalFilePlayout(_channel.getId(), _scaling);
		}
		
	}
	private native void scaleLocalFilePlayout(int channelId, float scaling);
}
