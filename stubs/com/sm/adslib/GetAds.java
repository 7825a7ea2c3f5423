/*
 * Stand-in for the ad service's client library, which is not to be had here. It asks no server:
 * each request hands the observer, on a thread of its own, one blank ad as wide as the screen less
 * 40 and 40 high, whose link is the path the library was built with.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {
   private static final int AD_HEIGHT = 40;
   private static final int AD_COLOR = 0xFFC0C0C0;
   private final int screenWidth;
   private final String path;
   private final AdsObserver observer;

   public GetAds(MIDlet midlet, int smId, int screenWidth, int screenHeight, String path, AdsObserver observer) {
      this.screenWidth = screenWidth;
      this.path = path;
      this.observer = observer;
   }

   public void getAdsBannerInThread(boolean startPage) {
      new Thread(new Runnable() {
         public void run() {
            int width = GetAds.this.screenWidth - 40;
            int[] pixels = new int[width * AD_HEIGHT];
            for(int i = 0; i < pixels.length; ++i) {
               pixels[i] = AD_COLOR;
            }

            Vector ad = new Vector();
            ad.addElement(Image.createRGBImage(pixels, width, AD_HEIGHT, false));
            ad.addElement(GetAds.this.path);
            GetAds.this.observer.adsReceived(ad);
         }
      }).start();
   }
}
