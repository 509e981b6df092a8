/*
 * Holds a host IP as an int and a port, which toString prints on two lines.
 */
package com.weldazo.avis.model;

public class CodeInfo {
    public int hostIp;
    public int port;

    @Override
    public String toString() {
        return new StringBuilder("ip= ").append(hostIp).append("\nport= ").append(port).toString();
    }

}
