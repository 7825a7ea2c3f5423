/**
 * Arc tangent for CLDC 1.1, whose Math has no atan: the argument is folded into [0, 2 - sqrt(3)]
 * by the identities for negative values, for 1/x and for the shift by pi/6, and the rest is the
 * Taylor series.
 */
public class mMath {
   private static final double SQRT3 = Math.sqrt(3.0D);

   static double atan(double x) {
      if (x < 0.0D) {
         return -atan(-x);
      } else if (x > 1.0D) {
         return Math.PI / 2.0D - atan(1.0D / x);
      } else if (x > 2.0D - SQRT3) {
         return Math.PI / 6.0D + atan((x * SQRT3 - 1.0D) / (x + SQRT3));
      } else {
         double sum = 0.0D;
         double power = x;
         for(int n = 1; Math.abs(power) / (double)n > 1.0E-17D; n += 2) {
            sum += (n % 4 == 1 ? power : -power) / (double)n;
            power *= x * x;
         }
         return sum;
      }
   }
}
