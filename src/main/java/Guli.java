/**
 * State of one pin; init places it at the given point at rest, zeroes frame, phase and
 * countdown, and sets life to 5.
 */
public class Guli {
   float posX;
   float posY;
   float velX;
   float velY;
   int frame;
   int phase;
   int countdown;
   int life;
   int kind;

   final void init(float x, float y, float vx, float vy) {
      this.posX = x;
      this.posY = y;
      this.velX = 0.0F;
      this.velY = 0.0F;
      this.frame = 0;
      this.phase = 0;
      this.countdown = 0;
      this.life = 5;
   }
}
