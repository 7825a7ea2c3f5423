/*
 * Plays twelve strikes from the menu, then checks the game-over screen, the stored high score and
 * its reload by a fresh start. The high score screen, menuIndex 4 and state 6, draws the score as
 * its only string. The RecordStore named Bowling holds the score as the text of its single record.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * Ten frames by touch, from a phone with no high score to the game-over screen, and the high
 * score that the next start reads back.
 */
public class WholeGameTest {
   private static void openHighScore(main c) {
      while (c.menuIndex != 4) {
         Phone.key(Phone.DOWN);
      }
      Phone.key(Phone.FIRE);
      assertEquals(6, c.state);
   }

   @Test
   public void twelveStrikesEndOnGameOverWith300AndMakeItTheHighScore() throws Exception {
      main c = Phone.menu();
      openHighScore(c);
      assertEquals(Arrays.asList("0"), Phone.draw().strings);
      Phone.key(Phone.SOFT_RIGHT);
      Phone.key(Phone.FIRE);
      assertEquals(3, c.state);

      PlayTest.throwOnly(c, 120);
      Phone.waitFor("the strike", () -> c.scores[0] == 10, 3000);
      assertTrue(Phone.draw().images.containsAll(Arrays.asList(c.strike, c.digits[10])));
      assertEquals(-1, c.scores[1]);
      PlayTest.waitUntilSettled(c);
      // The first strike is thrown on its own, to see scores[1] still -1 and the strike images
      // before the lane settles; eleven more make twelve, the most a game takes, for 300.
      for (int i = 1; i < 12; i++) {
         PlayTest.throwFrom(c, 120);
      }
      Phone.waitFor("the game-over screen", () -> c.state == 11, 5000);
      assertEquals(300, c.scores[30]);
      assertEquals(300, c.scores[31]);
      assertTrue(Phone.draw().strings.contains("300"));

      assertEquals(300, c.highScore);
      RecordStore store = RecordStore.openRecordStore("Bowling", false);
      assertEquals(1, store.getNumRecords());
      assertEquals("300", new String(store.getRecord(1)));
      Phone.key(Phone.SOFT_RIGHT);
      openHighScore(c);
      assertEquals(Arrays.asList("300"), Phone.draw().strings);

      // startApp again builds a new canvas, which reads the stored 300 back.
      Phone.onHost(() -> Bowling.instance.startApp());
      Phone.waitFor("the new canvas", () -> Phone.canvas() != c, 3000);
      assertEquals(300, Phone.canvas().highScore);
   }
}
