package com.garravan.bayyinah;

/**
 * Variable ids of the app's layouts; the numbers are the ones DataBinderMapperImpl.InnerBrLookup
 * lists and the binding Impl classes compare against in setVariable.
 */
public class BR {
  /**
   * Id 0 stands for every variable: a change notified with it refreshes all bindings of a layout.
   */
  public static final int _all = 0;

  /**
   * The other ids follow the names' alphabetical order. A changed number must match the mapper's
   * lookup and the binding classes.
   */
  public static final int canReplay = 1;

  public static final int data = 2;

  public static final int enabled = 3;

  public static final int isDragging = 4;

  public static final int isExpanded = 5;

  public static final int isLandscape = 6;

  public static final int isLive = 7;

  public static final int isMuted = 8;

  public static final int isPlayButtonVisible = 9;

  public static final int isStreamPaused = 10;

  public static final int isVodInitialized = 11;

  public static final int item = 12;

  public static final int itemClick = 13;

  public static final int playlist = 14;

  public static final int rotation = 15;

  public static final int showOption = 16;

  public static final int title = 17;

  public static final int token = 18;

  public static final int type = 19;

  public static final int video = 20;

  public static final int viewModel = 21;

  public static final int vodProgress = 22;
}
