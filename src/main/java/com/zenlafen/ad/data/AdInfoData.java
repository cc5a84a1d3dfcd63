/*
 * Plain holder of three public string fields with no behaviour.
 */
package com.zenlafen.ad.data;

public class AdInfoData {
    public String id;
    public String  key;
    public String des;
}
