// Stand-in for the pull-to-refresh library's (1.x) DefaultRefreshInitializer: set-up applied to
// every SmartRefreshLayout when it is created.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
