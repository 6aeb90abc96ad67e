/*
 * Wraps another SocketFactory so that each socket it creates passes through prepareSocket before
 * it is handed back. All five createSocket overloads forward their arguments to the delegate
 * unchanged, reject a null result and then call the hook. Because the overloads are final,
 * subclasses can change behaviour only by overriding prepareSocket.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

public class DelegatingSocketFactory extends SocketFactory {
   /**
    * Source of every socket this class returns; it is set once in the constructor and must not be
    * null.
    */
   private final SocketFactory delegate;

   @Override
   public final Socket createSocket() throws IOException {
      Socket socket = this.delegate.createSocket();
		// Intrinsics.checkNotNull throws NullPointerException if the delegate returns null, so
		// prepareSocket never sees null.
		Intrinsics.checkNotNull(socket);
      // The hook's return value is ignored and the delegate's socket is returned. prepareSocket
      // must therefore configure the socket in place, because any different socket it returns is
      // discarded.
      this.prepareSocket(socket);
      return socket;
   }

   @Override
   public final Socket createSocket(String host, int port) throws IOException {
		Intrinsics.checkNotNullParameter(host, "host");
      Socket socket = this.delegate.createSocket(host, port);
		Intrinsics.checkNotNull(socket);
      this.prepareSocket(socket);
      return socket;
   }

   @Override
   public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
		Intrinsics.checkNotNullParameter(host, "host");
		Intrinsics.checkNotNullParameter(localAddress, "localAddress");
      Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
		Intrinsics.checkNotNull(socket);
      this.prepareSocket(socket);
      return socket;
   }

   @Override
   public final Socket createSocket(InetAddress host, int port) throws IOException {
		Intrinsics.checkNotNullParameter(host, "host");
      Socket socket = this.delegate.createSocket(host, port);
		Intrinsics.checkNotNull(socket);
      this.prepareSocket(socket);
      return socket;
   }

   @Override
   public final Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
		Intrinsics.checkNotNullParameter(host, "host");
		Intrinsics.checkNotNullParameter(localAddress, "localAddress");
      Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
		Intrinsics.checkNotNull(socket);
      this.prepareSocket(socket);
      return socket;
   }

   public DelegatingSocketFactory(SocketFactory delegate) {
      super();
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   // Hook for subclasses to configure each created socket.
   public Socket prepareSocket(Socket socket) throws SocketException {
		Intrinsics.checkNotNullParameter(socket, "socket");
      return socket;
   }
}
