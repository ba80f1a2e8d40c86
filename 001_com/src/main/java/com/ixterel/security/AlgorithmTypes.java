package com.ixterel.security;

/**
 * Symmetric algorithms the {@link SecurityEngine} can encrypt with.
 * Each type carries the JCE key algorithm, the cipher transformation and
 * the key length in bytes.
 */
public enum AlgorithmTypes {

	/**
	 * DES family cipher (Triple DES, 8-byte blocks), ECB mode so that the
	 * same value always gives the same cipher text: callers compare stored
	 * cipher texts with freshly encrypted values.
	 */
	DES("DESede", "DESede/ECB/PKCS5Padding", 24);

	private final String keyAlgorithm;
	private final String transformation;
	private final int keyLength;

	private AlgorithmTypes(String keyAlgorithm, String transformation, int keyLength) {
		this.keyAlgorithm = keyAlgorithm;
		this.transformation = transformation;
		this.keyLength = keyLength;
	}

	public String getKeyAlgorithm() {
		return keyAlgorithm;
	}

	public String getTransformation() {
		return transformation;
	}

	public int getKeyLength() {
		return keyLength;
	}
}
