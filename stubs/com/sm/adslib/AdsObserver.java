/*
 * Stand-in for the ad service's client library, which is not to be had here: the receiver of ads
 * that GetAds hands on.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {
   /**
    * One ad: element 0 its Image, element 1 its link.
    */
   void adsReceived(Vector ads);

   void adsReceivedError(int errorCode);
}
