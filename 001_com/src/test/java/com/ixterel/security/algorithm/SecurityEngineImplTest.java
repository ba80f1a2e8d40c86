/*
 * Checks SecurityEngineImpl. The PIN hash is fixed and depends on both the customer id and the
 * PIN. Encryption gives the same cipher text on every path and decrypts back, and bad input raises
 * MobeeSecurityException.
 */
package com.ixterel.security.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.ixterel.security.AlgorithmTypes;
import com.ixterel.security.MobeeSecurityException;

import org.junit.Test;

public class SecurityEngineImplTest {

	private final SecurityEngineImpl engine = new SecurityEngineImpl();

	@Test
	public void pinHashIsStableAndSaltedByCustomerId() throws MobeeSecurityException {
		// the value the seed stores for customer 254711000001, PIN 1234
		assertEquals("ECBB509E2B64CB7C7C01D2950BE4A2109FD7FD1827ACE72C62528344CE1B739E",
				engine.generateMobeeHash("254711000001", "1234"));
		// The same owner and PIN give the same hash; the next two lines change only the salt or
		// only the PIN.
		assertEquals(engine.generateMobeeHash("254711000001", "1234"), engine.generateMobeeHash("254711000001", "1234"));
		assertNotEquals(engine.generateMobeeHash("254711000001", "1234"), engine.generateMobeeHash("254711000002", "1234"));
		assertNotEquals(engine.generateMobeeHash("254711000001", "1234"), engine.generateMobeeHash("254711000001", "4321"));
	}

	@Test
	public void encryptIsDeterministicAndDecryptsBack() throws MobeeSecurityException {
		String imsi = "639020123456789";
		// ECB with a fixed key makes the cipher text a function of the clear text alone.
		String cipher = engine.encrypt(imsi);
		assertNotEquals(imsi, cipher);
		assertEquals(cipher, engine.encrypt(imsi, AlgorithmTypes.DES));
		// A second instance agrees because the key comes from the system property, not from
		// instance state.
		assertEquals(cipher, new SecurityEngineImpl().encrypt(imsi));
		assertEquals(imsi, engine.decrypt(cipher));
		// The empty string still yields one padded block and decrypts back to empty.
		assertEquals("", engine.decrypt(engine.encrypt("")));
	}

	@Test
	public void decryptOfGarbageFails() {
		// Each string is either not Base64 or not a cipher text under this key.
		for (String garbage : new String[] { "not base64 !!", "QUJD", "QUJDREVGR0g=" }) {
			try {
				engine.decrypt(garbage);
				fail("decrypted " + garbage);
			} catch (MobeeSecurityException expected) {
			}
		}
	}
}
