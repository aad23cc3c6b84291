package cn.galvizo.acg.widget;

public class ListPickerPopup {}
