/*
 * Holds one key pair and an integer index, keeping each key both as a java.security object and as
 * a string. The object form and the string form have separate setters, so nothing here keeps them
 * in step; a caller that reads both forms must set both.
 */
package com.melrelix.authentication.beans;

import java.io.Serializable;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * java.security.Key extends Serializable, so the key objects can be serialized along with the
 * index and the two strings.
 */
public class PairKey implements Serializable {
    private int index;
    private PrivateKey privateKey;
    private String privateKeyString;
    private PublicKey publicKey;
    private String publicKeyString;

    public int getIndex() {
        return this.index;
    }

    public PrivateKey getPrivateKey() {
        return this.privateKey;
    }

    public String getPrivateKeyString() {
        return this.privateKeyString;
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public String getPublicKeyString() {
        return this.publicKeyString;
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

    public void setPublicKeyString(String publicKeyString) {
        this.publicKeyString = publicKeyString;
    }
}
