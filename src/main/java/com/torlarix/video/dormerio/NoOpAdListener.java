/*
 * Implements b_2 with a method that does nothing when called.
 */
package com.torlarix.video.dormerio;

import i4.b_2;

public final class NoOpAdListener implements b_2 {

  @Override
  public void a() {
  }
}
