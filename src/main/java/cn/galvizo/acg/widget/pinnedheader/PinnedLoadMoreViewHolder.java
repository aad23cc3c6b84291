package cn.galvizo.acg.widget.pinnedheader;

public class PinnedLoadMoreViewHolder {}
