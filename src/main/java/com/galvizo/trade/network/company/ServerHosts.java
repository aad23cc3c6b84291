/*
 * Keeps two fixed host lists and offsets that start at a random position chosen at class load.
 * rotateHosts advances both offsets together and stores each one, wrapped to its list length, in
 * the matching index field.
 */
package com.galvizo.trade.network.company;

public class ServerHosts {

    public static String[] tradeHosts = new String[]{
            "http://mobile1.vendor.example",
            "http://mobile2.vendor.example"
    };

    public static String[] dataHosts = new String[]{
            "http://mds-lt.vendor.example",
            "http://mds-dx.vendor.example"
    };

    /**
     * A random value from 0 to 99 taken modulo the list length, so with two hosts it is 0 or 1.
     */
    private static int tradeStartIndex = (int) (Math.random() * 100) % tradeHosts.length;
    private static int dataStartIndex = (int) (Math.random() * 100) % dataHosts.length;

    /**
     * Stays 0 until the first rotateHosts call; with a start offset of 1, the first rotation sets
     * it to 2 % 2 = 0.
     */
    private static int tradeHostIndex = 0;
    private static int dataHostIndex = 0;

    public static void rotateHosts() {
        tradeHostIndex = (++tradeStartIndex) % tradeHosts.length;
        dataHostIndex = (++dataStartIndex) % dataHosts.length;
    }
}
