// Stand-in for the Baidu Map search SDK (not served; remote service): a result type of the POI listener (never produced here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
