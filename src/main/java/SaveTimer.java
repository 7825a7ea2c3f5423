/**
 * Background loop that calls main.autoRefreshAds on the given main every 15 seconds, ending when
 * the sleeping thread is interrupted.
 */
final class SaveTimer implements Runnable {
   private final main app;

   SaveTimer(main app) {
      this.app = app;
   }

   public final void run() {
      try {
         while(true) {
            Thread.sleep(15000L);
            main.autoRefreshAds(this.app);
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
   }
}
