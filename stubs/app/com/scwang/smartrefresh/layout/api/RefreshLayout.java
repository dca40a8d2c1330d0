// Stand-in for the pull-to-refresh library's (1.x) RefreshLayout: the refresh container.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();
}
