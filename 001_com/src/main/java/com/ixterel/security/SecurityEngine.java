package com.ixterel.security;

/**
 * Cryptographic services of Mobee: one-way hashing of PINs and access keys,
 * and reversible encryption of configuration secrets, IMSI numbers and
 * messages. Spring bean <code>securityEngine</code>.
 */
public interface SecurityEngine {

	/**
	 * Hashes a PIN (or access key) salted with the id of its owner.
	 *
	 * @param customerId id of the customer/agent the PIN belongs to (the salt)
	 * @param pin the clear PIN
	 * @return the hash, hex encoded
	 */
	String generateMobeeHash(String customerId, String pin) throws MobeeSecurityException;

	/**
	 * Encrypts with the default algorithm ({@link AlgorithmTypes#DES}).
	 *
	 * @return the cipher text, Base64 encoded; <code>null</code> for <code>null</code>
	 */
	String encrypt(String data) throws MobeeSecurityException;

	/**
	 * Encrypts with the given algorithm.
	 *
	 * @return the cipher text, Base64 encoded; <code>null</code> for <code>null</code>
	 */
	String encrypt(String data, AlgorithmTypes algorithm) throws MobeeSecurityException;

	/**
	 * Decrypts a Base64 cipher text made by {@link #encrypt(String)}.
	 *
	 * @return the clear text; <code>null</code> for <code>null</code>
	 */
	String decrypt(String data) throws MobeeSecurityException;
}
