/*
 * Holds a package-private list of AdInfoData entries that starts out null.
 */
package com.zenlafen.ad.data;

import java.util.List;

public class AdData {
    List<AdInfoData> dataList = null;
}
