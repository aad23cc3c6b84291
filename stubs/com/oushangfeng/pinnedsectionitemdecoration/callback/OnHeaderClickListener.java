// Stand-in for PinnedSectionItemDecoration (com.oushangfeng): OnHeaderClickListener, told of taps on a pinned header.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
