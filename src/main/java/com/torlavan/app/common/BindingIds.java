/*
 * Exposes one boxed constant flag, enabled, fixed at false.
 */
package com.torlavan.app.common;

public final class BindingIds {
  public static final Boolean enabled = false;

}
