/**
 * Position, velocity and frame index of one moving sprite; setState assigns all five fields in one
 * call.
 */
public class Animation {
   float posX;
   float posY;
   float velX;
   float velY;
   int frame;

   final void setState(float x, float y, float vx, float vy, int f) {
      this.posX = x;
      this.posY = y;
      this.velX = vx;
      this.velY = vy;
      this.frame = f;
   }
}
