/*
 * Checked exception for media-termination failures; mtOpenIngressChannel throws it when the native
 * status is not OK.
 */
package cip.mmgr;

/**
 * custom MediaTermination exception allows verbose info details
 */
public class MediaTerminationException extends Exception {

	public MediaTerminationException(Throwable cause) {
		super(cause);
	}

	public MediaTerminationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Receives the failing status's toString as its message.
	 */
	public MediaTerminationException(String message) {
		super(message);
	}

	public MediaTerminationException() {
		super();
	}

}
