// Stand-in for Google Mobile Ads' load error under a readable name (the SDK is not served).
package lib.play.services.sdk.ads;

public class AdLoadError {
    private final int code;
    private final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
