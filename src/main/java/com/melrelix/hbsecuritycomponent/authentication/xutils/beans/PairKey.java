/*
 * Carries a public and a private key, both as key objects and as strings, plus an integer index,
 * in a serializable holder. Each setter updates one field independently, so nothing keeps the
 * object and string forms of a key consistent. Callers that set one form must also set the other.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.beans;

import java.io.Serializable;
import java.security.PrivateKey;
import java.security.PublicKey;

public class PairKey implements Serializable {
    private PublicKey publicKey;
    private String publicKeyString;
    private PrivateKey privateKey;

    public String getPrivateKeyString() {
        return privateKeyString;
    }

    private String privateKeyString;
    /**
     * Defaults to 0 until setIndex is called.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public String getPublicKeyString() {
        return publicKeyString;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public void setPrivateKeyString(String privateKeyString) {
        this.privateKeyString = privateKeyString;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public void setPublicKeyString(String plublicKeyString) {
        this.publicKeyString = plublicKeyString;
    }
}
