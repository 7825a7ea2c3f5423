/*
 * Stand-in for a sound device (see SilentMixerProvider): what its mixer and clips share, no
 * controls and a list of listeners.
 */
package sound;

import java.util.Vector;

import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * No line here has controls, so getControl always throws, as Java Sound does for a control a line
 * lacks.
 */
abstract class SilentLine implements Line {
   private final Vector listeners = new Vector();

   void send(LineEvent.Type type, long framePosition) {
      LineEvent event = new LineEvent(this, type, framePosition);
      Object[] all = this.listeners.toArray();
      for(int i = 0; i < all.length; ++i) {
         ((LineListener)all[i]).update(event);
      }
   }

   public Control[] getControls() {
      return new Control[0];
   }

   public boolean isControlSupported(Control.Type control) {
      return false;
   }

   public Control getControl(Control.Type control) {
      throw new IllegalArgumentException("no controls");
   }

   public void addLineListener(LineListener listener) {
      this.listeners.addElement(listener);
   }

   public void removeLineListener(LineListener listener) {
      this.listeners.removeElement(listener);
   }
}
