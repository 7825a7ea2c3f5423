import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The way from the host's start to the menu: the start-up ad page with the stand-in's ad, its
 * skip after 10 s, the logo, the splash and a key.
 */
public class StartTest {
   @Test
   public void startGoesFromTheAdPageThroughLogoAndSplashToTheMenu() {
      main c = Phone.start();
      assertEquals(240, main.screenWidth);
      assertEquals(320, main.screenHeight);
      assertEquals(14, c.state);
      Phone.waitFor("the ad on the page", () -> Phone.draw().hasImage(200, 40), 3000);

      Phone.sleep(11000);
      Phone.key(Phone.SOFT_RIGHT);
      Phone.waitFor("the logo", () -> c.state == 13, 1000);
      Phone.waitFor("the splash", () -> c.state == 1, 3000);
      // A key as soon as the splash shows, before its 1.5 s pause is over.
      Phone.key(Phone.FIRE);
      assertEquals(2, c.state);
      Drawn menu = Phone.draw();
      assertTrue(menu.images.containsAll(Arrays.asList(c.newGame, c.aboutUs, c.help, c.score, c.soundButtons[0], c.exit)));
   }
}
