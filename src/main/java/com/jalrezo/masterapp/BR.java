package com.jalrezo.masterapp;

/**
 * Data-binding variable ids. The bindings compare and notify these ids as plain numbers, so the
 * values here match the numbers they use.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 72;

  public static final int selectedProject = 106;

  public static final int viewModel = 137;
}
