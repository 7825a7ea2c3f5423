/*
 * Stand-in for a sound device (see SilentMixerProvider): a clip that takes the audio it is opened
 * with and plays it in silence. Its position runs with the clock while it plays; at the end of the
 * audio, or on stop, it stops and tells its listeners, as a clip of a real device does.
 */
package sound;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;

class SilentClip extends SilentLine implements Clip {
   private final Line.Info info;
   private AudioFormat format;
   private int frameLength;
   private boolean open;
   private boolean running;
   private int startFrame;
   private long startMillis;
   private int playCount;

   SilentClip(Line.Info info) {
      this.info = info;
   }

   /**
    * data and offset are ignored in this stub, and only bufferSize divided by the frame size sets
    * the length, while a Clip of the platform loads the audio from the array.
    */
   public void open(AudioFormat format, byte[] data, int offset, int bufferSize) {
      this.format = format;
      this.frameLength = bufferSize / format.getFrameSize();
      this.startFrame = 0;
      this.open = true;
      this.send(LineEvent.Type.OPEN);
   }

   public void open(AudioInputStream stream) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for(int n; (n = stream.read(buffer)) > 0; ) {
         bytes.write(buffer, 0, n);
      }
      this.open(stream.getFormat(), bytes.toByteArray(), 0, bytes.size());
   }

   public void open() {
      this.open(this.format != null ? this.format : new AudioFormat(8000.0F, 8, 1, true, false), new byte[0], 0, 0);
   }

   public synchronized void start() {
      if (!this.open || this.running) {
         return;
      }
      if (this.startFrame >= this.frameLength) {
         this.startFrame = 0;
      }
      this.running = true;
      this.startMillis = System.currentTimeMillis();
      final int play = ++this.playCount;
      final long millis = (long)((this.frameLength - this.startFrame) * 1000.0F / this.format.getFrameRate());
      this.send(LineEvent.Type.START);
      Thread end = new Thread() {
         public void run() {
            try {
               Thread.sleep(millis);
            } catch (InterruptedException e) {
            }
            SilentClip.this.reachEnd(play);
         }
      };
      end.setDaemon(true);
      end.start();
   }

   private synchronized void reachEnd(int play) {
      if (this.running && play == this.playCount) {
         this.stop();
      }
   }

   public synchronized void stop() {
      if (this.running) {
         this.startFrame = this.getFramePosition();
         this.running = false;
         this.send(LineEvent.Type.STOP);
      }
   }

   public synchronized void close() {
      if (this.open) {
         this.running = false;
         this.open = false;
         this.send(LineEvent.Type.CLOSE);
      }
   }

   private void send(LineEvent.Type type) {
      this.send(type, (long)this.getFramePosition());
   }

   public synchronized int getFramePosition() {
      if (!this.running) {
         return this.startFrame;
      }
      int played = (int)((System.currentTimeMillis() - this.startMillis) * this.format.getFrameRate() / 1000.0F);
      return Math.min(this.frameLength, this.startFrame + played);
   }

   public long getLongFramePosition() {
      return (long)this.getFramePosition();
   }

   public long getMicrosecondPosition() {
      return this.format == null ? 0L : (long)(this.getFramePosition() * 1000000.0D / this.format.getFrameRate());
   }

   public synchronized void setFramePosition(int frames) {
      this.startFrame = Math.max(0, Math.min(this.frameLength, frames));
      this.startMillis = System.currentTimeMillis();
   }

   public void setMicrosecondPosition(long microseconds) {
      this.setFramePosition((int)(microseconds * this.format.getFrameRate() / 1000000.0D));
   }

   public int getFrameLength() {
      return this.frameLength;
   }

   public long getMicrosecondLength() {
      return this.format == null ? 0L : (long)(this.frameLength * 1000000.0D / this.format.getFrameRate());
   }

   /**
    * Loop points are ignored here, while a Clip of the platform keeps them.
    */
   public void setLoopPoints(int start, int end) {
   }

   /**
    * The count is ignored and the audio plays once; a Clip of the platform repeats the loop count
    * more times.
    */
   public void loop(int count) {
      this.start();
   }

   /**
    * Returns at once, while a Clip of the platform blocks until its queued data has played.
    */
   public void drain() {
   }

   public synchronized void flush() {
      if (!this.running) {
         this.startFrame = 0;
      }
   }

   public boolean isRunning() {
      return this.running;
   }

   public boolean isActive() {
      return this.running;
   }

   public AudioFormat getFormat() {
      return this.format;
   }

   public int getBufferSize() {
      return this.format == null ? 0 : this.frameLength * this.format.getFrameSize();
   }

   public int available() {
      return 0;
   }

   public float getLevel() {
      return 0.0F;
   }

   public Line.Info getLineInfo() {
      return this.info;
   }

   public boolean isOpen() {
      return this.open;
   }
}
