import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Test helper: a Graphics that keeps the images, strings and fill colours a screen draws, to read
 * them back.
 */
final class Drawn extends Graphics {
   final List<Image> images = new ArrayList<Image>();
   final List<String> strings = new ArrayList<String>();
   final List<Integer> fills = new ArrayList<Integer>();
   private int color;

   public void setColor(int rgb) {
      color = rgb;
   }

   public void fillRect(int x, int y, int width, int height) {
      fills.add(color);
   }

   public void drawImage(Image img, int x, int y, int anchor) {
      images.add(img);
   }

   public void drawString(String str, int x, int y, int anchor) {
      strings.add(str);
   }

   boolean hasImage(int width, int height) {
      for (Image img : images) {
         if (img.getWidth() == width && img.getHeight() == height) {
            return true;
         }
      }
      return false;
   }
}
