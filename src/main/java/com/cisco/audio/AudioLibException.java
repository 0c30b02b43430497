package com.cisco.audio;

/**
 * Checked exception for audio library failures. Every public constructor requires a message.
 */
public class AudioLibException extends Exception {

	/** The serial version UID. */
	static final long serialVersionUID = 1205872869800395000L;

	/**
	 * Constructor.
	 * @param message The error message to send to the caller.
	 */
	public AudioLibException(String message) {
		super(message);
	}
	
	/**
	 * Constructor.
	 * @param message The error message to send to the caller.
	 * @param t A Throwable.
	 */
	public AudioLibException(String message, Throwable t) {
		super(message, t);
	}

	/**
	 * Private constructor.  Do not use.
	 */
	private AudioLibException() {
		super();
	}

	/**
	 * Private constructor.  Do not use.
	 * @param cause Ignored.
	 */
	private AudioLibException(Throwable cause) {
		super();
	}

}
