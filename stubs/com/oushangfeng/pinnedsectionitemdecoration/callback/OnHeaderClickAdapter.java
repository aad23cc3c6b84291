// Stand-in for PinnedSectionItemDecoration (com.oushangfeng): OnHeaderClickAdapter, an OnHeaderClickListener with an
// empty long-click.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public abstract class OnHeaderClickAdapter implements OnHeaderClickListener {
    @Override
    public void onHeaderLongClick(View view, int id, int position) {
    }
}
