/*
 * A plain mutable holder: both fields stay null until set, and the getters hand back whatever was
 * stored, with no checking.
 */
package com.syvonia.core.cryptology.model;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * One RSA key pair, as made by RSAUtils.getGenKey.
 */
public class RSAKeyVO {

	/**
	 * The tests encrypt with this key and decrypt with the private one.
	 */
	private PublicKey publicKey;
	private PrivateKey privateKey;

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}
}
