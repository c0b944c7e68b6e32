// Stand-in for the pull-to-refresh library: the common type of the refresh listeners.
package com.handmark.pulltorefresh.library;

public interface p<V> {
}
