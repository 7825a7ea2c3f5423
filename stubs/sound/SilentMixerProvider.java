/*
 * Stand-in for a sound device, for machines that have none: a Java Sound mixer provider, registered
 * in META-INF/services, whose one mixer hands out clips that take the audio and play it silently.
 * Java asks its own providers first, so a real device still plays where there is one.
 */
package sound;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {
   private static final SilentMixer MIXER = new SilentMixer();

   public Mixer.Info[] getMixerInfo() {
      return new Mixer.Info[] {MIXER.getMixerInfo()};
   }

   public Mixer getMixer(Mixer.Info info) {
      if (info == null || info.equals(MIXER.getMixerInfo())) {
         return MIXER;
      }
      throw new IllegalArgumentException("not this provider's mixer: " + info);
   }
}
