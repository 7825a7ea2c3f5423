import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import smapps.Constants;

/**
 * The top and bottom banners: filled in turn by the ad service, refreshed every 15 s, and opened
 * by touch or by the select key when focused from the menu.
 */
public class BannerTest {
   private static boolean isAd(Image banner) {
      return banner != null && banner.getWidth() == 200 && banner.getHeight() == 40;
   }

   @Test
   public void bannersFillInTurnRefreshAndOpenTheirLinks() {
      main c = Phone.start();
      Phone.sleep(11000);
      Phone.key(Phone.SOFT_RIGHT);
      Phone.waitFor("the splash", () -> c.state == 1, 3000);
      // The bottom banner does not open from the splash: the touch only leaves it.
      Phone.tap(120, 300);
      assertEquals(2, c.state);
      Phone.waitFor("the bottom banner", () -> isAd(main.bottomAdd), 2000);
      assertEquals(Phone.AD_LINK, main.bottomAddURL);
      assertFalse(isAd(main.topAdd));
      Phone.sleep(300);
      assertTrue(Phone.opened.isEmpty());

      Phone.waitFor("the refresh of the top banner", () -> isAd(main.topAdd), 17000);
      assertEquals(Phone.AD_LINK, main.topAddURL);

      Phone.tap(120, 20);
      Phone.waitFor("the top banner's link", () -> Phone.opened.size() == 1, 2000);
      Phone.tap(120, 300);
      Phone.waitFor("the bottom banner's link", () -> Phone.opened.size() == 2, 2000);

      do {
         Phone.key(Phone.UP);
      } while (c.menuIndex > 0);
      assertTrue(Phone.draw().fills.contains(Constants.selectedAdsColorCode));
      Phone.key(Phone.FIRE);
      Phone.waitFor("the focused top banner's link", () -> Phone.opened.size() == 3, 2000);
      for (int i = 0; i < 7; i++) {
         Phone.key(Phone.DOWN);
      }
      Phone.key(Phone.FIRE);
      Phone.waitFor("the focused bottom banner's link", () -> Phone.opened.size() == 4, 2000);
      assertEquals(2, c.state);
   }
}
