package com.cisco.audio;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Registers each instance in a static map by id, so the static read and seek, which receive only
 * an id, can find it. The map keeps the instance reachable until close is called.
 */
public final class MTAudioInStream
{
    private static Logger logger = Logger.getLogger(MTAudioInStream.class);
	private ByteBuffer _buf;
	private final Object lock = new Object();  
	private InputStream _inputStream;
	private VoiceChannel _channel;
	private int _size;
	
	private long _id;
	private static final Map<Long, MTAudioInStream> streamMap = Collections.synchronizedMap(new HashMap<Long, MTAudioInStream>());
	private static long base_id = 0;
	private static final Object globalLock = new Object();
	
	protected MTAudioInStream(ByteBuffer buf, int size) throws IOException
	{
		_size = size;
		_buf = buf;
		// Reads cover the first _size bytes of the backing array, leaving out the padding.
		_inputStream = new ByteArrayInputStream(buf.array(), 0, size);
		synchronized (globalLock)
		{
			// Ids come from a counter under globalLock and are never reused.
			_id = base_id++;
		}
		
		streamMap.put(_id, this);
	}
	
	public static MTAudioInStream createAudioInStream(InputStream in) throws IOException
	{
		// Read the entire stream, put it into a list of byte arrays, then
		// convert it to a ByteBuffer.
		DataInputStream dataStream = new DataInputStream(in);
		ArrayList<byte[]> byteArrayList = new ArrayList<byte[]>();
		boolean done = false;
		int size = 0;
		
		while (!done)
		{
			byte [] buf = new byte[512];
			int bytesRead = readChunk(dataStream, buf);
			if (bytesRead > -1)
			{
				size += bytesRead;
			}
			
			if (bytesRead < 512)
			{
				done = true;
			}
			byteArrayList.add(buf);
		}
		
		ByteBuffer buffer = ByteBuffer.allocate(512 * byteArrayList.size());

        // The byte order affects only multi-byte views of the buffer; byte-array put is
        // unaffected.
        if(ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) 
        {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            logger.debug("Switched byte order to little endian.");
        }

		for (byte [] buf : byteArrayList)
		{
			buffer.put(buf);
		}
		
		buffer.flip();
		
		// The size passed on is the number of bytes actually read, not the capacity.
		return new MTAudioInStream(buffer, size);
		
	}
	
	/**
	 * Fills buf unless the stream ends first, as a read may return fewer bytes before the end.
	 * Returns the number of bytes read, or -1 when the stream has already ended.
	 */
	static int readChunk(InputStream in, byte [] buf) throws IOException
	{
		int bytesRead = in.read(buf);
		for (int n; bytesRead > 0 && bytesRead < buf.length && (n = in.read(buf, bytesRead, buf.length - bytesRead)) > 0;)
		{
			bytesRead += n;
		}
		return bytesRead;
	}
	
	/**
	 * A new ByteArrayInputStream restarts reads at byte 0 of the backing array.
	 */
	protected void resetBuffer()
	{
		_buf.rewind();
		synchronized (lock)
		{
			_inputStream = new ByteArrayInputStream(_buf.array(), 0, _size);
		}
	}
	
    /**
     * Seek a number of bytes from the start of the stream.
     * @param id The id of the stream.
     * @param offset The offset to move to, in bytes.
     * @return Number of bytes actually skipped, or 0 on error.
     */
    protected static long seek(long id, int offset)
    {
        logger.trace("Seeking " + offset + " bytes in AudioInStream.");
        long size = 0;
        
        MTAudioInStream is = streamMap.get(id);
        
        if (null == is)
        {
            logger.error("Audio input stream " + id + " was not found!");
            return 0;
        }
        
        if (null == is._inputStream)
        {
            logger.error("Audio input stream's internal stream is null!");
            return 0;
        }
        
        is.resetBuffer();
        synchronized(is.lock)
        {
            try
            {
                size = is._inputStream.skip(offset);
            }
            catch (Throwable t)
            {
                logger.error("Error in seek.", t);
                return 0;
            }
        }
        
        logger.trace("Returning offset of " + size);
        return size;
    }
	
	protected void addToChannel(VoiceChannel channel)
	{
		_channel = channel;
	}
	
	/**
	 * Clears the channel whatever channel is passed in.
	 */
	protected void removeFromChannel(VoiceChannel channel)
	{
		_channel = null;
	}
	
	/**
	 * Returns 0 for an unknown id or an error, and -1 from the underlying stream at end of data.
	 */
	public static int read(long id, byte [] buf, int len)
	{
        logger.trace("Reading " + len + " bytes from AudioInStream.");
        int size = 0;
        
        MTAudioInStream is = streamMap.get(id);
        
        if (null == is)
        {
            logger.error("Audio input stream " + id + " was not found!");
            return 0;
        }
        
        if (null == is._inputStream)
        {
            logger.error("Audio input stream's internal stream is null!");
            return 0;
        }
        
        synchronized(is.lock)
        {
            try
            {
                size = is._inputStream.read(buf, 0, len);
            }
            catch (Throwable t)
            {
                logger.error("Error in read.", t);
                return 0;
            }
        }
        
        logger.trace("Returning size of " + size);
        return size;
	}
    
    /**
     * Only unregisters the id; after this, read and seek with this id return 0.
     */
    public void close() throws IOException
    {
        streamMap.remove(_id);
    }

	protected int getSize() {
		return _size;
	}

}
