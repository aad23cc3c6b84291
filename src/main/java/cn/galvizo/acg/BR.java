package cn.galvizo.acg;

/** Binding variable ids used by this package, the same values as cn.galvizo.emstock.BR. */
public class BR {
  /**
   * Change only together with cn.galvizo.emstock.BR; the values must stay equal.
   */
  public static final int item = 155;
  public static final int showTime = 244;
  public static final int room = 303;
  public static final int unPurchase = 304;
}
