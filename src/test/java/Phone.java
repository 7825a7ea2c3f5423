import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Test helper: starts Bowling once a JVM in MicroEmulator with no window, with the arguments of
 * README's start command, and hands input to the canvas on the host's event thread, between two
 * frames, as the host calls it.
 */
final class Phone {
   static final int UP = -1;
   static final int DOWN = -2;
   static final int LEFT = -3;
   static final int RIGHT = -4;
   static final int FIRE = -5;
   static final int SOFT_LEFT = -6;
   static final int SOFT_RIGHT = -7;
   static final String AD_LINK = "http://localhost/ads";
   /** The URLs the MIDlet asked the host to open, in order. */
   static final Vector<String> opened = new Vector<String>();
   private static boolean started;

   static synchronized main start() {
      if (!started) {
         started = true;
         Message.addListener((level, title, text, error) -> {
            String prefix = "following URL: ";
            if (text != null && text.indexOf(prefix) >= 0) {
               opened.add(text.substring(text.indexOf(prefix) + prefix.length()).trim());
            }
         });
         Headless.main(new String[] {"--propertiesjad", "Bowling.jad", "--resizableDevice", "240", "320",
               "--appclassloader", "system", "Bowling"});
      }
      waitFor("the MIDlet's canvas", () -> canvas() != null, 10000);
      return canvas();
   }

   static main canvas() {
      return Bowling.instance == null ? null : (main)Display.getDisplay(Bowling.instance).getCurrent();
   }

   /** The canvas's game screen, which main keeps private. */
   static game screen(main c) {
      try {
         java.lang.reflect.Field f = main.class.getDeclaredField("gameScreen");
         f.setAccessible(true);
         return (game)f.get(c);
      } catch (ReflectiveOperationException e) {
         throw new AssertionError(e);
      }
   }

   /**
    * Goes to the menu from wherever the game is: past the start-up ad page once its 10 s are over,
    * past the splash with a key, or back from a screen with the right soft key.
    */
   static main menu() {
      main c = start();
      waitFor("the end of the start-up ad page", () -> {
         if (c.state == 14) {
            key(SOFT_RIGHT);
            sleep(200);
         }
         return c.state != 14;
      }, 15000);
      waitFor("the splash", () -> c.state != 13, 3000);
      key(c.state == 1 ? FIRE : SOFT_RIGHT);
      waitFor("the menu", () -> c.state == 2, 3000);
      return c;
   }

   static void key(int code) {
      onHost(() -> canvas().keyPressed(code));
   }

   static void press(int x, int y) {
      onHost(() -> canvas().pointerPressed(x, y));
   }

   static void drag(int x, int y) {
      onHost(() -> canvas().pointerDragged(x, y));
   }

   static void release(int x, int y) {
      onHost(() -> canvas().pointerReleased(x, y));
   }

   static void tap(int x, int y) {
      press(x, y);
      release(x, y);
   }

   /** What the current screen draws, painted by the canvas on the host's thread. */
   static Drawn draw() {
      Drawn d = new Drawn();
      onHost(() -> canvas().paint(d));
      return d;
   }

   /** Runs the action between two frames, on the thread that paints. */
   static void onHost(Runnable action) {
      CountDownLatch done = new CountDownLatch(1);
      Display.getDisplay(Bowling.instance).callSerially(() -> {
         try {
            action.run();
         } finally {
            done.countDown();
         }
      });
      try {
         done.await();
      } catch (InterruptedException e) {
         throw new AssertionError(e);
      }
   }

   /** Whether the host still runs Bowling, rather than its launcher after notifyDestroyed. */
   static boolean running() {
      return MIDletBridge.getCurrentMIDlet() == Bowling.instance;
   }

   static void waitFor(String what, BooleanSupplier condition, long millis) {
      long until = System.currentTimeMillis() + millis;
      while (!condition.getAsBoolean()) {
         if (System.currentTimeMillis() > until) {
            throw new AssertionError("timed out waiting for " + what);
         }
         sleep(20);
      }
   }

   static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
         throw new AssertionError(e);
      }
   }
}
