package com.ixterel.security.algorithm;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;
import com.ixterel.security.SecurityEngine;

/**
 * {@link SecurityEngine} on the JDK's own providers.
 * <ul>
 * <li><b>Hash</b>: SHA-256 of <code>customerId + pin</code> (the owner's id is
 * the salt, so equal PINs of two customers hash differently), hex encoded in
 * upper case (64 characters).</li>
 * <li><b>Encryption</b>: the cipher of the {@link AlgorithmTypes} (default
 * {@link AlgorithmTypes#DES}: Triple DES, ECB, PKCS5 padding), cipher text
 * Base64 encoded. It is deterministic on purpose: the IMSI of a customer is
 * stored encrypted and checked by comparing cipher texts, and the channels
 * write it both with {@link #encrypt(String)} and with
 * <code>encrypt(data, AlgorithmTypes.DES)</code>.</li>
 * <li><b>Key</b>: the SHA-256 digest of the pass phrase in the system property
 * <code>mobee.security.key</code> (<code>-Dmobee.security.key=...</code>),
 * else of the setting of that name in {@value #SETTINGS_FILE} on the class path,
 * cut to the key length of the algorithm; with neither, nothing is encrypted
 * or decrypted. Every encrypted value in the database (VAS variables, client
 * passwords, data source passwords, WS codes) must have been encrypted with
 * the same pass phrase.</li>
 * </ul>
 * Instances hold no mutable state and can be created with <code>new</code>.
 */
public class SecurityEngineImpl implements SecurityEngine {

	private static final Logger _log = LoggerFactory.getLogger(SecurityEngineImpl.class);

	/** System property holding the encryption pass phrase. */
	public static final String KEY_PROPERTY = "mobee.security.key";

	/** Settings file (on the class path) holding {@link #KEY_PROPERTY} when it is not a system property. */
	public static final String SETTINGS_FILE = "/mobee.properties";

	private static final Properties SETTINGS = loadSettings();

	private static final String HASH_ALGORITHM = "SHA-256";

	private static final AlgorithmTypes DEFAULT_ALGORITHM = AlgorithmTypes.DES;

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	@Override
	public String generateMobeeHash(String customerId, String pin) throws MobeeSecurityException {
		if (pin == null)
			throw new MobeeSecurityException("No PIN to hash for " + customerId);
		String salted = (customerId == null ? "" : customerId) + pin;
		return toHex(digest(salted.getBytes(StandardCharsets.UTF_8)));
	}

	@Override
	public String encrypt(String data) throws MobeeSecurityException {
		return encrypt(data, DEFAULT_ALGORITHM);
	}

	@Override
	public String encrypt(String data, AlgorithmTypes algorithm) throws MobeeSecurityException {
		if (data == null)
			return null;
		try {
			Cipher cipher = Cipher.getInstance(algorithm.getTransformation());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey(algorithm));
			return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			_log.error("Encryption with " + algorithm + " failed", e);
			throw new MobeeSecurityException("Encryption with " + algorithm + " failed: " + e.getMessage(), e);
		}
	}

	@Override
	public String decrypt(String data) throws MobeeSecurityException {
		if (data == null)
			return null;
		AlgorithmTypes algorithm = DEFAULT_ALGORITHM;
		try {
			byte[] encrypted = Base64.getDecoder().decode(data.trim());
			Cipher cipher = Cipher.getInstance(algorithm.getTransformation());
			cipher.init(Cipher.DECRYPT_MODE, secretKey(algorithm));
			return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			throw new MobeeSecurityException("Not a Base64 cipher text: " + e.getMessage(), e);
		} catch (GeneralSecurityException e) {
			throw new MobeeSecurityException("Decryption with " + algorithm + " failed: " + e.getMessage(), e);
		}
	}

	private SecretKeySpec secretKey(AlgorithmTypes algorithm) throws MobeeSecurityException {
		String passPhrase = System.getProperty(KEY_PROPERTY, SETTINGS.getProperty(KEY_PROPERTY));
		if (passPhrase == null)
			throw new MobeeSecurityException("No pass phrase: " + KEY_PROPERTY + " is set neither in " + SETTINGS_FILE + " nor with -D");
		byte[] keyBytes = Arrays.copyOf(digest(passPhrase.getBytes(StandardCharsets.UTF_8)), algorithm.getKeyLength());
		return new SecretKeySpec(keyBytes, algorithm.getKeyAlgorithm());
	}

	private static Properties loadSettings() {
		Properties loaded = new Properties();
		try (InputStream in = SecurityEngineImpl.class.getResourceAsStream(SETTINGS_FILE)) {
			if (in != null)
				loaded.load(in);
		} catch (IOException e) {
			_log.error("Could not read " + SETTINGS_FILE, e);
		}
		return loaded;
	}

	private static byte[] digest(byte[] input) throws MobeeSecurityException {
		try {
			return MessageDigest.getInstance(HASH_ALGORITHM).digest(input);
		} catch (GeneralSecurityException e) {
			throw new MobeeSecurityException(HASH_ALGORITHM + " is not available", e);
		}
	}

	private static String toHex(byte[] bytes) {
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
			out[2 * i + 1] = HEX[bytes[i] & 0x0F];
		}
		return new String(out);
	}
}
