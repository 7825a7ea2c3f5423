/*
 * Plays the game through the canvas the host runs, with Phone's keys and touches, and checks each
 * step by reading main's and game's fields. The helpers chain: newGame starts a game from menu row
 * 1, and throwOnly waits for the ball at the foot of the lane, grabs it, drags it sideways and
 * releases it 100 px straight above. throwFrom adds waitUntilSettled, which waits for the throw to
 * begin and then for the ball to be back with the sweeper at rest. Every test shares the one
 * MIDlet that Phone starts in the JVM, so a test reads settings it depends on, such as soundOn,
 * instead of assuming them.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * A game from the menu, by keys and by touch, through the canvas as the host drives it.
 */
public class PlayTest {
   /** The centre of menu row 0 to 5 where handleMenuTouch looks for it. */
   private static int[] row(main c, int row) {
      // x is the New Game image's width plus 10 px left of the right edge; y starts 15 px above a
      // third of the height, and each row lies one image height plus 10 px further down.
      return new int[] {(int)(c.playWidth - c.newGame.getWidth() - 10), (int)(c.playHeight / 3 - 15) + row * (c.newGame.getHeight() + 10)};
   }

   /**
    * The menu opens on menuIndex 1, so FIRE there starts a game, state 3.
    */
   private static main newGame() {
      main c = Phone.menu();
      Phone.key(Phone.FIRE);
      assertEquals(3, c.state);
      return c;
   }

   /**
    * The wait also ends once state leaves 3, as after the last throw, so callers do not run into
    * the 10 s timeout on the game-over screen.
    */
   static void waitUntilReady(main c) {
      Phone.waitFor("the ball at the foot of the lane", () -> !c.ball.thrown && c.pinAnimation.frame == 0 || c.state != 3, 10000);
   }

   static void waitUntilSettled(main c) {
      // Waiting for thrown first keeps the next wait from passing on the ball still at rest before
      // the throw has begun.
      Phone.waitFor("the throw", () -> c.ball.thrown, 2000);
      waitUntilReady(c);
   }

   /** Grabs the ball, drags it to x, lets it go straight up the lane and waits for the pins. */
   static void throwFrom(main c, int x) {
      throwOnly(c, x);
      waitUntilSettled(c);
   }

   static void throwOnly(main c, int x) {
      waitUntilReady(c);
      // Ball coordinates are fractions of the play area: posX 0.5 and posY 0.9 on a 240 by 320
      // area put the press at (120, 288).
      int bx = (int)(c.ball.posX * c.playWidth);
      int by = (int)(c.ball.posY * c.playHeight);
      Phone.press(bx, by);
      // The drag stays on the ball's row, so the ball follows to x, and the release 100 px
      // straight above that point throws it with velX 0 and velY 0.025.
      Phone.drag(x, by);
      Phone.release(x, by - 100);
   }

   @Test
   public void menuRowsMoveByKeysAndActOnFireOrTouch() {
      main c = Phone.menu();
      // Besides DOWN and UP, the digit keys '8' and '2' move the selection down and up.
      assertEquals(1, c.menuIndex);
      Phone.key(Phone.DOWN);
      Phone.key(Phone.DOWN);
      Phone.key(Phone.UP);
      assertEquals(2, c.menuIndex);
      Phone.key('8');
      assertEquals(3, c.menuIndex);
      Phone.key('2');
      assertEquals(2, c.menuIndex);
      Phone.key(Phone.FIRE);
      assertEquals(12, c.state);

      Phone.key(Phone.SOFT_RIGHT);
      int[] help = row(c, 2);
      float[] star = new float[1];
      // Touch row 2 stands for menuIndex 3, the help row. The press and the read of the star run
      // in one host call, so no frame passes between them, and the star sits at the touch's
      // height, y divided by playHeight.
      Phone.onHost(() -> {
         c.pointerPressed(help[0], help[1]);
         star[0] = c.animations[0].posY;
      });
      assertEquals(3, c.menuIndex);
      assertEquals(help[1] / c.playHeight, star[0], 0.005F);
      assertEquals(2, c.state);
      // The press alone only selects the row; the release opens Help, state 8.
      Phone.release(help[0], help[1]);
      assertEquals(8, c.state);
   }

   @Test
   public void newGameSetsUpTheLaneAndTheSwingingArrow() {
      main c = newGame();
      game g = Phone.screen(c);
      assertEquals(0, g.rolls);
      for (int i = 0; i < c.gulis.length; i++) {
         assertEquals("pin " + i, 0, c.gulis[i].frame);
      }
      // All 35 score slots start at -1, the blank each slot keeps until its throw is scored.
      int[] blank = new int[35];
      Arrays.fill(blank, -1);
      assertArrayEquals(blank, c.scores);
      assertEquals(0.5D, c.ball.posX, 1e-9D);
      assertEquals(0.9D, c.ball.posY, 1e-6D);
      // arrowFrame changes within 1 s with no input, so the arrow swings by itself.
      int frame = g.arrowFrame;
      Phone.waitFor("the arrow to swing", () -> g.arrowFrame != frame, 1000);
   }

