package smapps;

import javax.microedition.lcdui.Image;

/**
 * Helpers for sizing the screens' images.
 */
public class CommanFunctions {
   /**
    * That percentage of the value, rounded down: 10 percent of 320 gives 32.
    */
   public static int getPercentage(int value, int percent) {
      return value * percent / 100;
   }

   /**
    * The image resampled to width by height, each pixel taken from the nearest source pixel;
    * transparency is kept.
    */
   public static Image scale(Image src, int width, int height) {
      int srcW = src.getWidth();
      int srcH = src.getHeight();
      int[] srcPixels = new int[srcW * srcH];
      src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
      int[] pixels = new int[width * height];

      for(int y = 0; y < height; ++y) {
         int row = y * srcH / height * srcW;
         for(int x = 0; x < width; ++x) {
            pixels[y * width + x] = srcPixels[row + x * srcW / width];
         }
      }

      return Image.createRGBImage(pixels, width, height, true);
   }
}
