/*
 * Wraps the platform default SSLSocketFactory so that each SSLSocket it creates has exactly
 * TLSv1.1 and TLSv1.2 enabled. All six createSocket overloads delegate creation and then pass the
 * result through enableTlsProtocols, while cipher suite queries go straight to the delegate.
 */
package com.garlemex.core.commons.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An {@link SSLSocketFactory} wrapper that enables the TLS v1.1 and v1.2 encryption
 * protocols on the generated sockets.
 */
public class TlsEnforcingSocketFactory extends SSLSocketFactory {

    /**
     * setEnabledProtocols replaces the socket's enabled list, so any protocol missing from this
     * array is switched off on the socket.
     */
    private static final String[] ENABLED_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    /**
     * The default factory is looked up once per instance, when the wrapper is constructed.
     */
    private SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();

    @Override
    public Socket createSocket() throws IOException {
        // Even the unconnected socket gets the protocols set, before the caller connects it.
        return enableTlsProtocols(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    private Socket enableTlsProtocols(final Socket s) {
        // Sockets that are not SSLSocket instances are returned unchanged.
        if (s != null && s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return s;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
