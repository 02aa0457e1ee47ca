package com.torlarix.video.dormerio;

import java.net.ServerSocket;

import org.junit.rules.ExternalResource;

/** Points the JVM's HTTP(S) proxy at a closed port on 127.0.0.1, so a request fails at once here. */
public class ClosedLocalProxy extends ExternalResource {
  private static final String[] SCHEMES = {"http", "https"};

  @Override
  protected void before() throws Exception {
    int closedPort;
    // Binding port 0 picks a free port; closing it leaves nothing listening there, so a connection
    // is refused at once.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    for (String scheme : SCHEMES) {
      System.setProperty(scheme + ".proxyHost", "127.0.0.1");
      System.setProperty(scheme + ".proxyPort", String.valueOf(closedPort));
    }
  }

  @Override
  protected void after() {
    // Clearing restores direct connections for later tests in the same JVM.
    for (String scheme : SCHEMES) {
      System.clearProperty(scheme + ".proxyHost");
      System.clearProperty(scheme + ".proxyPort");
    }
  }
}
