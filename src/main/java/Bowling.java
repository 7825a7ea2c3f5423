/*
 * MIDlet entry point: startApp copies descriptor properties into ConfigValue statics, publishes
 * itself in instance, builds the main view, makes it the current display and runs it on a new
 * thread. pauseApp stops the first two sounds of main, sets its menuIndex to 0 and moves state 3
 * to state 10. destroyApp only notifies the platform, and iOpenUrl passes a string to
 * platformRequest, discarding any failure.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreNotOpenException;

import smapps.ConfigValue;

public class Bowling extends MIDlet {
   private main mainView = null;
   public boolean gamestart;
   public static Bowling instance;

   public void startApp() {
      try {
         // Properties are read in their own try, so a missing or non-numeric SMID, whose parseInt
         // throws, keeps the fields already assigned and does not stop startup.
         try {
            ConfigValue.AppVer = "Version " + this.getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = this.getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = this.getAppProperty("MIDlet-Name");
            ConfigValue.SmId = this.getAppProperty("SMID");
            ConfigValue.OnOffPath = this.getAppProperty("STATS");
            ConfigValue.isOFi = this.getAppProperty("IOF");
            ConfigValue.Zid = this.getAppProperty("ZID");
            ConfigValue.innerID = this.getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = this.getAppProperty("WWWD");
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
         } catch (Exception e) {
         }

         instance = this;
         this.mainView = new main(this);
         Display.getDisplay(this).setCurrent(this.mainView);
         new Thread(this.mainView).start();
         this.gamestart = true;
      } catch (IOException e) {
         e.printStackTrace();
      } catch (RecordStoreNotOpenException e) {
         e.printStackTrace();
      } catch (MediaException e) {
         e.printStackTrace();
      }

   }

   public void iOpenUrl(String s) {
      System.out.println("iOpenUrl " + s);
      if (s.length() != 0) {
         s.startsWith("http");
      }

      try {
         System.out.println("iOpenUrl " + s);
         this.platformRequest(s);
      } catch (Exception e) {
      }
   }

   public void pauseApp() {
      // Any exception is swallowed, including one from mainView still being null when a pause
      // arrives before startApp has built it.
      try {
         this.mainView.sounds[0].stop();
         this.mainView.sounds[1].stop();
         this.mainView.menuIndex = 0;
         if (this.mainView.state == 3) {
            this.mainView.state = 10;
         }
         if (this.mainView.state == 10) {
            this.mainView.state = 10;
         }
         if (this.mainView.state == 11) {
            this.mainView.state = 11;
         }
      } catch (Exception e) {
      }
   }

   public void destroyApp(boolean unconditional) {
      this.notifyDestroyed();

   }

   public void inneractiveOnReceiveAd() {
   }

   public void inneractiveOnFailedToReceiveAd() {
   }

   public void inneractiveOnClickAd() {
   }

   public void inneractiveOnSkipAd() {
   }

   public void inneractiveOnReceiveDefaultAd() {
   }

}
