package cn.galvizo.emstock;

/**
 * Binding variable ids. The values are the ids of DataBinderMapperImpl's variable-name table
 * (_all is 0); names the table lacks take the ids after it.
 */
public class BR {
  /**
   * _all (0) marks every property changed at once. Ids are compared as plain ints, so names that
   * share an id (dataBean/item, quoteList3/model) are the same variable to any binding.
   */
  public static final int _all = 0;
  public static final int data = 36;
  public static final int goods = 71;
  public static final int isEmpty = 116;
  public static final int item = 155;
  public static final int model = 185;
  public static final int loading = 177;
  public static final int position = 202;
  public static final int sectionName = 222;
  public static final int showTime = 244;
  public static final int title = 272;
  public static final int value = 279;
  public static final int viewModel = 284;
  public static final int bean = 292;
  // the query list rows' variable: their Impls (ItemSimulateDeal, ItemSimulateOrder ...) take it as 155
  public static final int dataBean = 155;
  public static final int emptyMode = 294;
  public static final int goodsListItem = 295;
  public static final int isTime = 296;
  public static final int itemData = 297;
  public static final int itemTopic = 298;
  public static final int listField = 299;
  public static final int loadState = 300;
  public static final int opt = 301;
  public static final int quoteList3 = 185; // the row variable item_ashare_recyclerview_no_flags binds (HKAdapter)
  public static final int room = 303;
  public static final int unPurchase = 304;
  public static final int courseBag = 305;
  public static final int goodsList = 73;
  public static final int callback = 306;
}
