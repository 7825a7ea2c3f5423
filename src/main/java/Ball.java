/**
 * Ball state in field fractions, with posX the horizontal position and posY the vertical; reset
 * centres it at 0.5, at rest, clearing every flag except grabbed.
 */
public class Ball {
   double posX;
   double posY;
   double velX;
   double velY;
   boolean moving;
   boolean grabbed;
   boolean inGutter = false;
   boolean bounced = false;
   boolean thrown = false;

   final void reset(double aX, double aY, double vX, double vY) {
      this.posX = 0.5D;
      this.posY = aY;
      this.velX = 0.0D;
      this.velY = 0.0D;
      this.moving = false;
      this.inGutter = false;
      this.bounced = false;
      this.thrown = false;
   }
}
