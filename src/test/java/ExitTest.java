import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Exit from the menu: the exit ad page, closed by the right soft key once its 10 s are over.
 */
public class ExitTest {
   @Test
   public void exitRowShowsTheExitPageThatClosesTheGameAfter10Seconds() {
      main c = Phone.menu();
      while (c.menuIndex != 6) {
         Phone.key(Phone.DOWN);
      }
      Phone.key(Phone.FIRE);
      assertEquals(15, c.state);
      Phone.waitFor("the ad", () -> Phone.draw().hasImage(200, 40), 3000);
      Phone.key(Phone.SOFT_RIGHT);
      Phone.sleep(300);
      assertTrue(Phone.running());

      Phone.sleep(11000);
      Phone.key(Phone.SOFT_RIGHT);
      Phone.waitFor("the game to close", () -> !Phone.running(), 3000);
   }
}
