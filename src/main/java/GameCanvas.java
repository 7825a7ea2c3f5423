/*
 * Canvas subclass that keeps no reference to main and paints nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class GameCanvas extends Canvas {
   GameCanvas(main app) {
   }

   protected final void paint(Graphics g) {
   }

}
