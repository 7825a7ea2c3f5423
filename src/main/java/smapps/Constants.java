package smapps;

/**
 * Shared constants of the screens.
 */
public class Constants {
   // Drawn behind the top banner while it has the focus, the same green as the bottom one.
   public static final int selectedAdsColorCode = 0x96C800;
}
