/*
 * Stand-in for a sound device (see SilentMixerProvider): a mixer whose lines are silent clips.
 */
package sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;

class SilentMixer extends SilentLine implements Mixer {
   private static final Line.Info CLIP_INFO = new DataLine.Info(Clip.class, new AudioFormat[0], 0, AudioSystem.NOT_SPECIFIED);
   private final Mixer.Info info = new Mixer.Info("Silent mixer", "stand-in", "Plays clips silently", "1.0") {
   };

   public Mixer.Info getMixerInfo() {
      return this.info;
   }

   public Line.Info[] getSourceLineInfo() {
      return new Line.Info[] {CLIP_INFO};
   }

   public Line.Info[] getTargetLineInfo() {
      return new Line.Info[0];
   }

   public Line.Info[] getSourceLineInfo(Line.Info wanted) {
      return this.isLineSupported(wanted) ? this.getSourceLineInfo() : new Line.Info[0];
   }

   public Line.Info[] getTargetLineInfo(Line.Info wanted) {
      return new Line.Info[0];
   }

   public boolean isLineSupported(Line.Info wanted) {
      return wanted.getLineClass().isAssignableFrom(Clip.class);
   }

   public Line getLine(Line.Info wanted) throws LineUnavailableException {
      if (!this.isLineSupported(wanted)) {
         throw new IllegalArgumentException("only clips: " + wanted);
      }
      return new SilentClip(CLIP_INFO);
   }

   public int getMaxLines(Line.Info wanted) {
      return this.isLineSupported(wanted) ? AudioSystem.NOT_SPECIFIED : 0;
   }

   /**
    * Lists no lines, even opened clips, unlike a real mixer.
    */
   public Line[] getSourceLines() {
      return new Line[0];
   }

   public Line[] getTargetLines() {
      return new Line[0];
   }

   public void synchronize(Line[] lines, boolean maintainSync) {
      throw new IllegalArgumentException("no synchronization");
   }

   public void unsynchronize(Line[] lines) {
   }

   public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
      return false;
   }

   public Line.Info getLineInfo() {
      return new Line.Info(Mixer.class);
   }

   /**
    * Opening does nothing and sends no OPEN event, and isOpen is always true, whereas a Java Sound
    * mixer starts closed and notifies listeners when opened.
    */
   public void open() {
   }

   public void close() {
   }

   public boolean isOpen() {
      return true;
   }
}
