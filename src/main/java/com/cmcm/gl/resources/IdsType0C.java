/*
 * Declares a block of int ids as public static final fields, with no methods and no state, and
 * each value is a constant expression, so any reader may use these ids as switch case labels.
 */
package com.cmcm.gl.resources;

/**
 * The sixteen fields cover every value from 17563648 through 17563663 exactly once, out of order.
 * Each name matches its value.
 */
public final class IdsType0C {

  public static final int resId17563655 = 17563655;

  public static final int resId17563654 = 17563654;

  public static final int resId17563660 = 17563660;

  public static final int resId17563656 = 17563656;

  public static final int resId17563662 = 17563662;

  public static final int resId17563658 = 17563658;

  public static final int resId17563650 = 17563650;

  public static final int resId17563659 = 17563659;

  public static final int resId17563652 = 17563652;

  public static final int resId17563663 = 17563663;

  /**
   * This is the lowest value of the block, and resId17563663 is the highest, so an added id below
   * 17563648 or above 17563663 widens the range the class comment states.
   */
  public static final int resId17563648 = 17563648;

  public static final int resId17563657 = 17563657;

  public static final int resId17563653 = 17563653;

  public static final int resId17563649 = 17563649;

  public static final int resId17563651 = 17563651;

  public static final int resId17563661 = 17563661;
}
