/*
 * Opens the ad's link from the start-up ad page by the left soft key and by a press mid-screen,
 * then checks that the page, state 14, can be left only after its 10 s.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The start-up ad page: "view" opens the ad's link, "skip" works only after 10 s.
 */
public class AdPageTest {
   @Test
   public void viewOpensTheAdAndSkipWaitsFor10Seconds() {
      main c = Phone.start();
      Phone.waitFor("the ad", () -> Phone.draw().hasImage(200, 40), 3000);
      Phone.key(Phone.SOFT_LEFT);
      Phone.waitFor("the link to open", () -> Phone.opened.contains(Phone.AD_LINK), 2000);
      Phone.opened.clear();
      Phone.press(120, 160);
      Phone.waitFor("the link to open on a touch", () -> Phone.opened.contains(Phone.AD_LINK), 2000);

      Phone.key(Phone.SOFT_RIGHT);
      Phone.tap(120, 60);
      Phone.sleep(300);
      assertEquals(14, c.state);

      // Past 10 s the same touch alone leaves state 14 for the logo, 13.
      Phone.sleep(11000);
      Phone.tap(120, 60);
      assertEquals(13, c.state);
   }
}
