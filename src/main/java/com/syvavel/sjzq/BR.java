/*
 * Integer ids for the names data and vm, with _all as 0.
 */
package com.syvavel.sjzq;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int vm = 2;
}
