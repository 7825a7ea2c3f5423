/**
 * Measures wall-clock time between start and stop, and formats a count of seconds as minutes and
 * seconds. start records the time and sets running, stop records the time and clears it, and
 * resetTime moves the start to now without touching running. Both elapsed getters read the live
 * clock while running and the stopped span otherwise, caching the value in elapsed; with neither
 * call made, both stamps are 0 and the span is 0. toTime subtracts whole hours but leaves them out
 * of the result, padding minutes and seconds to two digits: 3725 gives h = 1, then m = 2, s = 5,
 * returning "02m05".
 */
public class Timerskip {
   private long startTime = 0L;
   private long stopTime = 0L;
   public boolean running = false;
   private long elapsed;

   public void start() {
      this.startTime = System.currentTimeMillis();
      this.running = true;
   }

   public void stop() {
      this.stopTime = System.currentTimeMillis();
      this.running = false;
   }

   public void resetTime() {
      this.startTime = System.currentTimeMillis();
   }

   public long getElapsedTime() {
      if (this.running) {
         this.elapsed = System.currentTimeMillis() - this.startTime;
      } else {
         this.elapsed = this.stopTime - this.startTime;
      }

      return this.elapsed;
   }

   public long getElapsedTimeSecs() {
      if (this.running) {
         this.elapsed = (System.currentTimeMillis() - this.startTime) / 1000L;
      } else {
         this.elapsed = (this.stopTime - this.startTime) / 1000L;
      }

      return this.elapsed;
   }

   public static String toTime(int s) {
      int h;
      if ((h = s / 3600) > 0) {
         s -= h * 3600;
      }

      int m;
      if ((m = s / 60) > 0) {
         s -= m * 60;
      }

      String result;
      if (m > 0) {
         if (m < 10) {
            if (s < 10) {
               result = "0" + m + "m" + "0" + s;
            } else {
               result = "0" + m + "m" + s;
            }
         } else if (s < 10) {
            result = m + "m" + "0" + s;
         } else {
            result = m + "m" + s;
         }
      } else if (s < 10) {
         result = "00m0" + s;
      } else {
         result = "00m" + s;
      }

      return result;
   }
}
