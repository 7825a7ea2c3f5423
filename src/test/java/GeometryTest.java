import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The geometry a throw rests on: the direction from the ball to the aim point, and the hit tests
 * of pins and gutter edges.
 */
public class GeometryTest {
   private static final double EPS = 1.0E-12D;

   @Test
   public void angleOfCoversEachQuadrantAndTheLevelCases() {
      assertEquals(Math.PI / 2, game.angleOf(0.0D, 5.0D), EPS);
      assertEquals(Math.PI / 2, game.angleOf(0.0D, 0.0D), EPS);
      assertEquals(-Math.PI / 2, game.angleOf(0.0D, -5.0D), EPS);
      assertEquals(Math.atan(2.0D), game.angleOf(1.0D, 2.0D), EPS);
      assertEquals(Math.atan(-0.5D) + Math.PI, game.angleOf(-2.0D, 1.0D), EPS);
      // Straight up the lane, as a release above the ball gives: velY is +0.025, velX 0.
      assertEquals(Math.PI, game.angleOf(-100.0D, 0.0D), EPS);
   }

   @Test
   public void atanMatchesOnEachFoldOfItsArgument() {
      double[] xs = {0.0D, 0.1D, 0.25D, 0.3D, 0.5D, 1.0D, 1.5D, 40.0D, -0.2D, -3.0D};
      for (double x : xs) {
         assertEquals("atan " + x, Math.atan(x), mMath.atan(x), EPS);
      }
   }

   @Test
   public void hitTestDCountsThePaddingOnBothAxes() {
      assertTrue(game.hitTestD(10.0D, 20.0D, 4.0D, 2.0D, 15.0D, 23.0D, 1.0D));
      assertTrue(game.hitTestD(10.0D, 20.0D, 4.0D, 2.0D, 5.0D, 17.0D, 1.0D));
      assertFalse(game.hitTestD(10.0D, 20.0D, 4.0D, 2.0D, 15.5D, 20.0D, 1.0D));
      assertFalse(game.hitTestD(10.0D, 20.0D, 4.0D, 2.0D, 10.0D, 16.5D, 1.0D));
   }

   @Test
   public void isNearLineFindsTheLeftGutterEdge() {
      // The edge runs from (0, 0.95) at the foot of the lane to (0.315, 0.3).
      assertTrue(game.isNearLine(0.0D, 0.95D, 0.315D, 0.3D, 0.315D, 0.3D, 0.05D));
      assertTrue(game.isNearLine(0.0D, 0.95D, 0.315D, 0.3D, 0.155D, 0.63D, 0.05D));
      assertFalse(game.isNearLine(0.0D, 0.95D, 0.315D, 0.3D, 0.5D, 0.3D, 0.05D));
      assertFalse(game.isNearLine(0.0D, 0.95D, 0.315D, 0.3D, 0.155D, 0.9D, 0.05D));
   }
}
