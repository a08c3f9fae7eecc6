package com.dranorex.bean.GsonBean;

import com.dranorex.bean.MapMarkItem;

/**
 * A story marker on the explore map.
 */
public class ExploreGsonBean extends MapMarkItem {
}
