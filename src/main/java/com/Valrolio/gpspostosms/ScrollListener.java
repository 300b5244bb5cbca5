/*
 * Keeps smsSend.scrollPos equal to the index of the first visible contact row as the list scrolls;
 * changes of scroll state are ignored.
 */
package com.Valrolio.gpspostosms;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

    final SmSend smsSend;

    ScrollListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) { }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        smsSend.scrollPos = firstVisibleItem;
    }
}
