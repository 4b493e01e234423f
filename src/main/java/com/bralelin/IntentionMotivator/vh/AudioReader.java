/*
 * Loop body for the recorder thread: it reads microphone bytes into the service buffer, passes
 * each good read to the service for FFT, and stores a root-mean-square level until recording is
 * cleared or the tick limit is reached.
 */
package com.bralelin.IntentionMotivator.vh;

import android.media.AudioRecord;

class AudioReader implements Runnable {

    final AudioRecorderService service;

    AudioReader(AudioRecorderService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        while (service.recording & service.elapsedTicks < service.maxTicks) {
            service.bytesRead = service.recorder.read(service.audioBuffer, 0, service.minBufferSize);
            if (AudioRecord.ERROR_INVALID_OPERATION != service.bytesRead) {
                service.appendSamples();
            }

            //process data
            double squares = 0;
            for (int i = 0; i < service.bytesRead; i++) {
                squares += service.audioBuffer[i] * service.audioBuffer[i];
            }
            if (service.bytesRead > 0) {
                // The RMS is taken over single bytes, not decoded 16-bit samples: bytes 3 and -4
                // give sqrt(25 / 2), which is stored as 3.
                service.amplitude = (int) Math.sqrt(squares / service.bytesRead);
            }
        }
        service.recording = false;
    }

}
