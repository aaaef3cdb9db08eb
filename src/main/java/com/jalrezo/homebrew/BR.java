package com.jalrezo.homebrew;

/**
 * Binding ids of the legacy app's layouts: every layout has the one variable viewModel.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
