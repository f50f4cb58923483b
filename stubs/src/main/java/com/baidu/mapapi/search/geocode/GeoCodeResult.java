// Stand-in for the Baidu Map search SDK (not served; remote service): answer to a forward geocode (never asked here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