   @Test
   public void keysAimWithinTheLaneAndFireThrowsAlongTheArrow() {
      main c = newGame();
      game g = Phone.screen(c);
      int[] aim = new int[1];
      // The frame is read in the same host call as FIRE, so the arrow cannot swing between the
      // read and the throw.
      Phone.onHost(() -> {
         aim[0] = g.arrowFrame;
         c.keyPressed(Phone.FIRE);
      });
      // FIRE throws at once and counts a roll. If the arrow image were 60 px wide, frame 37 would
      // give 20.35, over its third of 20, and throw left; frame 36 would give 19.8 and not.
      assertTrue(c.ball.thrown);
      assertEquals(1, g.rolls);
      assertTrue(c.ball.velY > 0.0D);
      // The arrow's tip is a third of its width right of the ball, less 0.55 a frame.
      assertEquals(aim[0] * 0.55F > c.arrows[aim[0]].getWidth() / 3, c.ball.velX < 0.0D);
      waitUntilSettled(c);
      assertTrue(c.scores[0] >= 0);

      // Ten LEFT presses and sixteen RIGHT presses are enough to reach each edge, where posX stops
      // at 0.155 and 0.845, 0.345 either side of the centre.
      for (int i = 0; i < 10; i++) {
         Phone.key(Phone.LEFT);
      }
      assertEquals(0.155D, c.ball.posX, 1e-6D);
      for (int i = 0; i < 16; i++) {
         Phone.key(Phone.RIGHT);
      }
      assertEquals(0.845D, c.ball.posX, 1e-6D);
   }

   @Test
   public void touchGrabsDragsAndThrowsTheBallAtThePins() {
      main c = newGame();
      game g = Phone.screen(c);
      int by = (int)(c.ball.posY * c.playHeight);
      // a release below the ball leaves it on the lane, unthrown
      Phone.press(120, by);
      Phone.release(120, by + 30);
      assertFalse(c.ball.thrown);
      // A press on the ball grabs it without throwing it.
      Phone.press(120, by);
      assertTrue(c.ball.grabbed);
      Phone.drag(150, by);
      assertEquals(150 / c.playWidth, c.ball.posX, 1e-6D);
      // A drag well above the ball, to y 100, leaves posX where the last drag on the ball's row
      // put it.
      Phone.drag(60, 100);
      assertEquals(150 / c.playWidth, c.ball.posX, 1e-6D);
      // Released straight above x 150, the ball gets velX 0, whatever the earlier drag toward x
      // 60.
      Phone.release(150, by - 100);
      assertTrue(c.ball.thrown);
      assertEquals(0.025D, c.ball.velY, 1e-9D);
      assertEquals(0.0D, c.ball.velX, 1e-9D);
      // At 0.625 the ball meets only the pin at the right end of the back row.
      Phone.waitFor("the pin to fall", () -> c.gulis[3].frame > 0, 2000);
      Phone.waitFor("the sweeper", () -> c.pinAnimation.frame > 0, 2000);
      waitUntilSettled(c);
      assertEquals(1, c.scores[0]);
      assertEquals(1, g.rolls);
      // Only pin 3 has a frame above 0, which matches scores[0] of 1 after one roll.
      for (int i = 0; i < c.gulis.length; i++) {
         assertEquals("pin " + i, i == 3, c.gulis[i].frame > 0);
      }
   }

   @Test
   public void frameBookkeepingStoresSparesAs11AndSkipsTheThrowAfterAStrike() {
      main c = newGame();
      game g = Phone.screen(c);
      // Far left the ball meets the gutter edge and no pin.
      throwFrom(c, 38);
      assertEquals(0, c.scores[0]);
      // The second throw down the middle takes all ten pins, and its slot stores 11 for the spare
      // rather than the pin count; the spare image is checked before the lane settles.
      throwOnly(c, 120);
      Phone.waitFor("the second throw's score", () -> c.scores[1] != -1, 3000);
      assertEquals(11, c.scores[1]);
      assertTrue(g.spare);
      assertTrue(Phone.draw().images.contains(c.spare));
      waitUntilSettled(c);
      // The third throw is a strike: scores[2] is 10, scores[3] stays -1, and rolls is 4 after
      // three throws because the skipped throw is counted as well.
      throwFrom(c, 120);
      assertEquals(10, c.scores[2]);
      assertEquals(-1, c.scores[3]);
      assertEquals(4, g.rolls);
      // The spare is settled on the next throw: 10 and the strike's 10.
      assertEquals(20, c.scores[21]);
   }

