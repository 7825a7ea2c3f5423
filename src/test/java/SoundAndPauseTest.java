/*
 * Checks the throw sound and the host's lifecycle calls through Phone. gameWithSound sets soundOn
 * to the wanted value through the Sound row, menuIndex 5, and then starts a game from row 1, so
 * each check begins at state 3 with a known sound setting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The throw sound against the Sound row, and the host's pauseApp and destroyApp; in this order,
 * since the host closes a player once it has played, and destroyApp ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundAndPauseTest {
   private static main gameWithSound(boolean on) {
      main c = Phone.menu();
      if (c.soundOn != on) {
         while (c.menuIndex != 5) {
            Phone.key(Phone.DOWN);
         }
         Phone.key(Phone.FIRE);
      }
      while (c.menuIndex != 1) {
         Phone.key(Phone.UP);
      }
      Phone.key(Phone.FIRE);
      assertEquals(on, c.soundOn);
      assertEquals(3, c.state);
      return c;
   }

   @Test
   public void aThrowPlaysTheThrowSoundOnlyWhileSoundIsOn() {
      main c = Phone.menu();
      assertNotNull(c.sounds[0]);
      assertNotNull(c.sounds[1]);
      AtomicInteger played = new AtomicInteger();
      // Only endOfMedia events of sounds[1] are counted, so the count is the number of times that
      // player has played to its end.
      c.sounds[1].addPlayerListener((player, event, data) -> {
         if ("endOfMedia".equals(event)) {
            played.incrementAndGet();
         }
      });

      gameWithSound(false);
      // With sound off, the whole throw passes, up to its settling, with no play.
      PlayTest.throwFrom(c, 38);
      assertEquals(0, played.get());

      gameWithSound(true);
      PlayTest.throwOnly(c, 38);
      Phone.waitFor("the throw sound", () -> played.get() == 1, 2000);
   }

   @Test
   public void hostPauseAppPausesARunningGameAndDestroyAppEndsIt() throws Exception {
      main c = gameWithSound(true);
      // pauseApp runs on the host's thread between frames, where the host itself would call it.
      Phone.onHost(() -> MIDletBridge.getMIDletAccess(Bowling.instance).pauseApp());
      assertEquals(10, c.state);
      assertEquals(0, c.menuIndex);
      Phone.key(Phone.FIRE);
      assertEquals(3, c.state);

      MIDletBridge.getMIDletAccess(Bowling.instance).destroyApp(true);
      Phone.waitFor("the game to end", () -> !Phone.running(), 3000);
   }
}
