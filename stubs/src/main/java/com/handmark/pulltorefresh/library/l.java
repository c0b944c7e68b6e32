// Stand-in for the pull-to-refresh library: the interface that the refresh modes implement.
package com.handmark.pulltorefresh.library;

public interface l {
}
