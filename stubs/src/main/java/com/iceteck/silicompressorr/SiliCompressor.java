// Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served; the real one re-encodes with MediaCodec,
// which the JVM host lacks): "compresses" a video by copying it unchanged into the destination folder.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SiliCompressor {
    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * Writes the video into destinationDir and returns the new file's path. Size and bitrate are not applied.
     * videoFilePath may be a plain path or a file: URI (a malformed URI throws URISyntaxException).
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        File source = videoFilePath.startsWith("file:") ? new File(new URI(videoFilePath)) : new File(videoFilePath);
        File dir = new File(destinationDir);
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try {
            dir.mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return target.getPath();
    }
}
