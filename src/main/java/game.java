/*
 * Runs the screens of a bowling game on main's shared fields: touch handlers, drawing for the
 * menu, help, about, high-score and game-over screens, and random and geometry helpers. Positions
 * are fractions of the field, scaled by playWidth or playHeight when drawn or hit-tested. In
 * every handler, flag 0 over a button sets app.menuIndex to that button's code and bursts the stars
 * there; flag 2 over the armed button changes app.state and returns app.menuIndex to 0. handleTouch
 * also grabs, drags and throws the ball.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import smapps.ConfigValue;

public class game {
   main app;
   int tick = 0;
   int ballFrame = 0;
   int blinkCount = 0;
   boolean strike = false;
   boolean bonusThrow = false;
   int rolls = 0;
   int pinsThisThrow = 0;
   int pinsLastThrow = 0;
   int arrowFrame;
   int arrowDirection;
   float speed;
   boolean spare = false;
   private Font font;

   game(main app) throws IOException {
      // Only its height is used, for line spacing in DrawAbt.
      this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      this.app = app;
   }

   /**
    * Returns true on every path. Flag 0 arms menuIndex 14 (bottom-left) or 15 (bottom-right), and a
    * release over the armed one sets screen 10 or 2. While a button is armed, ball input is
    * skipped, so a press starting on a button never grabs the ball.
    */
   final boolean handleTouch(int flag, int x, int y) {
      int lastMenuIndex = this.app.menuIndex;
      if (flag == 0) {
         this.app.menuIndex = 0;
         if (hitTestD(0.05000001F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.backArrow.getWidth() / 2, this.app.backArrow.getWidth() / 2, x, y, 5.0D)) {
            this.app.menuIndex = 14;
            if (lastMenuIndex != this.app.menuIndex) {
               this.starReset(0.05000001F, 0.95F);
            }
         }

         if (hitTestD(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.backArrow.getWidth() / 2, this.app.backArrow.getWidth() / 2, x, y, 5.0D)) {
            this.app.menuIndex = 15;
            if (lastMenuIndex != this.app.menuIndex) {
               this.starReset(0.95F, 0.95F);
            }
         }
      }

      if (flag == 2) {
         switch(this.app.menuIndex) {
         case 14:
            if (hitTestD(0.05000001F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.backArrow.getWidth() / 2, this.app.backArrow.getWidth() / 2, x, y, 5.0D)) {
               this.app.state = 10;
            }
            break;
         case 15:
            if (hitTestD(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.backArrow.getWidth() / 2, this.app.backArrow.getWidth() / 2, x, y, 5.0D)) {
               this.app.state = 2;
            }
         }

         if (this.app.menuIndex != 0) {
            this.app.menuIndex = 0;
            return true;
         }
      }

      if (this.app.menuIndex != 0) {
         return true;
      } else {
         switch(flag) {
         case 0:
            // These bounds are wider than the drag clamp of 0.155 to 0.845, so a ball placed by
            // dragging passes them unchanged.
            if (this.app.ball.posX < 0.1599999964237213D) {
               this.app.ball.posX = 0.175000011920929D;
            }

            if (this.app.ball.posX > 1.340000033378601D) {
               this.app.ball.posX = 0.8400000333786011D;
            }

            this.app.ball.grabbed = false;
            // The ball is grabbed only if the press lands within half the cue image's size, plus
            // 1, of the ball's pixel position; drag and release then act only on a grabbed ball.
            if (hitTestD(this.app.ball.posX * this.app.playWidth, this.app.ball.posY * this.app.playHeight, this.app.ballFrames[0].getWidth() / 2, this.app.ballFrames[0].getHeight() / 2, x, y, 1.0D)) {
               this.app.ball.grabbed = true;
            }

            if (this.app.ball.posY < 0.875D && this.app.ball.posY > 0.9750000238418579D) {
               this.app.ball.thrown = false;
            }
            break;
         case 1:
            if (this.app.ball.thrown || !this.app.ball.grabbed) {
               return true;
            }

            // The ball follows the finger horizontally only while the finger is in the bottom
            // fifth of the field; x = 120 on a 240-wide field puts it at 0.5.
            if (normalizeY(y) > 0.8F && this.app.ball.posX > 0.1500000059604645D && this.app.ball.posX < 0.8500000238418579D) {
               this.app.ball.posX = x / this.app.playWidth;
            }

            // Clamping just inside 0.15 and 0.85 keeps the ball within the open range tested
            // above, so a later drag can still move it.
            if (this.app.ball.posX < 0.15D) {
               this.app.ball.posX = 0.155000001192093D;
            }

            if (this.app.ball.posX > 0.85D) {
               this.app.ball.posX = 0.8450000286102295D;
            }
            break;
         case 2:
            if (!this.app.ball.thrown && this.app.ball.grabbed) {
               if (this.app.ball.posY > normalizeY(y) + 0.1F) {
                  ;
               }

               // A release below the ball would roll it off the foot of the lane, where nothing
               // brings it back: the ball stays grabbed and unthrown.
               if (y > this.app.ball.posY * this.app.playHeight) {
                  return true;
               }

               // The direction runs from the ball to the release point, and sin and cos give a
               // fixed speed of 0.025 field units per step; releasing level with and right of the
               // ball makes dy 0, angle π/2, velX 0.025 and velY about 0.
               double angle = angleOf(y - this.app.ball.posY * this.app.playHeight, x - this.app.ball.posX * this.app.playWidth);
               this.app.ball.velY = -Math.cos(angle) * 0.025D;
               this.app.ball.velX = Math.sin(angle) * 0.025D;
               this.app.pinAnimation.posY = 0.0F;
               this.ballFrame = 0;
               // Setting thrown makes later drags and releases return early until it is cleared,
               // so each throw counts one roll.
               this.app.ball.thrown = true;
               ++this.rolls;
               this.app.SoundPlay(1);
               break;
            }

            System.out.println("return from 106");
            return true;
         }

         return true;
      }
   }

   /**
    * The armed button is the select image at the bottom-right; case 1 falls through to default, so
    * every release clears menuIndex whether or not the screen changed.
    */
   final boolean handleStartTouch(int flag, int x, int y) {
      int lastMenuIndex = this.app.menuIndex;
      if (flag == 0) {
         this.app.menuIndex = 0;
         if (hitTest(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.selectionBar.getWidth() / 2, this.app.selectionBar.getHeight() / 2, x, y, 5.0F)) {
            this.app.menuIndex = 1;
            if (lastMenuIndex != this.app.menuIndex) {
               this.starReset(0.95F, 0.95F);
            }
         }
      }

      if (flag == 2) {
         switch(this.app.menuIndex) {
         case 1:
            if (hitTest(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.selectionBar.getWidth() / 2, this.app.selectionBar.getHeight() / 2, x, y, 5.0F)) {
               this.app.state = 2;
            }
         default:
            if (this.app.menuIndex != 0) {
               this.app.menuIndex = 0;
            }

            this.app.menuIndex = 0;
         }
      }

      return true;
   }

   /**
    * Same press-then-release pattern for one button centred at half width and 0.75 height, sized
    * by continueButtons[0], leading to screen 3.
    */
   final boolean handleLevelTouch(int flag, int x, int y) {
      int lastMenuIndex = this.app.menuIndex;
      if (flag == 0) {
         this.app.menuIndex = 0;
         if (hitTest(this.app.playWidth / 2.0F, 0.75F * this.app.playHeight, this.app.continueButtons[0].getWidth() / 2, this.app.continueButtons[0].getHeight() / 2, x, y, 5.0F)) {
            this.app.menuIndex = 1;
            if (lastMenuIndex != this.app.menuIndex) {
               this.starReset(0.5F, 0.75F);
            }
         }

      }

      if (flag == 2) {
         switch(this.app.menuIndex) {
         case 1:
            if (hitTest(this.app.playWidth / 2.0F, 0.75F * this.app.playHeight, this.app.continueButtons[0].getWidth() / 2, this.app.continueButtons[0].getHeight() / 2, x, y, 5.0F)) {
               this.app.state = 3;
            }
         default:
            this.app.menuIndex = 0;
         }
      }

      return true;
   }

   final boolean handleNextTouch(int flag, int x, int y) {
      int lastMenuIndex = this.app.menuIndex;
      if (flag == 0) {
         this.app.menuIndex = 0;
         if (hitTest(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.selectionBar.getWidth() / 2, this.app.selectionBar.getHeight() / 2, x, y, 5.0F)) {
            this.app.menuIndex = 1;
            if (lastMenuIndex != this.app.menuIndex) {
               this.starReset(0.95F, 0.95F);
            }
         }
      }

      if (flag == 2) {
         if (this.app.menuIndex == 1 && hitTest(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.selectionBar.getWidth() / 2, this.app.selectionBar.getHeight() / 2, x, y, 5.0F)) {
            this.app.state = 2;
         }

         this.app.menuIndex = 0;
      }

      return true;
   }

   /**
    * The release is not hit-tested again, so once a press armed menuIndex 1, letting go anywhere sets
    * screen 2.
    */
   final boolean handleBackTouch(int flag, int x, int y) {
      int lastMenuIndex = this.app.menuIndex;
      if (flag == 0) {
         this.app.menuIndex = 0;
         if (hitTest(0.95F * this.app.playWidth, 0.95F * this.app.playHeight, this.app.selectionBar.getWidth() / 2, this.app.selectionBar.getHeight() / 2, x, y, 5.0F)) {
            this.app.menuIndex = 1;
            if (lastMenuIndex != this.app.menuIndex) {
               this.starReset(0.95F, 0.95F);
            }
         }
      }

      if (flag == 2) {
         switch(this.app.menuIndex) {
         case 1:
            this.app.state = 2;
         default:
            this.app.menuIndex = 0;
         }
      }

      return true;
   }

   /**
    * app.resetGame runs first; arrowFrame then starts at the last index of app.arrows, 118 for
    * 119 entries and -1 for none.
    */
   final void resetState() {
      this.app.resetGame();
      this.bonusThrow = false;
      this.strike = false;
      this.rolls = 0;
      this.pinsLastThrow = 0;
      this.pinsThisThrow = 0;
      this.spare = false;
      this.arrowDirection = 0;
      this.arrowFrame = this.app.arrows.length - 1;
   }

   /**
    * Each star is drawn centred, with its image chosen by frame modulo the image count, and then
    * moved one step per call; velY is subtracted, so a positive velY moves it up.
    */
   final void drawStars(Graphics g) {
      for(int i = 0; i < this.app.animations.length; ++i) {
         g.drawImage(this.app.stars[this.app.animations[i].frame % this.app.stars.length], (int)(this.app.animations[i].posX * this.app.playWidth), (int)(this.app.animations[i].posY * this.app.playHeight), Graphics.HCENTER | Graphics.VCENTER);
         this.app.animations[i].posX += this.app.animations[i].velX;
         this.app.animations[i].posY -= this.app.animations[i].velY;
      }

   }

   /**
    * Six rows stack from y0 = playHeight / 3 - 15, each newGame height + 10 below the last,
    * and menuIndex 1 to 6 highlights rows 0 to 5; with playHeight 300 and a 40-pixel button, y0 is 85
    * and menuIndex 3 highlights y 185. The highlight is drawn first so the buttons cover it.
    */
   public void DrawMenu(Graphics g) {
      g.drawImage(this.app.background, 0, 0, Graphics.TOP | Graphics.LEFT);
      switch(this.app.menuIndex) {
      case 1:
         g.drawImage(this.app.selectionBar, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F), Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 2:
         g.drawImage(this.app.selectionBar, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + this.app.newGame.getHeight() + 10, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 3:
         g.drawImage(this.app.selectionBar, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 2 * this.app.newGame.getHeight() + 20, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 4:
         g.drawImage(this.app.selectionBar, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 3 * this.app.newGame.getHeight() + 30, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 5:
         g.drawImage(this.app.selectionBar, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 4 * this.app.newGame.getHeight() + 40, Graphics.HCENTER | Graphics.VCENTER);
         break;
      case 6:
         g.drawImage(this.app.selectionBar, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 5 * this.app.newGame.getHeight() + 50, Graphics.HCENTER | Graphics.VCENTER);
      }

      g.drawImage(this.app.newGame, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F), Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.aboutUs, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + this.app.newGame.getHeight() + 10, Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.help, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 2 * this.app.newGame.getHeight() + 20, Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.score, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 3 * this.app.newGame.getHeight() + 30, Graphics.HCENTER | Graphics.VCENTER);
      if (this.app.soundOn) {
         g.drawImage(this.app.soundButtons[0], main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 4 * this.app.newGame.getHeight() + 40, Graphics.HCENTER | Graphics.VCENTER);
      } else {
         g.drawImage(this.app.soundButtons[1], main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 4 * this.app.newGame.getHeight() + 40, Graphics.HCENTER | Graphics.VCENTER);
      }

      g.drawImage(this.app.exit, main.screenWidth / 2, (int)(this.app.playHeight / 3.0F - 15.0F) + 5 * this.app.newGame.getHeight() + 50, Graphics.HCENTER | Graphics.VCENTER);
      this.drawStars(g);
   }

   public void DrawHelp(Graphics g) {
      g.drawImage(this.app.background, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.app.helpText, (int)this.app.playWidth / 2, (int)this.app.playHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.backArrow, (int)(this.app.playWidth - this.app.backArrow.getWidth() / 2), (int)(this.app.playHeight - this.app.backArrow.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
   }

   public void DrawAbt(Graphics g) {
      g.drawImage(this.app.background, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.setColor(0xFFFFFF);
      // sx is a vertical start two font heights above mid-screen; the four lines are spaced font
      // height + 5 with anchor 17, top and horizontally centred.
      int sx = main.screenHeight / 2 - (this.font.getHeight() << 1);
      g.drawString(ConfigValue.AppNAme, main.screenWidth / 2, sx, Graphics.TOP | Graphics.HCENTER);
      g.drawString(ConfigValue.AppVer, main.screenWidth / 2, sx + this.font.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
      g.drawString("Developed By", main.screenWidth / 2, sx + 2 * (this.font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
      g.drawString(ConfigValue.VenderName, main.screenWidth / 2, sx + 3 * (this.font.getHeight() + 5), Graphics.TOP | Graphics.HCENTER);
      g.drawImage(this.app.backArrow, (int)(this.app.playWidth - this.app.backArrow.getWidth() / 2), (int)(this.app.playHeight - this.app.backArrow.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
   }

   public void DrawHighScore(Graphics g) {
      g.drawImage(this.app.background, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.app.highScoreImage, (int)(this.app.playWidth / 2.0F), (int)(this.app.playHeight / 3.0F), Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.backArrow, (int)(this.app.playWidth - this.app.backArrow.getWidth() / 2), (int)(this.app.playHeight - this.app.backArrow.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
      // Width is estimated as character count times half the digit image's width; anchor 0 draws
      // from the top-left, so score 120 with a 20-pixel digit gives 30 and x = playWidth / 2 -
      // 15.
      String scoreStr = this.app.highScore + "";
      int stringWidth = scoreStr.length() * (this.app.digits[0].getWidth() / 2);
      Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
      g.setColor(255, 255, 255);
      g.drawString(scoreStr, (int)(this.app.playWidth / 2.0F - stringWidth / 2), (int)(this.app.playHeight / 4.0F + 50.0F), 0);
   }

   public void DrawGameOver(Graphics g) {
      g.drawImage(this.app.background, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.app.gameOver, (int)(this.app.playWidth / 2.0F), (int)(this.app.playHeight / 3.0F), Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.yourScoreImage, (int)(this.app.playWidth / 2.0F), (int)(this.app.playHeight / 3.0F) + 50, Graphics.HCENTER | Graphics.VCENTER);
      g.drawImage(this.app.backArrow, (int)(this.app.playWidth - this.app.backArrow.getWidth() / 2), (int)(this.app.playHeight - this.app.backArrow.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
      // app.scores needs at least 31 entries, or this index throws ArrayIndexOutOfBoundsException.
      String scoreStr = this.app.scores[30] + "";
      int stringWidth = scoreStr.length() * (this.app.digits[0].getWidth() / 2);
      Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
      g.setColor(255, 255, 255);
      g.drawString(scoreStr, (int)(this.app.playWidth / 2.0F - stringWidth / 2), (int)(this.app.playHeight / 3.0F + 80.0F), 0);
   }

   /**
    * The low 16 bits (0 to 65535) times 500, shifted right 16, give 0 to 499, so 32768 gives 250;
    * the product stays below 2^31.
    */
   static int randomInt() {
      Random randomGenerator = new Random();
      int hi = 500;
      int lo = 0;
      return (randomGenerator.nextInt() & 0xFFFF) * (hi - lo) >> 16;
   }

   static float randomFloat() {
      Random generator = new Random();
      return generator.nextFloat();
   }

   public boolean randomBoolean() {
      Random generator = new Random();
      // The remainder is -1, 0 or 1, so the result is true exactly when the drawn int is odd.
      return Math.abs(generator.nextInt() % 2) > 0;
   }

   static boolean hitTest(float r1x, float r1y, float r1w, float r1h, float touchX, float touchY, float paddingTouch) {
      return Math.abs(touchX - r1x) <= r1w + 5.0F && Math.abs(touchY - r1y) <= r1h + 5.0F;
   }

   static boolean hitTestD(double r1x, double r1y, double r1w, double r1h, double touchX, double touchY, double paddingTouch) {
      return Math.abs(touchX - r1x) <= r1w + paddingTouch && Math.abs(touchY - r1y) <= r1h + paddingTouch;
   }

   // Distance of the point from a fixed-slope line through the start point, compared to a small threshold.
   static boolean isNearLine(double sx, double sy, double ex, double ey, double px, double py, double offset) {
      double d = Math.sqrt((ex - sx) * (ex - sx) + 0.4224999690055853D);
      return Math.abs(((ex - sx) * (0.949999988079071D - py) - (-0.6499999761581421D) * (sx - px)) / d) < 0.05D;
   }

   /**
    * Four rows sit below hry: indices 0-3 from x 0.41, 4-6 from 0.44, 7-8 from 0.472, and 9 onward
    * from 0.505, each row lower and starting further right. Index 5 lands at x 0.504, y hry +
    * 0.072.
    */
   final void positionItem(float hry, int index) {
      float spread;
      if (index < 4) {
         spread = index;
         this.app.gulis[index].init(0.41F + 0.064F * spread, hry + 0.06F, 0.0F, 0.0F);
      } else if (index < 7) {
         spread = index - 4;
         this.app.gulis[index].init(0.44F + 0.064F * spread, hry + 0.072F, 0.0F, 0.0F);
      } else if (index < 9) {
         spread = index - 7;
         this.app.gulis[index].init(0.472F + 0.07F * spread, hry + 0.082F, 0.0F, 0.0F);
      } else {
         spread = index - 9;
         this.app.gulis[index].init(0.505F + 0.07F * spread, hry + 0.1F, 0.0F, 0.0F);
      }

   }

   private float normalizeY(float y) {
      return y / this.app.playHeight;
   }

   /**
    * Each star restarts at the given field fractions, with x and y speeds of random sign and size
    * in [0.005, 0.05) and a frame of randomInt modulo the star count.
    */
   public void starReset(float xstar, float ystar) {
      for(int i = 0; i < this.app.animations.length; ++i) {
         this.app.animations[i].setState(xstar, ystar, this.randomBoolean() ? this.randomRange(0.005F, 0.05F) : -this.randomRange(0.005F, 0.05F), this.randomBoolean() ? this.randomRange(0.005F, 0.05F) : -this.randomRange(0.005F, 0.05F), Math.abs(randomInt() % this.app.animations.length));
      }

   }

   /**
    * The millisecond count times a float in [0, 1) is reduced modulo max - min and offset by min,
    * giving [min, max); a clock reading of 0 or less is read once more and used either way.
    */
   public float randomRange(float min, float max) {
      long timeStamp = System.currentTimeMillis();
      if (timeStamp <= 0L) {
         timeStamp = System.currentTimeMillis();
      }

      float random = timeStamp * randomFloat() % (max - min);
      random += min;
      return random;
   }

   // Angle of the vector (dx, dy) measured from the y axis.
   static double angleOf(double dy, double dx) {
      // A zero dy avoids the division: non-negative dx gives π/2 and negative dx -π/2. Otherwise
      // the result is mMath.atan of dx / dy, plus π when dy is negative.
      if (dy == 0.0D) {
         return dx >= 0.0D ? 1.570796326794897D : -1.570796326794897D;
      } else {
         return dy > 0.0D ? mMath.atan(dx / dy) : mMath.atan(dx / dy) + Math.PI;
      }
   }
}
