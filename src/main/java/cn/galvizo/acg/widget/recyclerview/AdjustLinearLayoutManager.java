package cn.galvizo.acg.widget.recyclerview;

public class AdjustLinearLayoutManager {}
