/**
 * Ball state in field fractions, with angle as the horizontal position and posY the vertical;
 * reset centres it at 0.5, at rest, clearing every flag except hit.
 */
public class Ball {
   double angle;
   double posY;
   double velX;
   double velY;
   boolean moving;
   boolean hit;
   boolean inGutter = false;
   boolean scored = false;
   boolean finished = false;

   final void reset(double aX, double aY, double vX, double vY) {
      this.angle = 0.5D;
      this.posY = aY;
      this.velX = 0.0D;
      this.velY = 0.0D;
      this.moving = false;
      this.inGutter = false;
      this.scored = false;
      this.finished = false;
   }
}