   @Test
   public void pauseByKeyOrIconAndResumeByFireOrContinue() {
      main c = newGame();
      // The left soft key pauses, state 10, and FIRE resumes.
      Phone.key(Phone.SOFT_LEFT);
      assertEquals(10, c.state);
      Phone.key(Phone.FIRE);
      assertEquals(3, c.state);

      // The pause icon and the back arrow sit in the bottom corners, left and right; both taps
      // take y from the pause icon's height.
      int y = (int)(c.playHeight - c.pause.getHeight() / 2);
      Phone.tap(c.pause.getWidth() / 2, y);
      assertEquals(10, c.state);
      assertTrue(Phone.draw().images.contains(c.continueButtons[0]) || Phone.draw().images.contains(c.continueButtons[1]));
      // A tap at three quarters of the height lands on the continue button.
      Phone.tap(120, (int)(0.75F * c.playHeight));
      assertEquals(3, c.state);

      // From the game, the back arrow leads straight to the menu.
      Phone.tap((int)(c.playWidth - c.backArrow.getWidth() / 2), y);
      assertEquals(2, c.state);
      Phone.key(Phone.FIRE);
      Phone.key(Phone.SOFT_LEFT);
      Phone.key(Phone.SOFT_RIGHT);
      assertEquals(2, c.state);
   }

   @Test
   public void aPressOnAButtonReleasedOffItLeavesTheScreen() {
      main c = newGame();
      Phone.key(Phone.SOFT_LEFT);
      // Pressing a button marks it with menuIndex 1 without acting; releasing off it, at (10, 10),
      // clears the mark to 0 and the screen stays as it is.
      Phone.press(120, (int)(0.75F * c.playHeight));
      assertEquals(1, c.menuIndex);
      Phone.release(10, 10);
      assertEquals(10, c.state);
      assertEquals(0, c.menuIndex);

      // Back on the menu, three DOWN presses and FIRE open the high score screen, state 6, for the
      // same check on its button near the bottom right.
      Phone.key(Phone.SOFT_RIGHT);
      Phone.key(Phone.DOWN);
      Phone.key(Phone.DOWN);
      Phone.key(Phone.DOWN);
      Phone.key(Phone.FIRE);
      assertEquals(6, c.state);
      Phone.press((int)(0.95F * c.playWidth), (int)(0.95F * c.playHeight));
      assertEquals(1, c.menuIndex);
      Phone.release(10, 10);
      assertEquals(6, c.state);
      assertEquals(0, c.menuIndex);
   }

   @Test
   public void helpAndAboutOpenFromTheMenuAndGoBack() {
      main c = Phone.menu();
      Phone.key(Phone.DOWN);
      Phone.key(Phone.FIRE);
      assertEquals(12, c.state);
      // About draws exactly these four strings, in this order, and no other strings.
      assertEquals(Arrays.asList("Bowling", "Version 1.0.0", "Developed By", "Bowling MIDlet Developers"), Phone.draw().strings);
      // The back arrow in the bottom right corner returns to the menu, as the right soft key does
      // from Help.
      Phone.tap((int)(c.playWidth - c.backArrow.getWidth() / 2), (int)(c.playHeight - c.backArrow.getHeight() / 2));
      assertEquals(2, c.state);

      while (c.menuIndex != 3) {
         Phone.key(Phone.DOWN);
      }
      Phone.key(Phone.FIRE);
      assertEquals(8, c.state);
      assertTrue(Phone.draw().images.contains(c.helpText));
      Phone.key(Phone.SOFT_RIGHT);
      assertEquals(2, c.state);
   }

   @Test
   public void soundRowTogglesSoundAndItsButton() {
      main c = Phone.menu();
      // soundOn is read rather than assumed, since the MIDlet and its settings carry over from
      // earlier tests in the same JVM.
      boolean was = c.soundOn;
      for (int i = 0; i < 4; i++) {
         Phone.key(Phone.DOWN);
      }
      // FIRE on row 5 flips soundOn and keeps the selection there; soundButtons[0] is drawn while
      // sound is on and [1] while it is off.
      Phone.key(Phone.FIRE);
      assertEquals(!was, c.soundOn);
      assertEquals(5, c.menuIndex);
      assertTrue(Phone.draw().images.contains(c.soundButtons[was ? 1 : 0]));
      // Touch row 4 is the same Sound row, menuIndex 5, and flips it back.
      int[] sound = row(c, 4);
      Phone.tap(sound[0], sound[1]);
      assertEquals(was, c.soundOn);
      assertTrue(Phone.draw().images.contains(c.soundButtons[was ? 0 : 1]));
   }

   @Test
   public void rotateImageBy180ReversesThePixels() {
      Phone.start();
      int[] pixels = {0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004, 0xFF000005, 0xFF000006};
      // A 2 by 3 image turned by 180 keeps its size, and each pixel at (x, y) moves to (1 - x, 2 -
      // y), so the pixel order reverses.
      Image turned = main.rotateImage(Image.createRGBImage(pixels, 2, 3, true), 180);
      assertEquals(2, turned.getWidth());
      assertEquals(3, turned.getHeight());
      int[] out = new int[6];
      turned.getRGB(out, 0, 2, 0, 0, 2, 3);
      assertArrayEquals(new int[] {0xFF000006, 0xFF000005, 0xFF000004, 0xFF000003, 0xFF000002, 0xFF000001}, out);
   }
}
