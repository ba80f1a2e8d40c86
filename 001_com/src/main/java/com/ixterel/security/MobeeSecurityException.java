package com.ixterel.security;

/**
 * Raised by the {@link SecurityEngine} when a value cannot be hashed,
 * encrypted or decrypted.
 */
public class MobeeSecurityException extends Exception {

	private static final long serialVersionUID = -3209861774625183523L;

	public MobeeSecurityException(String message) {
		super(message);
	}

	public MobeeSecurityException(String message, Throwable cause) {
		super(message, cause);
	}
}
