/*
 * Holds eight public, mutable figures for one video run, each starting at zero, and renders them
 * as one labelled line of text.
 */
package app.video;

public class Statistics {
    /**
     * No field is validated or synchronized; callers write them directly, so each value stays zero
     * until set.
     */
    public long executionId = 0L;
    public int videoFrameNumber = 0;
    public float videoFps = 0.0F;
    public float videoQuality = 0.0F;
    public long size = 0L;
    public int time = 0;
    public double bitrate = 0.0D;
    public double speed = 0.0D;

    @Override
    public String toString() {
        // Appends every field in declaration order as name=value pairs joined by commas; floats
        // and doubles use Java's default formatting, so an unset bitrate prints as 0.0.
        StringBuilder sb = new StringBuilder("Statistics{executionId=");
        sb.append(this.executionId);
        sb.append(", videoFrameNumber=");
        sb.append(this.videoFrameNumber);
        sb.append(", videoFps=");
        sb.append(this.videoFps);
        sb.append(", videoQuality=");
        sb.append(this.videoQuality);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append('}');
        return sb.toString();
    }
}
