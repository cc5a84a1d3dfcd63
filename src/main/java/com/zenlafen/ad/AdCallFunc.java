/*
 * Callback contract for ad results: a success flag and a code string.
 */
package com.zenlafen.ad;

public interface AdCallFunc{
    /*
     回调函数
    */
    void callResult(boolean success, String code);
}
